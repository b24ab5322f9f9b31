/*
 * Holds ten on/off switches, all on by default, and carries them across Android parcels as one
 * byte each. Callers change switches through the setters and read them through the is-getters.
 * writeToParcel writes the ten bytes in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so adding, removing or moving a switch means
 * changing both lists together. toString prints all ten values.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder: no method checks combinations of switches, so any mix of true and false
 * is accepted and kept as given.
 */
public class QNIndicateConfig implements Parcelable {

    /**
     * 称上是否显示用户名字
     */
    private boolean showUserName = true;
    /**
     * bmi 是否显示
     */
    private boolean showBmi = true;
    /**
     * 骨量是否显示
     */
    private boolean showBone = true;
    /**
     * 脂肪率 showFat
     */
    private boolean showFat = true;
    /**
     * 肌肉量 是否显示
     */
    private boolean showMuscle = true;
    /**
     * 水份含量 是否显示
     */
    private boolean showWater = true;
    /**
     * 心率 是否显示
     */
    private boolean showHeartRate = true;
    /**
     * 天气是否显示
     */
    private boolean showWeather = true;

    /**
     * 体重扩展是否开启，默认是true
     */
    private boolean weightExtend = true;

    /**
     * 是否开启语音播报，默认是开启的
     */
    private boolean showVoice = true;

    /**
     * Reads exactly ten bytes in the order writeToParcel writes them. Any non-zero byte becomes
     * true and only 0 becomes false. A parcel written in a different order would assign each value
     * to the wrong switch without any error.
     */
    protected QNIndicateConfig(Parcel in) {
        showUserName = in.readByte() != 0;
        showBmi = in.readByte() != 0;
        showBone = in.readByte() != 0;
        showFat = in.readByte() != 0;
        showMuscle = in.readByte() != 0;
        showWater = in.readByte() != 0;
        showHeartRate = in.readByte() != 0;
        showWeather = in.readByte() != 0;
        weightExtend = in.readByte() != 0;
        showVoice = in.readByte() != 0;
    }

    /**
     * Leaves every switch at its field default, so a fresh instance has all ten set to true until
     * a setter changes one.
     */
    public QNIndicateConfig() {
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor; newArray only allocates the
     * array, whose entries start as null.
     */
    public static final Creator<QNIndicateConfig> CREATOR = new Creator<QNIndicateConfig>() {
        @Override
        public QNIndicateConfig createFromParcel(Parcel in) {
            return new QNIndicateConfig(in);
        }

        @Override
        public QNIndicateConfig[] newArray(int size) {
            return new QNIndicateConfig[size];
        }
    };

    public boolean isShowBmi() {
        return showBmi;
    }

    public boolean isShowBone() {
        return showBone;
    }

    public boolean isShowFat() {
        return showFat;
    }

    public boolean isShowHeartRate() {
        return showHeartRate;
    }

    /**
     * Returns 0 because only plain bytes are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShowMuscle() {
        return showMuscle;
    }

    public boolean isShowUserName() {
        return showUserName;
    }

    public boolean isShowWater() {
        return showWater;
    }

    public boolean isShowWeather() {
        return showWeather;
    }

    public boolean isShowVoice() {
        return showVoice;
    }

    public boolean isWeightExtend() {
        return weightExtend;
    }

    public void setShowBmi(boolean showBmi) {
        this.showBmi = showBmi;
    }

    public void setShowBone(boolean showBone) {
        this.showBone = showBone;
    }

    public void setShowFat(boolean showFat) {
        this.showFat = showFat;
    }

    public void setShowHeartRate(boolean showHeartRate) {
        this.showHeartRate = showHeartRate;
    }

    public void setShowMuscle(boolean showMuscle) {
        this.showMuscle = showMuscle;
    }

    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }

    public void setShowWater(boolean showWater) {
        this.showWater = showWater;
    }

    public void setShowWeather(boolean showWeather) {
        this.showWeather = showWeather;
    }

    public void setShowVoice(boolean showVoice) {
        this.showVoice = showVoice;
    }

    /**
     * Lists the fields in the same order as the parcel layout, which makes it easy to compare a
     * logged value with a parcel dump.
     */
    @Override
    public String toString() {
        return "QNIndicateConfig{" +
                "showUserName=" + showUserName +
                ", showBmi=" + showBmi +
                ", showBone=" + showBone +
                ", showFat=" + showFat +
                ", showMuscle=" + showMuscle +
                ", showWater=" + showWater +
                ", showHeartRate=" + showHeartRate +
                ", showWeather=" + showWeather +
                ", weightExtend=" + weightExtend +
                ", showVoice=" + showVoice +
                '}';
    }

    public void setWeightExtend(boolean weightExtend) {
        this.weightExtend = weightExtend;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each switch becomes a single byte, 1 for true and 0 for false. The sequence from
        // showUserName to showVoice must stay in step with the reads in the Parcel constructor.
        dest.writeByte((byte) (showUserName ? 1 : 0));
        dest.writeByte((byte) (showBmi ? 1 : 0));
        dest.writeByte((byte) (showBone ? 1 : 0));
        dest.writeByte((byte) (showFat ? 1 : 0));
        dest.writeByte((byte) (showMuscle ? 1 : 0));
        dest.writeByte((byte) (showWater ? 1 : 0));
        dest.writeByte((byte) (showHeartRate ? 1 : 0));
        dest.writeByte((byte) (showWeather ? 1 : 0));
        dest.writeByte((byte) (weightExtend ? 1 : 0));
        dest.writeByte((byte) (showVoice ? 1 : 0));
    }
}

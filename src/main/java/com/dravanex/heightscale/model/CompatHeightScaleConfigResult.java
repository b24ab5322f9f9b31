/*
 * Holds four success flags for changes made on a height scale: weight unit, height unit, voice
 * setting and user mode. It carries them across Android parcels. Writing and both reading paths
 * use the same fixed order of one byte per flag, so a field that is added or moved in one must
 * change in all three. A new instance starts with every flag false.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompatHeightScaleConfigResult implements Parcelable {

    boolean changeWeightUnitResult;
    boolean changeHeightUnitResult;
    boolean changeVoiceSetResult;
    boolean changeUserModeResult;

    public boolean isChangeHeightUnitResult() {
        return changeHeightUnitResult;
    }

    public boolean isChangeUserModeResult() {
        return changeUserModeResult;
    }

    public boolean isChangeVoiceSetResult() {
        return changeVoiceSetResult;
    }

    public boolean isChangeWeightUnitResult() {
        return changeWeightUnitResult;
    }

    public void setChangeHeightUnitResult(boolean changeHeightUnitResult) {
        this.changeHeightUnitResult = changeHeightUnitResult;
    }

    public void setChangeUserModeResult(boolean changeUserModeResult) {
        this.changeUserModeResult = changeUserModeResult;
    }

    public void setChangeVoiceSetResult(boolean changeVoiceSetResult) {
        this.changeVoiceSetResult = changeVoiceSetResult;
    }

    public void setChangeWeightUnitResult(boolean changeWeightUnitResult) {
        this.changeWeightUnitResult = changeWeightUnitResult;
    }

    @Override
    public String toString() {
        // Builds JSON-shaped text by hand. The values are bare booleans, so the output parses as
        // JSON as long as the names stay plain.
        return "{\"CompatHeightScaleConfigResult\": {" +
                "\"changeWeightUnitResult\":" + changeWeightUnitResult +
                ", \"changeHeightUnitResult\":" + changeHeightUnitResult +
                ", \"changeVoiceSetResult\":" + changeVoiceSetResult +
                ", \"changeUserModeResult\":" + changeUserModeResult +
                "}}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. Android calls createFromParcel when it rebuilds the object from a
     * parcel, such as the EXTRA_COMPAT_CONFIG_RESULT extra.
     */
    public static final Creator<CompatHeightScaleConfigResult> CREATOR = new Creator<CompatHeightScaleConfigResult>() {
        @Override
        public CompatHeightScaleConfigResult createFromParcel(Parcel in) {
            return new CompatHeightScaleConfigResult(in);
        }

        @Override
        public CompatHeightScaleConfigResult[] newArray(int size) {
            return new CompatHeightScaleConfigResult[size];
        }
    };

    public CompatHeightScaleConfigResult() {

    }

    /**
     * Any non-zero byte reads as true, so a 1 written by writeToParcel comes back true and a 0
     * comes back false.
     */
    protected CompatHeightScaleConfigResult(Parcel in) {
        changeWeightUnitResult = in.readByte() != 0;
        changeHeightUnitResult = in.readByte() != 0;
        changeVoiceSetResult = in.readByte() != 0;
        changeUserModeResult = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (changeWeightUnitResult ? 1 : 0));
        dest.writeByte((byte) (changeHeightUnitResult ? 1 : 0));
        dest.writeByte((byte) (changeVoiceSetResult ? 1 : 0));
        dest.writeByte((byte) (changeUserModeResult ? 1 : 0));
    }

    /**
     * Refills an existing instance from a parcel, in the same order as the constructor.
     */
    public void readFromParcel(Parcel in) {
        changeWeightUnitResult = in.readByte() != 0;
        changeHeightUnitResult = in.readByte() != 0;
        changeVoiceSetResult = in.readByte() != 0;
        changeUserModeResult = in.readByte() != 0;
    }
}

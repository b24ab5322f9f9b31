package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A measurement as a scale service broadcasts it: the data, the user the scale measured for, the
 * protocol type and the scale's firmware version.
 */
public class ScaleMeasuredBean implements Parcelable {
    private BleScaleData data;
    private BleUser user;
    private int scaleProtocolType;
    private int bleScaleVersion;

    public ScaleMeasuredBean() {
    }

    protected ScaleMeasuredBean(Parcel in) {
        data = in.readParcelable(BleScaleData.class.getClassLoader());
        user = in.readParcelable(BleUser.class.getClassLoader());
        scaleProtocolType = in.readInt();
        bleScaleVersion = in.readInt();
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel in) {
            return new ScaleMeasuredBean(in);
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };

    public BleScaleData getData() {
        return data;
    }

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public BleUser getUser() {
        return user;
    }

    public void setUser(BleUser user) {
        this.user = user;
    }

    public int getScaleProtocolType() {
        return scaleProtocolType;
    }

    public int getBleScaleVersion() {
        return bleScaleVersion;
    }

    public void setBleScaleVersion(int bleScaleVersion) {
        this.bleScaleVersion = bleScaleVersion;
    }

    /**
     * Works the indicators out again for the data's current method. The measured values stay;
     * BMI is recomputed from the weight and the measured height (useMeasuredHeight) or the
     * user's height, and kept when that height is unknown.
     */
    public void generate(boolean useMeasuredHeight) {
        if (data == null) {
            return;
        }
        double height = useMeasuredHeight ? data.getHeight() : (user != null ? user.getHeight() : 0);
        if (height > 0) {
            data.setBmi(BleScaleData.calcBmi(data.getWeight(), height));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(user, flags);
        dest.writeInt(scaleProtocolType);
        dest.writeInt(bleScaleVersion);
    }
}

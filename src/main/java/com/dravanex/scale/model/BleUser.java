/*
 * A Parcelable profile of one user for the scale protocol: id, height, sex, birthday, athlete
 * type, the scale slot, a secret, clothes weight, user type and algorithm settings. The
 * constructor takes the nine basic fields, while algorithm, changeScaleBodyAge, needSyncUserInfo
 * and visitorMode start at 0 or false and are set afterwards through their setters. The Parcel
 * constructor and writeToParcel share one field order, and birthday travels as milliseconds with
 * -1 standing for null.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The user as the scale protocol sees it. sex is 1 for male and 0 for female. userIndex is the
 * scale's slot for the user; 0 means none.
 */
public class BleUser implements Parcelable {
    private String userId;
    /**
     * A whole number that ScaleMeasuredBean.generate passes to BleScaleData.calcBmi as
     * centimetres.
     */
    private int height;
    private int sex;
    private Date birthday;
    private int athleteType;
    private int userIndex;
    private int secret;
    private double clothesWeight;
    private int bleUserType;
    private int algorithm;
    private int changeScaleBodyAge;
    private boolean needSyncUserInfo;
    private boolean visitorMode;

    /**
     * The birthday Date reference is stored as given, so later changes the caller makes to that
     * Date show up here.
     */
    public BleUser(String userId, int height, int sex, Date birthday, int athleteType, int userIndex, int secret, double clothesWeight, int bleUserType) {
        this.userId = userId;
        this.height = height;
        this.sex = sex;
        this.birthday = birthday;
        this.athleteType = athleteType;
        this.userIndex = userIndex;
        this.secret = secret;
        this.clothesWeight = clothesWeight;
        this.bleUserType = bleUserType;
    }

    /**
     * Reads in writeToParcel's order. bleUserType, algorithm and changeScaleBodyAge are all ints,
     * so a misordering among them would not fail but would quietly swap their values.
     */
    protected BleUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        sex = in.readInt();
        long time = in.readLong();
        // -1 is writeToParcel's marker for no birthday.
        birthday = time == -1 ? null : new Date(time);
        athleteType = in.readInt();
        userIndex = in.readInt();
        secret = in.readInt();
        clothesWeight = in.readDouble();
        bleUserType = in.readInt();
        algorithm = in.readInt();
        changeScaleBodyAge = in.readInt();
        // Nonzero bytes read as true.
        needSyncUserInfo = in.readByte() != 0;
        visitorMode = in.readByte() != 0;
    }

    public static final Creator<BleUser> CREATOR = new Creator<BleUser>() {
        @Override
        public BleUser createFromParcel(Parcel in) {
            return new BleUser(in);
        }

        @Override
        public BleUser[] newArray(int size) {
            return new BleUser[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public int getSecret() {
        return secret;
    }

    public double getClothesWeight() {
        return clothesWeight;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setChangeScaleBodyAge(int changeScaleBodyAge) {
        this.changeScaleBodyAge = changeScaleBodyAge;
    }

    public void setNeedSyncUserInfo(boolean needSyncUserInfo) {
        this.needSyncUserInfo = needSyncUserInfo;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeInt(sex);
        // getTime gives milliseconds since the epoch, and a null birthday is sent as -1.
        dest.writeLong(birthday != null ? birthday.getTime() : -1);
        dest.writeInt(athleteType);
        dest.writeInt(userIndex);
        dest.writeInt(secret);
        dest.writeDouble(clothesWeight);
        dest.writeInt(bleUserType);
        dest.writeInt(algorithm);
        dest.writeInt(changeScaleBodyAge);
        dest.writeByte((byte) (needSyncUserInfo ? 1 : 0));
        dest.writeByte((byte) (visitorMode ? 1 : 0));
    }
}

/*
 * Holds a person's profile for scale measurements. It is filled either by init or, from a user a
 * scale reported, by fromBleUser, and toBleUser turns it back into the protocol's BleUser. It
 * travels through a Parcel. Enums go as their names, a missing birthday as -1, and a missing
 * heightDecision as a null string. writeToParcel and the Parcel constructor must keep the same
 * field order and encodings.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.scale.model.BleUser;

import java.util.Date;

import constants.GoalType;
import constants.ShapeType;
import constants.UserInfoKey;

/**
 * The person being measured. height is in cm and gender is "male" or "female". index and secret
 * are the user's slot and secret on a user-managed scale (0 when none). method is the measure
 * method of the user's latest measurement.
 */
public class QNUser implements Parcelable, Cloneable {
    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;
    /**
     * The NONE defaults keep writeToParcel working on a new user. init must not receive a null
     * shape or goal type, because writeToParcel calls name() on both.
     */
    private ShapeType shapeType = ShapeType.SHAPE_NONE;
    private GoalType goalType = GoalType.GOAL_NONE;
    private double clothesWeight;
    private int index;
    private int secret;
    private QNIndicateConfig indicateConfig;
    private int method;
    private UserInfoKey heightDecision;
    private boolean customAlgorithm;
    private int algorithm;
    private int changeScaleBodyAge;
    private boolean keepMeasureMethod;

    public QNUser() {
    }

    protected QNUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        gender = in.readString();
        long time = in.readLong();
        // -1 is the marker writeToParcel uses for a missing birthday.
        birthDay = time == -1 ? null : new Date(time);
        athleteType = in.readInt();
        // valueOf throws on a name that is not a constant, so sender and receiver need the same
        // enum definitions.
        shapeType = ShapeType.valueOf(in.readString());
        goalType = GoalType.valueOf(in.readString());
        clothesWeight = in.readDouble();
        index = in.readInt();
        secret = in.readInt();
        // The QNIndicateConfig class loader lets the nested object be rebuilt. A null config
        // written by writeParcelable reads back as null.
        indicateConfig = in.readParcelable(QNIndicateConfig.class.getClassLoader());
        method = in.readInt();
        String decision = in.readString();
        // A missing decision was written as a null string. Null is checked first because valueOf
        // would throw on it.
        heightDecision = decision == null ? null : UserInfoKey.valueOf(decision);
        customAlgorithm = in.readByte() != 0;
        algorithm = in.readInt();
        changeScaleBodyAge = in.readInt();
        keepMeasureMethod = in.readByte() != 0;
    }

    public static final Creator<QNUser> CREATOR = new Creator<QNUser>() {
        @Override
        public QNUser createFromParcel(Parcel in) {
            return new QNUser(in);
        }

        @Override
        public QNUser[] newArray(int size) {
            return new QNUser[size];
        }
    };

    /**
     * Sets eleven profile fields and returns this for chaining. method, heightDecision,
     * customAlgorithm, algorithm, changeScaleBodyAge and keepMeasureMethod are left unchanged.
     */
    public QNUser init(String userId, int height, String gender, Date birthDay, int athleteType, ShapeType shapeType, GoalType goalType, double clothesWeight, int index, int secret, QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.shapeType = shapeType;
        this.goalType = goalType;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicateConfig;
        return this;
    }

    /**
     * The scale protocol's form of user (sex 1 for "male", 0 for "female"); null for any other
     * gender.
     */
    public BleUser toBleUser(QNUser user, int bleUserType) {
        // Reads the user argument, not this object, so any QNUser can be converted. equals is
        // case-sensitive and is called on the literal. For example, "male" gives sex 1, while
        // "Male" or a null gender returns null without throwing.
        int sex;
        if ("male".equals(user.gender)) {
            sex = 1;
        } else if ("female".equals(user.gender)) {
            sex = 0;
        } else {
            return null;
        }
        // bleUserType is passed through unchanged. Shape, goal and indicator settings are not
        // carried into the BleUser.
        return new BleUser(user.userId, user.height, sex, user.birthDay, user.athleteType, user.index, user.secret, user.clothesWeight, bleUserType);
    }

    /**
     * Takes over the user a scale reported and returns this.
     */
    public QNUser fromBleUser(BleUser bleUser) {
        this.userId = bleUser.getUserId();
        this.height = bleUser.getHeight();
        // Any sex code other than 1 becomes "female", for example 2. Shape, goal, indicateConfig,
        // method and the algorithm settings keep this object's values.
        this.gender = bleUser.getSex() == 1 ? "male" : "female";
        this.birthDay = bleUser.getBirthday();
        this.athleteType = bleUser.getAthleteType();
        this.index = bleUser.getUserIndex();
        this.secret = bleUser.getSecret();
        this.clothesWeight = bleUser.getClothesWeight();
        return this;
    }

    @Override
    public QNUser clone() {
        try {
            // Object.clone copies the fields one by one. The copy therefore shares birthDay and
            // indicateConfig with this user, and changing that Date in place affects both.
            return (QNUser) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so the checked exception becomes
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public UserInfoKey getHeightDecision() {
        return heightDecision;
    }

    public void setHeightDecision(UserInfoKey heightDecision) {
        this.heightDecision = heightDecision;
    }

    /**
     * The user's height from the profile, in cm, or in inches when inInch is set.
     */
    public double calcHeight(QNUser user, boolean inInch) {
        // Uses the user argument. For example, height 170 gives 170 / 2.54 ≈ 66.93 with inInch and
        // 170.0 without it. Dividing by a double keeps the fraction.
        return inInch ? user.height / 2.54 : user.height;
    }

    /**
     * The profile a height scale's indicators are worked out for.
     */
    public BleUser getHeightScaleParam() {
        // Passes bleUserType 0 and returns null when this user's gender is neither "male" nor
        // "female".
        return toBleUser(this, 0);
    }

    /**
     * Whether a scale's measure method is kept as measured for this user instead of being set by
     * the scale's series.
     */
    public boolean keepsMeasureMethod() {
        return keepMeasureMethod;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public boolean isCustomAlgorithm() {
        return customAlgorithm;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public int getChangeScaleBodyAge() {
        return changeScaleBodyAge;
    }

    @Override
    public String toString() {
        // secret, customAlgorithm, algorithm, changeScaleBodyAge and keepMeasureMethod are left
        // out of the text.
        return "QNUser{" +
                "userId='" + userId + '\'' +
                ", height=" + height +
                ", gender='" + gender + '\'' +
                ", birthDay=" + birthDay +
                ", athleteType=" + athleteType +
                ", shapeType=" + shapeType +
                ", goalType=" + goalType +
                ", clothesWeight=" + clothesWeight +
                ", index=" + index +
                ", method=" + method +
                ", heightDecision=" + heightDecision +
                ", indicateConfig=" + indicateConfig +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and encodings here must match the Parcel constructor exactly, so a new field must
        // be added in the same position in both.
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeString(gender);
        dest.writeLong(birthDay != null ? birthDay.getTime() : -1);
        dest.writeInt(athleteType);
        dest.writeString(shapeType.name());
        dest.writeString(goalType.name());
        dest.writeDouble(clothesWeight);
        dest.writeInt(index);
        dest.writeInt(secret);
        dest.writeParcelable(indicateConfig, flags);
        dest.writeInt(method);
        dest.writeString(heightDecision == null ? null : heightDecision.name());
        // Booleans go as one byte, 1 or 0, and read back with a nonzero test.
        dest.writeByte((byte) (customAlgorithm ? 1 : 0));
        dest.writeInt(algorithm);
        dest.writeInt(changeScaleBodyAge);
        dest.writeByte((byte) (keepMeasureMethod ? 1 : 0));
    }
}

/*
 * Carries one measurement between components as a Parcelable: weight, body-composition values,
 * height and its mode, time, mac, method, the two-frequency resistances, and the segment muscle,
 * fat and resistance values of eight-electrode scales. The Parcel constructor and writeToParcel
 * form a fixed layout that must list the same fields in the same order with the same types, and
 * measureTime travels as a long with -1 standing for null. initHeightScale changes method and
 * height and recomputes bmi through calcBmi, which ScaleMeasuredBean.generate also calls, so both
 * paths use one BMI formula. The two resistance helpers return their input unchanged, or joined as
 * text.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One measurement as a scale reports it: weight and body composition, the measured height,
 * resistances and, for eight-electrode scales, the segment values. visfat, bmr and bodyAge are
 * whole numbers. BMI is the only value this class computes (weight / height in metres squared).
 */
public class BleScaleData implements Parcelable {

    /**
     * The appId the SDK was initialised with.
     */
    public static String NOW_APP_ID;
    private double weight;
    /**
     * Either set through setBmi or worked from the stored weight and a height by initHeightScale;
     * otherwise it is parcelled as given.
     */
    private double bmi;
    private double bodyfat;
    private double subfat;
    private int visfat;
    private double water;
    private int bmr;
    private double muscle;
    private double muscleMass;
    private double bone;
    private double protein;
    private double lbm;
    private int bodyAge;
    private int bodyShape;
    private double score;
    private int heartRate;
    private double heartIndex;
    /**
     * In centimetres, since calcBmi divides it by 100; 0 or below counts as no height and gives a
     * BMI of 0.
     */
    private double height;
    private int heightMode;
    private Date measureTime;
    private String mac;
    private int method;
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;
    /**
     * Set only by the Parcel constructor, so an object made with the no-argument constructor keeps
     * it false until it passes through a parcel.
     */
    private boolean eightData;
    private double muscleRH;
    private double muscleLH;
    private double muscleT;
    private double muscleRF;
    private double muscleLF;
    private double fatRH;
    private double fatLH;
    private double fatT;
    private double fatRF;
    private double fatLF;
    private double resistanceLH20;
    private double resistanceRH20;
    private double resistanceLF20;
    private double resistanceRF20;
    private double resistanceT20;
    private double resistanceLH100;
    private double resistanceRH100;
    private double resistanceLF100;
    private double resistanceRF100;
    private double resistanceT100;
    /**
     * May be null; writeString and readString carry a null through the parcel as null.
     */
    private String originResistances;

    public BleScaleData() {
    }

    /**
     * Reads each field in the order writeToParcel writes it. Ints and doubles must stay paired the
     * same way, because reading a double where an int was written shifts every later value.
     */
    protected BleScaleData(Parcel in) {
        weight = in.readDouble();
        bmi = in.readDouble();
        bodyfat = in.readDouble();
        subfat = in.readDouble();
        visfat = in.readInt();
        water = in.readDouble();
        bmr = in.readInt();
        muscle = in.readDouble();
        muscleMass = in.readDouble();
        bone = in.readDouble();
        protein = in.readDouble();
        lbm = in.readDouble();
        bodyAge = in.readInt();
        bodyShape = in.readInt();
        score = in.readDouble();
        heartRate = in.readInt();
        heartIndex = in.readDouble();
        height = in.readDouble();
        heightMode = in.readInt();
        // -1 is the marker writeToParcel uses for a null measureTime, so it comes back as null.
        long time = in.readLong();
        measureTime = time == -1 ? null : new Date(time);
        mac = in.readString();
        method = in.readInt();
        resistance50 = in.readInt();
        resistance500 = in.readInt();
        trueResistance50 = in.readInt();
        trueResistance500 = in.readInt();
        // Any nonzero byte is true; writeToParcel only writes 1 or 0.
        eightData = in.readByte() != 0;
        muscleRH = in.readDouble();
        muscleLH = in.readDouble();
        muscleT = in.readDouble();
        muscleRF = in.readDouble();
        muscleLF = in.readDouble();
        fatRH = in.readDouble();
        fatLH = in.readDouble();
        fatT = in.readDouble();
        fatRF = in.readDouble();
        fatLF = in.readDouble();
        resistanceLH20 = in.readDouble();
        resistanceRH20 = in.readDouble();
        resistanceLF20 = in.readDouble();
        resistanceRF20 = in.readDouble();
        resistanceT20 = in.readDouble();
        resistanceLH100 = in.readDouble();
        resistanceRH100 = in.readDouble();
        resistanceLF100 = in.readDouble();
        resistanceRF100 = in.readDouble();
        resistanceT100 = in.readDouble();
        originResistances = in.readString();
    }

    /**
     * The Parcelable machinery looks this field up by name to rebuild instances, so it has to stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<BleScaleData> CREATOR = new Creator<BleScaleData>() {
        @Override
        public BleScaleData createFromParcel(Parcel in) {
            return new BleScaleData(in);
        }

        @Override
        public BleScaleData[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new BleScaleData[size];
        }
    };

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(double bodyfat) {
        this.bodyfat = bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public int getVisfat() {
        return visfat;
    }

    public double getWater() {
        return water;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getBone() {
        return bone;
    }

    public double getProtein() {
        return protein;
    }

    public double getLbm() {
        return lbm;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public double getScore() {
        return score;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public double getHeartIndex() {
        return heartIndex;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getHeightMode() {
        return heightMode;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getResistance50() {
        return resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public boolean isEightData() {
        return eightData;
    }

    public double getMuscleRH() {
        return muscleRH;
    }

    public double getMuscleLH() {
        return muscleLH;
    }

    public double getMuscleT() {
        return muscleT;
    }

    public double getMuscleRF() {
        return muscleRF;
    }

    public double getMuscleLF() {
        return muscleLF;
    }

    public double getFatRH() {
        return fatRH;
    }

    public double getFatLH() {
        return fatLH;
    }

    public double getFatT() {
        return fatT;
    }

    public double getFatRF() {
        return fatRF;
    }

    public double getFatLF() {
        return fatLF;
    }

    public double getResistanceLH20() {
        return resistanceLH20;
    }

    public double getResistanceRH20() {
        return resistanceRH20;
    }

    public double getResistanceLF20() {
        return resistanceLF20;
    }

    public double getResistanceRF20() {
        return resistanceRF20;
    }

    public double getResistanceT20() {
        return resistanceT20;
    }

    public double getResistanceLH100() {
        return resistanceLH100;
    }

    public double getResistanceRH100() {
        return resistanceRH100;
    }

    public double getResistanceLF100() {
        return resistanceLF100;
    }

    public double getResistanceRF100() {
        return resistanceRF100;
    }

    public double getResistanceT100() {
        return resistanceT100;
    }

    public String getOriginResistances() {
        return originResistances;
    }

    /**
     * Redoes the indicators that depend on height for a height scale's measurement, with the given
     * method and height. The measured body composition stays as measured; BMI follows the new
     * height. user is the profile the indicators are worked out for.
     */
    public void initHeightScale(int method, double height, BleUser user) {
        this.method = method;
        this.height = height;
        // Uses the stored weight with the new height: 70 kg at 175 cm gives 70 / (1.75 × 1.75) ≈
        // 22.86, and a height of 0 or below sets bmi to 0, replacing any earlier value.
        this.bmi = calcBmi(weight, height);
    }

    /**
     * The resistances as "r50,r500". They are sent as measured.
     */
    public String encryptResistance(double weight, int resistance50, int resistance500) {
        // Joins the two values with a comma and no spaces, so 500 and 450 give "500,450".
        return resistance50 + "," + resistance500;
    }

    /**
     * The public form of a resistance: the resistance as measured.
     */
    public int calcEncryptPublicResistance(double weight, int resistance) {
        // Returns resistance as it is, so the result has the same range and unit as the input.
        return resistance;
    }

    /**
     * weight in kg over the height in metres squared; 0 without a height.
     */
    static double calcBmi(double weight, double heightCm) {
        // Guards the division below: a zero height would give infinity, or NaN when the weight is
        // also zero, so any height of 0 or below yields 0 instead.
        if (heightCm <= 0) {
            return 0;
        }
        // Converts centimetres to metres, so 175 becomes 1.75.
        double heightM = heightCm / 100;
        // For a weight of 70 and heightCm of 175: 70 / 3.0625 ≈ 22.86, and no rounding is done.
        return weight / (heightM * heightM);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the parcel layout and must mirror the Parcel constructor one for
        // one.
        dest.writeDouble(weight);
        dest.writeDouble(bmi);
        dest.writeDouble(bodyfat);
        dest.writeDouble(subfat);
        dest.writeInt(visfat);
        dest.writeDouble(water);
        dest.writeInt(bmr);
        dest.writeDouble(muscle);
        dest.writeDouble(muscleMass);
        dest.writeDouble(bone);
        dest.writeDouble(protein);
        dest.writeDouble(lbm);
        dest.writeInt(bodyAge);
        dest.writeInt(bodyShape);
        dest.writeDouble(score);
        dest.writeInt(heartRate);
        dest.writeDouble(heartIndex);
        dest.writeDouble(height);
        dest.writeInt(heightMode);
        // A null measureTime is written as -1, the marker that the Parcel constructor turns back
        // into null.
        dest.writeLong(measureTime != null ? measureTime.getTime() : -1);
        dest.writeString(mac);
        dest.writeInt(method);
        dest.writeInt(resistance50);
        dest.writeInt(resistance500);
        dest.writeInt(trueResistance50);
        dest.writeInt(trueResistance500);
        // A boolean takes one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (eightData ? 1 : 0));
        dest.writeDouble(muscleRH);
        dest.writeDouble(muscleLH);
        dest.writeDouble(muscleT);
        dest.writeDouble(muscleRF);
        dest.writeDouble(muscleLF);
        dest.writeDouble(fatRH);
        dest.writeDouble(fatLH);
        dest.writeDouble(fatT);
        dest.writeDouble(fatRF);
        dest.writeDouble(fatLF);
        dest.writeDouble(resistanceLH20);
        dest.writeDouble(resistanceRH20);
        dest.writeDouble(resistanceLF20);
        dest.writeDouble(resistanceRF20);
        dest.writeDouble(resistanceT20);
        dest.writeDouble(resistanceLH100);
        dest.writeDouble(resistanceRH100);
        dest.writeDouble(resistanceLF100);
        dest.writeDouble(resistanceRF100);
        dest.writeDouble(resistanceT100);
        // writeString accepts null, and the matching readString in the Parcel constructor gives
        // null back.
        dest.writeString(originResistances);
    }
}

/*
 * A Parcelable description of a scale: its mac, model id, protocol category, algorithm, a row of
 * feature flags and an optional WSPWiFIInfo. A Parcel stores no field names, so writeToParcel and
 * the Parcel constructor must write and read the same fields in the same order and with the same
 * types. Each boolean goes as one byte, 1 for true and 0 for false, and the WSPWiFIInfo goes
 * through writeParcelable, so it may be null. Several fields have only setters here, so their
 * values leave the object only through writeToParcel.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The scale a connection service talks to: its address, model, protocol category, algorithm and
 * the features it supports. It rides in the services' intents.
 */
public class BleScale implements Parcelable {
    private String mac;
    private String modelId;
    private int scaleCategory;
    private int algorithm;
    private boolean supportChangeScaleBodyAge;
    private boolean supportIdentifyWeight;
    private boolean supportVisitorResistanceAdjust;
    private boolean supportWSPEight;
    private boolean supportWSPReadDeviceInfo;
    private boolean useResistanceEncrypt;
    private boolean vaSupportBabyMeasure;
    private boolean vaSupportBuzzer;
    private WSPWiFIInfo wspWiFIInfo;

    public BleScale() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or moving
     * a field in one method but not the other shifts every later read.
     */
    protected BleScale(Parcel in) {
        mac = in.readString();
        modelId = in.readString();
        scaleCategory = in.readInt();
        algorithm = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 0 or 1.
        supportChangeScaleBodyAge = in.readByte() != 0;
        supportIdentifyWeight = in.readByte() != 0;
        supportVisitorResistanceAdjust = in.readByte() != 0;
        supportWSPEight = in.readByte() != 0;
        supportWSPReadDeviceInfo = in.readByte() != 0;
        useResistanceEncrypt = in.readByte() != 0;
        vaSupportBabyMeasure = in.readByte() != 0;
        vaSupportBuzzer = in.readByte() != 0;
        // Uses WSPWiFIInfo's class loader so that the nested object's CREATOR can be found; a null
        // written by writeParcelable reads back as null.
        wspWiFIInfo = in.readParcelable(WSPWiFIInfo.class.getClassLoader());
    }

    public static final Creator<BleScale> CREATOR = new Creator<BleScale>() {
        @Override
        public BleScale createFromParcel(Parcel in) {
            return new BleScale(in);
        }

        @Override
        public BleScale[] newArray(int size) {
            // Only allocates the array; its elements stay null until they are filled.
            return new BleScale[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setSupportChangeScaleBodyAge(boolean supportChangeScaleBodyAge) {
        this.supportChangeScaleBodyAge = supportChangeScaleBodyAge;
    }

    public void setSupportIdentifyWeight(boolean supportIdentifyWeight) {
        this.supportIdentifyWeight = supportIdentifyWeight;
    }

    public void setSupportVisitorResistanceAdjust(boolean supportVisitorResistanceAdjust) {
        this.supportVisitorResistanceAdjust = supportVisitorResistanceAdjust;
    }

    public void setSupportWSPEight(boolean supportWSPEight) {
        this.supportWSPEight = supportWSPEight;
    }

    public void setSupportWSPReadDeviceInfo(boolean supportWSPReadDeviceInfo) {
        this.supportWSPReadDeviceInfo = supportWSPReadDeviceInfo;
    }

    public void setUseResistanceEncrypt(boolean useResistanceEncrypt) {
        this.useResistanceEncrypt = useResistanceEncrypt;
    }

    public void setVaSupportBabyMeasure(boolean vaSupportBabyMeasure) {
        this.vaSupportBabyMeasure = vaSupportBabyMeasure;
    }

    public void setVaSupportBuzzer(boolean vaSupportBuzzer) {
        this.vaSupportBuzzer = vaSupportBuzzer;
    }

    public void setWspWiFIInfo(WSPWiFIInfo wspWiFIInfo) {
        this.wspWiFIInfo = wspWiFIInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the parcel's layout and must match the Parcel constructor field for
        // field.
        dest.writeString(mac);
        dest.writeString(modelId);
        dest.writeInt(scaleCategory);
        dest.writeInt(algorithm);
        dest.writeByte((byte) (supportChangeScaleBodyAge ? 1 : 0));
        dest.writeByte((byte) (supportIdentifyWeight ? 1 : 0));
        dest.writeByte((byte) (supportVisitorResistanceAdjust ? 1 : 0));
        dest.writeByte((byte) (supportWSPEight ? 1 : 0));
        dest.writeByte((byte) (supportWSPReadDeviceInfo ? 1 : 0));
        dest.writeByte((byte) (useResistanceEncrypt ? 1 : 0));
        dest.writeByte((byte) (vaSupportBabyMeasure ? 1 : 0));
        dest.writeByte((byte) (vaSupportBuzzer ? 1 : 0));
        // flags is passed on so that the nested object is written under the same flags as this
        // one.
        dest.writeParcelable(wspWiFIInfo, flags);
    }
}

/*
 * Describes one discovered scale. The constructor sets only the address, the advertised name and
 * the signal strength. Every other field starts at its Java default: null, 0 or false. Of those,
 * only modelCode, seriesType and two of the support flags have setters. The rest keep their
 * defaults for the life of the object, and callers can only read them through getters.
 */
package com.qn.device.out;

/**
 * A scale found by discovery. Its type and capability attributes start at 0/false, which makes it
 * a plain Bluetooth scale; the scale itself may later report the support flags.
 */
public class QNBleDevice {
    private String mac;
    private String name;
    /**
     * Signal strength passed at construction; it cannot be changed afterwards.
     */
    private int rssi;

    /**
     * Model and classification values. Of these, only modelCode and seriesType can be changed
     * after construction, and only by code in com.qn.device.out.
     */
    private String modelId;
    private String modelCode;
    private int deviceType;
    private int decoderDeviceType;
    private int seriesType;
    private int algorithm;
    private int bleUserType;

    /**
     * Device-kind flags, all false on a new object. None of them has a setter.
     */
    private boolean broadcastV2;
    private boolean broadcastVariant;
    private boolean category130Scale;
    private boolean lefuScale;
    private boolean vaScale;
    private boolean wspScale;
    private boolean newWspScale;
    private boolean eightElectrode;
    private boolean userScale;

    /**
     * Feature flags, all false at first. supportIdentifyWeight and supportControlFatMeasurement
     * are the only ones with public setters.
     */
    private boolean supportBabyMeasure;
    private boolean supportBuzzer;
    private boolean supportChangeScaleBodyAge;
    private boolean supportIdentifyWeight;
    private boolean supportControlFatMeasurement;
    private boolean supportVisitorResistanceAdjust;
    private boolean supportWspEight;
    private boolean supportWspReadDeviceInfo;
    private boolean useResistanceEncrypt;

    public QNBleDevice(String mac, String name, int rssi) {
        this.mac = mac;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelCode() {
        return modelCode;
    }

    /**
     * Package-private, so code outside com.qn.device.out can read the model code but not change
     * it.
     */
    void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDecoderDeviceType() {
        return decoderDeviceType;
    }

    public int getSeriesType() {
        return seriesType;
    }

    /**
     * Package-private like setModelCode, so the series type can only be changed from this package.
     */
    void setSeriesType(int seriesType) {
        this.seriesType = seriesType;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public int getBleUserType() {
        return bleUserType;
    }

    public boolean isBroadcastV2() {
        return broadcastV2;
    }

    public boolean isBroadcastVariant() {
        return broadcastVariant;
    }

    public boolean isCategory130Scale() {
        return category130Scale;
    }

    public boolean isLefuScale() {
        return lefuScale;
    }

    public boolean isVaScale() {
        return vaScale;
    }

    public boolean isWspScale() {
        return wspScale;
    }

    public boolean isNewWspScale() {
        return newWspScale;
    }

    public boolean isEightElectrode() {
        return eightElectrode;
    }

    public boolean isUserScale() {
        return userScale;
    }

    public boolean isSupportBabyMeasure() {
        return supportBabyMeasure;
    }

    public boolean isSupportBuzzer() {
        return supportBuzzer;
    }

    public boolean isSupportChangeScaleBodyAge() {
        return supportChangeScaleBodyAge;
    }

    public boolean isSupportIdentifyWeight() {
        return supportIdentifyWeight;
    }

    /**
     * Public, so any caller can mark whether weight-based identification is supported.
     */
    public void setSupportIdentifyWeight(boolean supportIdentifyWeight) {
        this.supportIdentifyWeight = supportIdentifyWeight;
    }

    public boolean isSupportControlFatMeasurement() {
        return supportControlFatMeasurement;
    }

    public void setSupportControlFatMeasurement(boolean supportControlFatMeasurement) {
        this.supportControlFatMeasurement = supportControlFatMeasurement;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return supportVisitorResistanceAdjust;
    }

    public boolean isSupportWspEight() {
        return supportWspEight;
    }

    public boolean isSupportWspReadDeviceInfo() {
        return supportWspReadDeviceInfo;
    }

    public boolean isUseResistanceEncrypt() {
        return useResistanceEncrypt;
    }
}

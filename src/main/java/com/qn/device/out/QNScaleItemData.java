/*
 * Holds one indicator of a measurement: a numeric code, a display name, a value, and a flag saying
 * whether the value is meant as an integer or a double. It moves across Android parcels with the
 * fields in a fixed order. Instances are filled through the setters, and only the name and value
 * can be read back.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNScaleItemData implements Parcelable {

    private int code;
    private String name;
    private double value;

    /**
     * 1:int, 0:double.
     */
    private int valueType;

    /**
     * Reads code, value, valueType and name in that order, matching writeToParcel. Any change to
     * one list must be made in the other too.
     */
    protected QNScaleItemData(Parcel in) {
        code = in.readInt();
        value = in.readDouble();
        valueType = in.readInt();
        name = in.readString();
    }

    public QNScaleItemData() {
    }

    public static final Creator<QNScaleItemData> CREATOR = new Creator<QNScaleItemData>() {
        @Override
        public QNScaleItemData createFromParcel(Parcel in) {
            return new QNScaleItemData(in);
        }

        @Override
        public QNScaleItemData[] newArray(int size) {
            return new QNScaleItemData[size];
        }
    };

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    /**
     * The name goes last, as a string that may be null; the other three are written as fixed-size
     * numbers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeDouble(value);
        dest.writeInt(valueType);
        dest.writeString(name);
    }
}

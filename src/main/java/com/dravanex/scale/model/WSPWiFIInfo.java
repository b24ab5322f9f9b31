/*
 * Holds five strings that set up a WSP scale's network and server access. The fields are filled
 * through setters after the no-argument constructor and are never read back in Java. They travel
 * through an Android Parcel, and CREATOR rebuilds an object on the receiving side. writeToParcel
 * and the Parcel constructor must handle the fields in the same order.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WiFi and server details a WSP scale is given on connection. It rides inside BleScale.
 */
public class WSPWiFIInfo implements Parcelable {
    private String wifiName;
    private String wifiPassword;
    private String serverUrl;
    private String fotaUrl;
    private String encryptionKey;

    public WSPWiFIInfo() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them: name, password, server, FOTA, key.
     * Reordering or adding a field in only one of the two places would put values into the wrong
     * fields.
     */
    protected WSPWiFIInfo(Parcel in) {
        wifiName = in.readString();
        wifiPassword = in.readString();
        serverUrl = in.readString();
        fotaUrl = in.readString();
        encryptionKey = in.readString();
    }

    public static final Creator<WSPWiFIInfo> CREATOR = new Creator<WSPWiFIInfo>() {
        @Override
        public WSPWiFIInfo createFromParcel(Parcel in) {
            return new WSPWiFIInfo(in);
        }

        @Override
        public WSPWiFIInfo[] newArray(int size) {
            return new WSPWiFIInfo[size];
        }
    };

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setFotaUrl(String fotaUrl) {
        this.fotaUrl = fotaUrl;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and reads back as null.
        dest.writeString(wifiName);
        dest.writeString(wifiPassword);
        dest.writeString(serverUrl);
        dest.writeString(fotaUrl);
        dest.writeString(encryptionKey);
    }
}

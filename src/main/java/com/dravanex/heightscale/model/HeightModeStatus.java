/*
 * A Parcelable that carries no data: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each instance CREATOR rebuilds is just an empty object.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mode a height scale measured in, as its broadcasts carry it.
 */
public class HeightModeStatus implements Parcelable {

    public HeightModeStatus() {
    }

    /**
     * Reads nothing, to match writeToParcel, so the reader's position in the parcel stays where
     * the next read expects it.
     */
    protected HeightModeStatus(Parcel in) {
    }

    public static final Creator<HeightModeStatus> CREATOR = new Creator<HeightModeStatus>() {
        @Override
        public HeightModeStatus createFromParcel(Parcel in) {
            return new HeightModeStatus(in);
        }

        @Override
        public HeightModeStatus[] newArray(int size) {
            return new HeightModeStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

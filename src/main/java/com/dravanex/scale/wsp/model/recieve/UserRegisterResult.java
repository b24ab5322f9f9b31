/*
 * Carries the single success flag of a user-managed scale's register reply across a Parcel. The
 * constructor sets the flag, and it is only read after that.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user-managed scale's answer to registering a user.
 */
public class UserRegisterResult implements Parcelable {
    private boolean success;

    public UserRegisterResult(boolean success) {
        this.success = success;
    }

    protected UserRegisterResult(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        success = in.readByte() != 0;
    }

    public static final Creator<UserRegisterResult> CREATOR = new Creator<UserRegisterResult>() {
        @Override
        public UserRegisterResult createFromParcel(Parcel in) {
            return new UserRegisterResult(in);
        }

        @Override
        public UserRegisterResult[] newArray(int size) {
            return new UserRegisterResult[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
    }
}

/*
 * Carries the raw integer code of a WSP scale's delete-user reply across a Parcel. No value is
 * checked here, so any code reaches callers unchanged for them to interpret.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WSP scale's answer to deleting a user: 1 when deleted.
 */
public class UserDeleteResult implements Parcelable {
    private int deleteResult;

    public UserDeleteResult(int deleteResult) {
        this.deleteResult = deleteResult;
    }

    protected UserDeleteResult(Parcel in) {
        // Reads the one int that writeToParcel writes, so the two must stay matched.
        deleteResult = in.readInt();
    }

    public static final Creator<UserDeleteResult> CREATOR = new Creator<UserDeleteResult>() {
        @Override
        public UserDeleteResult createFromParcel(Parcel in) {
            return new UserDeleteResult(in);
        }

        @Override
        public UserDeleteResult[] newArray(int size) {
            return new UserDeleteResult[size];
        }
    };

    public int getDeleteResult() {
        return deleteResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deleteResult);
    }
}

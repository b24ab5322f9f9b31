/*
 * Carries the raw integer code of a user-managed scale's visit reply across a Parcel. The code is
 * passed through unchecked, so callers decide what values other than 1 mean.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user-managed scale's answer to a user's visit: 1 when the user was let in.
 */
public class UserVisitResult implements Parcelable {
    private int visitResult;

    public UserVisitResult(int visitResult) {
        this.visitResult = visitResult;
    }

    protected UserVisitResult(Parcel in) {
        // Reads the one int that writeToParcel writes, so the two must stay matched.
        visitResult = in.readInt();
    }

    public static final Creator<UserVisitResult> CREATOR = new Creator<UserVisitResult>() {
        @Override
        public UserVisitResult createFromParcel(Parcel in) {
            return new UserVisitResult(in);
        }

        @Override
        public UserVisitResult[] newArray(int size) {
            return new UserVisitResult[size];
        }
    };

    public int getVisitResult() {
        return visitResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(visitResult);
    }
}

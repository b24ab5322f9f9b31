/*
 * Carries the single success flag of a user-managed scale's delete reply across a Parcel. The
 * constructor sets the flag, and it is only read after that.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user-managed scale's answer to deleting chosen users.
 */
public class UserDefinedDeleteResult implements Parcelable {
    private boolean deleteSuccess;

    public UserDefinedDeleteResult(boolean deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }

    protected UserDefinedDeleteResult(Parcel in) {
        // The flag is stored as one byte. Any nonzero byte reads back as true, so the 1 or 0
        // written below round-trips.
        deleteSuccess = in.readByte() != 0;
    }

    public static final Creator<UserDefinedDeleteResult> CREATOR = new Creator<UserDefinedDeleteResult>() {
        @Override
        public UserDefinedDeleteResult createFromParcel(Parcel in) {
            return new UserDefinedDeleteResult(in);
        }

        @Override
        public UserDefinedDeleteResult[] newArray(int size) {
            return new UserDefinedDeleteResult[size];
        }
    };

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go as a byte, which the Parcel constructor turns back with a nonzero test.
        dest.writeByte((byte) (deleteSuccess ? 1 : 0));
    }
}

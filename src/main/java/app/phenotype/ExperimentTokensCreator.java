/*
 * Rebuilds an ExperimentTokens object from a Parcel in SafeParcel layout. The object header gives
 * the end position. Each field header is then read and dispatched by field id 2 to 9 into local
 * arrays, and unknown ids are skipped. Ids that never appear leave their argument null, and a
 * repeated id keeps its last value.
 */
package app.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        byte[] byteValue = null;
        byte[][] firstTokens = null;
        byte[][] secondTokens = null;
        byte[][] thirdTokens = null;
        byte[][] fourthTokens = null;
        int[] intValues = null;
        byte[][] fifthTokens = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    byteValue = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    firstTokens = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 5:
                    secondTokens = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 6:
                    thirdTokens = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 7:
                    fourthTokens = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    intValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 9:
                    fifthTokens = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                default:
                    // Passing over an unknown field moves the position past its data, so later
                    // fields are still read at the right offsets.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end, so an overrun by the last field is
        // reported, not ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order here, not the field-id order alone, decides which array
        // lands where.
        return new ExperimentTokens(stringValue, byteValue, firstTokens, secondTokens, thirdTokens, fourthTokens, intValues, fifthTokens);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by the Parcelable.Creator contract.
        return new ExperimentTokens[i];
    }
}

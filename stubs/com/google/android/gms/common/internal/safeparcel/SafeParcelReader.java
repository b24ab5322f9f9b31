// Stand-in for Google Play services' SafeParcelReader: reads a field-header format of its own.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * An object is an int giving the byte size of its fields, then the fields. A field is a header
 * int, its id in the top 8 bits and its payload's byte size in the low 24, then the payload as
 * Parcel writes it: writeString, writeByteArray, writeIntArray, or for byte[][] an int count (-1
 * for null) followed by each array.
 */
public final class SafeParcelReader {
  private SafeParcelReader() {}

  /** Reads the object's size and returns the position where its fields end. */
  public static int validateObjectHeader(Parcel parcel) {
    int size = parcel.readInt();
    int end = parcel.dataPosition() + size;
    if (size < 0 || end > parcel.dataSize()) {
      throw new BadParcelableException("Object size " + size + " runs past the parcel");
    }
    return end;
  }

  public static int readHeader(Parcel parcel) {
    return parcel.readInt();
  }

  public static int getFieldId(int header) {
    return header >>> 24;
  }

  public static void skipUnknownField(Parcel parcel, int header) {
    parcel.setDataPosition(fieldEnd(parcel, header));
  }

  public static void ensureAtEnd(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new BadParcelableException("Fields end at " + parcel.dataPosition() + ", not " + end);
    }
  }

  public static String createString(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    String value = parcel.readString();
    parcel.setDataPosition(end);
    return value;
  }

  public static byte[] createByteArray(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    byte[] value = parcel.createByteArray();
    parcel.setDataPosition(end);
    return value;
  }

  public static int[] createIntArray(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    int[] value = parcel.createIntArray();
    parcel.setDataPosition(end);
    return value;
  }

  public static byte[][] createByteArrayArray(Parcel parcel, int header) {
    int end = fieldEnd(parcel, header);
    int count = parcel.readInt();
    byte[][] value = count < 0 ? null : new byte[count][];
    for (int i = 0; i < count; i++) {
      value[i] = parcel.createByteArray();
    }
    parcel.setDataPosition(end);
    return value;
  }

  private static int fieldEnd(Parcel parcel, int header) {
    return parcel.dataPosition() + (header & 0xFFFFFF);
  }
}

/*
 * Parcelable pair of byte arrays compared by content rather than identity. equals checks publicKey
 * and then signature with Arrays.equals, and hashCode uses deepHashCode so that equal contents
 * hash alike. The arrays are stored as the caller passed them, so later changes to them show
 * through.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class ByteArrayPair extends ParcelableBase {
  public static final Parcelable.Creator<ByteArrayPair> CREATOR;
  public final byte[] publicKey;
  public final byte[] signature;

  static  {
    CREATOR = new ThemeClickListener(16);
  }

  public ByteArrayPair(byte[] publicKey, byte[] signature) {
    super();
    // Neither array is checked for null. Arrays.equals and deepHashCode both accept null, so two
    // instances holding null arrays compare equal.
    this.publicKey = publicKey;
    this.signature = signature;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof ByteArrayPair)) {
      return false;
    }
    else if(!Arrays.equals(this.publicKey, ((ByteArrayPair)other).publicKey)) {
      return result;
    }
    else if(!Arrays.equals(this.signature, ((ByteArrayPair)other).signature)) {
      return result;
    }

    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    return Arrays.deepHashCode(new Object[]{this.publicKey, this.signature});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeByteArray(parcel, 1, this.publicKey, false);
    DrawableUtils.writeByteArray(parcel, 2, this.signature, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

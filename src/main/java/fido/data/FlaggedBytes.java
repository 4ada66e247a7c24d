/*
 * Parcelable pairing of a boolean flag with a byte payload. equals compares the flag first and
 * then the payload content, the hash combines the flag with the payload's content hash, and the
 * two are written as fields 1 and 2.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class FlaggedBytes extends ParcelableBase {
  public static final Parcelable.Creator<FlaggedBytes> CREATOR;
  public final boolean flag;
  public final byte[] payload;

  static  {
    CREATOR = new ThemeClickListener(17);
  }

  public FlaggedBytes(byte[] payload, boolean flag) {
    super();
    this.flag = flag;
    // The payload is kept by reference and may be null. Two null payloads count as equal under
    // Arrays.equals.
    this.payload = payload;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof FlaggedBytes)) {
      return false;
    }
    if(this.flag != ((FlaggedBytes)other).flag) {
      return false;
    }
    else if(!Arrays.equals(this.payload, ((FlaggedBytes)other).payload)) {
      return result;
    }

    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    // Using Arrays.hashCode for the payload matches the content comparison in equals, whereas the
    // array's own hashCode is identity-based.
    return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag), Integer.valueOf(Arrays.hashCode(this.payload))});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeBoolean(parcel, 1, this.flag);
    DrawableUtils.writeByteArray(parcel, 2, this.payload, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

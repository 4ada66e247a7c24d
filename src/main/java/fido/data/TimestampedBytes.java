/*
 * Parcelable bundle of a long timestamp and three required byte arrays: nonce, challenge and
 * extra. equals checks the timestamp first and then each array by content, and the hash uses
 * deepHashCode so that array contents, not identities, are hashed. writeToParcel emits the four
 * values as fields 1 to 4 in that order.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import checks.FileUtils;
import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class TimestampedBytes extends ParcelableBase {
  public static final Parcelable.Creator<TimestampedBytes> CREATOR;
  public final byte[] challenge;
  public final byte[] extra;
  public final byte[] nonce;
  public final long timestamp;

  static  {
    CREATOR = new ThemeClickListener(25);
  }

  public TimestampedBytes(long timestamp, byte[] nonce, byte[] challenge, byte[] extra) {
    super();
    this.timestamp = timestamp;
    // Each array is checked before it is stored, so an instance never holds a null array. The
    // timestamp needs no check because it is a primitive.
    FileUtils.checkNotNull(nonce);
    this.nonce = nonce;
    FileUtils.checkNotNull(challenge);
    this.challenge = challenge;
    FileUtils.checkNotNull(extra);
    this.extra = extra;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof TimestampedBytes)) {
      return false;
    }
    if(this.timestamp != ((TimestampedBytes)other).timestamp) {
      return false;
    }
    else if(!Arrays.equals(this.nonce, ((TimestampedBytes)other).nonce)) {
      return result;
    }
    else if(!Arrays.equals(this.challenge, ((TimestampedBytes)other).challenge)) {
      return result;
    }
    else if(!Arrays.equals(this.extra, ((TimestampedBytes)other).extra)) {
      return result;
    }

    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    // deepHashCode is needed because the arrays sit inside an Object array. Plain Arrays.hashCode
    // would use their identity hashes and stop agreeing with equals.
    return Arrays.deepHashCode(new Object[]{Long.valueOf(this.timestamp), this.nonce, this.challenge, this.extra});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeLong(parcel, 1, this.timestamp);
    DrawableUtils.writeByteArray(parcel, 2, this.nonce, false);
    DrawableUtils.writeByteArray(parcel, 3, this.challenge, false);
    DrawableUtils.writeByteArray(parcel, 4, this.extra, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

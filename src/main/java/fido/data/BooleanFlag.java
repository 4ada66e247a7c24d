/*
 * Parcelable holder of a single boolean. It equals another instance exactly when the flags match,
 * hashes the boxed flag, and is serialized as field 1 inside a parcel object header.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class BooleanFlag extends ParcelableBase {
  public static final Parcelable.Creator<BooleanFlag> CREATOR;
  public final boolean enabled;

  static  {
    CREATOR = new com.google.android.gms.common.internal.a0_2(24);
  }

  public BooleanFlag(boolean enabled) {
    super();
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof BooleanFlag)) {
      return false;
    }
    if(this.enabled == ((BooleanFlag)other).enabled) {
      result = true;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // Boxing the flag into a one-element array keeps the hash consistent with equals, so true and
    // false each map to one fixed value.
    return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeBoolean(parcel, 1, this.enabled);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

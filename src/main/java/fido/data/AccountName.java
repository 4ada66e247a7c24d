/*
 * Immutable parcelable wrapper around one non-null string. It is compared and hashed by that
 * string alone, and serialized as field 2 of a headed parcel object, while the static creator
 * handles reading it back.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import checks.FileUtils;
import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class AccountName extends ParcelableBase {
  public static final Parcelable.Creator<AccountName> CREATOR;

  public final String value;

  static {
    CREATOR = new ThemeClickListener(29);
  }

  public AccountName(String value) {
    super();
    // Rejecting null here lets equals call value.equals without a null guard.
    FileUtils.checkNotNull(value);
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if(!(other instanceof AccountName)) {
      result = false;
    }
    else {
      result = this.value.equals(((AccountName)other).value) ? true : false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.value});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned header position must be handed to finishObjectHeader once every field has been
    // written.
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeString(parcel, 2, this.value, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

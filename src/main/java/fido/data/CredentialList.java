/*
 * Parcelable wrapper around a non-null list of items, written as a typed list in field 1. Equality
 * treats the list as a set, so element order and repeats are ignored.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import checks.FileUtils;
import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class CredentialList extends ParcelableBase {
  public static final Parcelable.Creator<CredentialList> CREATOR;
  public final List items;

  static  {
    CREATOR = new ThemeClickListener(26);
  }

  public CredentialList(ArrayList items) {
    super();
    FileUtils.checkNotNull(items);
    this.items = items;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof CredentialList)) {
      return false;
    }
    // Mutual containsAll means that [a, a, b] equals [b, a], since each list holds every element
    // of the other.
    if(!this.items.containsAll(((CredentialList)other).items)) {
      return result;
    }
    else if(!((CredentialList)other).items.containsAll(this.items)) {
      return result;
    }

    result = true;
    return result;
  }

  @Override
  public final int hashCode() {
    // Hashing a HashSet copy keeps the hash in step with the set-style equality. Hashing the list
    // itself would give different values for [a, b] and [b, a].
    return Arrays.hashCode(new Object[]{new HashSet(this.items)});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    DrawableUtils.writeTypedList(parcel, 1, this.items, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

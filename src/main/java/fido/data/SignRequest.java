/*
 * Parcelable description of a key entry: a key type parsed from a string, a non-null byte array
 * and an optional list of entries. equals compares the type, then the bytes by content, then the
 * entries as sets. writeToParcel stores fields 2 to 4, with field 2 taken from a constant rather
 * than from the parsed type.
 */
package fido.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.fido.zzau;
import com.google.android.gms.internal.fido.zzh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import checks.FileUtils;
import parcel.ParcelableBase;
import ui.DrawableUtils;

public final class SignRequest extends ParcelableBase {
  public static final Parcelable.Creator<SignRequest> CREATOR;
  public final List entries;
  public final KeyType handle;
  public final byte[] keyType;

  static  {
    zzau.zzi(zzh.zza, zzh.zzb);
    CREATOR = new com.google.android.gms.common.internal.a0_2(29);
  }

  public SignRequest(String type, byte[] keyType, ArrayList entries) {
    super();
    FileUtils.checkNotNull(type);
    try {
      // An unparseable type string raises InvalidKeyTypeException, which is rethrown as
      // IllegalArgumentException so construction fails with an unchecked exception.
      this.handle = KeyType.fromString(type);
    }
    catch(InvalidKeyTypeException e) {
      throw new IllegalArgumentException(e);
    }
    FileUtils.checkNotNull(keyType);
    this.keyType = keyType;
    // Entries are not null-checked, so a null list is a valid state that equals and hashCode
    // handle separately.
    this.entries = entries;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(!(other instanceof SignRequest)) {
      return false;
    }
    else {
      if(!this.handle.equals(((SignRequest)other).handle)) {
        return result;
      }

      if(!Arrays.equals(this.keyType, ((SignRequest)other).keyType)) {
        return result;
      }

      // Two null entry lists are equal. A null list against a non-null one is not equal and falls
      // to the else branch below.
      if(this.entries == null && ((SignRequest)other).entries == null) {
        return true;
      }

      if(this.entries != null && ((SignRequest)other).entries != null) {
        if(!this.entries.containsAll(((SignRequest)other).entries)) {
          return result;
        }
        else if(!((SignRequest)other).entries.containsAll(this.entries)) {
          return result;
        }
      }
      else {
        return result;
      }

      return true;
    }
  }

  @Override
  public final int hashCode() {
    // The entries are hashed as a HashSet copy, or as null when absent, matching the order-free
    // list comparison in equals.
    return Arrays.hashCode(new Object[]{this.handle, Integer.valueOf(Arrays.hashCode(this.keyType)), this.entries == null ? null : new HashSet(this.entries)});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = DrawableUtils.beginObjectHeader(20293, parcel);
    this.handle.getClass();
    // the key type is always written in its fixed string form
    DrawableUtils.writeString(parcel, 2, "public-key", false);
    DrawableUtils.writeByteArray(parcel, 3, this.keyType, false);
    DrawableUtils.writeTypedList(parcel, 4, this.entries, false);
    DrawableUtils.finishObjectHeader(header, parcel);
  }
}

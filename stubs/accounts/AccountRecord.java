package accounts;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import signin.parcel.ParcelCreator;

// Stand-in for a record of Google Play services' sign-in internals (renamed; not served here), in
// the tagged parcel form that signin.parcel.ParcelCreator(23) reads back.
public class AccountRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRecord> CREATOR = new ParcelCreator(23);
    public final int id;
    public final int level;
    public final String tag;
    public final Account account;

    public AccountRecord(int id, int level, String tag, Account account) {
        this.id = id;
        this.level = level;
        this.tag = tag;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, id);
        SafeParcelWriter.writeInt(dest, 2, level);
        SafeParcelWriter.writeString(dest, 3, tag, false);
        SafeParcelWriter.writeParcelable(dest, 4, account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import o9.Reference;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(25) reads back.
public class Conversation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Conversation> CREATOR = new ParcelCreator(25);
    public final ArrayList members;
    public final Message message;
    public final String content;
    public final Reference reference;
    public final UserInfo userInfo;
    public final ArrayList badges;

    public Conversation(ArrayList members, Message message, String content, Reference reference, UserInfo userInfo, ArrayList badges) {
        this.members = members;
        this.message = message;
        this.content = content;
        this.reference = reference;
        this.userInfo = userInfo;
        this.badges = badges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, members, false);
        SafeParcelWriter.writeParcelable(dest, 2, message, flags, false);
        SafeParcelWriter.writeString(dest, 3, content, false);
        SafeParcelWriter.writeParcelable(dest, 4, reference, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, userInfo, flags, false);
        SafeParcelWriter.writeTypedList(dest, 6, badges, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(26) reads back.
public class Message extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Message> CREATOR = new ParcelCreator(26);
    public final String text;
    public final String user;
    public final ArrayList content;
    public final ArrayList badges;
    public final UserInfo userInfo;

    public Message(String text, String user, ArrayList content, ArrayList badges, UserInfo userInfo) {
        this.text = text;
        this.user = user;
        this.content = content;
        this.badges = badges;
        this.userInfo = userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, text, false);
        SafeParcelWriter.writeString(dest, 2, user, false);
        SafeParcelWriter.writeTypedList(dest, 3, content, false);
        SafeParcelWriter.writeTypedList(dest, 4, badges, false);
        SafeParcelWriter.writeParcelable(dest, 5, userInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

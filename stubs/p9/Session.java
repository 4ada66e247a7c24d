package p9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import o9.Reference;
import parcel.creators.ParcelCreator;

// Stand-in for a record of Google Play services' messaging internals (renamed; not served here), in the
// tagged parcel form that parcel.creators.ParcelCreator(29) reads back.
public class Session extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Session> CREATOR = new ParcelCreator(29);
    public final UserInfo userInfo;
    public final Participant participant;
    public final Reference reference;

    public Session(UserInfo userInfo, Participant participant, Reference reference) {
        this.userInfo = userInfo;
        this.participant = participant;
        this.reference = reference;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, userInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, participant, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, reference, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

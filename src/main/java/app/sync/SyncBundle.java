/*
 * Carries a single Bundle and writes it as a tagged object with one field, tag 2. Because
 * writeNull is false, a null bundle is left out, and the object then holds only its header.
 */
package app.sync;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.ParcelCreator;

/**
 * A record of Google Play services' sync internals, in the tagged parcel form that
 * parcel.creators.ParcelCreator(9) reads back.
 */
public class SyncBundle extends AbstractSafeParcelable {
    /**
     * Android finds the creator through this exact name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SyncBundle> CREATOR = new ParcelCreator(9);
    public final Bundle bundle;

    public SyncBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

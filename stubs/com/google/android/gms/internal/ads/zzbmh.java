package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

// Stand-in for the Google Mobile Ads internal callback told that an initialisation completed.
public interface zzbmh {
    void zzb(List statuses) throws RemoteException;
}

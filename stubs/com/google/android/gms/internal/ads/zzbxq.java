package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// Stand-in for the Google Mobile Ads internal callback of a rewarded ad, told of a failure code.
public interface zzbxq {
    void zze(int errorCode) throws RemoteException;
}

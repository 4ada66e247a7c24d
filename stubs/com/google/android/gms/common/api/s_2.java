package com.google.android.gms.common.api;

// Stand-in for a Play services answer type that the app only stores.
public interface s_2 {
}

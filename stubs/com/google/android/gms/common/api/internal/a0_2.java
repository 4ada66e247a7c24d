package com.google.android.gms.common.api.internal;

import android.app.Dialog;

// Stand-in for the Play services holder of an "update Google Play services" dialog and the API
// manager waiting on that update.
public final class a0_2 {
    /** The dialog shown while the update is pending. */
    public final Dialog a;
    /** The API manager that resumes once the update is in. */
    public final s0_2 b;

    public a0_2(Dialog dialog, s0_2 apiManager) {
        this.a = dialog;
        this.b = apiManager;
    }
}

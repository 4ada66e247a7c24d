package app.billing;

import android.util.Log;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import app.multiplex.ObfuscatedAccountIds;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends a0_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override 
    public final void e(s_2 lifecycleOwner, b0_2 observer) {
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(lifecycleOwner, new ObfuscatedAccountIds(this, observer, 10));
    }

    @Override 
    public final void k(Object value) {
        this.pending.set(true);
        super.k(value);
    }
}

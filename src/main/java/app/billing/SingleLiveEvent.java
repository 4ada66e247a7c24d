package app.billing;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import app.multiplex.ObfuscatedAccountIds;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override 
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        // Only warns; registration still proceeds, so several observers can be attached at once.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new ObfuscatedAccountIds(this, observer, 10));
    }

    @Override 
    public final void setValue(Object value) {
        // Set before super.setValue, so the flag is already true when observers are dispatched.
        this.pending.set(true);
        super.setValue(value);
    }
}

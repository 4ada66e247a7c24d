/*
 * Holds one loader's result as LiveData and serves as that loader's completion listener. The
 * constructor claims the loader by registering itself as its listener. Gaining an active observer
 * restarts the load from scratch, and losing all active observers marks the loader stopped.
 * Publishing a value also resets any pending loader once. reregister re-attaches the stored
 * callbacks observer to its stored owner.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import auth.SemaphoreLoader;

import common.LocaleCompat;

import loading.LoadCompleteListener;
import loading.LoadTask;
import loading.PurchaseHost;

public final class LoaderInfo extends MutableLiveData implements LoadCompleteListener {

    public final int id;
    public final Bundle args;
    public final PurchaseHost loader;

    public PayloadHolder callbacks;
    public LifecycleOwner owner;

    public PurchaseHost pendingLoader;

    /**
     * The id is always 0 and args is always null. Construction fails with IllegalStateException if
     * the loader already has a listener, so each loader backs at most one LoaderInfo.
     */
    public LoaderInfo(SemaphoreLoader loader) {
        this.id = 0;
        this.args = null;
        this.loader = loader;
        this.pendingLoader = null;
        if (loader.listener == null) {
            loader.listener = this;
            loader.id = 0;
        } else {
            throw new IllegalStateException("There is already a listener registered");
        }
    }

    @Override
    public final void onActive() {
        // Marks the loader started and drains its semaphore permits. It then cancels any running
        // load before replacing the task, so that only the new LoadTask runs.
        PurchaseHost loader = this.loader;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        ((SemaphoreLoader) loader).semaphore.drainPermits();
        SemaphoreLoader semaphoreLoader = (SemaphoreLoader) loader;
        semaphoreLoader.cancelLoad();
        semaphoreLoader.task = new LoadTask(semaphoreLoader);
        semaphoreLoader.executePendingTask();
    }

    @Override
    public final void onInactive() {
        this.loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        // Clearing owner and callbacks here means a later reregister call does nothing.
        super.removeObserver(observer);
        this.owner = null;
        this.callbacks = null;
    }

    @Override
    public final void setValue(Object obj) {
        super.setValue(obj);
        // A pending loader is reset once and then dropped, so a later setValue call leaves it alone.
        PurchaseHost loader = this.pendingLoader;
        if (loader != null) {
            loader.reset = true;
            loader.started = false;
            loader.abandoned = false;
            loader.contentChanged = false;
            this.pendingLoader = null;
        }
    }

    /**
     * Does nothing unless both owner and callbacks are set. It calls the parent removeObserver instead of this
     * class's override, because the override would clear owner and callbacks before they are
     * passed to observe.
     */
    public final void reregister() {
        LifecycleOwner owner = this.owner;
        PayloadHolder callbacks = this.callbacks;
        if (owner == null || callbacks == null) {
            return;
        }
        super.removeObserver(callbacks);
        observe(owner, callbacks);
    }

    /**
     * Produces text such as "LoaderInfo{1a2b #0 : <loader tag>}}", where the hex part is the
     * identity hash.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.id);
        sb.append(" : ");
        LocaleCompat.appendShortTag(sb, this.loader);
        sb.append("}}");
        return sb.toString();
    }
}

/*
 * Holds two objects and a kind, with one set of methods for each role. Only the methods of the
 * kind that was built apply, since each method casts the fields to that kind's types. Both
 * constructors keep the first object in the field named intent, whatever the kind.
 */
package app.multiplex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.adapters.WordViewHolder;
import app.billing.SingleLiveEvent;

import com.seltavik.ld.lang.punjabi.R;

import tracking.ImageCallback;

/**
 * One small class whose kind selects what it is:
 * 6: a purchase's obfuscated account and profile ids (first and second);
 * 7 and 9: the image callback of a word row that loads its image from its file (7) or from the
 * server (9) (first the adapter, second the row);
 * 10: the observer that SingleLiveEvent registers in place of the caller's (first the event,
 * second the caller's observer), which passes each value on once;
 * any other kind: a custom tab's launch intent (first the intent, second its start options).
 */
public final class ObfuscatedAccountIds implements Observer, ImageCallback {
    public final int kind;
    public final Object intent;
    public final Object second;

    public ObfuscatedAccountIds(int kind, Object first, Object second) {
        this.kind = kind;
        this.intent = first;
        this.second = second;
    }

    /**
     * Works the same as the other constructor, with the kind moved to the last position.
     */
    public ObfuscatedAccountIds(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    /** Kind 10: only the first observer to see a pending value receives it. */
    @Override
    public final void onChanged(Object value) {
        // compareAndSet clears pending atomically, so when several observers see a value only one
        // of them passes it on. Values that arrive while pending is false are dropped.
        if (((SingleLiveEvent) this.intent).pending.compareAndSet(true, false)) {
            ((Observer) this.second).onChanged(value);
        }
    }

    /** Kinds 7 and 9: the row's image is shown, so it may be opened. */
    @Override
    public final void onTick() {
        ((WordViewHolder) this.second).profileImage.setEnabled(true);
    }

    /** Kinds 7 and 9: the image could not be loaded; the row shows the default image, which opens nothing. */
    @Override
    public final void onFinish() {
        WordViewHolder holder = (WordViewHolder) this.second;
        holder.profileImage.setImageResource(R.drawable.default_image);
        holder.profileImage.setEnabled(false);
    }

    /** A custom tab: opens the url with the tab's intent. */
    public final void launchUrl(Context context, Uri url) {
        Intent launch = (Intent) this.intent;
        // setData changes the held intent itself, so each launch overwrites the previous url.
        launch.setData(url);
        // second is handed to startActivity as the start options bundle.
        context.startActivity(launch, (android.os.Bundle) this.second);
    }
}

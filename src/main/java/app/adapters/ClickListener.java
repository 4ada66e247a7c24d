/*
 * Passes every click to the callback with the id fixed at construction, so one callback can tell
 * its views apart. The clicked View and kind are not read.
 */
package app.adapters;

import android.view.View;

import app.callback.ClickCallback;

/**
 * The click handler that a binding sets on one of its views (kind 2): a click is handed to the
 * binding's onClick with the view's id in that binding.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int viewId;
    public final int kind;

    public ClickListener(ClickCallback callback, int viewId, int kind) {
        this.callback = callback;
        this.viewId = viewId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        callback.onClick(viewId);
    }
}

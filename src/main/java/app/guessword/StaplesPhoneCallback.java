/*
 * Ties sync progress to a StaplesPhoneFragment. The progress layout is shown when sync starts. On
 * completion or failure alike, GlobalApplication.flagS is set, the layout is hidden and the
 * categories are refreshed.
 */
package app.guessword;

import android.view.View;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import callbacks.SyncListener;

public final class StaplesPhoneCallback implements SyncListener {
    public final StaplesPhoneFragment fragment;

    public StaplesPhoneCallback(StaplesPhoneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSyncStarted() {
        this.fragment.syncProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSyncComplete() {
        GlobalApplication.flagS = true;
        StaplesPhoneFragment fragment = this.fragment;
        fragment.syncProgressLayout.setVisibility(View.GONE);
        fragment.refreshCategories();
    }

    @Override
    public void onSyncFailed() {
        // Failure takes the same path as success, so refreshCategories runs after every finished
        // sync.
        GlobalApplication.flagS = true;
        StaplesPhoneFragment fragment = this.fragment;
        fragment.syncProgressLayout.setVisibility(View.GONE);
        fragment.refreshCategories();
    }
}

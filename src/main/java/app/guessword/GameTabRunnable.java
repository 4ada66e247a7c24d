/*
 * Hides the owning GameTabFragment's progress bar and clears delayedNavigation on its
 * GameActivity; the stored mode is kept but run() never reads it.
 */
package app.guessword;

import android.util.Log;
import android.view.View;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.fragment.GameTabFragment;

public final class GameTabRunnable implements Runnable {
    public final int mode;
    public final GameTabFragment owner;

    public GameTabRunnable(GameTabFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        // every mode does the same work
        Log.d("Handler", "Running Handler");

        this.owner.progressBar.setVisibility(View.GONE);
        ((GameActivity)this.owner.getActivity()).delayedNavigation = false;
    }

}

/*
 * Hides the owning fragment's progress bar and sets the GameActivity's delayedNavigation flag back
 * to false when run. All three switch branches do the same work, so action only picks a branch.
 */
package app.guessword;

import android.util.Log;
import android.view.View;

import com.seltavik.ld.lang.activity.GameActivity;

public final class ActionRunnable implements Runnable{
	public final int action;
	public final GameChildClickListener owner;

	public ActionRunnable(GameChildClickListener owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
			// The cast needs the fragment to be attached to a GameActivity; a detached fragment
			// gives null here and the field write then fails.
			final GameActivity activity = (GameActivity) owner.fragment.getActivity();
				Log.d("Handler", "Running Handler");
				owner.fragment.progressBar.setVisibility(View.GONE);
				activity.delayedNavigation = false;
				break;
			case 1:
				Log.d("Handler", "Running Handler");
				owner.fragment.progressBar.setVisibility(View.GONE);
				((GameActivity)owner.fragment.getActivity()).delayedNavigation = false;
				break;
			default:
				Log.d("Handler", "Running Handler");
				owner.fragment.progressBar.setVisibility(View.GONE);
				((GameActivity)owner.fragment.getActivity()).delayedNavigation = false;
				break;
		}
	}
}

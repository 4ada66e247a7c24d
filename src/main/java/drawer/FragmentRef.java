/*
 * Handles a click by kind. It forwards a click to the drawer's name view, starts the contribution
 * screen directly, or posts a DelayedAction that receives this object.
 */
package drawer;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;

import games.DelayedAction;

/**
 * The add and header buttons of the screens: kind 3, the photo in the navigation drawer's header,
 * acts as a tap on the user's name beside it (sign in, or the account options); kind 5, the add
 * button of the tablet home screen, opens the contribution of a new word; kind 6, the add button
 * of the quick lists (owner a StaplesPhoneFragment), opens the word selection of a new list on
 * the main thread's next turn (DelayedAction 0).
 */
public final class FragmentRef implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FragmentRef(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // userNameView is static, so this works from any owner, but it must already be set
                // or the call throws.
                ActionBarWithNavigationActivity.userNameView.performClick();
                return;
            case 5:
                // owner must be an ActionBarWithNavigationActivity for this kind, or the cast
                // throws.
                ActionBarWithNavigationActivity activity = (ActionBarWithNavigationActivity) owner;
                // The result returns to that activity's onActivityResult with request code 815.
                activity.startActivityForResult(new Intent(activity, ContributeDialog.class), 815);
                return;
            default:
                // Every kind other than 3 and 5 ends up here. The Handler uses the clicking
                // thread's looper, so the action runs after this click returns.
                new Handler().post(new DelayedAction(this, 0));
        }
    }
}

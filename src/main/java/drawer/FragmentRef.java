package drawer;

import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

/**
 * Kind 3: a tap on the photo in the navigation drawer's header acts as a tap on the user's name
 * beside it (sign in, or the account options).
 */
public final class FragmentRef implements View.OnClickListener {
    public final ActionBarWithNavigationActivity activity;
    public final int kind;

    public FragmentRef(ActionBarWithNavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActionBarWithNavigationActivity.userNameView.performClick();
    }
}

/*
 * Keeps the action bar's drawer arrow in step with a navigation drawer and opens or closes that
 * drawer on request. Slide, open and close callbacks from the DrawerLayout feed setPosition, which
 * moves the DrawerArrowDrawable between 0 (closed) and 1 (open). The open and close callbacks also
 * swap the action bar's accessibility description through the activity's drawer-toggle delegate.
 */
package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.punjabi.R;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class DrawerNavigationToggle implements DrawerLayout.DrawerListener {
    public final ActionBarDrawerToggle.Delegate delegate;

    public final ActionBarWithNavigationActivity activity;

    public final DrawerLayout drawer;

    public boolean warnedNoIndicator;

    public final int openDrawerDescRes;

    public final int closeDrawerDescRes;

    public final DrawerArrowDrawable upIndicator;

    public DrawerNavigationToggle(ActionBarWithNavigationActivity activity, ActionBarWithNavigationActivity delegateActivity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.warnedNoIndicator = false;
        this.delegate = delegateActivity.getDrawerToggleDelegate();
        this.drawer = drawerLayout;
        this.openDrawerDescRes = R.string.drawer_open;
        this.closeDrawerDescRes = R.string.drawer_close;
        // The arrow drawable is built with the delegate's themed action bar context, so its
        // styling follows the action bar theme.
        this.upIndicator = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    public final void setPosition(float slideOffset) {
        DrawerArrowDrawable arrow = this.upIndicator;
        // The arrow is mirrored only when the drawer is fully open or fully closed
        if (slideOffset == 1.0f) {
            arrow.setVerticalMirror(true);
        } else if (slideOffset == 0.0f) {
            arrow.setVerticalMirror(false);
        }
        arrow.setProgress(slideOffset);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Offsets are clamped to the range 0 to 1 before use; for example, 1.2 becomes 1.0, which
        // also turns the mirror on.
        setPosition(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        // Once the drawer is open, the description announces the close action, because that is
        // what the next tap does. onDrawerClosed does the reverse.
        this.delegate.setActionBarDescription(this.closeDrawerDescRes);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        this.delegate.setActionBarDescription(this.openDrawerDescRes);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        // the arrow follows the slide offset alone
    }

    public final void toggle() {
        DrawerLayout drawerLayout = this.drawer;
        // 8388611 is Gravity.START; lock mode 2 is LOCK_MODE_LOCKED_OPEN and 1 is
        // LOCK_MODE_LOCKED_CLOSED. A visible drawer that is locked open is not closed and falls to
        // the open branch instead.
        int lockMode = drawerLayout.getDrawerLockMode(8388611);
        if (drawerLayout.isDrawerVisible(8388611) && lockMode != 2) {
            drawerLayout.closeDrawers();
        } else if (lockMode != 1) {
            // Without a drawer at that gravity openDrawer throws IllegalArgumentException.
            drawerLayout.openDrawer(8388611);
        }
    }
}

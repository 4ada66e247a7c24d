package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.punjabi.R;

import delegate.ActivityDelegate;
import delegate.ActivityToggleDelegate;
import delegate.ToggleDelegate;
import drawable.ArrowIconDrawable;
import drawer.DrawerSlideListener;

/**
 * Drives the arrow icon from drawer slide events, and opens or closes the drawer with gravity
 * 8388611 according to its lock mode.
 */
public final class DrawerNavigationToggle implements DrawerSlideListener {
    public final ToggleDelegate toggle;

    public final ActionBarWithNavigationActivity activity;

    public final DrawerLayout drawerLayout;

    public boolean upIndicatorChanged;

    public final int openDescriptionRes;

    public final int closeDescriptionRes;

    public final ArrowIconDrawable arrowDrawable;

    public DrawerNavigationToggle(ActionBarWithNavigationActivity activity, ActionBarWithNavigationActivity delegateActivity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.upIndicatorChanged = false;
        this.toggle = new ActivityToggleDelegate((ActivityDelegate) delegateActivity.getDelegate());
        this.drawerLayout = drawerLayout;
        this.openDescriptionRes = R.string.drawer_open;
        this.closeDescriptionRes = R.string.drawer_close;
        this.arrowDrawable = new ArrowIconDrawable(this.toggle.getThemedContext());
        // The returned indicator is discarded; only the call itself has an effect here.
        this.toggle.getUpIndicator();
    }

    public final void onDrawerSlide(float slideOffset) {
        ArrowIconDrawable arrow = this.arrowDrawable;
        // The arrow is mirrored only when the drawer is fully open or fully closed
        if (slideOffset == 1.0f) {
            if (!arrow.verticalMirror) {
                arrow.verticalMirror = true;
                arrow.invalidateSelf();
            }
        } else if (slideOffset == 0.0f) {
            if (arrow.verticalMirror) {
                arrow.verticalMirror = false;
                arrow.invalidateSelf();
            }
        }
        // Progress follows every offset, including values between 0 and 1. invalidateSelf runs
        // only when a field actually changes, so a repeated offset causes no redraw.
        if (arrow.progress != slideOffset) {
            arrow.progress = slideOffset;
            arrow.invalidateSelf();
        }
    }

    public final void toggleDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        int lockMode = drawerLayout.getDrawerLockMode(8388611);
        View drawerView = drawerLayout.findDrawerWithGravity(8388611);
        // A visible drawer is closed unless its lock mode is 2. closeDrawers closes every drawer,
        // not only this one. A visible drawer in mode 2 falls through to the open branch.
        if ((drawerView != null ? DrawerLayout.isDrawerVisible(drawerView) : false) && lockMode != 2) {
            drawerLayout.closeDrawers();
        } else if (lockMode != 1) {
            View startDrawer = drawerLayout.findDrawerWithGravity(8388611);
            if (startDrawer != null) {
                drawerLayout.openDrawer(startDrawer);
            } else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
        }
    }
}

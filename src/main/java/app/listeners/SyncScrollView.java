/*
 * After each scroll change, this ScrollView copies its position to the other scroll view of a
 * PotpurriTableActivity, so both sides of the table move together.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class SyncScrollView extends ScrollView {
	
	/**
	 * When set, this must be a PotpurriTableActivity because onScrollChanged casts it; null turns
	 * the mirroring off.
	 */
	public MarkerInterface scrollListener = null;
	
	public SyncScrollView(Context context) {
		super(context);
	}
	
	@Override
	public final void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		MarkerInterface markerInterface = this.scrollListener;
		if (markerInterface != null) {
			PotpurriTableActivity activity = (PotpurriTableActivity) markerInterface;
			activity.getClass();
			System.out.println("value : x = " + x + ", y = " + y + "oldx = " + oldX + ", oldy = " + oldY);
			// Mirror the scroll position onto the other scroll view of the table
			View view = activity.leftScrollView;
			// The left view drives the right and the right drives the left. A view that is neither
			// of the two does nothing.
			if (this == view) {
				view = activity.rightScrollView;
			} else if (this != activity.rightScrollView) {
				return;
			}
			view.scrollTo(x, y);
		}
	}
}

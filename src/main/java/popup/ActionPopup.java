/*
 * Builds a drop-down of text entries in a white vertical list, which show places under an anchor
 * view. Entries take their positions from the order of addItem calls. A tap reports to
 * itemClickListener and then dismisses the window. Every dismissal, whether by a tap, an outside
 * touch or otherwise, reaches dismissListener through onDismiss, so after a pick the click
 * callback always comes first.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import callbacks.TimerSelectionCallback;
import handlers.PopupDismissListener;

/**
 * A drop-down list of choices under the view that opens it. Picking an entry tells the item click
 * listener its position and id, then closes the list.
 */
public final class ActionPopup implements PopupWindow.OnDismissListener {
    public final Context context;
    public final LinearLayout list;
    public final PopupWindow window;
    public PopupDismissListener dismissListener;
    public TimerSelectionCallback itemClickListener;
    public int itemCount;

    public ActionPopup(Context context) {
        this.context = context;
        this.list = new LinearLayout(context);
        this.list.setOrientation(LinearLayout.VERTICAL);
        this.list.setBackgroundColor(Color.WHITE);
        // Focusable so the window takes key input. With outside touches enabled, a tap outside
        // closes it, which also runs onDismiss.
        this.window = new PopupWindow(this.list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.window.setOutsideTouchable(true);
        this.window.setOnDismissListener(this);
    }

    public final void addItem(final ActionItem item) {
        // Positions follow call order from 0, so the third addItem gets 2. Each entry captures its
        // own value, so later changes to itemCount do not move existing entries.
        final int position = this.itemCount++;
        TextView entry = new TextView(this.context);
        entry.setText(item.title);
        entry.setTextColor(Color.BLACK);
        entry.setTextSize(18);
        entry.setPadding(48, 24, 48, 24);
        // Listeners are read at tap time, so they may be set after the items are added. A null
        // click listener still lets the tap close the list.
        entry.setOnClickListener(view -> {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(this, position, item.actionId);
            }
            this.window.dismiss();
        });
        this.list.addView(entry);
    }

    public final void show(View anchor) {
        this.window.showAsDropDown(anchor);
    }

    /**
     * Reached on every dismissal, including the one each pick triggers.
     */
    @Override
    public final void onDismiss() {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }
}

/*
 * On each scroll, moves an add button or keeps the playing row's highlight, depending on kind. b's
 * type follows kind. Kind 1 and any unknown kind do nothing.
 */
package androidx.recyclerview.widget;

import android.view.View;

import app.words.TurboPlayActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;

/**
 * Scrolling of a word or category list. In WordsActivity (kind 2) and StaplesPhoneFragment (kind
 * 3) the add button, unless it is gone, hides while the list scrolls down and shows when it
 * scrolls up. During turbo play (kind 4) the word being played stays highlighted as the rows
 * move. FavouriteActivity (kind 1) has no button to move.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final Object b;
    public final int kind;

    public m_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 2:
                moveButton(((WordsActivity) this.b).fab, dy);
                return;
            case 3:
                moveButton(((StaplesPhoneFragment) this.b).addButton, dy);
                return;
            case 4: {
                TurboPlayActivity player = (TurboPlayActivity) this.b;
                // Children are only the rows on screen, so the playing word's adapter position
                // minus the grid offset gives its child index; an index outside the screen gives
                // null.
                View row = recyclerView.getChildAt(player.currentPosition - player.getGridOffset());
                if (player.playing && row != null) {
                    // The highlight is set again on every scroll step, and only while playing and
                    // the row is on screen.
                    row.setBackgroundResource(R.color.highlight_words);
                }
                return;
            }
            default:
        }
    }

    private static void moveButton(FloatingActionButton button, int dy) {
        // A gone button is left gone, since show() would make it appear.
        if (button.getVisibility() == View.GONE) {
            return;
        }
        // dy 0 leaves the button as it is; positive dy is a downward scroll.
        if (dy > 0) {
            button.hide();
        } else if (dy < 0) {
            button.show();
        }
    }
}

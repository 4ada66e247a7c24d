/*
 * Binds the main screen's layout into the Wrapper base without binding any values. mapBindings
 * fills 25 slots: ids from viewIdMap take slots 3 to 24, and slots 0 to 2 come from the layout's
 * binding tags. The private constructor passes five of those slots to Wrapper, clears the tags on
 * the three tagged layouts, stores itself on the root and queues one pass. executeBindings only
 * clears the flag that hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainScreenBinding extends Wrapper {
    /**
     * Shared by all instances; each value is an index into the array from mapBindings, so a newly
     * mapped view needs its own slot and a larger count below.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.turbo_play, 3);
        viewIdMap.put(R.id.repeat_times_layout, 4);
        viewIdMap.put(R.id.drawer_layout, 5);
        viewIdMap.put(R.id.main_layout, 6);
        viewIdMap.put(R.id.app_bar_layout, 7);
        viewIdMap.put(R.id.custom_toolbar, 8);
        viewIdMap.put(R.id.rewardedLayout, 9);
        viewIdMap.put(R.id.rewardedButton, 10);
        viewIdMap.put(R.id.rewardedTxt, 11);
        viewIdMap.put(R.id.ll_item_titles, 12);
        viewIdMap.put(R.id.image_txt, 13);
        viewIdMap.put(R.id.tv_word_txt, 14);
        viewIdMap.put(R.id.tv_render_phonetic_text, 15);
        viewIdMap.put(R.id.tv_audio_text, 16);
        viewIdMap.put(R.id.ll_show_sync_progress, 17);
        viewIdMap.put(R.id.sync_progress_bar, 18);
        viewIdMap.put(R.id.tv_sync_in_progress, 19);
        viewIdMap.put(R.id.lv_words, 20);
        viewIdMap.put(R.id.fab_btn, 21);
        viewIdMap.put(R.id.view_div, 22);
        viewIdMap.put(R.id.nav_view, 23);
        viewIdMap.put(R.id.adViewLayout, 24);
    }

    public MainScreenBinding(View view) {
        // The count of 25 covers slots 0 through 24, and the highest slot, 24, belongs to
        // adViewLayout.
        this(view, mapBindings(null, view, 25, null, viewIdMap));
    }

    private MainScreenBinding(View view, Object[] os) {
        // Slot 4 (repeat_times_layout), slots 1 and 2 (the tagged layouts), slot 3 (turbo_play)
        // and slot 22 (view_div) go to Wrapper in that order.
        super(view, (View) os[4], (RelativeLayout) os[1], (RelativeLayout) os[2], (View) os[3], (View) os[22]);
        LinearLayout componentAdViewLayout = (LinearLayout) os[24];
        AppBarLayout componentAppBarLayout = (AppBarLayout) os[7];
        Toolbar componentCustomToolbar = (Toolbar) os[8];
        DrawerLayout componentDrawerLayout = (DrawerLayout) os[5];
        FloatingActionButton componentFabBtn = (FloatingActionButton) os[21];
        TextView componentImageTxt = (TextView) os[13];
        LinearLayout componentLlItemTitles = (LinearLayout) os[12];
        LinearLayout componentLlShowSyncProgress = (LinearLayout) os[17];
        RecyclerView componentLvWords = (RecyclerView) os[20];
        RelativeLayout componentMainLayout = (RelativeLayout) os[6];
        NavigationView componentNavView = (NavigationView) os[23];
        View componentRepeatTimesLayout = (View) os[4];
        Button componentRewardedButton = (Button) os[10];
        RelativeLayout componentRewardedLayout = (RelativeLayout) os[9];
        TextView componentRewardedTxt = (TextView) os[11];
        RelativeLayout componentFirstLayout = (RelativeLayout) os[1];
        RelativeLayout componentSecondLayout = (RelativeLayout) os[2];
        ProgressBar componentSyncProgressBar = (ProgressBar) os[18];
        View componentTurboPlay = (View) os[3];
        TextView componentTvAudioText = (TextView) os[16];
        TextView componentTvRenderPhoneticText = (TextView) os[15];
        TextView componentTvSyncInProgress = (TextView) os[19];
        TextView componentTvWordTxt = (TextView) os[14];
        ((RelativeLayout) os[0]).setTag(null);
        // firstLayout and secondLayout are inherited fields; their binding tags, like the root's,
        // were needed only for mapping.
        firstLayout.setTag(null);
        secondLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This write takes the same lock as hasPendingBindings and executeBindings; the value 1
        // marks one pending pass.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and afterwards only if
        // dirtyFlags is set again.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

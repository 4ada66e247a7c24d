/*
 * One listener class serves six controls of the game level screen, chosen by kind. Four of them
 * write a choice into the activity and recolor the matching pair of buttons. One starts the game,
 * and the last builds the category dialog. All state is kept on the activity, so later steps read
 * what these clicks stored.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.SelectionAdapter;
import app.listeners.CategorySaveClickListener;
import app.listeners.DialogCancelListener;
import app.listeners.MultiActionClickListener;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.CategoryItem2;

/**
 * The controls of the game level screen: 0 beginner and 1 expert level, 2 practice and 3
 * challenge mode (the chosen button turns green), 4 starts the game (after the interstitial from
 * the third visit on), 5 opens the dialog that picks the game's categories.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final GameLevelActivity activity;
    public final int kind;

    public ButtonClickListener(GameLevelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Always paints both buttons, so exactly one button of a pair shows green, whatever was
     * highlighted before.
     */
    private static void choose(Button chosen, Button other) {
        chosen.setBackgroundResource(R.drawable.roundedbutton_green);
        other.setBackgroundResource(R.drawable.roundedbutton2);
    }

    @Override
    public final void onClick(View view) {
        GameLevelActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The level is stored as 1 or 2, not as the kind number.
                activity.level = 1;
                choose(activity.easyButton, activity.hardButton);
                return;
            case 1:
                activity.level = 2;
                choose(activity.hardButton, activity.easyButton);
                return;
            case 2:
                // selectedCategory holds the mode here: 0 for practice, 1 for challenge.
                activity.selectedCategory = 0;
                choose(activity.selectGameButton, activity.challengeButton);
                return;
            case 3:
                activity.selectedCategory = 1;
                choose(activity.challengeButton, activity.selectGameButton);
                return;
            case 4:
                // With a counter of 2, the game starts at once. At 3 or more, it starts only from
                // the ad callback, which ignores the shown flag and starts the game either way.
                if (activity.interstitialCounter >= 3) {
                    activity.showInterstitialAd(shown -> activity.startSelectedGame());
                } else {
                    activity.startSelectedGame();
                }
                return;
            // Kind 5, and any kind not listed above, opens the category dialog.
            default:
                showCategoryDialog(activity);
        }
    }

    /** The game's categories, each with a check; Save stores them, the select-all box sets all. */
    private static void showCategoryDialog(GameLevelActivity activity) {
        activity.initialized = true;
        // The categories are read fresh from the database each time the dialog opens, replacing
        // any pending list left from an earlier dialog.
        activity.pendingCategories = WordDatabase.getInstance(activity).getGameCategories(activity);
        // The count of selected entries feeds both the adapter and the initial state of the
        // select-all box.
        int selectedCount = 0;
        for (Object category : activity.pendingCategories) {
            if (((CategoryItem2) category).selected) {
                selectedCount++;
            }
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.activity_setting_selection);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(activity.languageMap.get("lblSettingSelectionCategory"));
        SelectionAdapter adapter = new SelectionAdapter(selectedCount, activity, activity.pendingCategories);
        ((ListView) dialog.findViewById(R.id.lv_list)).setAdapter(adapter);
        activity.selectAllCheckBox = dialog.findViewById(R.id.select_all);
        activity.selectAllCheckBox.setText(activity.languageMap.get("lblNotificationButtonAll"));
        // The box starts checked only when every category is selected. An empty list gives 0 == 0,
        // so the box shows checked.
        activity.selectAllCheckBox.setChecked(selectedCount == activity.pendingCategories.size());
        activity.selectAllCheckBox.setOnClickListener(new MultiActionClickListener(activity, adapter, 1));
        Button save = dialog.findViewById(R.id.btn_save);
        save.setText(activity.languageMap.get("lblSettingsSave"));
        save.setOnClickListener(new CategorySaveClickListener(activity, true, dialog));
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        cancel.setText(activity.languageMap.get("lblCancelAlert"));
        // cancel() is used rather than dismiss(), so the cancel listener set below also runs when
        // Cancel is pressed.
        cancel.setOnClickListener(view -> dialog.cancel());
        dialog.setOnCancelListener(new DialogCancelListener(activity, 3));
        dialog.show();
    }
}

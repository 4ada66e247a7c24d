/*
 * Handles a dialog button press for one of several screens, chosen by the mode given at
 * construction. The game-exit modes log an exit_from_game analytics event, cancel the dialog and
 * finish the activity. The language-selection mode records and saves the choice before opening the
 * Potpurri screen, and every other mode closes the subscription screen through its view model.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import analytics.AnalyticsTracker;
import app.billing.SubscriptionViewModel;
import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageMatchGame;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.activity.TextMatchGame;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * Dialog button handler shared by several screens; the mode selects the screen
 * and what the button does there.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the screen and action in onClick.
     */
    public final int mode;
    /**
     * Cast in onClick to the type the mode expects: an activity for modes 0 to 7, a
     * SubscriptionViewModel otherwise.
     */
    public final Object target;

    // mode 0: GuessTheWordActivity, exit game
    // mode 1: ImageGame, exit game
    // mode 2: ImageMatchGame, exit game
    // mode 3: PotpurriLanguageSelection, submit button
    // mode 4: ScrambleActivity, exit game
    // mode 5: TextImagesGameActivity, exit game
    // mode 6: TextMatchGame, exit game
    // mode 7: WarOfWordsActivity, exit game
    // any other mode: NewSubscriptionsActivity via SubscriptionViewModel, go back
    public ExitDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The which argument is ignored, so the same action runs for whichever button this listener is
     * attached to.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                GuessTheWordActivity act = (GuessTheWordActivity) target;
                // getInstance is called with the activity and its return value is discarded; the
                // event itself is logged through the static logEvent.
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 1: {
                ImageGame act = (ImageGame) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 2: {
                ImageMatchGame act = (ImageMatchGame) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 3: {
                PotpurriLanguageSelection act = (PotpurriLanguageSelection) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("potpurri_language_selection_submit_button_clicked");
                // This branch dismisses rather than cancels the dialog, since it moves on to
                // another screen instead of backing out.
                dialog.dismiss();
                // Order: the selection is stored, then saved, then PotpurriActivity starts, and
                // only then does this screen finish.
                act.persistSelection();
                act.languageSaver.save(act);
                Intent intent = new Intent(act, PotpurriActivity.class);
                intent.putExtra("show_potpurri_language_page_from_actionbar", true);
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP; setFlags replaces any flags
                // already set on the intent.
                intent.setFlags(536870912);
                act.startActivity(intent);
                act.finish();
                break;
            }
            case 4: {
                ScrambleActivity act = (ScrambleActivity) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 5: {
                TextImagesGameActivity act = (TextImagesGameActivity) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 6: {
                TextMatchGame act = (TextMatchGame) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            case 7: {
                WarOfWordsActivity act = (WarOfWordsActivity) target;
                AnalyticsTracker.getInstance(act);
                AnalyticsTracker.logEvent("exit_from_game");
                dialog.cancel();
                act.finish();
                break;
            }
            default: {
                SubscriptionViewModel vm = (SubscriptionViewModel) target;
                dialog.cancel();
                ((NewSubscriptionsActivity) vm.activity).onBackPressed();
                break;
            }
        }
    }
}

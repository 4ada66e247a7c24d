/*
 * Handles cancellation of a loading dialog for many game screens, choosing the screen type by the
 * `kind` given at construction. For most kinds it casts `target` to the matching fragment or
 * activity, calls `cancel(true)` on that screen's load task and then finishes the activity that
 * hosts it. Fragments are finished through their `activity` field, and activities finish
 * themselves. Kind 3 only resets a flag on `GameLevelActivity`. Any kind without its own case
 * treats `target` as `share.ShareContent`. Because `kind` and `target` must agree, a mismatched
 * pair throws `ClassCastException` only when the dialog is cancelled, not when the listener is
 * built.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Selects the branch in `onCancel`. The values 0 to 18 have their own cases and decide which
     * type `target` is cast to.
     */
    public final int kind;
    /**
     * The screen the dialog belongs to. It is held as `Object`, and its real type must match
     * `kind`.
     */
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Each case cancels the load before calling `finish()`, so the pending work is stopped as
        // the screen closes. `true` allows the running task to be interrupted.
        switch (kind) {
            case 5:
                app.guessword.GuessWordFragment guessWordFragment = (app.guessword.GuessWordFragment) target;
                // `GuessWordFragment` names its load task `task`, not `loadTask` like most other
                // cases.
                guessWordFragment.task.cancel(true);
                guessWordFragment.activity.finish();
                break;

            case 7:
                app.guessword.ImageQuizFragment imageQuizFragment = (app.guessword.ImageQuizFragment) target;
                imageQuizFragment.loadTask.cancel(true);
                imageQuizFragment.activity.finish();
                break;

            case 14:
                app.guessword.TextImageGameFragment textImageGameFragment = (app.guessword.TextImageGameFragment) target;
                textImageGameFragment.loadTask.cancel(true);
                textImageGameFragment.activity.finish();
                break;

            case 10:
                app.guessword.ImageMatchGameFragment imageMatchGameFragment = (app.guessword.ImageMatchGameFragment) target;
                imageMatchGameFragment.loadTask.cancel(true);
                imageMatchGameFragment.activity.finish();
                break;

            case 16:
                app.guessword.WordMatchFragment wordMatchFragment = (app.guessword.WordMatchFragment) target;
                wordMatchFragment.loadTask.cancel(true);
                wordMatchFragment.activity.finish();
                break;

            case 13:
                app.guessword.TextImageGameFragment2 textImageGameFragment2 = (app.guessword.TextImageGameFragment2) target;
                textImageGameFragment2.loadTask.cancel(true);
                textImageGameFragment2.activity.finish();
                break;

            case 12:
                app.guessword.ScrambleFragment scrambleFragment = (app.guessword.ScrambleFragment) target;
                // `ScrambleFragment` keeps its load in `wordLoadTask`. The pattern is otherwise
                // the same as the other fragment cases.
                scrambleFragment.wordLoadTask.cancel(true);
                scrambleFragment.activity.finish();
                break;

            case 4:
                WordsSelectionActivity wordsSelectionActivity = (WordsSelectionActivity) target;
                // Activity-based screens (kinds 0, 1, 2 and 4) own the task and call `finish()` on
                // themselves rather than on a host activity.
                wordsSelectionActivity.loadTask.cancel(true);
                wordsSelectionActivity.finish();
                break;

            case 1:
                AudioGameSample2 audioGameSample2 = (AudioGameSample2) target;
                audioGameSample2.loadTask.cancel(true);
                audioGameSample2.finish();
                break;

            case 0:
                AudioGameSample1 audioGameSample1 = (AudioGameSample1) target;
                audioGameSample1.loadTask.cancel(true);
                audioGameSample1.finish();
                break;

            case 2:
                AudioSpeechGame audioSpeechGame = (AudioSpeechGame) target;
                audioSpeechGame.loadTask.cancel(true);
                audioSpeechGame.finish();
                break;

            case 11:
                app.guessword.ScrambleGameFragment scrambleGameFragment = (app.guessword.ScrambleGameFragment) target;
                scrambleGameFragment.loadTask.cancel(true);
                scrambleGameFragment.activity.finish();
                break;

            case 17:
                app.guessword.GameScreenI gameScreenI = (app.guessword.GameScreenI) target;
                gameScreenI.loadTask.cancel(true);
                gameScreenI.activity.finish();
                break;

            case 6:
                app.guessword.GuessWordFragment2 guessWordFragment2 = (app.guessword.GuessWordFragment2) target;
                guessWordFragment2.loadTask.cancel(true);
                guessWordFragment2.activity.finish();
                break;

            case 18:
                app.guessword.GameScreenJ gameScreenJ = (app.guessword.GameScreenJ) target;
                gameScreenJ.loadTask.cancel(true);
                gameScreenJ.activity.finish();
                break;

            case 9:
                app.guessword.ImageMatchChallengeFragment imageMatchChallengeFragment = (app.guessword.ImageMatchChallengeFragment) target;
                imageMatchChallengeFragment.loadTask.cancel(true);
                imageMatchChallengeFragment.activity.finish();
                break;

            case 8:
                app.guessword.ImageQuizFragment2 fragment8 = (app.guessword.ImageQuizFragment2) target;
                // `ImageQuizFragment2` stores its load under `imageGameLoadTask`, so this case
                // differs from kind 7 only in the field used.
                fragment8.imageGameLoadTask.cancel(true);
                fragment8.activity.finish();
                break;

            case 15:
                app.guessword.WordMatchChallengeFragment fragment15 = (app.guessword.WordMatchChallengeFragment) target;
                fragment15.loadTask.cancel(true);
                fragment15.activity.finish();
                break;

            case 3:
                GameLevelActivity gameLevelActivity = (GameLevelActivity) target;
                // For kind 3 the level screen stays open and no task is cancelled. Clearing
                // `initialized` is the only state change here.
                gameLevelActivity.initialized = false;
                System.out.println("dialog is cancel.");

                break;

            // Any value that is not listed, such as 19 or a negative number, ends up here.
            // `target` must then be a `share.ShareContent`, or the cast throws.
            default:
                ((share.ShareContent) target).handleCancel();
                break;

        }
    }

}

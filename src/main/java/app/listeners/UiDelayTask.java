/*
 * Runs on a timer thread and hands one game step back to a screen's UI thread. Mode picks both the
 * screen type that target is cast to and the numbered step passed to the posted runnable. Each
 * branch first checks a pause-like flag on the screen and, for fragments, that its activity
 * reference is set; otherwise it does nothing. Modes 0–2 post e_2 steps on audio game activities,
 * 3–10 post DelayedTask steps, and the rest post DelayedAction steps, each given this task.
 */
package app.listeners;

import android.app.Activity;

import games.DelayedAction;
import app.guessword.GameScreenI;
import app.guessword.GameScreenJ;
import app.quiz.LoadTask;
import app.guessword.GuessWordFragment;
import app.guessword.GuessWordFragment2;
import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageMatchGameFragment;
import app.guessword.ImageQuizFragment;
import app.guessword.ImageQuizFragment2;
import app.guessword.ScrambleFragment;
import app.guessword.ScrambleGameFragment;
import app.guessword.TextImageGameFragment;
import app.guessword.TextImageGameFragment2;
import app.guessword.WordMatchChallengeFragment;
import app.guessword.WordMatchFragment;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;

import java.util.TimerTask;

/// A {@link TimerTask} that posts a step to the UI thread of a game screen unless that screen is paused; the screen is chosen by [mode].
public final class UiDelayTask extends TimerTask {
    /**
     * 0 to 15 each select a specific screen; any other value is treated as a GameScreenJ.
     */
    public final int mode;

    /// Target field; its type depends on [mode].
    public final Object target;

    /**
     * The object must match the mode; for example, mode 3 needs a LoadTask whose payload is a
     * GuessWordFragment. A mismatch throws ClassCastException on the thread running the task.
     */
    public UiDelayTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioGameSample1 audioGameSample1 = (AudioGameSample1) obj;
                // While paused, the tick is dropped rather than queued, so a step missed during a
                // pause is not replayed.
                if (!audioGameSample1.isPaused) {
                    // The number passed with this task picks the step; 17, 18 and 19 are used by
                    // the three audio games.
                    audioGameSample1.runOnUiThread(new androidx.activity.e_2(this, 17));
                    return;
                }
                return;
            case 1:
                AudioGameSample2 audioGameSample2 = (AudioGameSample2) obj;
                if (!audioGameSample2.pausedFlag) {
                    audioGameSample2.runOnUiThread(new androidx.activity.e_2(this, 18));
                    return;
                }
                return;
            case 2:
                AudioSpeechGame audioSpeechGame = (AudioSpeechGame) obj;
                if (!audioSpeechGame.isPaused) {
                    audioSpeechGame.runOnUiThread(new androidx.activity.e_2(this, 19));
                    return;
                }
                return;
            case 3:
                // Here obj is a LoadTask whose payload holds the fragment, not the fragment itself.
                GuessWordFragment guessWordFragment = (GuessWordFragment) ((LoadTask) obj).payload;
                if (!guessWordFragment.paused) {
                    Activity activity = guessWordFragment.activity;
                    // Fragments hold their own activity reference; when it is null, the step is
                    // skipped.
                    if (activity != null) {
                        activity.runOnUiThread(new DelayedTask(this, 13));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                GuessWordFragment2 guessWordFragment2 = (GuessWordFragment2) obj;
                if (!guessWordFragment2.paused) {
                    Activity activity2 = guessWordFragment2.activity;
                    if (activity2 != null) {
                        activity2.runOnUiThread(new DelayedTask(this, 14));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ImageQuizFragment imageQuizFragment = (ImageQuizFragment) obj;
                // ImageQuizFragment is gated on optionsHidden: while it is true, no step is
                // posted.
                if (!imageQuizFragment.optionsHidden) {
                    Activity activity3 = imageQuizFragment.activity;
                    if (activity3 != null) {
                        activity3.runOnUiThread(new DelayedTask(this, 17));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                if (!((ImageQuizFragment2) obj).paused) {
                    // This is the only branch that catches exceptions; it prints them instead of
                    // letting them leave the task.
                    try {
                        if (((ImageQuizFragment2) obj).activity != null) {
                            ((ImageQuizFragment2) obj).activity.runOnUiThread(new DelayedTask(this, 19));
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            case 7:
                ImageMatchChallengeFragment imageMatchChallengeFragment = (ImageMatchChallengeFragment) obj;
                // Here inBackground does the job that paused does in the other branches.
                if (!imageMatchChallengeFragment.inBackground) {
                    Activity activity4 = imageMatchChallengeFragment.activity;
                    if (activity4 != null) {
                        activity4.runOnUiThread(new DelayedTask(this, 20));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                ImageMatchGameFragment imageMatchGameFragment = (ImageMatchGameFragment) obj;
                if (!imageMatchGameFragment.paused) {
                    Activity activity5 = imageMatchGameFragment.activity;
                    if (activity5 != null) {
                        activity5.runOnUiThread(new DelayedTask(this, 23));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // As in case 3, the fragment sits in the payload of a LoadTask.
                ScrambleGameFragment scrambleGameFragment = (ScrambleGameFragment) ((LoadTask) obj).payload;
                if (!scrambleGameFragment.paused) {
                    Activity activity6 = scrambleGameFragment.activity;
                    if (activity6 != null) {
                        activity6.runOnUiThread(new DelayedTask(this, 27));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ScrambleFragment scrambleFragment = (ScrambleFragment) obj;
                if (!scrambleFragment.paused) {
                    Activity activity7 = scrambleFragment.activity;
                    if (activity7 != null) {
                        activity7.runOnUiThread(new DelayedTask(this, 28));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                TextImageGameFragment2 textImageGameFragment2 = (TextImageGameFragment2) obj;
                // questionLocked blocks the step here in the same way.
                if (!textImageGameFragment2.questionLocked) {
                    Activity activity8 = textImageGameFragment2.activity;
                    if (activity8 != null) {
                        // From here on the step is a DelayedAction rather than an
                        // DelayedTask, and the number again selects the step.
                        activity8.runOnUiThread(new DelayedAction(this, 2));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                TextImageGameFragment textImageGameFragment = (TextImageGameFragment) obj;
                // inputLocked blocks the step here in the same way.
                if (!textImageGameFragment.inputLocked) {
                    Activity activity9 = textImageGameFragment.activity;
                    if (activity9 != null) {
                        activity9.runOnUiThread(new DelayedAction(this, 4));
                        return;
                    }
                    return;
                }
                return;
            case 13:
                WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) obj;
                if (!wordMatchChallengeFragment.paused) {
                    Activity activity10 = wordMatchChallengeFragment.activity;
                    if (activity10 != null) {
                        activity10.runOnUiThread(new DelayedAction(this, 5));
                        return;
                    }
                    return;
                }
                return;
            case 14:
                WordMatchFragment wordMatchFragment = (WordMatchFragment) obj;
                // isStopped blocks the step here in the same way.
                if (!wordMatchFragment.isStopped) {
                    Activity activity11 = wordMatchFragment.activity;
                    if (activity11 != null) {
                        activity11.runOnUiThread(new DelayedAction(this, 7));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // obj is a QuizLoadTask, and its target is the game screen.
                GameScreenI gameFragment = (GameScreenI) ((QuizLoadTask) obj).target;
                if (!gameFragment.paused) {
                    Activity activity12 = gameFragment.activity;
                    if (activity12 != null) {
                        activity12.runOnUiThread(new DelayedAction(this, 9));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every unlisted mode lands here, so target must then be a GameScreenJ.
                GameScreenJ gameFragment2 = (GameScreenJ) obj;
                if (!gameFragment2.paused) {
                    Activity activity13 = gameFragment2.activity;
                    if (activity13 != null) {
                        activity13.runOnUiThread(new DelayedAction(this, 11));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

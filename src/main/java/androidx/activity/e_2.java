/*
 * Runs on the UI thread the step that kind picks, with b the poster. b is cast differently per
 * kind: a UiDelayTask for the three game timers, a LoadTask for the table, and otherwise the home
 * screen. The timer kinds show their counter before raising it, so each tick shows the value from
 * before that tick.
 */
package androidx.activity;

import app.listeners.UiDelayTask;
import app.quiz.LoadTask;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;

import rpc.core.ParcelReader;

import tasks.DeferredTask;

/**
 * A step posted to the UI thread; kind picks it and b is the object that posted it.
 */
public final class e_2 implements Runnable {
    public final Object b;
    public final int kind;

    public e_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // The guest's data was migrated: the login's user-status check follows (code 25).
                ParcelReader.execute(new DeferredTask(this, 25));
                return;
            case 17: {
                // One second of the current question: shown, then counted.
                AudioGameSample1 game = (AudioGameSample1) ((UiDelayTask) this.b).target;
                // Display then increment: a counter starting at 0 shows 0, 1, 2 on successive
                // ticks.
                game.timeText.setText("" + game.tickState);
                game.tickState++;
                return;
            }
            case 18: {
                AudioGameSample2 game = (AudioGameSample2) ((UiDelayTask) this.b).target;
                // This game counts its seconds in pointsPerQuestion.
                game.timeText.setText("" + game.pointsPerQuestion);
                game.pointsPerQuestion++;
                return;
            }
            case 19: {
                AudioSpeechGame game = (AudioSpeechGame) ((UiDelayTask) this.b).target;
                // Same show-then-raise pattern, on questionTime.
                game.timerText.setText("" + game.questionTime);
                game.questionTime++;
                return;
            }
            case 29:
                // The table's words are loaded: the table is shown.
                ((PotpurriTableActivity) ((LoadTask) this.b).payload).showTable();
                return;
            // Any unlisted kind also lands here, so b must then be an ActionBarHomeActivity.
            default:
                // 21, 23: the banner of the screen is loaded again.
                ((ActionBarHomeActivity) this.b).loadBannerAds();
        }
    }
}

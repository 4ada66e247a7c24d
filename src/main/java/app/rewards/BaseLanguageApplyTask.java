/*
 * Defers a reload of the language switch screen. run, on whatever thread starts it, only posts
 * work to the activity's UI thread, and there a new LoadTask for switchLingo is built and executed
 * rather than on the calling thread.
 */
package app.rewards;

import android.app.Activity;

import app.quiz.LoadTask;
import com.seltavik.ld.lang.activity.SwitchLingo;

/**
 * Applies a newly chosen base language to the language switch screen: on the screen's thread its
 * labels and language lists are loaded again in that language.
 */
public final class BaseLanguageApplyTask extends Thread {
    public final SwitchLingo switchLingo;
    public final Activity activity;

    public BaseLanguageApplyTask(SwitchLingo switchLingo, Activity activity) {
        this.switchLingo = switchLingo;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(() -> new LoadTask(this.switchLingo).execute());
    }
}

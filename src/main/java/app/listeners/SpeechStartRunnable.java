/*
 * Runs a delayed step for the words screen, chosen by the mode given at construction. Modes 0
 * through 4 all do the same thing: they log and, if the activity still holds a speech recognizer,
 * start listening with its speechIntent. Any other mode marks the screen for reload, calls its
 * onResume directly and schedules a DelayedTask, built with this runnable and the value 7, to run
 * 2300 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.seltavik.ld.lang.activity.WordsActivity;

public final class SpeechStartRunnable implements Runnable {
    public final int mode;

    public final WordsActivity activity;

    public SpeechStartRunnable(WordsActivity wordsActivity, int mode) {
        this.mode = mode;
        this.activity = wordsActivity;
    }

    @Override
    public final void run() {
        WordsActivity wordsActivity = this.activity;
        switch (this.mode) {
            case 0:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsActivity.speechRecognizer;
                // A null recognizer means nothing is started and the runnable simply returns.
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsActivity.speechIntent);
                    return;
                }
                return;
            case 1:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer2 = wordsActivity.speechRecognizer;
                if (speechRecognizer2 != null) {
                    speechRecognizer2.startListening(wordsActivity.speechIntent);
                    return;
                }
                return;
            case 2:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer3 = wordsActivity.speechRecognizer;
                if (speechRecognizer3 != null) {
                    speechRecognizer3.startListening(wordsActivity.speechIntent);
                    return;
                }
                return;
            case 3:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer4 = wordsActivity.speechRecognizer;
                if (speechRecognizer4 != null) {
                    speechRecognizer4.startListening(wordsActivity.speechIntent);
                    return;
                }
                return;
            case 4:
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer5 = wordsActivity.speechRecognizer;
                if (speechRecognizer5 != null) {
                    speechRecognizer5.startListening(wordsActivity.speechIntent);
                    return;
                }
                return;
            default:
                wordsActivity.needsReload = true;
                // needsReload is set before onResume is called directly, outside the normal
                // lifecycle.
                wordsActivity.onResume();
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new DelayedTask(this, 7), 2300);
                return;
        }
    }
}

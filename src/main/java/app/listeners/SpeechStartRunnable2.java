/*
 * Starts speech recognition on the words selection screen: run logs a debug line, then calls
 * startListening on the activity's speechRecognizer with its speechIntent. Modes 0 to 4 and any
 * other value all take the same steps, so the mode does not change what happens.
 */
package app.listeners;

import android.speech.SpeechRecognizer;
import android.util.Log;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class SpeechStartRunnable2 implements Runnable {
    public final int mode;
    public final WordsSelectionActivity activity;

    /**
     * Only the activity is kept. Its recognizer and intent are read when run executes, so a
     * recognizer set or cleared after construction is the one used.
     */
    public SpeechStartRunnable2(WordsSelectionActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                // A null recognizer makes the run do nothing, with no error and no retry.
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
            // Same steps as mode 0.
            case 1: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
            // Same steps as mode 0.
            case 2: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
            // Same steps as mode 0.
            case 3: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
            // Same steps as mode 0.
            case 4: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
            // Any mode outside 0 to 4 also starts listening the same way.
            default: {
                WordsSelectionActivity wordsSelectionActivity = this.activity;
                Log.d("Handler", "Running Handler");
                SpeechRecognizer speechRecognizer = wordsSelectionActivity.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(wordsSelectionActivity.speechIntent);
                    return;
                }
                return;
            }
        }
    }
}

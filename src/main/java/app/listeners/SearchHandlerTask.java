/*
 * Runnable posted for the search screen that does one of two things, chosen by its action code.
 * Code 3 rebuilds the results list adapter from the activity's matched words, current query and
 * rewarded-video flag. Any other code starts the activity's speech recognizer with its recognizer
 * intent.
 */
package app.listeners;

import android.speech.SpeechRecognizer;
import android.util.Log;

import app.adapters.SearchResultsAdapter;
import com.seltavik.ld.lang.activity.SearchActivity;
import helpers.DebugLog;

import java.io.PrintStream;

public final class SearchHandlerTask implements Runnable {
    public final int action;
    public final SearchActivity activity;

    public SearchHandlerTask(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.action == 3) {
            SearchActivity activity = this.activity;
            // With no current query the list keeps its existing adapter, so nothing is refreshed.
            if (activity.currentQuery != null) {
                PrintStream printStream = System.out;
                StringBuilder sb =
                        new StringBuilder("Searched list size :- ")
                                .append(activity.matchedWords.size()).append(" ");
                // The result count and query are logged before the adapter is replaced.
                DebugLog.log(sb, activity.currentQuery, printStream);
                activity.resultsList.setAdapter(
                        new SearchResultsAdapter(
                                activity,
                                activity.matchedWords,
                                activity.currentQuery,
                                activity.rewardedVideoActive
                        )
                );
            }
        } else {
            Log.d("Handler", "Running Handler");
            SearchActivity activity = this.activity;
            SpeechRecognizer speechRecognizer = activity.speechRecognizer;
            // The recognizer may not exist when the runnable fires, so listening is started only
            // if it does.
            if (speechRecognizer != null) {
                speechRecognizer.startListening(activity.recognizerIntent);
            }
        }
    }
}

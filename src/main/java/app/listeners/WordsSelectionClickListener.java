/*
 * Handles clicks on the words-selection screen, chosen by the action code stored at construction.
 * Code 0 toggles speech input. It needs a network connection and the microphone permission, and it
 * starts or stops the activity's shared speech recognizer. Code 1 focuses the search field. Code 2
 * clears the search and brings back the category list with a fresh adapter. Any other code logs an
 * analytics event and opens ContributeDialog with the current search text.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.AnimationUtils;

import analytics.AnalyticsTracker;
import app.adapters.GroupedListAdapter;
import androidx.core.app.ActivityCompat;
import app.words.AppDataManager;
import app.words.WordDatabase;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.punjabi.R;
import androidx.core.content.ContextCompat;

public final class WordsSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final WordsSelectionActivity activity;

    public WordsSelectionClickListener(WordsSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WordsSelectionActivity activity = this.activity;
        switch (this.action) {
            case 0:
                if (AppDataManager.isNetworkConnected(activity)) {
                    // Without the record permission nothing is started; the request below returns
                    // to the activity's onRequestPermissionsResult with code 503.
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                        AnalyticsTracker.getInstance(activity);
                        AnalyticsTracker.logEvent(
                                "user_action",
                                "microphone_button_clicked",
                                "from_words_selection");
                        // isListening makes the microphone button a toggle: the first press starts
                        // recognition and the next press stops it.
                        if (!activity.isListening) {
                            activity.isListening = true;
                            // The recognizer is created only when none exists and is reused after
                            // that; the activity itself gets the recognition callbacks.
                            if (activity.speechRecognizer == null) {
                                System.out.println("error msg isRecognitionAvailable is false");
                                activity.speechRecognizer =
                                        SpeechRecognizer.createSpeechRecognizer(activity);
                                activity.speechRecognizer.setRecognitionListener(activity);
                            }

                            WordDatabase.getInstance(activity.getApplicationContext());
                            // The recognition language comes from the stored base_language_id,
                            // which is 0 when unset, mapped to an ISO code by WordDatabase.
                            String langCode =
                                    WordDatabase.getLanguageIsoCode(activity.preferences.getInt(
                                            "base_language_id",
                                            0
                                    ));
                            System.out.println("lang code : " + langCode);
                            // A new free-form recognition intent is built on every start, so a
                            // language change made since the last press is picked up.
                            activity.speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                            activity.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                            activity.speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode);
                            activity.speechIntent.putExtra("calling_package", activity.getPackageName());
                            try {
                                String lblSpeakNowMsg =
                                        (String) activity.labels.get("lblSpeakNowMsg");
                                AppDataManager.showStyledToast(activity, lblSpeakNowMsg);
                                activity.micAnimation = AnimationUtils.loadAnimation(
                                        activity.getApplicationContext(),
                                        R.anim.blink
                                );
                                // Listening starts before the blink animation on the microphone
                                // image, and that animation is what the stop branch clears.
                                activity.speechRecognizer.startListening(activity.speechIntent);
                                activity.insideAudioImage.startAnimation(activity.micAnimation);
                            } catch (ActivityNotFoundException excep) {
                                System.out.println("exception : " + excep);
                            }
                        } else {
                            // Stopping cancels and destroys the recognizer, then nulls it so the
                            // next press builds a new one.
                            activity.isListening = false;
                            SpeechRecognizer speechRecognizer = activity.speechRecognizer;
                            if (speechRecognizer != null) {
                                speechRecognizer.cancel();
                                activity.speechRecognizer.destroy();
                                activity.speechRecognizer = null;
                            }
                            activity.insideAudioImage.clearAnimation();
                        }
                    } else {
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{android.Manifest.permission.RECORD_AUDIO},
                                503
                        );
                    }
                } else {
                    String msgInternetErrorAlert =
                            (String) activity.labels.get("msgInternetErrorAlert");
                    AppDataManager.showStyledToast(activity, msgInternetErrorAlert);
                }
                break;
            case 1:
                activity.searchEditText.setFocusable(true);
                activity.searchEditText.requestFocus();
                break;
            case 2:
                // Clearing the text, hiding the word results and the contribute area, and showing
                // the category list and save button puts the screen back in its browse state.
                activity.searchEditText.setText("");
                activity.wordsListView.setVisibility(View.GONE);
                activity.categoriesListView.setVisibility(View.VISIBLE);
                activity.clearSearchButton.setVisibility(View.GONE);
                activity.contributeLayout.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.VISIBLE);
                // A new adapter is built from the activity's category names and word map, so the
                // list shows their current contents.
                GroupedListAdapter groupedListAdapter =
                        new GroupedListAdapter(
                                activity,
                                activity.categoryNames,
                                activity.categoryWordsMap,
                                activity
                        );
                activity.categoriesListView.setAdapter(groupedListAdapter);
                // The first category is opened by default after the list is reset.
                activity.categoriesListView.expandGroup(0);
                break;
            default:
                WordsSelectionActivity activity2 = this.activity;
                try {
                    AnalyticsTracker.getInstance(activity2);
                    AnalyticsTracker.logEvent(
                            "user_action",
                            "contribute_page_clicked",
                            "from_words_selection"
                    );
                } catch (Exception e) {
                    // Any failure while logging is rethrown as a RuntimeException, so the
                    // contribute screen does not open in that case.
                    throw new RuntimeException(e);
                }
                Intent intent = new Intent(activity2, ContributeDialog.class);
                // The contribute screen gets the current search text under the "searchword" extra.
                intent.putExtra("searchword", activity2.searchText);
                activity2.startActivity(intent);
                break;
        }
    }
}

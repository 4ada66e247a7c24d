/*
 * Handles the search screen's microphone, text-field and clear buttons, chosen by an action code
 * fixed at construction. Code 0 toggles speech recognition, using the SearchActivity's isListening
 * flag and speechRecognizer field as shared state. It first requires a network connection and the
 * RECORD_AUDIO permission, then either starts listening in the stored base language or tears the
 * recognizer down. Code 1 focuses the search field. Any other code empties the field and hides the
 * clear icon, the results list and the no-results layout.
 */
package app.listeners;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.punjabi.R;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class SearchVoiceClickListener implements View.OnClickListener {
   public final int action;
   public final SearchActivity activity;

   public SearchVoiceClickListener( SearchActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(action) {
         case 0: {
            SearchActivity searchActivity = activity;
            // Without a connection only an error toast is shown, and the permission is not even
            // checked.
            if (AppDataManager.isNetworkConnected(searchActivity)) {
               // When the permission is missing, a request is made instead and nothing else
               // happens on this click, so the user must tap again after granting.
               if (ContextCompat.checkSelfPermission(searchActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                  try {
                     AnalyticsTracker tracker = AnalyticsTracker.getInstance(searchActivity);
                     tracker.getClass();
                     AnalyticsTracker.logEvent("user_action", "microphone_button_clicked", "from search");
                  } catch (Exception e) {
                     throw new RuntimeException(e);
                  }

                  // isListening makes the button a toggle: one tap starts recognition and the next
                  // tap stops it.
                  if (!searchActivity.isListening) {
                     searchActivity.isListening = true;
                     // The recognizer is created lazily, with the activity itself receiving
                     // recognition callbacks; stopping sets it to null, so the next start builds a
                     // fresh one.
                     if (searchActivity.speechRecognizer == null) {
                        System.out.println("error msg isRecognitionAvailable is false");
                        searchActivity.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(searchActivity);
                        searchActivity.speechRecognizer.setRecognitionListener(searchActivity);
                     }

                     WordDatabase database = WordDatabase.getInstance(searchActivity.getApplicationContext());
                     // Falls back to language id 0 when no base language has been stored; the id
                     // is mapped to an ISO code for the recognizer's language extra.
                     int baseLanguageId = searchActivity.prefs.getInt("base_language_id", 0);
                     database.getClass();
                     String languageCode = WordDatabase.getLanguageIsoCode(baseLanguageId);
                     System.out.println("lang code : " + languageCode);
                     // A new intent is built on every start, so the language follows the current
                     // preference.
                     searchActivity.recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                     searchActivity.recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                     searchActivity.recognizerIntent.putExtra("android.speech.extra.LANGUAGE", languageCode);
                     searchActivity.recognizerIntent.putExtra("calling_package", searchActivity.getPackageName());

                     try {
                        AppDataManager.showStyledToast(searchActivity, (String)searchActivity.labels.get("lblSpeakNowMsg"));
                        searchActivity.pulseAnimation = AnimationUtils.loadAnimation(searchActivity.getApplicationContext(), R.anim.blink);
                        searchActivity.speechRecognizer.startListening(searchActivity.recognizerIntent);
                        searchActivity.audioInsideImage.startAnimation(searchActivity.pulseAnimation);
                     } catch (ActivityNotFoundException e) {
                        System.out.println("exception : " + e);
                     }
                  } else {
                     searchActivity.isListening = false;

                     try {
                        // Cancel runs before destroy to stop any recognition in progress, and
                        // failures are only printed, so the animation is still cleared afterwards.
                        if (searchActivity.speechRecognizer != null) {
                           searchActivity.speechRecognizer.cancel();
                           searchActivity.speechRecognizer.destroy();
                           searchActivity.speechRecognizer = null;
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     searchActivity.audioInsideImage.clearAnimation();
                  }

                  return;
               }

               String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
               // Code 503 identifies this request in the activity's permission result callback.
               ActivityCompat.requestPermissions(searchActivity, permissions, 503);
               return;
            }

            AppDataManager.showStyledToast(searchActivity, (String)searchActivity.labels.get("msgInternetErrorAlert"));
            return;
         }

         case 1: {
            activity.searchText.requestFocus();
            return;
         }

         default: {
            activity.searchText.setText("");
            // 8 is View.GONE, so these views stop taking layout space as well as being hidden.
            activity.clearImage.setVisibility(8);
            activity.resultsList.setVisibility(8);
            activity.noResultsLayout.setVisibility(8);
            return;
         }
      }
   }
}

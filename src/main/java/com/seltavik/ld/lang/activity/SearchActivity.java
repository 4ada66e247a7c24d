/*
 * Searches the word database as the user types or speaks, filters the hits and shows them in a
 * list, with a contribute panel when nothing matches. searchWords does the core work: it fetches
 * candidates by meaning, narrows them with a token-prefix test and a regex, and stores the outcome
 * in matchedWords and currentQuery, which onResume reuses to rebuild the adapter. Speech arrives
 * through the RecognitionListener callbacks, where onResults copies the first transcript into the
 * search box and calls searchWords. openWordOrSubscription chooses between the word dialog and the
 * subscriptions screen for a given result position. onActivityResult may trigger an in-app review
 * after contributions, and the recognizer is released in onPause and onDestroy.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c3_2;
import androidx.appcompat.widget.j3_2;
import androidx.core.content.ContextCompat;

import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import ui.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.AnalyticsTracker;

import billing.SubscriptionListener;

import playbilling.ProductInfo;

import listeners.PermissionDialogListener;
import app.listeners.SearchHandlerTask;
import app.listeners.SearchVoiceClickListener;

import app.listeners.MultiActionClickListener;

import app.adapters.SearchResultsAdapter;

import model.WordEntry;

import ads.BannerAdListener;

public class SearchActivity extends ActionBarHomeActivity implements RecognitionListener, SubscriptionListener, BannerAdListener {
  public final static int DEFAULT_STATE = 0;
  public int unusedCounterA = 0;
  public int unusedCounterB = 0;
  public EditText searchText;
  /**
   * True when a rewarded video was watched within about the last hour, as worked out once in
   * onCreate; it opens every word in openWordOrSubscription and is handed to each results adapter.
   */
  public boolean rewardedVideoActive;
  public Intent wordIntent;
  /**
   * Length of the last query given to searchWords; zero means the empty-query branch ran.
   */
  public int queryLength;
  public HashMap labels;
  public ImageView clearImage;
  public Button contributeButton;
  public int contributeCounter;
  public Animation pulseAnimation = null;
  public Intent recognizerIntent = null;
  public SpeechRecognizer speechRecognizer = null;
  /**
   * Whether speech recognition is in progress; several error branches and every call to
   * searchWords reset it to false.
   */
  public boolean isListening = false;
  public ImageView audioInsideImage;
  public ImageView audioOutsideImage;
  /**
   * Last query given to searchWords; it stays null until the first search, and onResume rebuilds
   * the adapter only once it is set.
   */
  public String currentQuery = null;
  /**
   * Raw hits from searchByMeaning for the current query, before either filter runs.
   */
  public ArrayList<WordEntry> searchedWords;
  /**
   * Hits that passed both filters in searchWords; positions given to openWordOrSubscription index
   * into this list.
   */
  public ArrayList<WordEntry> matchedWords;
  public ListView resultsList;
  public RelativeLayout voiceLayout;
  public RelativeLayout noResultsLayout;
  public SharedPreferences prefs;
  public SharedPreferences.Editor prefsEditor;
  public TextView notFoundText;

  /**
   * Opens the word dialog when a rewarded video is active or the word has isSample 1; otherwise
   * goes to the subscriptions page, but only if the network check passes. An analytics failure is
   * rethrown unchecked, so no screen opens in that case.
   */
  public void openWordOrSubscription(final int i) {
      Intent openNextActivityIntent;

      // While a rewarded video is active every word opens the dialog; otherwise only entries with
      // isSample equal to 1 open, and all others lead to the subscriptions screen.
      if (rewardedVideoActive || matchedWords.get(i).isSample == 1) {
          try {
              AnalyticsTracker.getInstance(SearchActivity.this).logEvent("user_action", "word_dialog_page_clicked", "from search");
          } catch (Exception e) {
              throw new RuntimeException(e);
          }
          wordIntent = new Intent(this, WordDialog.class);
          // The category line shown in the dialog is the localized search label followed by a
          // separator.
          wordIntent.putExtra("categoryName", (String) labels.get("lblSearch") + " - ");
          wordIntent.putExtra("wordName", matchedWords.get(i).word);
          wordIntent.putExtra("wordId", matchedWords.get(i).wordId);
          wordIntent.putExtra("wordCategoryName", matchedWords.get(i).rendering);
          wordIntent.putExtra("categoryType", "super category");
          // Hides the soft keyboard before leaving; the call works on whichever view currently
          // holds focus in the window.
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(this.getCurrentFocus()
              .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          openNextActivityIntent = wordIntent;
      } else {
          // The flag is raised before the network check, so it stays set even when the check fails
          // and nothing opens.
          ActionBarHomeActivity.premiumPageOpened = true;
          if (AppDataManager.checkNetworkConnection(this, true, (String) labels.get("msgInternetErrorAlert"))) {

              try {
                  AnalyticsTracker.getInstance(SearchActivity.this).logEvent("user_action", "premium_page_clicked", "from search");
              } catch (Exception e) {
                  throw new RuntimeException(e);
              }

              openNextActivityIntent = new Intent(this, NewSubscriptionsActivity.class);
              openNextActivityIntent.putExtra("fromPage", "Locked Word");

              // SINGLE_TOP reuses the subscriptions screen if it is already at the top of the
              // task, rather than stacking a second copy.
              openNextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          } else {
              return;
          }
      }
      startActivity(openNextActivityIntent);
  }

    /**
     * Runs one search and rebuilds the results list. Each call replaces searchedWords and
     * matchedWords, so results from an earlier query never linger. For an empty query both lists
     * stay empty, the clear icon is hidden and the list gets an empty adapter, while the
     * visibility of the results and contribute views is left as it was.
     */
    public void searchWords(final String searchText) {
        if (isListening) {
            isListening = false;
        }

        // queryLength and currentQuery are stored before searching so that onResume can rebuild
        // the adapter with the same text later.
        queryLength = searchText.length();
        currentQuery = searchText;
        searchedWords = new ArrayList<>();

        // structure for saving results
        ArrayList<WordEntry> filteredResults = new ArrayList<>();
        matchedWords = new ArrayList<>();

        // method call to find list of words which has search text

        if (queryLength > 0) {
            // The getInstance call comes before the static searchByMeaning query.
            WordDatabase.getInstance(this);
            searchedWords = WordDatabase.searchByMeaning(this, searchText);
            clearImage.setVisibility(View.VISIBLE);

            System.out.println("searched words list size :- " + searchedWords.size());

            String subString = null;

            // loop for getting list of words which has search text without considering space
            for (int loopVariable = 0; loopVariable < searchedWords.size(); loopVariable++) {

                // if searched text has one string then go for searchedValue
                boolean searchedValue = false;
                // Single-token queries must pass a prefix test; a query with a space skips that
                // test, and every hit goes straight on to the regex filter.
                if (!searchText.contains(" ")) {

                    // if the word contain [ symbol word start from that and remove it
                    if (searchedWords.get(loopVariable).word.contains("[")) {
                        // Splits at each [, so arr[0] is the text before the first bracket.
                        // Entries without a [ never reach this split, so a single-token query
                        // never keeps them.
                        String[] arr = searchedWords.get(loopVariable).word.split("\\[");
                        subString = arr[0];
                        String subWord = arr[1];

                        // converting and splitting the word
                        String[] arrayOfWord = subString.split("\\s+");

                        // checks whether any word before the [ starts with the search text
                        for (int wordVariable = 0; wordVariable < arrayOfWord.length; wordVariable++) {

                            // An indexOf result of 0 means the lowered token starts with the
                            // lowered query. For query APP, the token apple gives 0 and passes,
                            // while pineapple gives 4 and fails.
                            if (arrayOfWord[wordVariable].toLowerCase()
                                    .indexOf(searchText.toLowerCase()) == 0) {
                                searchedValue = true;
                            }
                        }
                    }
                    if (searchedValue) {
                        filteredResults.add(searchedWords.get(loopVariable));
                        System.out.println("subString value :- " + subString);
                    }
                } else {
                    filteredResults.add(searchedWords.get(loopVariable));
                    System.out.println("subString value :- " + searchedWords.get(loopVariable).word);
                }
            }

            for (int loop2 = 0; loop2 < filteredResults.size(); loop2++) {

                // The second filter needs a whitespace character directly before the query text,
                // with optional word characters around it, and it ignores case. The query is
                // quoted, so regex symbols in it match literally. With query app, the word red
                // apple [x] matches on the text red apple and is kept, while apple [x] has no
                // whitespace before app and is dropped.
                Pattern p = Pattern.compile("\\w*\\s" + Pattern.quote(searchText) + "\\w*\\s*",
                        Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(filteredResults.get(loop2).word);
                boolean b = m.find();

                if (b) {
                    matchedWords.add(filteredResults.get(loop2));
                }
            }

            // showing the contribute layout when nothing matched

            if (matchedWords.isEmpty()) {
                noResultsLayout.setVisibility(View.VISIBLE);
                resultsList.setVisibility(View.GONE);

            } else {
                noResultsLayout.setVisibility(View.GONE);
                resultsList.setVisibility(View.VISIBLE);
            }

        } else {
            // search text is empty, so the clear icon is hidden
            clearImage.setVisibility(View.GONE);
        }

        // The adapter is rebuilt on every call, the empty case included, and receives the raw
        // query text and the current rewarded flag.
        SearchResultsAdapter adapter = new SearchResultsAdapter(this, matchedWords, searchText, rewardedVideoActive);
        resultsList.setAdapter(adapter);

        // Listeners are bound again on each search, so the contribute listener always holds the
        // latest query text.
        contributeButton.setOnClickListener(new MultiActionClickListener(this, searchText, 2));

        resultsList.setOnItemClickListener(new j3_2(this, 2));
    }


  /**
   * Asks AppDataManager to recheck in-app purchases for this activity; onResume calls it each time
   * the screen returns.
   */
  @Override
  public void refreshPurchases() {
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

  /**
   * When launchState is 0, sends the user to the splash screen and finishes before any view is
   * inflated, so none of the later setup runs. Otherwise it inflates the layout, binds the views
   * and localized labels, works out rewardedVideoActive, creates the speech recognizer with this
   * activity as its listener, and hides the voice controls when the stored language has no shown
   * tag.
   */
  @Override
  public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }

        // A failure to log the screen view is only printed, so it never blocks the page from
        // opening.
        try {
            AnalyticsTracker.getInstance(this).logScreen("search_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_search);

        labels = ActionBarHomeActivity.getLabels();
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);

        setupToolbar((String) labels.get("lblSearch"), toolbar);

        // initializing the shared preference
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // initializing the UI element.

        noResultsLayout = (RelativeLayout) findViewById(R.id.rl_contribute_layout);
        searchText = (EditText) findViewById(R.id.et_search_text);
        contributeButton = (Button) findViewById(R.id.btn_contribute);
        voiceLayout = (RelativeLayout) findViewById(R.id.ll_layout_voice);
        notFoundText = (TextView) findViewById(R.id.tv_search_not_found);
        resultsList = (ListView) findViewById(R.id.lv_searched_items);
        audioInsideImage = (ImageView) findViewById(R.id.audio_inside_imageview);

        audioOutsideImage = (ImageView) findViewById(R.id.audio_outside_imageview);
        clearImage = (ImageView) findViewById(R.id.cross_image);
        RelativeLayout search_layout = (RelativeLayout) findViewById(R.id.rl_search_text);

        search_layout.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        searchText.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        // Focus starts on the search box.
        searchText.requestFocus();

        searchText.setHint((String) labels.get("lblSearchHint"));

        System.out.println("trans : " + (String) labels.get("lblSearchTermNotFound"));

        notFoundText.setText((String) labels.get("lblSearchTermNotFound"));
        contributeButton.setText((String) labels.get("lblContribute"));

        // code for checking rewarded video
        long rewardedVideoWatchTime = prefs.getLong("rewarded_video_watch_time", 0);
        // 3600000 ms is one hour, so a video watched at time T keeps access active until T +
        // 3600001. With no stored time the default 0 leaves the flag false.
        if (System.currentTimeMillis() <= rewardedVideoWatchTime + 3600000 + 1) {
            rewardedVideoActive = true;
        }

        // crating the speech recognition
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        // Recognizer callbacks such as onResults and onError are delivered to this activity.
        speechRecognizer.setRecognitionListener(this);

        prefs.getBoolean("first_time_audio_permission_granted", false);

        // fetching current language id from shared preference, so that we shows the voice layout only for languages supporting
        // voice search

        WordDatabase dbObj = WordDatabase.getInstance(ActionBarHomeActivity.appContext);
        // The id defaults to 0 when it was never stored.
        int languageId = prefs.getInt("base_language_id", 0);
        if (!dbObj.isLanguageTagShown(languageId)) {
            voiceLayout.setVisibility(View.GONE);
        }

        // initializing the voice click listener
        audioOutsideImage.setOnClickListener(new SearchVoiceClickListener(this, 0));

        // initializing the edit text text change listener
        searchText.addTextChangedListener(new c3_2(this, 1));

        // initializing the edit text onclickListener
        searchText.setOnClickListener(new SearchVoiceClickListener(this, 1));

        // initializing the clear image on click

        clearImage.setOnClickListener(new SearchVoiceClickListener(this, 2));

    }


  /**
   * Counts contributions reported under request code 815 and decides whether to ask for an in-app
   * review. If neither dontShowAgain is set nor today is before day_to_stop_time, a review runs
   * once the counter reaches 4: a stored 3 becomes 4 after a contribution, the review is requested
   * and the counter goes back to 0. Otherwise a review happens only when the counter is exactly 1
   * and the first-time flag is still true.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request code to match request send from contributePage
        if(requestCode == 815 && resultCode == RESULT_OK){
            if(data!=null){
                // The counter grows only when the result reports a contribution; a missing extra
                // counts as false.
                boolean contributedOnPage = data.getBooleanExtra("contribute_counter", false);
                if(contributedOnPage){
                    int appiraterCountForContributePage = prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER",0);
                    prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER",
                            ++appiraterCountForContributePage);
                    prefsEditor.apply();
                }
            }
            // Read again after the possible apply, so the value includes this contribution.
            contributeCounter = prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            Long todayTime = AppDataManager.getTodayMillis();
            Long dayTostopTime = prefs.getLong("day_to_stop_time", 0);
            boolean dontShowAgain = prefs.getBoolean("dontShowAgain", false);
            // If dontShowAgain is set or today is still before day_to_stop_time, only a counter of
            // exactly 1 can lead to a review, and only once.
            if(dontShowAgain || todayTime < dayTostopTime){
                if (contributeCounter == 1) {
                    boolean appiraterFromContributeFirstTimeFlag = prefs.getBoolean("first_time_call_appirater_from_contribute", true);
                    if (appiraterFromContributeFirstTimeFlag) {
                        // This write is saved only by the apply further down, which always runs on
                        // this path.
                        prefsEditor.putBoolean("first_time_call_appirater_from_contribute", false);
                    }else {
                        System.out.println("Appirater first time called from game activity");
                        return;
                    }
                }else {
                    return;
                }
            }else {
                if(contributeCounter < 4){
                    return;
                }
            }
            // show_appriater and the counter reset are saved together in one apply, before the
            // review is requested.
            prefsEditor.putBoolean("show_appriater", true);
            prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            prefsEditor.apply();
            AppDataManager.requestInAppReview(this);

        }

    }

  @Override
  public void onBackPressed() {
        super.onBackPressed();
    }

  @Override
  public void onBeginningOfSpeech() {
    }

  @Override
  public void onBufferReceived(final byte[] buffer) {
    }

  /**
   * Cancels and releases the recognizer if onPause has not already done so. Setting the field to
   * null turns a second teardown into a no-op, and errors during release are printed and
   * swallowed.
   */
  @Override
  public void onDestroy() {
        super.onDestroy();
        try {
            // stopping the speech recognition
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

  @Override
  public void onEndOfSpeech() {
    }

  /**
   * viewId carries the recognizer error code, and the chosen message is only printed at the end.
   * Most codes schedule a SearchHandlerTask with its own index for 1000 ms later. Network, busy
   * and speech-timeout errors instead stop an active session at once, and any code not listed
   * starts listening again with recognizerIntent.
   */
  @Override
  public void onError(final int viewId) {
        // message used when the error has no own case
        String errorMessage = "Didn't understand, please try again.";
        switch (viewId) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = (String) labels.get("msgError");
                // A Handler built without a Looper binds to the looper of the calling thread, so
                // the task runs on that thread one second later.
                new Handler().postDelayed(new SearchHandlerTask(this, 4),
                        1000);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = (String) labels.get("msgError");
                new Handler().postDelayed(new SearchHandlerTask(this, 5),
                        1000);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage = "Insufficient permissions";
                new Handler().postDelayed(new SearchHandlerTask(this, 6),
                        1000);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = (String) labels.get("msgInternetErrorAlert");
                // Only an active session is stopped and reported, because isListening is cleared
                // here; a repeated network error shows the toast at most once per session.
                if (isListening) {
                    isListening = false;
                    audioInsideImage.clearAnimation();
                    AppDataManager.showStyledToast(this, (String) labels.get("msgInternetErrorAlert"));
                }
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorMessage = "Network timeout";
                new Handler().postDelayed(new SearchHandlerTask(this, 0),
                        1000);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = (String) labels.get("lblNoMatchMsg");
                new Handler().postDelayed(new SearchHandlerTask(this, 1),
                        1000);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = (String) labels.get("lblAlreadyBusy");
                if (isListening) {
                    isListening = false;
                    audioInsideImage.clearAnimation();
                    speechRecognizer.cancel();
                }

                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorMessage = "error from server";
                new Handler().postDelayed(new SearchHandlerTask(this, 2),
                        1000);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = (String) labels.get("lblNoVoiceInPut");
                if (isListening) {
                    isListening = false;
                    audioInsideImage.clearAnimation();
                    speechRecognizer.cancel();
                }

                break;
            default:
                speechRecognizer.startListening(recognizerIntent);
                break;
        }

        System.out.println("error msg" + " " + errorMessage);
    }

  @Override
  public void onEvent(final int eventType, final Bundle params) {}

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    /**
     * Releases the recognizer whenever the activity leaves the foreground, then clears the
     * listening flag and stops the animation on audioInsideImage.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // stopping the speech recognition
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isListening = false;
        audioInsideImage.clearAnimation();
    }

    /**
     * Handles request code 503. A grant stores first_time_audio_permission_granted with commit,
     * which writes synchronously. On API 29 or later a denial increments a deny counter: from the
     * second denial on, a non-cancelable dialog offers to open settings, and a first denial shows
     * a long toast. Below API 29 a styled toast appears for every denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 503: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The count is kept under the key location_pernission_deny_count, which
                        // onResume also reads.
                        int _Update_Counter = prefs.getInt("location_pernission_deny_count", 0);//Update count are shared preference one
                        _Update_Counter++;//increment the number
                        prefsEditor.putInt("location_pernission_deny_count", _Update_Counter).apply();
                        System.out.println("Contribute update : fragment : place : denied");
                        // A stored 1 becomes 2 here, so the dialog appears; a stored 0 becomes 1
                        // and only the toast is shown.
                        if(_Update_Counter>= 2) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SearchActivity.this);

                            TextView title = new TextView(SearchActivity.this);
                            title.setText((String) labels.get("lblPermissionRequired"));
                            title.setPadding(10, 10, 10, 10);
                            title.setGravity(Gravity.CENTER);
                            title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                            title.setTextColor(Color.WHITE);
                            title.setTextSize(20);

                            alertDialogBuilder.setCancelable(false).setCustomTitle(title).setMessage((String) labels.get("msgNeedRecordPermission"))
                                    .setPositiveButton((String) labels.get("lblOpenSetting"), new PermissionDialogListener(this, 0))
                                    .setNegativeButton((String) labels.get("lblCancelAlert"), new PermissionDialogListener(this, 1));

                            // show the alert dialog so its buttons exist
                            AlertDialog alertDialog = alertDialogBuilder.show();
                            Button btn = (Button) alertDialog.findViewById(android.R.id.button1);
                            // Clearing the transformation method shows the button labels in their
                            // own case instead of the default all caps.
                            btn.setTransformationMethod(null);
                            Button btn2 = (Button) alertDialog.findViewById(android.R.id.button2);
                            btn2.setTransformationMethod(null);
                            TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                            textView.setGravity(Gravity.CENTER);
                            alertDialog.show();
                        }else {
                            AppDataManager.showLongToast(this, (String) labels.get("lblRecordPermissionMessage"));
                        }
                    } else {
                        AppDataManager.showStyledToast(this, (String) labels.get("lblRecordPermissionMessage"));
                    }
                }
            }
            // Case 503 falls through to this case, which only breaks.
            default:     //Default case
                break;
        }

    }

    @Override
    public void onRmsChanged(final float rmsdB) {}

  @Override
  public void onReadyForSpeech(final Bundle params) {
    }

  /**
   * Writes the first recognition result, the most likely one, into the search box and runs
   * searchWords on it. An empty or missing list leaves the box unchanged, and the animation is
   * cleared in every branch.
   */
  @Override
  public void onResults(final Bundle results) {

        // null condition for checking results
        if (results != null) {

            // fetching result bundle
            ArrayList<String> searchedResultsList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            // stopping the listening animation
            audioInsideImage.clearAnimation();

            System.out.println("result :- " + searchedResultsList);

            // sotring result data on find
            if (searchedResultsList != null && searchedResultsList.size() > 0) {
                // This local searchText hides the EditText field of the same name, which is why
                // the next line uses this.searchText.
                String searchText = searchedResultsList.get(0);

                // fetching first instance of the list to set the edit text
                this.searchText.setText(searchText, TextView.BufferType.EDITABLE);

                // searching words matching the criteria
                searchWords(searchText);

                System.out.println("SpeechRecognizer result not null");
            } else {
                System.out.println("SpeechRecognizer result null");
            }
        } else {
            audioInsideImage.clearAnimation();
            System.out.println("SpeechRecognizer is result null");
        }
    }

  /**
   * Rechecks purchases first. If two or more audio-permission denials were counted and the
   * permission is now granted, the granted flag is stored with a synchronous commit. If a search
   * has run before, the adapter is rebuilt from matchedWords and currentQuery. searchWords always
   * sets both together, so matchedWords is not null here, and the rebuilt adapter picks up the
   * current rewardedVideoActive.
   */
  @Override
  public void onResume() {
        super.onResume();
        refreshPurchases();

        int _Update_Counter = prefs.getInt("location_pernission_deny_count", 0);//Update count are shared preference one

        if(_Update_Counter>= 2){
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
            }
        }

        if (currentQuery != null) {
            System.out.println("Searched list size :- " + matchedWords.size() + " " + currentQuery);

            SearchResultsAdapter adapter = new SearchResultsAdapter(this, matchedWords, currentQuery, rewardedVideoActive);
            resultsList.setAdapter(adapter);

        }

    }

  /**
   * Registers this activity as GlobalApplication.currentActivity before the superclass start runs.
   */
  @Override
  public void onStart() {
        GlobalApplication.getInstance();
        GlobalApplication.currentActivity = this;

        super.onStart();

    }

  @Override
  public void onStop() {
        super.onStop();
    }

  /**
   * Posts SearchHandlerTask with index 3 to the UI thread, so this can be called from any thread
   * and the task still runs on the main thread.
   */
  @Override
  public void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new SearchHandlerTask(this, 3));
    }

    /**
     * Left empty; purchases are rechecked through refreshPurchases in onResume instead.
     */
    @Override
    public void onPurchasesUpdated(ProductInfo productInfo, List existingSubscriptions) {

    }

}

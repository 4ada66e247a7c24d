/*
 * Shows the words of one category, read from the SQLite word table by one of three queries chosen
 * from intent extras, and runs playback, spoken-pronunciation checks, rewarded-video and
 * interstitial ad gating and rating prompts around that list. onCreate reads the extras and fills
 * wordItems. It then decides whether turbo play and the audio column stay visible and calls
 * setupWordList, which builds a WordsAdapter and a TurboPlayActivity controller over that same
 * list. Speech practice runs from askInputToUserAudio to startVoiceRecognition and then the
 * RecognitionListener callbacks, which hand the top hypothesis to handleSpeechResult and
 * showSpeakDialog. The static flags listening and speakDialogShowing and the call_to_listener
 * preference carry the speech state between these calls, and most counters and flags are read from
 * one SharedPreferences file by name.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import prefs.PreferenceHelper;

import app.words.WordDatabase;
import app.words.TurboPlayActivity;
import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import ads.AdClosedAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import rpc.core.ParcelReader;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import app.listeners.TimerDismissListener;
import app.listeners.FavouriteOpenClickListener;
import listeners.PermissionDialogListener;
import app.listeners.SpeechStartRunnable;
import app.listeners.WordsDialogClickListener;
import app.listeners.WordsClickListener;
import app.listeners.EmptyScrollChangeListener;

import app.adapters.WordsAdapter;

import model.WordEntry;

import callbacks.AudioPlayerController;
import ads.BannerAdListener;
import callbacks.AdCallbackListener;

import app.config.LanguageConstants;

import analytics.AnalyticsTracker;

/**
 * The activity implements the ad, audio, speech, billing and banner listener interfaces itself, so
 * the adapter, the speech recognizer and the ad code all call back into this one instance.
 */
public class WordsActivity extends ActionBarWithNavigationActivity implements AdCallbackListener, AudioPlayerController, RecognitionListener, SubscriptionListener, BannerAdListener {
    /**
     * Static, so every instance shares it: true from startVoiceRecognition until the recognizer
     * reports readiness, speech start, a result or an error; onPause releases the recognizer only
     * while it is false.
     */
    public static boolean listening = false;
    /**
     * Static guard that keeps startVoiceRecognition from opening a second listening dialog;
     * cleared by results, cancel, pause and some errors.
     */
    public static boolean speakDialogShowing = false;
    /**
     * Raw list of WordEntry built in onCreate; the adapter and the playback controller are both
     * given this same list object.
     */
    public ArrayList wordItems;
    public RecyclerView wordsList;
    public TurboPlayActivity playbackController;
    /**
     * Category id from the intent extra, default 1, passed to every WordsAdapter built here.
     */
    public int categoryId;
    public String categoryName;
    /**
     * On the staples path, 1 selects user-category words and any other value selects staples word
     * sets; onCreate overwrites this start value with the extra, which defaults to 0.
     */
    public int isExistingCategory = 1;

    public TextView phoneticText;
    public TextView audioText;
    public TextView wordText;
    public FloatingActionButton fab;
    /**
     * Set from the fromStaple extra; it locks the drawer closed and chooses between the two
     * staples loading paths and the super-category path.
     */
    public boolean fromStaples = false;
    /**
     * Label texts keyed by label name, taken from ActionBarHomeActivity.getLabels in onCreate;
     * several labels hold an @ placeholder that is replaced at run time.
     */
    public HashMap labels9;
    public Toolbar toolbar;
    /**
     * Copy of the stored word-list open count after onCreate has raised it; 3 or more preloads and
     * later shows an interstitial.
     */
    public int interstitialCounter = 0;
    /**
     * True within one hour of a watched rewarded video, recomputed in setupWordList and passed on
     * to the adapter and playback controller.
     */
    public boolean rewardedVideoActive = false;
    /**
     * setupWordList clears this once exactly five rewarded videos have been counted.
     */
    public boolean rewardedAdsAvailable = true;
    public Button rewardedButton;
    public TextView rewardedText;
    public RelativeLayout rewardedLayout;
    public WordsAdapter wordsAdapter;
    public AppBarLayout appBarLayout;
    public Intent speechIntent = null;
    public SpeechRecognizer speechRecognizer = null;
    public Dialog speakDialog;
    /**
     * Filled only in onError on a network error, from labels with their @ replaced.
     */
    public String voiceMatchTag = null;
    public String voiceMatchMessage = null;
    public ImageView micImage;
    /**
     * Expected text of the word being practised, set by askInputToUserAudio and normalised in
     * place by handleSpeechResult.
     */
    public String recognizedText;
    public DrawerLayout drawerLayout2;
    public RelativeLayout repeatTimesLayout;
    public View divider;
    /**
     * True when the target or base language is among the supported languages checked in onCreate,
     * or is Urdu by the rule there; drives hiding of turbo play and the audio column.
     */
    public boolean languageMatched = false;
    /**
     * When true, onResume builds a new adapter over wordItems instead of refreshing the current
     * one, and resets the flag.
     */
    public boolean needsReload = false;
    /**
     * Contribution counter as read back from preferences in onActivityResult after the optional
     * increment.
     */
    public int contributeCounter;

    /**
     * Reports the staples loading mode this screen was opened with.
     */
    @Override
    public final int getMode() {
        return this.isExistingCategory;
    }

    /**
     * Clears the word's flag for this category. While the category still holds staple words it is
     * refreshed through ParcelReader; once the last word is gone the category is deleted by its
     * looked-up id, the staple word table is rebuilt, StaplesPhoneFragment is marked for refresh
     * and the screen is left through onBackPressed.
     */
    @Override
    public final void removeItem(int id) {
        AppDataManager.getInstance(ActionBarHomeActivity.appContext).clearWordFlag(id, this.categoryName);

        if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).hasStapleWord(this.categoryName)) {
            ParcelReader.updateCategory(this, this.categoryName);
            return;
        }
        AppDataManager.getInstance(ActionBarHomeActivity.appContext).deleteStapleCategory(AppDataManager.getInstance(ActionBarHomeActivity.appContext).getCategoryIdByName(this.categoryName));
        AppDataManager.getInstance(ActionBarHomeActivity.appContext).rebuildStapleWordTable(this.categoryName);
        StaplesPhoneFragment.needsRefresh = true;
        ParcelReader.clearCategory(this.categoryName);
        onBackPressed();
    }

    /**
     * Applies the playback controller's current speed to each MediaPlayer it is given;
     * PlaybackParams exists only from API 23, so older devices keep normal speed.
     */
    @Override
    public final void setMediaPlayer(MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= 23) {
            PlaybackParams myPlayBackParams = null;
            try {
                myPlayBackParams = new PlaybackParams();
                myPlayBackParams.setSpeed(this.playbackController.playbackSpeed);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            mediaPlayer.setPlaybackParams(myPlayBackParams);
        }
    }

    /**
     * Asks the data manager singleton to show a rewarded video with this activity as host.
     */
    @Override
    public final void onListChanged() {
        AppDataManager.getSingletonInstance().showRewardedVideo(this);
    }

    /**
     * For a shown video this stores the watch time that opens the one-hour window and rebuilds the
     * list. It then raises the view count and tells the user how many of five remain. Example:
     * after the third view the count is 3, limit is 2 and the @ in lblwatchvideoleft becomes 2;
     * after the fifth, limit is 0 and no toast appears.
     */
    @Override
    public final void onVideoAdResult(boolean adShowStatus) {
        if (adShowStatus) {
            long currentTime = System.currentTimeMillis();
            Log.d("AppSharedPreferences", "<-------------------- setRewardedVideoWatchTime------------------------>" + currentTime);
            SharedPreferences.Editor editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
            editor.putLong("rewarded_video_watch_time", currentTime);
            editor.apply();
            // Must come after the watch-time write: apply updates the in-memory preferences at
            // once, so setupWordList sees the new time and sets rewardedVideoActive true.
            setupWordList();
            int noOfViewed = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0) + 1;
            Log.d("AppSharedPreferences", "<-------------------- setRewardedVideoWatchTime------------------------>" + noOfViewed);
            SharedPreferences.Editor editor2 = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
            editor2.putInt("no_of_ads_view", noOfViewed);
            editor2.apply();
            int limit = 5 - getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0);
            if (limit > 0) {
                AppDataManager.showStyledToast(this, ((String) labels9.get("lblwatchvideoleft")).replaceAll("@", "" + limit));
            }
        }
    }

    /**
     * Acts only on request code 805 with RESULT_OK (-1), then decides whether to show the in-app
     * rating prompt. There is no prompt after dontShowAgain or before day_to_stop_time. Below a
     * count of 4 it prompts only at 1 and only the first time ever; at 4 or more it always prompts
     * and resets the counter to 0. Example: a count of 4 prompts and resets, a count of 2 returns
     * quietly.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 805 && resultCode == -1) {
            boolean isFromGame = false;
            if (intent != null) {
                isFromGame = intent.getBooleanExtra("exist_contribute_counter", false);
            }

            // Only results carrying exist_contribute_counter true add one to the stored counter.
            if (isFromGame) {
                PreferenceHelper.setContributeAppiraterCounter(this, getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0) + 1);
            }
            this.contributeCounter = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
            Long todayTime = AppDataManager.getTodayMillis();
            Long dontShowAgainTime = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getLong("day_to_stop_time", 0);
            // day_to_stop_time defaults to 0, so with no stored stop day every today value passes
            // this check.
            if (!getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("dontShowAgain", false) && todayTime.longValue() >= dontShowAgainTime.longValue()) {
                if (this.contributeCounter < 4) {
                    // below four contributions the prompt is only shown on the first one
                    if (this.contributeCounter != 1) {
                        return;
                    }
                    // One-time flag: once it is cleared below, a count of 1 never prompts again.
                    if (!getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("first_time_call_appirater_from_contribute", true)) {
                        System.out.println("Appirater first time called from game activity");
                        return;
                    }
                    Log.d("AppSharedPreferences", "<-------------------- setFirstTimeCallAppiraterFromContribute------------------------>false");
                    SharedPreferences.Editor editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                    editor.putBoolean("first_time_call_appirater_from_contribute", false);
                    editor.apply();
                }
                // Resetting to 0 means the next prompt needs the counter to climb back to 4, since
                // 1 no longer qualifies.
                PreferenceHelper.markAppiraterShown(this);
                PreferenceHelper.setContributeAppiraterCounter(this, 0);
                AppDataManager.requestInAppReview(this);
            }
        }
    }

    /**
     * Back closes an open panel before it leaves the screen: first the repeat-times panel, then
     * the pitch panel, each by clicking the controller's own toggle and re-expanding the app bar
     * (visibility 0 is View.VISIBLE). With no panel open, the screen finishes directly when
     * offline or when to_check_remove_ads_inapp or subs_for_global_package is set. Otherwise it
     * shows an interstitial when the open count has reached 3, and finishes in the remaining case.
     */
    @Override
    public final void onBackPressed() {
        if (((LinearLayout) findViewById(R.id.ll_repeat_times)).getVisibility() == 0) {
            this.playbackController.stopped = true;
            this.playbackController.turboRepeatLayout.performClick();
            appBarLayout.setExpanded(true);
            repeatTimesLayout.setVisibility(View.GONE);
        } else if (((LinearLayout) findViewById(R.id.ll_pitch)).getVisibility() == 0) {
            this.playbackController.paused = true;
            this.playbackController.pitchButton.performClick();
            appBarLayout.setExpanded(true);
            repeatTimesLayout.setVisibility(View.GONE);
        } else if (!AppDataManager.isNetworkConnected(ActionBarHomeActivity.appContext) || getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("to_check_remove_ads_inapp", false) || getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("subs_for_global_package", false)) {
            finish();
        } else if (this.interstitialCounter >= 3) {
            // If showing the ad throws, the exception is only logged and the activity stays open.
            try {
                showInterstitialAd(new AdClosedAction(this, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            finish();
        }
    }

    /**
     * When AppDataManager.launchState is 0 it sends the user to the splash screen and finishes
     * before any layout is set. Otherwise it counts this open for interstitials, binds views,
     * reads the category extras and loads wordItems by one of three queries. It then sets the
     * visibility of turbo play and the audio column, builds the list through setupWordList and
     * wires the FAB and scroll listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("on create called");
        AppDataManager.setCrashHandler();
        // Returning here skips setContentView, so none of the view fields are set on this path.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        } else {
            if (getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("call_to_listener", false)) {
                PreferenceHelper.notifyListener(this);
            }
            this.labels9 = ActionBarHomeActivity.getLabels();
            // The counter is raised first and then read back, so the first open yields 1 and the
            // third yields 3, the first value that preloads an interstitial.
            PreferenceHelper.setWordListInterstitialCounter(this, getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("for_word_list_interstitial_counter", 0) + 1);
            interstitialCounter = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("for_word_list_interstitial_counter", 0);

            // Preloading only when online matches onBackPressed, which finishes without an ad when
            // offline.
            if (AppDataManager.isNetworkConnected(this)) {
                if (interstitialCounter >= 3) {
                    loadInterstitialAd();
                    System.out.println("Interstitial : call for load interstitial ads on null");
                } else {
                    System.out.println("Interstitial :call for interstitial count :- " + interstitialCounter);
                }
            }
        }
        setContentView(R.layout.activity_words);
        appBarLayout = findViewById(R.id.app_bar_layout);
        phoneticText = (TextView) findViewById(R.id.tv_render_phonetic_text);
        rewardedButton = (Button) findViewById(R.id.rewardedButton);
        rewardedButton.setText(null);
        rewardedText = (TextView) findViewById(R.id.rewardedTxt);
        rewardedLayout = (RelativeLayout) findViewById(R.id.rewardedLayout);
        audioText = (TextView) findViewById(R.id.tv_audio_text);
        wordText = (TextView) findViewById(R.id.tv_word_txt);
        wordsList = (RecyclerView) findViewById(R.id.lv_words);
        fab = (FloatingActionButton) findViewById(R.id.fab_btn);
        drawerLayout2 = findViewById(R.id.drawer_layout);
        RelativeLayout rl_container = findViewById(R.id.rl_list);
        repeatTimesLayout = findViewById(R.id.rl_times_repeat);

        toolbar = findViewById(R.id.custom_toolbar);
        divider = (View) findViewById(R.id.view_div);
        Intent i = getIntent();
        i.getIntExtra("selLangId", 1);
        this.categoryId = i.getIntExtra("categoryId", 1);
        this.categoryName = i.getStringExtra("categoryName");
        // A missing extra gives 0, which on the staples path selects the staples-sets query.
        this.isExistingCategory = i.getIntExtra("isExistingCategory", 0);
        this.fromStaples = i.getBooleanExtra("fromStaple", false);
        // The \r\n puts the phonetic label on a second header line under the rendering label.
        phoneticText.setText((String) labels9.get("lblRendering") + "\r\n " + (String) labels9.get("lblPhonetic"));
        audioText.setText((CharSequence) labels9.get("lblAudio"));
        wordText.setText((CharSequence) labels9.get("lblWords"));

        // Both flags are set before initNavigationMenu; onResume repeats the same setup with the
        // same values.
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();

        setupToolbar(categoryName, toolbar);
        // Screens opened from staples keep the navigation drawer locked closed.
        if (fromStaples) drawerLayout2.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        String firstLanguage = null;
        // Staples path: isExistingCategory 1 reads a user category, any other value reads staples
        // word sets; when not from staples the super-category path further down runs instead.
        if (this.fromStaples) {
            try {
                AnalyticsTracker.getInstance(this).logScreen("staples_detail_page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawerToggleEnabled = false;
            if (this.isExistingCategory != 1) {
                WordDatabase.getInstance(this);
                String categoryNmae = this.categoryName;
                getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                String targetLang = AppDataManager.targetLanguageName;
                String baseLang = AppDataManager.baseLanguageName;
                ArrayList<WordEntry> wordEntry = new ArrayList<>();
                System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryNmae);
                // Each set id of the category is queried separately, so entries come out in the
                // order of this id list, not by set_order.
                ArrayList setIds = AppDataManager.getInstance(this).getSetIdsForWord(categoryNmae);
                String targetRendering = null;
                String targetPhonetic = null;
                String targetWord = null;
                String baseWord = null;
                String basePhonetic = null;
                for (int j = 0; j < setIds.size(); j++) {
                    // Language names are spliced into the SQL as bracketed column names; column 2
                    // holds the base-language text and column 3 the target-language text.
                    String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "] , [image] , new_word_status   from masterword where set_id = " + setIds.get(j);
                    System.out.println("query  :- " + query);

                    Cursor cursor = WordDatabase.database.rawQuery(query, null);
                    cursor.moveToFirst();
                    // A set id can yield several rows, and each row becomes its own entry.
                    while (!cursor.isAfterLast()) {
                        WordEntry wordItem = new WordEntry();
                        // Resetting per row leaves nulls when a row's text has no '|', and such
                        // rows are then dropped by the null check below.
                        targetRendering = null;
                        targetPhonetic = null;
                        targetWord = null;
                        baseWord = null;
                        basePhonetic = null;
                        // language columns hold "key=value" parts separated by '|'
                        if (cursor.getString(2).contains("|")) {
                            // For the base column only parts 0 and 2 are read, each value being
                            // the text after '='. Example: a=x|b=y|c=z gives word x and phonetic
                            // z; fewer than three parts, or a part without '=', throws
                            // ArrayIndexOutOfBoundsException.
                            String[] temp = cursor.getString(2).split("\\|");
                            String temp1 = temp[0];
                            if (temp1 != null) {
                                baseWord = temp1.split("=")[1];
                            }
                            String temp2 = temp[2];
                            if (temp2 != null) {
                                basePhonetic = temp2.split("\\=")[1];
                            }
                        }
                        // The target column uses all three parts: word, rendering and phonetic, in
                        // that order.
                        if (cursor.getString(3).contains("|")) {
                            String[] temp = cursor.getString(3).split("\\|");
                            String temp1 = temp[0];
                            if (temp1 != null) {
                                targetWord = temp1.split("\\=")[1];
                            }
                            String temp2 = temp[1];
                            if (temp2 != null) {
                                targetRendering = temp2.split("\\=")[1];
                            }
                            String temp3 = temp[2];
                            if (temp3 != null) {
                                targetPhonetic = temp3.split("\\=")[1];
                            }
                        }
                        wordItem.wordId = cursor.getInt(0);
                        wordItem.isSample = cursor.getInt(1);
                        wordItem.imageName = cursor.getString(4);
                        // The target word goes to rendering, the target rendering to phonetic and
                        // the target phonetic to audioName.
                        wordItem.rendering = targetWord;
                        wordItem.phonetic = targetRendering;
                        wordItem.newWordStatus = cursor.getInt(5);
                        wordItem.audioName = targetPhonetic;
                        wordItem.word = baseWord;
                        wordItem.basePhonetic = basePhonetic;
                        // Entries without both a parsed base word and a parsed target word are not
                        // kept.
                        if (baseWord != null && targetWord != null) {
                            wordEntry.add(wordItem);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // s1 holds the lower-cased, trimmed base words seen so far; temp3WordEntry
                // receives every entry in order, so its index k always equals that entry's index
                // in wordEntry.
                HashSet<String> s1 = new HashSet<>();
                List<WordEntry> temp3WordEntry = new ArrayList<>();
                List<Integer> duplicateIndex = new ArrayList<>();

                // words sharing base and target text are dropped, preferring to keep the sample one
                for (int i2 = 0; i2 < wordEntry.size(); i2++) {
                    System.out.println("duplicate  base word:- " + wordEntry.get(i2).word.toLowerCase().trim());
                    // A repeated base word counts as a duplicate only when its rendering also
                    // matches an earlier entry's, compared trimmed and case-insensitively.
                    if (!s1.add(wordEntry.get(i2).word.toLowerCase().trim())) {
                        System.out.println("duplicate base word :- " + wordEntry.get(i2).word.toLowerCase().trim() + " is duplicated");
                        for (int k = 0; k < temp3WordEntry.size(); k++) {
                            System.out.println("duplicate :- " + wordEntry.get(i2).rendering.trim() + " _ " + temp3WordEntry.get(k).rendering.trim());
                            if (!wordEntry.get(i2).rendering.trim().equalsIgnoreCase(temp3WordEntry.get(k).rendering.trim())) {
                                continue;
                            }
                            System.out.println("dublicate :- " + wordEntry.get(i2).rendering + " is duplicated");
                            // When the current entry is a sample, the earlier index k is dropped;
                            // otherwise the current index i2 is dropped. Example: entries 2 and 5
                            // share base and target text and entry 5 is the sample, so index 2 is
                            // removed.
                            if (wordEntry.get(i2).isSample == 1) {
                                duplicateIndex.add(k);
                                System.out.println("duplicate :- removing index is k =" + k);
                            } else if (temp3WordEntry.get(k).isSample == 1) {
                                duplicateIndex.add(i2);
                                System.out.println("duplicate :- removing index is j =" + i2);
                            } else {
                                duplicateIndex.add(i2);
                                System.out.println("duplicate :- not opened removing index is j =" + i2);
                            }
                            // Only the first earlier match is recorded for each entry.
                            break;
                        }
                    } else {
                        System.out.println("duplicate not contain :- " + wordEntry.get(i2).word.toLowerCase().trim());
                        s1.add(wordEntry.get(i2).word.toLowerCase().trim());
                    }
                    // Duplicates are appended too, which keeps temp3WordEntry index-aligned with
                    // wordEntry.
                    temp3WordEntry.add(wordEntry.get(i2));
                }
                // Removing from the highest index down keeps the smaller pending indices valid;
                // removing 2 before 5 would shift the entry at 5 to 4.
                Collections.sort(duplicateIndex, Collections.reverseOrder());
                for (Integer num : duplicateIndex) {
                    AppDataManager.getInstance(this).clearWordFlag(wordEntry.get(num).wordId, categoryNmae);
                    // intValue() selects remove(int), which removes by position; remove(Integer)
                    // would instead search for an equal element.
                    wordEntry.remove(num.intValue());
                }
                for (int s = 0; s < wordEntry.size(); s++) {
                    System.out.println("word id sequence :- " + wordEntry.get(s).wordId);
                }
                this.wordItems = wordEntry;
                // 0 is View.VISIBLE: the FAB is shown only on the staples-sets path.
                this.fab.setVisibility(0);
            } else {
                WordDatabase.getInstance(this);
                String catName = this.categoryName;
                getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                String targetLan;
                String baseLan;
                String englishCatName;
                targetLan = AppDataManager.targetLanguageName;
                baseLan = AppDataManager.baseLanguageName;
                ArrayList<WordEntry> wordEntryList = new ArrayList<>();

                System.out.println("targetLang :-  " + targetLan + " baseLang :- " + baseLan + " categoryNmae :-  " + catName);

                String query;
                String baseWord = null;
                String basePhonetic = null;
                String targetRendering = null;
                String targetPhonetic = null;
                String targetWord = null;
                // User-category path: the displayed name is matched against the base-language
                // column to find the english category name. With several matches the last row
                // wins, and with none englishCatName stays null.
                query = "select english from category where type = 'user category' and [" + baseLan + "] = ?";
                System.out.println("query 2 :- " + query);

                Cursor cursor = WordDatabase.database.rawQuery(query, new String[]{String.valueOf(catName)});
                cursor.moveToFirst();
                englishCatName = null;
                while (!cursor.isAfterLast()) {
                    englishCatName = cursor.getString(0);
                    cursor.moveToNext();
                }
                System.out.println("engCatName :- " + englishCatName);
                cursor.close();

                // The LIKE pattern has % on both sides, so the english name may appear anywhere in
                // user_category, and rows come in set_order; a null englishCatName turns the
                // pattern into %null%.
                query = "select set_id,[is_sample], [" + baseLan + "] , [" + targetLan + "] , [image] , new_word_status  from masterword where user_category like ? order by set_order";
                System.out.println("query  :- " + query);
                cursor = WordDatabase.database.rawQuery(query, new String[]{"%" + englishCatName + "%"});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    WordEntry w = new WordEntry();
                    if (cursor.getString(2).contains("|")) {
                        String[] temp = cursor.getString(2).split("\\|");
                        String temp1 = temp[0];
                        if (temp1 != null) {
                            baseWord = temp1.split("=")[1];
                        }
                        String temp2 = temp[2];
                        if (temp2 != null) {
                            basePhonetic = temp2.split("\\=")[1];
                        }
                    }
                    if (cursor.getString(3).contains("|")) {
                        String[] temp = cursor.getString(3).split("\\|");
                        String temp1 = temp[0];
                        if (temp1 != null) {
                            targetWord = temp1.split("\\=")[1];
                        }
                        String temp2 = temp[1];
                        if (temp2 != null) {
                            targetRendering = temp2.split("\\=")[1];
                        }
                        String temp3 = temp[2];
                        if (temp3 != null) {
                            targetPhonetic = temp3.split("\\=")[1];
                        }
                    }
                    w.wordId = cursor.getInt(0);
                    w.isSample = cursor.getInt(1);
                    w.imageName = cursor.getString(4);
                    w.rendering = targetWord;
                    w.phonetic = targetRendering;
                    w.audioName = targetPhonetic;
                    w.word = baseWord;
                    w.newWordStatus = cursor.getInt(5);
                    w.basePhonetic = basePhonetic;
                    // On this path every row is added, with no null check and no duplicate
                    // removal.
                    wordEntryList.add(w);

                    cursor.moveToNext();
                }
                cursor.close();

                this.wordItems = wordEntryList;
                // 8 is View.GONE, so the FAB stays hidden for user categories.
                this.fab.setVisibility(8);
            }
        } else {
            // Super-category path, used whenever the screen was not opened from staples.
            try {
                AnalyticsTracker.getInstance(this).logScreen("words_detail_page");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            WordDatabase.getInstance(this);
            String catName = this.categoryName;
            getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
            String targetLang;
            String baseLang;
            String englishCatName;

            targetLang = AppDataManager.targetLanguageName;
            baseLang = AppDataManager.baseLanguageName;
            ArrayList<WordEntry> wordEntryList = new ArrayList<>();
            System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + catName);

            String query;
            String baseWord = null;
            String targetRendering = null;
            String targetPhonetic = null;
            String targetWord = null;
            String basePhonetic = null;
            // The same name lookup as the user-category path, but against super categories.
            query = "select english from category where type = 'super category' and [" + baseLang + "] = ?";
            System.out.println("query 2 :- " + query);

            Cursor cursor = WordDatabase.database.rawQuery(query, new String[]{String.valueOf(catName)});
            cursor.moveToFirst();
            englishCatName = null;
            while (!cursor.isAfterLast()) {
                englishCatName = cursor.getString(0);
                cursor.moveToNext();
            }
            System.out.println("engCatName :- " + englishCatName);
            cursor.close();

            query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "] , [image] , new_word_status  from masterword where super_category like ? order by set_order";
            System.out.println("query  :- " + query);
            // With no % in the argument, SQLite's LIKE acts as an exact match that ignores ASCII
            // case; String.valueOf turns a null englishCatName into the text null.
            cursor = WordDatabase.database.rawQuery(query, new String[]{String.valueOf(englishCatName)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                WordEntry w = new WordEntry();
                if (cursor.getString(2).contains("|")) {
                    String[] temp = cursor.getString(2).split("\\|");
                    String temp1 = temp[0];
                    if (temp1 != null) {
                        baseWord = temp1.split("=")[1];
                    }
                    String temp2 = temp[2];
                    if (temp2 != null) {
                        basePhonetic = temp2.split("\\=")[1];
                    }
                }
                if (cursor.getString(3).contains("|")) {
                    String[] temp = cursor.getString(3).split("\\|");
                    String temp1 = temp[0];
                    if (temp1 != null) {
                        targetWord = temp1.split("\\=")[1];
                    }
                    String temp2 = temp[1];
                    if (temp2 != null) {
                        targetRendering = temp2.split("\\=")[1];
                    }
                    String temp3 = temp[2];
                    if (temp3 != null) {
                        targetPhonetic = temp3.split("\\=")[1];
                    }
                }
                w.wordId = cursor.getInt(0);
                w.isSample = cursor.getInt(1);
                w.imageName = cursor.getString(4);
                w.rendering = targetWord;
                w.phonetic = targetRendering;
                w.audioName = targetPhonetic;
                w.word = baseWord;
                w.basePhonetic = basePhonetic;
                w.newWordStatus = cursor.getInt(5);
                // words missing a base or target text are left out
                if (targetWord != null && baseWord != null && !targetWord.equalsIgnoreCase("null") && !baseWord.equalsIgnoreCase("null")) {
                    wordEntryList.add(w);
                }
                cursor.moveToNext();
            }
            cursor.close();

            this.wordItems = wordEntryList;

            this.fab.setVisibility(8);

        }
        // Counts how many of the first 13 supportedLanguages entries equal the target or base
        // language. The first match goes to firstLanguage and the second to secondLanguage, so
        // both languages listed gives check_duplicate 2.
        languageMatched = false;
        System.out.println("check size :- " + AppDataManager.baseLanguageName + " ," + AppDataManager.targetLanguageName + ", 0");
        int check_duplicate = 0;
        String secondLanguage = null;
        for (int j = 0; j < 13; j++) {
            String[] languages = LanguageConstants.supportedLanguages;
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(languages[j]) || AppDataManager.baseLanguageName.equalsIgnoreCase(languages[j])) {
                languageMatched = true;
                if (check_duplicate == 1) {
                    secondLanguage = languages[j];
                } else {
                    firstLanguage = languages[j];
                }
                check_duplicate++;
            }
        }

        // Because && binds tighter than ||, Urdu as target always counts as matched and sets
        // firstLanguage, while Urdu as base does so only when no list entry matched.
        if (AppDataManager.targetLanguageName.equalsIgnoreCase("urdu") || AppDataManager.baseLanguageName.equalsIgnoreCase("urdu") && !languageMatched) {
            languageMatched = true;
            firstLanguage = "urdu";
        }
        int newWordCount = 0;
        for (int j = 0; j < this.wordItems.size(); j++) {
            if (((WordEntry) this.wordItems.get(j)).newWordStatus == 1) {
                newWordCount++;
            }
        }
        System.out.println("check size :- " + newWordCount + " - " + this.wordItems.size() + " , " + languageMatched + ", " + firstLanguage + " ," + AppDataManager.targetLanguageName + ", " + check_duplicate);
        // Turbo play is hidden only when every word has newWordStatus 1; the audio column is also
        // hidden when the matched language is the target. Example: 12 words with 12 new hides
        // turbo play, 11 new keeps it; an empty list hides it too, since 0 equals 0.
        if (check_duplicate < 2) {
            if (languageMatched) {
                if (wordItems.size() == newWordCount) {
                    findViewById(R.id.turbo_play).setVisibility(View.GONE);
                    if (firstLanguage.equalsIgnoreCase(AppDataManager.targetLanguageName) || AppDataManager.targetLanguageName.equalsIgnoreCase("urdu")) {
                        audioText.setVisibility(View.GONE);
                        System.out.println("check size :- " + newWordCount + " - " + wordItems.size() + " , " + languageMatched + ", " + firstLanguage + "tv_Audio set visibility gone.");
                    }
                }
            }
        } else if (check_duplicate == 2 && languageMatched) {
            // With two matches both languages are listed, and the audio column is hidden when
            // either match, or Urdu, is the target.
            if (wordItems.size() == newWordCount) {
                findViewById(R.id.turbo_play).setVisibility(View.GONE);
                if (firstLanguage.equalsIgnoreCase(AppDataManager.targetLanguageName) || AppDataManager.targetLanguageName.equalsIgnoreCase("urdu") || secondLanguage.equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                    audioText.setVisibility(View.GONE);
                }
            }
        }
        // The rewarded layout, button and text start hidden on every open.
        rewardedLayout.setVisibility(8);
        rewardedButton.setVisibility(8);
        rewardedText.setVisibility(8);
        // Runs only after wordItems is set, because the adapter and playback controller are built
        // over that list.
        setupWordList();
        this.fab.setOnClickListener(new WordsClickListener(this, 0));
        this.wordsList.setOnScrollChangeListener(new EmptyScrollChangeListener());
        this.wordsList.addOnScrollListener(new m_2(this, 2));
    }

    /**
     * Maps SpeechRecognizer error codes to a logged message and a recovery step. The
     * network-timeout, audio, client, no-match and permission codes each schedule a
     * SpeechStartRunnable after 1000 ms with a different argument. The server code and unknown
     * codes restart listening at once. The network, no-input and busy codes end the attempt by
     * clearing call_to_listener and, if the dialog was up, its flag and mic animation.
     */
    @Override
    public final void onError(int error) {
        String errorNetworkMsg = null;
        switch (error) {
            case 1:
                errorNetworkMsg = "Network timeout";
                new Handler().postDelayed(new SpeechStartRunnable(this, 3), 1000);
                break;
            case 2:
                errorNetworkMsg = (String) this.labels9.get("msgInternetErrorAlert");
                PreferenceHelper.setCallToListener(this, false);

                // A network error while the dialog is up also opens a dialog that points to the
                // Voice Match setting, with the @ in both labels filled in.
                if (speakDialogShowing) {
                    speakDialogShowing = false;
                    this.micImage.clearAnimation();
                    PreferenceHelper.notifyListener(this);
                    this.voiceMatchTag = ((String) this.labels9.get("lblAccessWithVoiceMatchTag")).replace("@", "Voice Match");
                    this.voiceMatchMessage = ((String) this.labels9.get("lblAccessWithVoiceMatchMsg")).replace("@", "'" + this.voiceMatchTag + "'");
                    System.out.println("errorNetworkMsg : " + this.voiceMatchMessage);
                    new AlertDialog.Builder(this).setMessage(this.voiceMatchMessage + "\nGoogle > Search,Assistant & Voice > Voice > Voice Match").setPositiveButton((CharSequence) this.labels9.get("lblOkAlert"), new WordsDialogClickListener(this, 1)).setNegativeButton((CharSequence) this.labels9.get("lblCancelAlert"), new WordsDialogClickListener(this, 0)).setCancelable(false).show();
                    break;
                }
                break;
            case 3:
                errorNetworkMsg = (String) this.labels9.get("msgError");
                new Handler().postDelayed(new SpeechStartRunnable(this, 0), 1000);
                break;
            case 4:
                this.speechRecognizer.startListening(this.speechIntent);
                errorNetworkMsg = "error from server";
                break;
            case 5:
                errorNetworkMsg = (String) this.labels9.get("msgError");
                new Handler().postDelayed(new SpeechStartRunnable(this, 1), 1000);
                break;
            case 6:
                errorNetworkMsg = (String) this.labels9.get("lblNoVoiceInPut");
                PreferenceHelper.setCallToListener(this, false);
                if (speakDialogShowing) {
                    speakDialogShowing = false;
                    this.micImage.clearAnimation();
                    this.speechRecognizer.cancel();
                    PreferenceHelper.notifyListener(this);
                }
                break;
            case 7:
                errorNetworkMsg = (String) this.labels9.get("lblNoMatchMsg");
                new Handler().postDelayed(new SpeechStartRunnable(this, 4), 1000);
                break;
            case 8:
                errorNetworkMsg = (String) this.labels9.get("lblAlreadyBusy");
                PreferenceHelper.setCallToListener(this, false);
                if (speakDialogShowing) {
                    speakDialogShowing = false;
                    this.micImage.clearAnimation();
                    this.speechRecognizer.cancel();
                    PreferenceHelper.notifyListener(this);
                }
                break;
            case 9:
                errorNetworkMsg = "Insufficient permissions";
                new Handler().postDelayed(new SpeechStartRunnable(this, 2), 1000);
                break;
            default:
                speechRecognizer.startListening(speechIntent);
                errorNetworkMsg = "Didn't understand, please try again.";
                break;
        }
        // Every error path leaves listening false, so a later onPause may release the recognizer.
        listening = false;
        System.out.println("error msg" + errorNetworkMsg);
    }

    /**
     * The first partial hypothesis is treated as the answer, so the check can happen before final
     * results arrive. Failures inside are rethrown as RuntimeException, where onResults only logs
     * them. micImage must already have been set by askInputToUserAudio, or clearAnimation throws.
     */
    @Override
    public final void onPartialResults(Bundle bundle) {
        if (bundle.getStringArrayList("results_recognition") != null && bundle.getStringArrayList("results_recognition").size() > 0) {
            System.out.println("SpeechRecognizer onPartialResults" + bundle.getStringArrayList("results_recognition").get(0));
            try {
                ArrayList<String> matches = bundle.getStringArrayList("results_recognition");
                if (matches != null && matches.size() > 0) {
                    for (int i = 0; i < matches.size(); i++) {
                        System.out.println("SpeechRecognizer partialResult :- " + ((String) matches.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer partialResult not null");
                    handleSpeechResult(matches.get(0));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        listening = false;
        PreferenceHelper.setCallToListener(this, false);

        PreferenceHelper.notifyListener(this);
        this.micImage.clearAnimation();
    }

    /**
     * When an adapter exists, it calls the old playback controller's onBackPressed and replaces
     * the controller with a fresh one bound to the same list, so a resumed screen has a new
     * controller.
     */
    @Override
    public final void onPause() {
        if (this.wordsAdapter != null) {
            if (this.playbackController != null) {
                this.playbackController.onBackPressed();
            }
            this.playbackController = new TurboPlayActivity(this, this.wordItems, this.wordsList, this.wordsAdapter, false, this.appBarLayout, this.rewardedVideoActive, this.repeatTimesLayout);
            this.playbackController.bindViews();
        }
        // While not listening, it releases the recognizer and closes its dialog, notifies when
        // call_to_listener is set, and clears the dialog flag and mic animation; while listening,
        // all of this is skipped.
        if (!listening) {
            try {
                if (this.speechRecognizer != null) {
                    this.speechRecognizer.cancel();
                    this.speechRecognizer.destroy();
                    this.speechRecognizer = null;
                    if (this.speakDialog != null) {
                        this.speakDialog.dismiss();
                    }
                    System.out.println("error msg in pause.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("call_to_listener", false)) {
                PreferenceHelper.notifyListener(this);
            }
            speakDialogShowing = false;
            if (this.micImage != null && this.micImage.getAnimation() != null) {
                this.micImage.clearAnimation();
            }
        }
        super.onPause();
    }

    /**
     * Handles code 503, the RECORD_AUDIO request made by askInputToUserAudio. A grant stores two
     * flags, shows the tap-the-mic hint only on the first grant and notifies the listener;
     * recognition itself is not started here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 503) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (!getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("is_premission_record_audio", false)) {
                    AppDataManager.showCenteredToast(this, (String) this.labels9.get("lblClickMikemsg"));
                }
                Log.d("AppSharedPreferences", "<-------------------- setIsPermissionRecordAudio------------------------>true");
                SharedPreferences.Editor editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                editor.putBoolean("is_premission_record_audio", true);
                editor.apply();
                Log.d("AppSharedPreferences", "<-------------------- setIFirstTimeAudioPermissionGranted------------------------>true");
                SharedPreferences.Editor editor2 = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                editor2.putBoolean("first_time_audio_permission_granted", true);
                editor2.apply();
                PreferenceHelper.notifyListener(this);
            } else {
                // From API 29 denials are counted in userPrefs. The second and later denials open
                // a dialog that can lead to settings instead of the toast. Example: the first
                // denial stores 1 and shows the toast, the second stores 2 and shows the dialog.
                if (Build.VERSION.SDK_INT >= 29) {
                    int denyCount = userPrefs.getInt("location_pernission_deny_count", 0) + 1;
                    prefsEditor.putInt("location_pernission_deny_count", denyCount).apply();
                    System.out.println("Contribute update : fragment : place : denied");
                    if (denyCount >= 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        TextView title = new TextView(this);
                        title.setText((CharSequence) this.labels9.get("lblPermissionRequired"));
                        title.setPadding(10, 10, 10, 10);
                        // 17 is Gravity.CENTER; the text colour -1 is opaque white.
                        title.setGravity(17);
                        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                        title.setTextColor(-1);
                        title.setTextSize(20.0f);
                        builder.setCancelable(false).setCustomTitle(title).setMessage((CharSequence) this.labels9.get("msgNeedRecordPermission")).setPositiveButton((CharSequence) this.labels9.get("lblOpenSetting"), new PermissionDialogListener(this, 0)).setNegativeButton((CharSequence) this.labels9.get("lblCancelAlert"), new PermissionDialogListener(this, 1));
                        // The buttons and message are looked up only after show, because an
                        // AlertDialog creates its views then; setTransformationMethod(null) stops
                        // the button style from upper-casing the labels.
                        Dialog dialog = builder.show();
                        ((Button) dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
                        ((Button) dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
                        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(17);
                        dialog.show();
                        return;
                    }
                }
                AppDataManager.showLongToast(this, (String) this.labels9.get("lblRecordPermissionMessage"));
            }
        }
    }

    /**
     * Each time the screen becomes visible it registers itself as
     * GlobalApplication.currentActivity and checks subscription expiry, before calling
     * super.onStart.
     */
    @Override
    public final void onStart() {
        GlobalApplication.getInstance();
        GlobalApplication.currentActivity = this;
        System.out.println("call Dialog checkSubIsExpireOrNot from WordsActivity.");
        AppDataManager.checkSubscriptionExpiry(this);
        super.onStart();
    }

    /**
     * Creates a new recognizer with this activity as listener, then the recognize-speech intent.
     * The intent asks for the free_form model, the ISO code of the stored target_language_id as
     * language and a 2000 ms minimum input length. The listening dialog opens before
     * startListening, and listening stays true until a callback clears it.
     */
    public final void startVoiceRecognition() {
        if (!speakDialogShowing) {
            if (speechRecognizer == null) {
                System.out.println("error msg isRecognitionAvailable is false");
            } else {
                speechRecognizer = null;
            }

            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(this);

            System.out.println("error msg isSpeakDialogShow false");
            speakDialogShowing = true;
            WordDatabase.getInstance(this);
            String lang_code = WordDatabase.getLanguageIsoCode(getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("target_language_id", 0));
            System.out.println("lang code : " + lang_code);
            speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechIntent.putExtra("android.speech.extra.LANGUAGE", lang_code);
            speechIntent.putExtra("calling_package", getPackageName());
            speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 2000);
            listening = true;
            PreferenceHelper.setCallToListener(this, true);
            showSpeakDialog(null, true, false);
            try {
                speechRecognizer.startListening(speechIntent);
            } catch (ActivityNotFoundException e) {
                System.out.println("exception : " + e);
            }
        }
    }

    /**
     * runOnUiThread makes the banner refresh touch views on the main thread, whatever thread calls
     * this.
     */
    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new SpeechStartRunnable(this, 5));
    }

    /**
     * Repeats the toolbar and menu setup on every resume. needsReload builds a fresh adapter over
     * wordItems; otherwise the current adapter is refreshed and a leftover listening flag is
     * cleared. Banner ads load on every resume.
     */
    @Override
    public final void onResume() {
        System.out.println("onresume called");
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();
        setupToolbar(categoryName, toolbar);

        if (needsReload) {
            needsReload = false;
            getIntent().getStringExtra("language");
            this.wordsAdapter = new WordsAdapter(this.wordItems, this, this.fromStaples, this.categoryId, false, this.labels9, this.rewardedVideoActive, this.rewardedAdsAvailable, this);
            this.wordsList.setAdapter(this.wordsAdapter);
        } else {

            if (this.wordsAdapter != null) {
                this.wordsAdapter.notifyDataSetChanged();
            }

            if (listening) {
                listening = false;
            }
        }
        loadBannerAds();
        super.onResume();
    }

    /**
     * Purchase updates and purchase refreshes are ignored on this screen.
     */
    @Override
    public final void onPurchasesUpdated(ProductInfo productDetails, List list) {
    }

    @Override
    public final void refreshPurchases() {
    }

    /**
     * Normalises recognizedText by trimming it, deleting the ellipsis character and ? , ( ) . / !
     * and turning - into a space. It then compares that text with the recognizer's best guess,
     * both with all spaces removed and ignoring case. Example: expected Good-morning! becomes Good
     * morning and then Goodmorning, a spoken good morning becomes goodmorning, and the success
     * dialog shows.
     */
    public final void handleSpeechResult(String bestResult) {
        if (speakDialogShowing) {
            speakDialogShowing = false;

        }
        // recognizedText must have been set by askInputToUserAudio; it is cleaned in place, so a
        // later call starts from the already cleaned text.
        recognizedText = recognizedText.trim();
        recognizedText = recognizedText.replaceAll("\u2026", "");
        recognizedText = recognizedText.replace("?", "");
        recognizedText = recognizedText.replace(",", "");
        recognizedText = recognizedText.replace("(", "");
        recognizedText = recognizedText.replace(")", "");
        recognizedText = recognizedText.replace("-", " ");
        recognizedText = recognizedText.replace(".", "");
        recognizedText = recognizedText.replace("/", "");
        recognizedText = recognizedText.replace("!", "");
        recognizedText = recognizedText.trim();
        System.out.println("result of speech :-" + bestResult + ", check :-" + recognizedText + ".");
        String temp = bestResult.replace(" ", "");
        String temp2 = recognizedText.replace(" ", "");
        System.out.println("temp result of speech :-" + temp + ", check :-" + temp2 + ".");
        if (temp.equalsIgnoreCase(temp2)) {
            showSpeakDialog(bestResult, false, true);

        } else {
            showSpeakDialog(bestResult, false, false);

        }
    }

    /**
     * Builds a fresh dialog in one of two modes. Listening mode shows a blinking mic and no
     * buttons. Result mode shows the heard text with either the correct button, or the try-again
     * text and button, plus an underlined cancel label.
     */
    public final void showSpeakDialog(String bestResult, boolean showListening, boolean successResult) {
        // A result call first dismisses a still-showing listening dialog; a listening call
        // short-circuits before isShowing, so speakDialog may still be null on the first call.
        if (!(showListening || !speakDialog.isShowing())) {
            speakDialog.dismiss();
        }
        this.speakDialog = new Dialog(new ContextThemeWrapper(this, R.style.MyCustomDialogTheme));
        speakDialog.setContentView(R.layout.dialog_pronounce);
        TextView listeningText = (TextView) speakDialog.findViewById(R.id.speak_now);
        TextView resultText = (TextView) speakDialog.findViewById(R.id.result);
        TextView cancelBtn = (TextView) speakDialog.findViewById(R.id.cancel_btn);
        TextView correctBtn = (TextView) speakDialog.findViewById(R.id.correct_btn);
        TextView tryAgainBtn = (TextView) speakDialog.findViewById(R.id.try_again_btn);
        TextView tryAgainTxt = (TextView) speakDialog.findViewById(R.id.txt_try_again);
        ImageView animationImage = (ImageView) speakDialog.findViewById(R.id.inside_imageview);
        RelativeLayout btnLayout = (RelativeLayout) speakDialog.findViewById(R.id.rl_result_btn);
        RelativeLayout layoutText = (RelativeLayout) speakDialog.findViewById(R.id.rl_txt_mic);
        String temp = ((String) this.labels9.get("lblTryAgain")).replace("!", "");
        tryAgainTxt.setText((CharSequence) this.labels9.get("lblJustTryAgain"));
        listeningText.setText((CharSequence) this.labels9.get("lblSpeakNowMsg"));
        correctBtn.setText((CharSequence) this.labels9.get("lblAudioGameRightAnswer"));
        tryAgainBtn.setText(temp);
        Animation anim_blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        if (showListening) {
            layoutText.setVisibility(View.VISIBLE);
            tryAgainTxt.setVisibility(8);
            btnLayout.setVisibility(8);
            animationImage.startAnimation(anim_blink);
        } else {
            layoutText.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
            animationImage.clearAnimation();
            if (successResult) {
                correctBtn.setVisibility(View.VISIBLE);
                tryAgainBtn.setVisibility(8);
                tryAgainTxt.setVisibility(8);
            } else {
                tryAgainTxt.setVisibility(View.VISIBLE);
                correctBtn.setVisibility(View.GONE);
                tryAgainBtn.setVisibility(View.VISIBLE);
            }
            if (bestResult != null) {
                resultText.setText(bestResult);
            }
            SpannableString content1 = new SpannableString((CharSequence) this.labels9.get("lblCancelAlert"));
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
            cancelBtn.setText(content1);
        }

        cancelBtn.setOnClickListener(new WordsClickListener(this, 3));
        tryAgainBtn.setOnClickListener(new WordsClickListener(this, 4));
        correctBtn.setOnClickListener(new WordsClickListener(this, 5));

        // Cancelable, so back or an outside touch dismisses it and fires the TimerDismissListener,
        // which gets the mode flag.
        speakDialog.setCancelable(true);
        // Skipped while the activity is finishing, because showing a dialog then can fail with a
        // window token error.
        if (!isFinishing()) {
            speakDialog.show();
        } else {
            System.out.println("home activity is finish.");
        }

        speakDialog.setOnDismissListener(new TimerDismissListener(this, showListening, 1));
    }

    /**
     * Recomputes the rewarded state from preferences and rebuilds the RecyclerView. It sets a
     * one-column grid layout, adds a divider from API 25, creates a new WordsAdapter over
     * wordItems, attaches the rewarded click listeners and makes a new TurboPlayActivity over the
     * same list and adapter. Called from onCreate and after each shown rewarded video, so each
     * call replaces both the adapter and the controller.
     */
    public final void setupWordList() {
        Log.d((String) "AppSharedPreferences", (String) ("<-------------------- setSpImageLoaded------------------------>" + false));
        SharedPreferences.Editor editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        // sp_image_loaded is reset to false on every rebuild.
        editor.putBoolean("sp_image_loaded", false);
        editor.apply();
        long currentTime = System.currentTimeMillis();
        // Example for the one-hour window: a video watched at time T keeps the state active at T +
        // 3,600,000 ms and ends it from T + 3,600,001; with no stored time (0) it is inactive.
        long time = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getLong("rewarded_video_watch_time", 0);
        System.out.println("Current time video: " + currentTime + ":" + time);
        // a watched rewarded video stays active for one hour
        if (currentTime >= 3600001L + time) {
            this.rewardedVideoActive = false;
        } else {
            this.rewardedVideoActive = true;
        }
        // Exactly 5 turns off further rewarded offers; onVideoAdResult raises the count by one per
        // shown video.
        if (getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("no_of_ads_view", 0) == 5) {
            this.rewardedAdsAvailable = false;
        }
        if (!getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isPremium", false)) {
            getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("subs_for_global_package", false);
        }
        getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isTargetPurchased", false);
        // A GridLayoutManager with span 1 lays the items out as one vertical list, and its
        // orientation is reused for the divider.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        this.wordsList.setLayoutManager(mLayoutManager);
        if (Build.VERSION.SDK_INT >= 25) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.wordsList.getContext(), mLayoutManager.getOrientation());
            Drawable drawable = getDrawable(R.drawable.divider_horizontal);
            // getDrawable may return null, so this stops here rather than passing null to
            // setDrawable.
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerItemDecoration.setDrawable(drawable);
            this.wordsList.addItemDecoration(dividerItemDecoration);
        }
        ArrayList arrayList = this.wordItems;
        getIntent().getStringExtra("language");
        boolean z = this.fromStaples;
        int i = this.categoryId;
        HashMap hashMap = this.labels9;
        boolean z2 = this.rewardedVideoActive;
        boolean z3 = this.rewardedAdsAvailable;
        WordsAdapter wordsAdapter = new WordsAdapter(arrayList, this, z, i, false, hashMap, z2, z3, this);
        this.wordsAdapter = wordsAdapter;
        this.wordsList.setAdapter(wordsAdapter);
        this.rewardedText.setOnClickListener(new WordsClickListener(this, 1));
        this.rewardedButton.setOnClickListener(new WordsClickListener(this, 2));
        // The controller shares the list, RecyclerView and adapter built just above, so it must be
        // created after the adapter.
        this.playbackController = new TurboPlayActivity(this, this.wordItems, this.wordsList, this.wordsAdapter, false, this.appBarLayout, this.rewardedVideoActive, this.repeatTimesLayout);
        this.playbackController.bindViews();
    }

    /**
     * Voice input needs a network connection. Recognition starts only if RECORD_AUDIO is granted
     * now. Otherwise the permission is requested, and
     * onRequestPermissionsResult handles the answer.
     */
    @Override
    public final void askInputToUserAudio(ImageView micImage1, String recogniseText) {
        // Both values are stored before any check, so the speech callbacks and handleSpeechResult
        // can use them later, even after the permission request path.
        this.micImage = micImage1;
        this.recognizedText = recogniseText;
        if (AppDataManager.isNetworkConnected(this)) {
            int hasAudioPermission = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
            if (hasAudioPermission == 0) {
                startVoiceRecognition();
                return;
            }
            // The code 503 ties this request to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 503);
            return;
        }
        AppDataManager.showLongToast(this, (String) this.labels9.get("msgInternetErrorAlert"));
    }

    public WordsActivity() {
        super(true);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    /**
     * Stops and destroys the recognizer, notifies when call_to_listener is still set, then clears
     * the dialog flag, listening and call_to_listener and stops the mic animation. The preference
     * is read before it is cleared, so the notify decision uses the state from before the cancel.
     */
    @Override
    public final void cancelListener() {
        System.out.println("error msg cancelListener ");
        try {
            if (this.speechRecognizer != null) {
                this.speechRecognizer.cancel();
                this.speechRecognizer.destroy();
                this.speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("call_to_listener", false)) {
            PreferenceHelper.notifyListener(this);
        }
        speakDialogShowing = false;
        listening = false;
        PreferenceHelper.setCallToListener(this, false);
        if (this.micImage != null) {
            this.micImage.clearAnimation();
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    /**
     * Clearing listening once speech starts lets onPause release the recognizer if the screen is
     * left mid-utterance.
     */
    @Override
    public final void onBeginningOfSpeech() {
        listening = false;
    }

    /**
     * Listening is cleared as soon as the recognizer is ready for input.
     */
    @Override
    public final void onReadyForSpeech(Bundle params) {
        listening = false;
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    /**
     * Releases the recognizer before the activity goes away; errors are only logged, so
     * super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (this.speechRecognizer != null) {
                this.speechRecognizer.cancel();
                this.speechRecognizer.destroy();
                this.speechRecognizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onEndOfSpeech() {
        System.out.println("error msg onEndOfSpeech");
    }

    /**
     * The first final hypothesis is checked by handleSpeechResult; a null bundle or empty list
     * only logs. In every case it then clears listening and call_to_listener, notifies the
     * listener and stops the mic animation, which needs micImage to be set.
     */
    @Override
    public final void onResults(Bundle bundle) {
        if (bundle != null) {
            try {
                ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches == null || matches.size() <= 0) {
                    System.out.println("SpeechRecognizer result null");
                } else {
                    for (int i = 0; i < matches.size(); i++) {
                        System.out.println("SpeechRecognizer result :- " + ((String) matches.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer result not null");
                    handleSpeechResult(matches.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            System.out.println("SpeechRecognizer is result null");
        }
        listening = false;
        PreferenceHelper.setCallToListener(this, false);

        PreferenceHelper.notifyListener(this);
        this.micImage.clearAnimation();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Shows a long snackbar in one of three layouts. When to_check_remove_ads_inapp or
     * subs_for_global_package is set, or when offline, the divider is hidden and the snackbar is
     * not anchored. When online without either flag, the divider shows and the snackbar is
     * anchored above it. From staples the given message is shown; otherwise the favourite-saved
     * label with the lblOpenEdubank action, whose listener gets 0, 1 or 2 by branch.
     */
    @Override
    public final void showMessage(String message, boolean isFromStaples) {
        if (userPrefs.getBoolean("to_check_remove_ads_inapp", false) || userPrefs.getBoolean("subs_for_global_package", false)) {
            this.divider.setVisibility(View.GONE);
            Snackbar snackbar;
            if (isFromStaples) {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), message, Snackbar.LENGTH_LONG);
            } else {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), (CharSequence) this.labels9.get("msgFavoriteSuccessfulAlert"), Snackbar.LENGTH_LONG);
                snackbar.setAction((CharSequence) this.labels9.get("lblOpenEdubank"), new FavouriteOpenClickListener(this, 0));
            }
            snackbar.show();
        } else if (AppDataManager.isNetworkConnected(this)) {
            this.divider.setVisibility(View.VISIBLE);
            Snackbar snackbar;
            if (isFromStaples) {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), message, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(divider);
            } else {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), (CharSequence) this.labels9.get("msgFavoriteSuccessfulAlert"), Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(divider);
                snackbar.setAction((CharSequence) this.labels9.get("lblOpenEdubank"), new FavouriteOpenClickListener(this, 1));
            }
            snackbar.show();
        } else {
            this.divider.setVisibility(View.GONE);
            Snackbar snackbar;
            if (isFromStaples) {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), message, Snackbar.LENGTH_LONG);
            } else {
                snackbar = Snackbar.make(findViewById(R.id.main_layout), (CharSequence) this.labels9.get("msgFavoriteSuccessfulAlert"), Snackbar.LENGTH_LONG);
                snackbar.setAction((CharSequence) this.labels9.get("lblOpenEdubank"), new FavouriteOpenClickListener(this, 2));
            }
            snackbar.show();
        }
    }
}

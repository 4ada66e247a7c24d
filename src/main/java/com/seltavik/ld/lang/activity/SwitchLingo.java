/*
 * Builds the language screen from the stored pair. onCreate loads the labels, the unlock store and
 * both language lists, then gives every control a LanguageSwitchClickListener that carries a
 * numeric action. The selection lives in the preferences and editor fields and in the unlocked
 * flags of the LanguageItem lists, and the listener reads and changes both. The back key runs the
 * same skip action as the skip button.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import analytics.AnalyticsTracker;
import app.config.LanguageStore;
import app.listeners.LanguageSwitchClickListener;
import app.words.AppDataManager;
import app.words.WordDatabase;
import model.LanguageItem;

/**
 * Switches the base language (the user's own) and the target language (the one learned). Each
 * button opens a list of languages; a locked choice leads to the unlock by purchase or rewarded
 * video. The choices stay pending (IS_CHANGE_BASE_LANG, IS_CHANGE_TARGET_LANG) until submit
 * applies them and restarts the app, or skip restores the previous pair.
 */
public class SwitchLingo extends ActionBarHomeActivity {
    public SharedPreferences preferences;
    /**
     * One editor serves the whole screen. Changes made through it are not written, and preferences
     * does not show them, until commit or apply is called on it.
     */
    public SharedPreferences.Editor editor;
    /**
     * UI strings keyed by label id, read in onCreate. A missing key gives null for that text.
     */
    public HashMap<String, String> labels;
    /** The label sets of the base languages loaded here, written to the database on submit. */
    public ArrayList translationsList;
    public ArrayList baseLanguages;
    /**
     * Filled by showLanguages with names in the stored base language. updateLanguageList sets the
     * unlocked flags of its items.
     */
    public ArrayList targetLanguages;
    /** The target languages that were bought or unlocked, keyed by upper-case name. */
    public LanguageStore purchaseStore;
    public ActionBarHomeActivity homeActivity;
    /**
     * The open list dialog, if any. It stays null until something assigns it, which is why
     * onBaseLanguageLocked checks it before dismissing.
     */
    public AlertDialog languageDialog;
    /**
     * Created in onCreate as non-cancelable, so the back key cannot close it while it shows.
     */
    public ProgressDialog progressDialog;

    public TextView baseLanguageMsgText, baseLanguageName, targetLanguageText, targetLanguageName, submitText, skipText;
    public View baseLanguageButton, targetLanguageButton, submitButton, animatedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // When launchState is 0 the screen does not build itself. It opens the splash and
        // finishes, and the return keeps the rest of onCreate from running.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).logScreen("switch_lingo_page");
        setContentView(R.layout.activity_switch_lingo);
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        editor = preferences.edit();
        labels = getLabels();
        homeActivity = this;
        translationsList = new ArrayList();
        // load fills the store before updateLanguageList queries it. showLanguages does that
        // further down, so this order is needed.
        purchaseStore = new LanguageStore(this, 0);
        purchaseStore.load(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        setupToolbar(labels.get("lblSettingsLanguage"), (Toolbar) findViewById(R.id.custom_toolbar));
        baseLanguageMsgText = (TextView) findViewById(R.id.tv_base_language_msg);
        baseLanguageButton = findViewById(R.id.ll_base_language);
        baseLanguageName = (TextView) findViewById(R.id.tv_base_language_name);
        targetLanguageButton = findViewById(R.id.ll_target_language);
        targetLanguageText = (TextView) findViewById(R.id.tv_target_language);
        targetLanguageName = (TextView) findViewById(R.id.tv_target_language_name);
        submitButton = findViewById(R.id.rl_submit);
        submitText = (TextView) findViewById(R.id.tv_submit);
        skipText = (TextView) findViewById(R.id.tv_skip);
        animatedView = submitButton;
        applyBaseFont(this, baseLanguageMsgText, labels.get("lblSelectedBaseLanguageMsg"));
        applyBaseFont(this, targetLanguageText, labels.get("lblTargetLanguageButton"));
        applyBaseFont(this, submitText, labels.get("lblEditWordSubmit"));
        applyBaseFont(this, skipText, labels.get("lblGameSkip"));
        // Must come after the views are found, because it writes into baseLanguageName and
        // targetLanguageName.
        showLanguages();

        // 0 and 1 open the base and target lists (4 and 5 through the names), 2 submits, 3 skips.
        baseLanguageButton.setOnClickListener(new LanguageSwitchClickListener(this, 0));
        targetLanguageButton.setOnClickListener(new LanguageSwitchClickListener(this, 1));
        submitButton.setOnClickListener(new LanguageSwitchClickListener(this, 2));
        findViewById(R.id.rl_skip).setOnClickListener(new LanguageSwitchClickListener(this, 3));
        baseLanguageName.setOnClickListener(new LanguageSwitchClickListener(this, 4));
        targetLanguageName.setOnClickListener(new LanguageSwitchClickListener(this, 5));
    }

    /**
     * Fills both lists in the current base language and shows the current pair.
     */
    private void showLanguages() {
        // Null when no base name is stored. The value is passed to getLanguages as it is.
        String base = preferences.getString("base_language_name", null);
        // Called only for its effect; the returned instance is dropped and the static calls below
        // are used.
        WordDatabase.getInstance(this);
        baseLanguages = WordDatabase.getLanguages(this, base);
        targetLanguages = WordDatabase.getLanguages(this, base);
        for (Object item : baseLanguages) {
            LanguageItem language = (LanguageItem) item;
            // A missing id reads as 0. If no item has the stored id, the base name view keeps its
            // layout text.
            if (language.id == preferences.getInt("base_language_id", 0)) {
                baseLanguageName.setText(formatLabel(language.localName));
            }
        }
        updateLanguageList(targetLanguages);
    }

    /**
     * Shows the chosen target language and marks the languages that are open: the chosen one and
     * those that were bought or unlocked.
     */
    public final void updateLanguageList(ArrayList languages) {
        int targetId = preferences.getInt("target_language_id", 0);
        for (Object item : languages) {
            LanguageItem language = (LanguageItem) item;
            if (language.id == targetId) {
                targetLanguageName.setText(formatLabel(language.localName));
                language.unlocked = true;
            } else if (purchaseStore.isStored(language.name.toUpperCase(Locale.ENGLISH))) {
                language.unlocked = true;
            }
        }
    }

    /**
     * A locked base language was picked: its list closes, so that the unlock offer shows over this
     * screen.
     */
    public final void onBaseLanguageLocked() {
        // Only a dialog that exists and is showing is dismissed, so a null or already closed
        // dialog is left alone.
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }
    }

    /**
     * A language name as this screen shows it: each word capitalised.
     */
    public static String formatLabel(String text) {
        // Null becomes an empty string, so setText never receives null from here.
        return text == null ? "" : AppDataManager.capitalizeWords(text);
    }

    @Override
    public void onBackPressed() {
        // Leaving drops the pending choices, as skip does.
        new LanguageSwitchClickListener(this, 3).onClick(null);
    }
}

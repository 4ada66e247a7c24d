/*
 * Loads the stored potpourri language choice and marks each language from the word database as
 * selected when its upper-cased name is in the store. The list is then shown with a select-all
 * box. The selection lives in each item's selected flag, which the adapter and the two listeners
 * reach through the shared list and this activity. updateSelectedCount and persistSelection turn
 * those flags into a count and back into the store.
 */
package com.seltavik.ld.lang.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import analytics.AnalyticsTracker;
import app.adapters.LanguageAdapter;
import app.config.LanguageStore;
import app.listeners.PotpurriLanguageSelectionListener;
import app.words.AppDataManager;
import app.words.WordDatabase;
import model.CategoryItem2;

/**
 * Picks the languages that the potpourri table shows side by side. The languages already chosen
 * start checked; the submit keeps the checked ones in the potpourri language store and opens the
 * potpourri again (more than five ask first).
 */
public class PotpurriLanguageSelection extends ActionBarHomeActivity {
    public HashMap labels;
    public CheckBox selectAllCheckBox;
    public ArrayList languageItems;
    public LanguageAdapter adapter;
    public int selectedCount;
    /** The store of the chosen potpourri languages, keyed by upper-case name. */
    public LanguageStore languageSaver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).logScreen("potpurri_language_selection_page");
        setContentView(R.layout.activity_potpurri_language_selection);
        labels = getLabels();
        setupToolbar((String) labels.get("lblPotpourriTitle"), (Toolbar) findViewById(R.id.custom_toolbar));
        applyBaseFont(this, (TextView) findViewById(R.id.tv_select_language), (String) labels.get("lblSelectLanguage"));
        selectAllCheckBox = (CheckBox) findViewById(R.id.cb_select_all);
        applyBaseFont(this, selectAllCheckBox, (String) labels.get("lblNotificationButtonAll"));
        Button submitButton = (Button) findViewById(R.id.btn_submit);
        applyBaseFont(this, submitButton, (String) labels.get("lblEditWordSubmit"));

        // load must run before the loop below reads the store, or no language would start checked.
        languageSaver = new LanguageStore(this, 3);
        languageSaver.load(this);
        // The returned instance is not kept; the call only comes before the static getLanguages
        // read.
        WordDatabase.getInstance(this);
        languageItems = WordDatabase.getLanguages();
        for (Object item : languageItems) {
            CategoryItem2 language = (CategoryItem2) item;
            // Locale.ENGLISH keeps upper-casing the same on every device locale; a Turkish locale,
            // for instance, would turn "i" into a dotted capital and miss the stored key.
            language.selected = languageSaver.getName(language.name.toUpperCase(Locale.ENGLISH)) != null;
        }
        updateSelectedCount();
        // Select-all starts checked only when every language is; an empty list counts as all
        // selected, since 0 equals 0.
        selectAllCheckBox.setChecked(selectedCount == languageItems.size());

        adapter = new LanguageAdapter(languageItems, this);
        // The int is copied, so later changes to either count do not reach the other.
        adapter.selectedCount = selectedCount;
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_languages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // 0 is the select-all box, 1 the submit.
        selectAllCheckBox.setOnClickListener(new PotpurriLanguageSelectionListener(this, 0));
        submitButton.setOnClickListener(new PotpurriLanguageSelectionListener(this, 1));
    }

    /**
     * Counts the checked languages.
     */
    public final void updateSelectedCount() {
        // Recounts from the flags instead of tracking changes, so the result is right whatever
        // toggled them.
        selectedCount = 0;
        for (Object item : languageItems) {
            if (((CategoryItem2) item).selected) {
                selectedCount++;
            }
        }
    }

    /**
     * Replaces the chosen languages in the store by the checked ones; the caller saves the store.
     */
    public final void persistSelection() {
        // Clearing first means unchecked languages drop out; with none checked the store ends up
        // empty.
        languageSaver.clearAll();
        for (Object item : languageItems) {
            CategoryItem2 language = (CategoryItem2) item;
            if (language.selected) {
                languageSaver.addLanguage(language.name.toUpperCase(Locale.ENGLISH));
            }
        }
    }
}

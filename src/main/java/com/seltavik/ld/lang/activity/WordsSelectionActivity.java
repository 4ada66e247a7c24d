/*
 * Lets the user pick words for a category, either from a grouped list of categories or from a text
 * or voice search, and writes the picks to the data layer before opening WordsActivity. onCreate
 * binds the views, builds empty containers, starts a QuizLoadTask and sets up the speech
 * recognizer. searchWords swaps between the grouped list and a filtered search list, keeping each
 * word's choice in CategoryItem2.selected across selectedWords, categoryWordsMap and
 * searchedWordSelection. The two isSearching flags decide which of those collections
 * saveSelectedWords reads. wordSelectCount, unusedWordList and reloadOnResume tie saving, back
 * navigation, onStop and onResume together when a save finds nothing chosen.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.c3_2;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import app.words.WordDatabase;

import ui.DrawableUtils;

import helpers.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rpc.core.ParcelReader;

import androidx.core.content.ContextCompat;

import app.listeners.DialogCancelListener;
import app.listeners.QuizLoadTask;
import app.listeners.WordsSelectionDialogListener;
import app.listeners.SpeechStartRunnable2;
import app.listeners.WordsSelectionClickListener;
import app.listeners.DialogCancelListener2;
import app.listeners.ActionClickListener;

import app.adapters.GroupedListAdapter;
import app.adapters.StapleWordsAdapter;

import model.LanguageItem;
import model.CategoryItem2;
import model.WordEntry;

import callbacks.WordPagerHost;

import analytics.AnalyticsTracker;

public class WordsSelectionActivity extends ActionBarHomeActivity implements RecognitionListener, WordPagerHost {
    public static final int DEFAULT_STATE = 0;
    public TextView titleView;
    /**
     * Raw WordEntry list returned by WordDatabase.searchByMeaning for the latest query, before the
     * prefix and pattern filters in searchWords are applied.
     */
    public ArrayList searchResults;
    public ExpandableListView categoriesListView;
    public ProgressDialog progressDialog;
    public RelativeLayout voiceLayout;
    public Animation micAnimation = null;
    public Intent speechIntent = null;
    public SpeechRecognizer speechRecognizer = null;
    public boolean isListening = false;
    public EditText searchEditText;
    /**
     * When this holds non-empty text, onBackPressed clears the search instead of leaving; it is
     * also handed to StapleWordsAdapter.
     */
    public String searchText;
    public int searchLength;
    /**
     * Search rows built by searchWords; it is replaced with a fresh list on each non-empty query,
     * so rows never carry over between searches.
     */
    public ArrayList<CategoryItem2> searchedWords;
    public ImageView insideAudioImage;
    public ImageView outsideAudioImage;
    public ListView wordsListView;
    public ImageView clearSearchButton;
    public Button contributeButton;
    public Button saveButton;
    public String categoryName;
    public RelativeLayout contributeLayout;
    public TextView searchNotFoundView;
    public HashMap<String, String> labels;
    public RelativeLayout searchLayout;
    /**
     * Together with isSearchingById, this picks the branch in saveSelectedWords; when it is set,
     * the picks in selectedWords are written as well as those in categoryWordsMap.
     */
    public boolean isSearchingSelected = false;
    public boolean isSearchingById = false;

    /**
     * Word id to Boolean choice, used by searchWords to restore a row's checked state when the
     * same word shows up in a later search.
     */
    public HashMap searchedWordSelection;
    public ArrayList wordIdList = null;
    /**
     * Ids the category held before saveSelectedWords reset its staple column; onStop flags them
     * again while wordSelectCount is 0.
     */
    public ArrayList unusedWordList;
    /**
     * Ids already flagged for categoryName, loaded by searchWords so that matching search rows
     * start out checked.
     */
    public ArrayList existingCategoryWordIds;
    public boolean unusedFlag = false;
    /**
     * Search rows the user has checked; saveSelectedWords reads it only while isSearchingSelected
     * or isSearchingById is set.
     */
    public ArrayList<CategoryItem2> selectedWords;
    public QuizLoadTask loadTask = null;
    /**
     * Starts at 1 and becomes 0 when a save finds nothing chosen for a category that has no staple
     * words; while it is 0, back press retries the save, onStop puts the old ids back and onResume
     * clears them again.
     */
    public int wordSelectCount = 1;
    /**
     * Set by onStop when wordSelectCount is 0, so that the next onResume resets the staple column
     * once.
     */
    public boolean reloadOnResume = false;

    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Group key to List of CategoryItem2; saveSelectedWords walks every list, and
     * GroupedListAdapter shows it when the search text is empty.
     */
    public HashMap categoryWordsMap;
    public ArrayList categoryNames;

    /**
     * Writes the user's choices for categoryName and opens WordsActivity, or stays on this screen
     * with a toast. Each branch first captures and resets the category's existing staple words,
     * clears the flags it matched, then calls setWordFlag for each selected item. catId counts
     * those writes and is not an id: two selected search rows plus three selected group rows give
     * 5, and a word checked in both places counts twice. When neither flag is set, no branch runs,
     * nothing is written and catId stays 0.
     */
    @SuppressWarnings("unchecked")
    public final void saveSelectedWords(String categoryName) {
        int catId = 0;
        if (isSearchingById && isSearchingSelected) {
            // The old ids are saved before the reset so that onStop can restore them if the user
            // leaves without choosing anything.
            if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).hasStapleWord(categoryName)) {
                unusedWordList = AppDataManager.getInstance(this).getSetIdsForWord(categoryName);
                AppDataManager.getInstance(this).resetStapleWordColumn(categoryName);
            }
            isSearchingById = false;
            isSearchingSelected = false;
            // Picks made on the search list are written first; the loop over every group below
            // then adds the picks from the grouped list.
            if (selectedWords != null && selectedWords.size() > 0) {
                for (int i = 0; i < selectedWords.size(); i++) {
                    if ((((CategoryItem2) selectedWords.get(i)).selected)) {

                        System.out.println("selected word name :- " + ((CategoryItem2) selectedWords.get(i)).name + "id :- " + ((CategoryItem2) selectedWords.get(i)).id);

                        AppDataManager.getInstance(this).setWordFlag(((CategoryItem2) selectedWords.get(i)).id, categoryName);
                        catId = catId + 1;
                    } else {
                        System.out.println("selected word not  name :- " + ((CategoryItem2) selectedWords.get(i)).name);
                    }
                }
            }
            Iterator it = categoryWordsMap.entrySet().iterator();
            while (it.hasNext()) {
                HashMap.Entry pair = (HashMap.Entry) it.next();
                System.out.println(pair.getKey());
                for (int i = 0; i < ((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).size(); i++) {
                    if (((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).selected)) {
                        catId = catId + 1;
                        AppDataManager.getInstance(this).setWordFlag(((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).id), categoryName);
                    } else {
                        System.out.println("selected word not  name :- " + ((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).name));
                    }
                }
            }
        } else if (isSearchingById && !isSearchingSelected) {
            if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).hasStapleWord(categoryName)) {
                unusedWordList = AppDataManager.getInstance(this).getSetIdsForWord(categoryName);
                AppDataManager.getInstance(this).resetStapleWordColumn(categoryName);
            }
            isSearchingById = false;
            Iterator it = categoryWordsMap.entrySet().iterator();
            while (it.hasNext()) {
                HashMap.Entry pair = (HashMap.Entry) it.next();
                System.out.println(pair.getKey());
                for (int i = 0; i < ((List) categoryWordsMap.get(pair.getKey())).size(); i++) {
                    if ((((((CategoryItem2) ((List) categoryWordsMap.get(pair.getKey())).get(i))).selected))) {

                        AppDataManager.getInstance(this).setWordFlag((((CategoryItem2) ((List) categoryWordsMap.get(pair.getKey())).get(i)).id), categoryName);
                        catId = catId + 1;
                    } else {
                        System.out.println("selected word not  name :- " + (((CategoryItem2) ((List) categoryWordsMap.get(pair.getKey())).get(i)).name));
                    }
                }
            }
        } else if (!isSearchingById && isSearchingSelected) {
            if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).hasStapleWord(categoryName)) {
                unusedWordList = AppDataManager.getInstance(this).getSetIdsForWord(categoryName);
                AppDataManager.getInstance(this).resetStapleWordColumn(categoryName);
            }
            isSearchingSelected = false;
            if (selectedWords != null && selectedWords.size() > 0) {
                for (int i = 0; i < selectedWords.size(); i++) {
                    if (((CategoryItem2) selectedWords.get(i)).selected) {

                        System.out.println("selected word name :- " + ((CategoryItem2) selectedWords.get(i)).name + "id :- " + ((CategoryItem2) selectedWords.get(i)).id);

                        AppDataManager.getInstance(this).setWordFlag(((CategoryItem2) selectedWords.get(i)).id, categoryName);
                        catId = catId + 1;
                    } else {
                        System.out.println("selected word not  name :- " + ((CategoryItem2) selectedWords.get(i)).name);
                    }
                }
            }
            Iterator it = categoryWordsMap.entrySet().iterator();
            while (it.hasNext()) {
                HashMap.Entry pair = (HashMap.Entry) it.next();
                System.out.println(pair.getKey());
                for (int i = 0; i < ((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).size(); i++) {
                    if (((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).selected)) {
                        catId = catId + 1;
                        AppDataManager.getInstance(this).setWordFlag(((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).id), categoryName);
                    } else {
                        System.out.println("selected word not  name :- " + ((((List<CategoryItem2>) categoryWordsMap.get(pair.getKey())).get(i)).name));
                    }
                }
            }
        }

        Intent intentWordsActivity;
        LanguageItem l;

        // At least one flag was written, so the category is refreshed through ParcelReader before
        // navigating.
        if (catId > 0) {
            if (wordSelectCount == 0) {
                wordSelectCount = 1;
            }
            // getInstance is called for its side effect, and the getClass() result is discarded;
            // the active language is then read through a static call.
            WordDatabase.getInstance(ActionBarHomeActivity.appContext).getClass();
            l = WordDatabase.getActiveLanguage();
            ParcelReader.updateCategory(this, categoryName);
            intentWordsActivity = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);
        } else if (!AppDataManager.getInstance(this).hasStapleWord(categoryName)) {
            wordSelectCount = 0;
            AppDataManager.showLongToast(this, (String) labels.get("msgSelectAtLeastOneWord"));
            return;
        } else {
            if (wordSelectCount == 0) {
                wordSelectCount = 1;
            }
            WordDatabase.getInstance(ActionBarHomeActivity.appContext).getClass();
            l = WordDatabase.getActiveLanguage();
            intentWordsActivity = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);
        }
        // The category id comes from the "new_category_id" preference, defaulting to 100.
        // onBackPressed forwards the incoming intent's categoryId instead.
        intentWordsActivity.putExtra("categoryId", preferences.getInt("new_category_id", 100));
        intentWordsActivity.putExtra("categoryName", categoryName);
        intentWordsActivity.putExtra("isExistingCategory", 0);
        intentWordsActivity.putExtra("fromStaple", true);
        intentWordsActivity.putExtra("selLangId", l.id);
        intentWordsActivity.putExtra("language", l.name);
        startActivity(intentWordsActivity);
        // Finishing here means that pressing back in WordsActivity does not return to this
        // selection screen.
        this.finish();
    }

    /**
     * Rebuilds the word list for the given text. Empty text brings back the grouped category list;
     * otherwise the method queries by meaning, filters the entries, sets each row's checked state
     * and shows the results, or the contribute layout when nothing survives. It is called from
     * voice results in onResults and may be called from the text watcher.
     */
    public final void searchWords(final String text) {

        if (this.isListening) {
            this.isListening = false;
        }
        // A length of zero is the sole test for returning to the grouped view; a text of spaces
        // only still counts as a search.
        this.searchLength = text.length();
        String subString = null;
        ArrayList results = new ArrayList<>();
        if (this.searchLength > 0) {
            wordsListView.setVisibility(View.VISIBLE);
            categoriesListView.setVisibility(View.GONE);
            clearSearchButton.setVisibility(View.VISIBLE);

            if (this.searchedWords != null && this.searchedWords.size() > 0) {
                this.searchedWords.clear();
                this.searchedWords = new ArrayList<>();
            } else
                this.searchedWords = new ArrayList<>();

            WordDatabase.getInstance(this).getClass();
            this.searchResults = WordDatabase.searchByMeaning(this, text);

            for (int i = 0; i < searchResults.size(); i++) {
                // A query with no space keeps only entries that contain "[" and where a
                // whitespace-separated word before the first "[" starts with the query, ignoring
                // case. For example, "ca" against "big cat [n]" splits into "big" and "cat", and
                // "cat" starts with "ca", so the entry stays. Entries with no "[" are dropped,
                // while a query containing a space keeps every result.
                if (!text.contains(" ")) {

                    boolean searchFound = false;
                    if (((WordEntry) searchResults.get(i)).word.contains("[")) {
                        String[] parts = ((WordEntry) searchResults.get(i)).word.split("\\[");
                        subString = parts[0];
                        String nounClass = parts[1];
                        String[] subStringArray = subString.split("\\s+");
                        for (int j = 0; j < subStringArray.length; j++) {
                            // a word of the entry starts with the search text
                            if (subStringArray[j].toLowerCase().indexOf(text.toLowerCase()) == 0) {
                                searchFound = true;
                            }
                        }
                    }
                    if (searchFound) {
                        results.add((WordEntry) searchResults.get(i));
                        System.out.println("subString value :- " + subString);
                    }
                } else {
                    results.add((WordEntry) searchResults.get(i));
                    System.out.println("subString value :- " + ((WordEntry) searchResults.get(i)).word);
                }
            }
            // Ids already flagged for the category are loaded once per search, so that they show
            // as preselected rows.
            if (this.categoryName != null && !this.categoryName.equalsIgnoreCase("")) {
                if (AppDataManager.getInstance(ActionBarHomeActivity.appContext).hasStapleWord(this.categoryName)) {
                    this.existingCategoryWordIds = AppDataManager.getInstance(ActionBarHomeActivity.appContext).getSetIdsForWord(this.categoryName);
                }
            }
            for (int i = 0; i < results.size(); i++) {
                // Pattern.quote makes the query literal. The pattern needs a whitespace character
                // right before the query, so "cat" matches "big cat [n]" through "big cat". In
                // "cat food [n]", the query begins the string, has no whitespace before it and
                // does not match.
                Pattern pattern = Pattern.compile("\\w*\\s" + Pattern.quote(text) + "\\w*\\s*", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(((WordEntry) results.get(i)).word);
                boolean isAvailable = matcher.find();
                if (isAvailable) {
                    CategoryItem2 searchItem = new CategoryItem2(((WordEntry) results.get(i)).wordId, ((WordEntry) results.get(i)).word);
                    // The preselection from the database comes first and is overridden just below
                    // by any choice the user made earlier in this session.
                    if (this.existingCategoryWordIds != null && this.existingCategoryWordIds.size() > 0) {
                        searchItem.selected = this.existingCategoryWordIds.contains(((WordEntry) results.get(i)).wordId) ? Boolean.TRUE : Boolean.FALSE;
                    }
                    // && binds tighter than ||, so this reads as either flag being set while
                    // searchedWordSelection is non-empty.
                    if (isSearchingById && searchedWordSelection != null && searchedWordSelection.size() > 0 || isSearchingSelected && searchedWordSelection != null && searchedWordSelection.size() > 0) {
                        if (searchedWordSelection.containsKey(((WordEntry) results.get(i)).wordId)) {
                            System.out.println("searched list word detail search id :- " + ((WordEntry) results.get(i)).wordId + " " + searchedWordSelection.get(((WordEntry) results.get(i)).wordId));
                            searchItem.selected = (Boolean) searchedWordSelection.get(((WordEntry) results.get(i)).wordId);
                        }
                    }
                    this.searchedWords.add(searchItem);
                }
            }

            // In id mode, rows restored as checked are also appended to selectedWords, so that
            // saveSelectedWords writes them.
            if (isSearchingById && searchedWordSelection != null && searchedWordSelection.size() > 0) {
                for (int i = 0; i < this.searchedWords.size(); i++) {
                    System.out.println("expandable list word detail search id :- " + ((CategoryItem2) this.searchedWords.get(i)).id + " " + ((CategoryItem2) this.searchedWords.get(i)).selected + " "+ searchedWordSelection.size());
                    if (searchedWordSelection.containsKey(((CategoryItem2) this.searchedWords.get(i)).id)) {
                        System.out.println("searched list word expandableWordsIdList search id :- " + ((CategoryItem2) this.searchedWords.get(i)).id + " " + searchedWordSelection.get(((CategoryItem2) this.searchedWords.get(i)).id));
                        ((CategoryItem2) this.searchedWords.get(i)).selected = (Boolean) searchedWordSelection.get(((CategoryItem2) this.searchedWords.get(i)).id);
                        if (((CategoryItem2) this.searchedWords.get(i)).selected) {
                            if (selectedWords != null && selectedWords.size() > 0) {
                                selectedWords.add((CategoryItem2) this.searchedWords.get(i));
                            } else {
                                selectedWords = new ArrayList<>();
                                selectedWords.add((CategoryItem2) this.searchedWords.get(i));
                            }
                        }
                    }
                }
            }

            // Any row whose id matches a checked item in selectedWords is forced to checked; a row
            // is never unchecked here.
            if (isSearchingSelected && selectedWords != null && selectedWords.size() > 0) {
                for (int i = 0; i < this.searchedWords.size(); i++) {
                    for (int j = 0; j < selectedWords.size(); j++) {
                        if ((((CategoryItem2) this.searchedWords.get(i)).id) == (((CategoryItem2) selectedWords.get(j)).id)) {
                            if (((CategoryItem2) selectedWords.get(j)).selected) {
                                System.out.println("searched list word checked :- " + ((CategoryItem2) selectedWords.get(j)).selected + " " + ((CategoryItem2) selectedWords.get(j)).id);
                                ((CategoryItem2) this.searchedWords.get(i)).selected = true;
                            }
                        }

                    }
                }
            } else {
                System.out.println("searched list is empty.");
            }
            // With no rows left, the contribute prompt replaces the list and Save is hidden, since
            // there is nothing to pick.
            if (this.searchedWords.isEmpty()) {
                this.contributeLayout.setVisibility(View.VISIBLE);
                this.wordsListView.setVisibility(View.GONE);
                this.saveButton.setVisibility(View.GONE);
            } else {
                this.contributeLayout.setVisibility(View.GONE);
                this.wordsListView.setVisibility(View.VISIBLE);
                this.saveButton.setVisibility(View.VISIBLE);
                StapleWordsAdapter adapter = new StapleWordsAdapter(this, this.searchedWords, this.searchText, this);
                this.wordsListView.setAdapter(adapter);
            }
        } else {
            wordsListView.setVisibility(View.GONE);
            categoriesListView.setVisibility(View.VISIBLE);
            clearSearchButton.setVisibility(View.GONE);
            this.contributeLayout.setVisibility(View.GONE);
            this.saveButton.setVisibility(View.VISIBLE);

            // The grouped adapter is rebuilt from the shared map, so checks made in search mode
            // are lost only if they were never copied into it. expandGroup(0) needs at least one
            // group to be present.
            GroupedListAdapter adapter = new GroupedListAdapter(this, categoryNames, categoryWordsMap, this);
            categoriesListView.setAdapter(adapter);
            categoriesListView.expandGroup(0);
        }
        // The contribute listener is set again on every call, including the empty-text case.
        this.contributeButton.setOnClickListener(new WordsSelectionClickListener(this, 3));
    }

    /**
     * Back is handled in order. A non-empty search is cleared first. After a save that found
     * nothing, the save is retried if a search flag is set, otherwise a toast is shown. With no
     * category name, the activity closes normally. Pending search choices trigger a confirm
     * dialog. In every other case the screen moves on to WordsActivity.
     */
    @Override
    public final void onBackPressed() {
        System.out.println("wordSelectCount : " + wordSelectCount);
        if (this.searchText != null && !this.searchText.equalsIgnoreCase("")) {
            // Clearing goes through the clear button's own listener, so that back and the cross
            // icon behave the same.
            this.clearSearchButton.performClick();
        } else if (wordSelectCount == 0) {
            if (isSearchingById || isSearchingSelected) {
                saveSelectedWords(this.categoryName);
            } else
                AppDataManager.showLongToast(this, (String) this.labels.get("msgSelectAtLeastOneWord"));
        } else if (this.categoryName == null || this.categoryName.equalsIgnoreCase("")) {
            super.onBackPressed();
        } else if (isSearchingById || isSearchingSelected) {
            new android.app.AlertDialog.Builder(this).setMessage((CharSequence) this.labels.get("msgExit")).setPositiveButton((CharSequence) this.labels.get("lblYesAlert"), new WordsSelectionDialogListener(this, 0)).setNegativeButton((CharSequence) this.labels.get("lblNoAlert"), new DialogCancelListener2(14)).setCancelable(false).show();
        } else {

            Intent intentWordsActivity = new Intent(this, WordsActivity.class);
            WordDatabase.getInstance(this).getClass();
            LanguageItem l = WordDatabase.getActiveLanguage();
            // Here the incoming intent's categoryId is forwarded, defaulting to 0, unlike
            // saveSelectedWords, which reads the preference.
            intentWordsActivity.putExtra("categoryId", getIntent().getIntExtra("categoryId", 0));

            intentWordsActivity.putExtra("categoryName", this.categoryName);
            intentWordsActivity.putExtra("isExistingCategory", 0);
            intentWordsActivity.putExtra("fromStaple", true);
            intentWordsActivity.putExtra("selLangId", l.id);
            intentWordsActivity.putExtra("language", l.name);
            startActivity(intentWordsActivity);
            this.finish();
        }
    }

    /**
     * Sets up the screen. Binding must follow setContentView, and the containers must exist before
     * QuizLoadTask runs, since the task and the adapters share categoryWordsMap and categoryNames.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        AppDataManager.setCrashHandler();
        // A launch state of 0 sends the user to the splash screen and returns before any view is
        // bound.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        try {
            // Analytics failures are caught so that they cannot stop the screen from opening.
            AnalyticsTracker.getInstance(this).getClass();
            AnalyticsTracker.logScreen("words_selection_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        this.prefsEditor = preferences.edit();
        this.labels = ActionBarHomeActivity.getLabels();
        setContentView(R.layout.word_selection_activity);
        this.saveButton = (Button) findViewById(R.id.btn_save);
        // A null transformation makes the button show the label text exactly as given, dropping
        // any transform the theme applies.
        this.saveButton.setTransformationMethod(null);
        this.wordsListView = (ListView) findViewById(R.id.lv_list);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        this.voiceLayout = (RelativeLayout) findViewById(R.id.ll_layout_voice);
        this.searchEditText = (EditText) findViewById(R.id.et_search_text);
        this.insideAudioImage = (ImageView) findViewById(R.id.audio_inside_imageview);
        this.outsideAudioImage = (ImageView) findViewById(R.id.audio_outside_imageview);
        this.categoriesListView = (ExpandableListView) findViewById(R.id.elv_categories);
        this.contributeLayout = (RelativeLayout) findViewById(R.id.rl_contribute_layout);
        this.contributeButton = (Button) findViewById(R.id.btn_contribute);
        this.searchNotFoundView = (TextView) findViewById(R.id.tv_search_not_found);
        this.clearSearchButton = (ImageView) findViewById(R.id.cross_image);
        this.searchLayout = (RelativeLayout) findViewById(R.id.rl_search_text);

        this.saveButton.setText((CharSequence) this.labels.get("lblEditWordSubmit"));
        this.titleView.setText((CharSequence) this.labels.get("lblSelectWords"));
        this.searchNotFoundView.setText((CharSequence) this.labels.get("lblSearchTermNotFound"));
        this.contributeButton.setText((CharSequence) this.labels.get("lblContribute"));
        this.searchEditText.setHint((CharSequence) this.labels.get("lblSearchHint"));
        loadBannerAds();

        int apiVersion = Build.VERSION.SDK_INT;
        // Records in preferences that the selection page has been opened.
        this.prefsEditor.putBoolean("open_word_selection_page", true).apply();
        this.searchLayout.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        this.searchEditText.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        this.categoryName = getIntent().getStringExtra("categoryName");
        System.out.println("QUICK LIST :- selectCatNAME :- " + categoryName);

        if (apiVersion != 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The containers are replaced on every create so that a recreated activity never sees
        // stale groups or earlier choices.
        categoryWordsMap = null;
        categoryNames = null;
        searchedWordSelection = null;
        categoryWordsMap = new HashMap();
        categoryNames = new ArrayList();
        searchedWordSelection = new HashMap();
        this.loadTask = new QuizLoadTask(this, 3);
        this.loadTask.execute();

        // progressDialog is used right after the task starts, so it must already be set at this
        // point.
        this.progressDialog.setOnCancelListener(new DialogCancelListener(this, 4));
        this.saveButton.setOnClickListener(new ActionClickListener(this, 1));

        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        this.speechRecognizer.setRecognitionListener(this);

        //Start audio search functionality
        preferences.getBoolean("first_time_audio_permission_granted", false);
        WordDatabase mDatabase = WordDatabase.getInstance(this);
        int basLngId = preferences.getInt("base_language_id", 0);
        mDatabase.getClass();
        // Voice search is hidden when WordDatabase reports that the base language's tag is not
        // shown; typed search stays available.
        boolean isLngCodeValid = WordDatabase.isLanguageTagShown(basLngId);
        if (!isLngCodeValid) {
            this.voiceLayout.setVisibility(View.GONE);
        }
        // Each shared listener class takes an int that chooses its action: 0 for the microphone, 1
        // for tapping the field, 2 for the clear cross and 3 for contribute.
        this.outsideAudioImage.setOnClickListener(new WordsSelectionClickListener(this, 0));
        this.searchEditText.addTextChangedListener(new c3_2(this, 2));
        this.searchEditText.setOnClickListener(new WordsSelectionClickListener(this, 1));
        this.clearSearchButton.setOnClickListener(new WordsSelectionClickListener(this, 2));
    }

    /**
     * Handles only request code 503. A grant is stored with commit so that it is written before
     * returning. On Android 29 and later, denials are counted in a preference: the first denial
     * moves the count from 0 to 1 and shows a toast, and the second and any later one show a
     * dialog with a settings option. On earlier versions, every denial shows a plain alert.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 503) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                if (Build.VERSION.SDK_INT >= 29) {
                    int contributLocationPermissionDenyCount = preferences.getInt("location_pernission_deny_count", 0) + 1;
                    prefsEditor.putInt("location_pernission_deny_count", contributLocationPermissionDenyCount).apply();
                    System.out.println("Contribute update : fragment : place : denied");
                    if (contributLocationPermissionDenyCount >= 2) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        TextView title = new TextView(this);
                        title.setText((CharSequence) this.labels.get("lblPermissionRequired"));
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(17);
                        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                        title.setTextColor(-1);
                        title.setTextSize(20.0f);
                        builder.setCancelable(false).setCustomTitle(title).setMessage((CharSequence) this.labels.get("msgNeedRecordPermission")).setPositiveButton((CharSequence) this.labels.get("lblOpenSetting"), new WordsSelectionDialogListener(this,  1)).setNegativeButton((CharSequence) this.labels.get("lblCancelAlert"), new WordsSelectionDialogListener(this, 2));
                        // The dialog has to be shown before its buttons and message view can be
                        // found and restyled.
                        android.app.AlertDialog alert = builder.show();
                        ((Button) alert.findViewById(android.R.id.button1)).setTransformationMethod(null);
                        ((Button) alert.findViewById(android.R.id.button2)).setTransformationMethod(null);
                        ((TextView) alert.findViewById(android.R.id.message)).setGravity(17);
                        alert.show();
                    } else {
                        AppDataManager.showLongToast(this, (String) this.labels.get("lblRecordPermissionMessage"));
                    }
                } else {
                    AppDataManager.showAlertDialog(this, (String) this.labels.get("lblRecordPermissionMessage"));
                }
            } else {
                this.prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
            }
        }
    }

    /**
     * onPause normally destroys the recognizer and clears the field, so this branch only runs when
     * onPause did not.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.out.println("WordsSelectionActivity is on destroy state.");
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
    }

    /**
     * The recognizer is cancelled, destroyed and cleared on every pause, and the listening state
     * and microphone animation are reset so that the UI does not show a stale recording state.
     */
    @Override
    public final void onPause() {
        super.onPause();
        System.out.println("WordsSelectionActivity is on pause state.");
        if (this.speechRecognizer != null) {
            this.speechRecognizer.cancel();
            this.speechRecognizer.destroy();
            this.speechRecognizer = null;
        }
        this.isListening = false;
        this.insideAudioImage.clearAnimation();
    }

    /**
     * After two or more denials, a permission granted later, for example from system settings, is
     * noticed here and saved as granted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.preferences.getInt("location_pernission_deny_count", 0) >= 2 && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == 0) {
            this.prefsEditor.putBoolean("first_time_audio_permission_granted", true).commit();
        }
        try {
            // This undoes the re-flagging done in onStop, leaving the category's staple column
            // empty again while the user is still choosing.
            if (this.wordSelectCount == 0 && this.reloadOnResume) {
                this.reloadOnResume = false;
                AppDataManager.getInstance(this).resetStapleWordColumn(this.categoryName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * While wordSelectCount is 0, the ids captured before the reset are flagged again, so the
     * category keeps its old words if the user leaves the app. Any exception, including a missing
     * list, is caught so that super.onStop() still runs.
     */
    @Override
    public final void onStop() {
        try {
            if (this.wordSelectCount == 0) {
                this.reloadOnResume = true;
                for (int i = 0; i < this.unusedWordList.size(); i++) {
                    System.out.println("WordsSelectionActivity is previousWordIdList word id :- " + this.unusedWordList.get(i) + " -- " + this.categoryName);
                    AppDataManager.getInstance(this).setWordFlag(((Integer) this.unusedWordList.get(i)).intValue(), this.categoryName);
                }
            }
            System.out.println("WordsSelectionActivity is on stop state.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Maps a recognizer error code to a message that is only logged. Network timeout, audio,
     * server, client, no-match and permission errors post a SpeechStartRunnable2 one second later,
     * with a selector per case. Network errors, speech timeout and a busy recognizer stop
     * listening and clear the animation instead. Any other code restarts listening at once with
     * speechIntent.
     */
    @Override
    public final void onError(int mError) {
        String mErrorMessage = "";
        switch (mError) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                mErrorMessage = "Network timeout";
                new Handler().postDelayed(new SpeechStartRunnable2(this, 3), 1000);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                mErrorMessage = (String) this.labels.get("msgInternetErrorAlert");
                if (this.isListening) {
                    this.isListening = false;
                    this.insideAudioImage.clearAnimation();
                    AppDataManager.showAlertDialog(this, (String) this.labels.get("msgInternetErrorAlert"));
                }
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                mErrorMessage = (String) this.labels.get("msgError");
                new Handler().postDelayed(new SpeechStartRunnable2(this, 0), 1000);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                mErrorMessage = "error from server";
                new Handler().postDelayed(new SpeechStartRunnable2(this, 5), 1000);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                mErrorMessage = (String) this.labels.get("msgError");
                new Handler().postDelayed(new SpeechStartRunnable2(this, 1), 1000);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                mErrorMessage = (String) this.labels.get("lblNoVoiceInPut");
                if (this.isListening) {
                    this.isListening = false;
                    this.insideAudioImage.clearAnimation();
                    this.speechRecognizer.cancel();
                }
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                mErrorMessage = (String) this.labels.get("lblNoMatchMsg");
                new Handler().postDelayed(new SpeechStartRunnable2(this, 4), 1000);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                mErrorMessage = (String) this.labels.get("lblAlreadyBusy");
                if (this.isListening) {
                    this.isListening = false;
                    this.insideAudioImage.clearAnimation();
                    this.speechRecognizer.cancel();
                }
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                mErrorMessage = "Insufficient permissions";
                new Handler().postDelayed(new SpeechStartRunnable2(this, 2), 1000);
                break;
            default:
                mErrorMessage = "Didn't understand, please try again.";
                this.speechRecognizer.startListening(this.speechIntent);
                break;
        }
        DebugLog.log("error msg", mErrorMessage, System.out);
    }

    /**
     * Takes the top recognition result, the first entry under the standard results key, writes it
     * into the search field and runs searchWords on it directly. The microphone animation is
     * cleared whenever a bundle arrives, even one with no matches.
     */
    @Override
    public final void onResults(Bundle bundle) {
        if (bundle != null) {
            ArrayList<String> matches = bundle.getStringArrayList("results_recognition");
            this.insideAudioImage.clearAnimation();
            if (matches != null && matches.size() > 0) {
                String testString = matches.get(0);
                this.searchEditText.setText(testString, TextView.BufferType.EDITABLE);
                searchWords(testString);
                System.out.println("SpeechRecognizer result not null");
            } else {
                System.out.println("SpeechRecognizer result null");
            }
        } else {
            this.insideAudioImage.clearAnimation();
            System.out.println("SpeechRecognizer is result null");
        }
    }

    /**
     * The remaining RecognitionListener callbacks do nothing, so only onResults and onError affect
     * the screen.
     */
    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public final void onRmsChanged(float v) {

    }
}

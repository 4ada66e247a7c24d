/*
 * Shows the screen where the player picks difficulty, number of questions, mode and categories
 * before a word game, then opens the matching game activity. onCreate reads the game id and mode
 * from the launching intent and fills every label from the map returned by getLabels. It also
 * decides whether the category row reads "all" or "personalized" and, for the audio games 5, 6 and
 * 8, builds selectCategoryList from the usable selected categories. refreshLevelSelection then
 * rebuilds selectedCategoryNames and sets level and actionBarTitle for the current game, hiding
 * the level panel when hasCategoryMatch reports a match for a partial selection. startSelectedGame
 * maps selectedGame to an activity, passes mode, game, level and questionCount as extras, and
 * finishes this screen.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsTracker;

import callbacks.HomeRefreshHandler;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.LanguageConstants;

import listeners.ButtonClickListener;
import app.listeners.PitchSeekListener;

import model.CategoryItem2;

import app.words.AppDataManager;
import app.words.WordDatabase;

/**
 * The fields are public and shared with the listener objects created in onCreate, which each
 * receive this activity and an index; refreshLevelSelection and startSelectedGame read and write
 * the same fields, so their order of calls matters.
 */
public class GameLevelActivity extends ActionBarHomeActivity implements HomeRefreshHandler {

    public static final int DEFAULT_SELECTION = 0;
    /**
     * Sent to the game as "totalQuestions"; onCreate sets it to 5 and uses it as the seek bar's
     * starting progress and in the label beside it.
     */
    public int questionCount = 0;
    public TextView hardLevelText, easyLevelText, modeText, categoryTitleText, chosenCategoryText;
    /**
     * selectedCategory is the mode from the "selCategory" extra (0 is logged as practice, any
     * other value as challenge, and games 5, 6 and 8 force it to 2); selectedGame is the game id
     * from "selGame" and picks the title, category checks and target activity.
     */
    public int selectedCategory = 0, selectedGame = 0;
    /**
     * Starts at 1, and refreshLevelSelection overwrites it with the default_level or
     * no_level_selected resource integer; startSelectedGame logs a level of 1 as beginner and any
     * other value as expert.
     */
    public int level = 1;
    /**
     * Label key to localized text, filled in onCreate before any setText call; HashMap.get returns
     * null for a key it lacks.
     */
    public HashMap<String, String> languageMap;
    public CheckBox selectAllCheckBox;
    public TextView gameMsg, tvSelectedQues;
    public ScrollView sv_gameScroll;
    public Button easyButton, hardButton, startButton, selectGameButton, challengeButton;
    public SeekBar sb_noOfOptions;
    public Toolbar toolbar;
    public String actionBarTitle;
    public RelativeLayout mRlSelectCategory;
    /**
     * Private preference file read in onCreate for the category reset flag and the interstitial
     * counter; mEditor below is created from it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor mEditor;
    /**
     * Game categories loaded once in onCreate and used there only to choose the category label
     * text.
     */
    public ArrayList<CategoryItem2> categoryItem2s;
    public boolean resumed;
    /**
     * selectCategoryList is built only in onCreate for games 5, 6 and 8 when the target language
     * passes the language check, and stays null otherwise; refreshLevelSelection tests it for null
     * to choose which list goes to hasCategoryMatch. selectedCategoryNames is rebuilt on every
     * refreshLevelSelection call.
     */
    public ArrayList<String> selectCategoryList, selectedCategoryNames;
    public ArrayList<String> gameAudioCategoryList;
    public ArrayList gameCategoryList;
    public boolean isAlreadyLoaded = false;
    /** The game categories of the open category dialog, the names saved from it, and whether it is open. */
    public ArrayList<CategoryItem2> pendingCategories;
    public ArrayList extraList;
    public boolean initialized;
    /**
     * Mirrors the "for_quiz_interstitial_counter" preference, which rises by one on every onCreate
     * that gets past the launch check.
     */
    public int interstitialCounter = 0;

    /**
     * Returns false only when both lists have the same size and every position holds the same name
     * ignoring case, so order counts: ["Food","Animals"] against ["food","animals"] gives false,
     * but ["Animals","Food"] gives true. selectedCategoryNames must already be built by
     * refreshLevelSelection.
     */
    public static boolean isCategoryListChanged(GameLevelActivity gameLevelActivity, ArrayList arrayList) {
        int x = 0;
        // Debug output to standard out only; it does not affect the result.
        System.out.println("size: " + gameLevelActivity.selectedCategoryNames.size() + " " + arrayList.size());
        if (arrayList.size() == gameLevelActivity.selectedCategoryNames.size()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (!((String) arrayList.get(i)).equalsIgnoreCase((String) gameLevelActivity.selectedCategoryNames.get(i))) {
                    x++;
                }
            }
            // x counts the positions whose names differ, so zero means the lists match.
            if (x == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The order of steps matters: the labels must be loaded before any text is set, and
     * refreshLevelSelection must run before setupToolbar because it is what assigns
     * actionBarTitle.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // With a launchState of 0 the user is sent to the splash screen and this activity ends;
        // the return keeps the rest of onCreate from running, since no layout has been set yet.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }

        // A failure to log the page view is only printed, so analytics errors cannot stop the
        // screen from opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent("game_level_selection_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_game_level);
        // Every setText call below reads from this map, so it has to be filled before them.
        languageMap = ActionBarHomeActivity.getLabels();
        loadBannerAds();
        gameMsg = (TextView) findViewById(R.id.tv_msg_game);
        tvSelectedQues = (TextView) findViewById(R.id.tv_sel_questions);
        easyButton = (Button) findViewById(R.id.btn_level_easy);
        hardButton = (Button) findViewById(R.id.btn_level_hard);
        startButton = (Button) findViewById(R.id.btn_start);
        selectGameButton = (Button) findViewById(R.id.btn_selecte_game);
        challengeButton = (Button) findViewById(R.id.btn_selecte_chanllenge);
        hardLevelText = (TextView) findViewById(R.id.tv_hard_level_txt);
        easyLevelText = (TextView) findViewById(R.id.tv_easy_level_txt);
        modeText = (TextView) findViewById(R.id.tv_mode);
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        sb_noOfOptions = (SeekBar) findViewById(R.id.sb_no_of_questions);
        mRlSelectCategory = (RelativeLayout) findViewById(R.id.select_category);
        // A null transformation method shows the button text exactly as given, without the
        // all-caps transformation buttons may apply by default.
        easyButton.setTransformationMethod(null);
        hardButton.setTransformationMethod(null);
        categoryTitleText = (TextView) findViewById(R.id.category_title);
        chosenCategoryText = (TextView) findViewById(R.id.choosed_category);
        sv_gameScroll = (ScrollView) findViewById(R.id.sv_game);
        gameMsg.setText(languageMap.get("lblSelectGameLevelText"));
        easyLevelText.setText(languageMap.get("lblGameBegineerLevelAplabetsCount"));
        hardLevelText.setText(languageMap.get("lblGameExpertLevelAlphabetsCount"));
        easyButton.setText(languageMap.get("lblGameDifficultyBeginner"));
        hardButton.setText(languageMap.get("lblGameDifficultyExpert"));
        startButton.setText(languageMap.get("lblGameLevelStart"));
        selectGameButton.setText(languageMap.get("lblPractice"));
        challengeButton.setText(languageMap.get("lblGameCategoryChallenge"));
        modeText.setText(languageMap.get("lblGameMode"));
        categoryTitleText.setText(languageMap.get("lblSettingSelectionCategory"));
        challengeButton.setBackgroundResource(R.drawable.roundedbutton2);
        selectGameButton.setBackgroundResource(R.drawable.roundedbutton_green);
        // First guess at the label: "personalized" when some category is inactive, otherwise
        // "all"; the checks below may overwrite it.
        if (!WordDatabase.getInstance(this).areAllCategoriesActive()) {
            chosenCategoryText.setText(languageMap.get("lblPersonalized"));
        } else {
            chosenCategoryText.setText(languageMap.get("lblNotificationButtonAll"));
        }
        categoryItem2s = WordDatabase.getInstance(this).getGameCategories(this);
        System.out.println("Game Level : 2. count categories from getGameCategories:" + categoryItem2s.size());
        for (int j = 0; j < 3; j++) {
            // Only the first three entries of ancientLanguages are checked. When the target
            // language or base language matches one, the label set just above is recomputed
            // from the category table.
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.ancientLanguages[j]) || AppDataManager.baseLanguageName.equalsIgnoreCase(LanguageConstants.ancientLanguages[j])) {
                // Count the super categories that are enabled for games
                String query = " select cat_id,english,game_cat_activies from category where type = 'super category'";
                // Each super category row is read, column 2 being game_cat_activies, and b counts
                // the rows whose flag equals 1.
                Cursor c = WordDatabase.getInstance(this).database.rawQuery(query, null);
                int b = 0;
                // On an empty result moveToFirst fails and isAfterLast is true, so the loop body
                // never runs and b stays 0.
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    int x = c.getInt(2);
                    if (x == 1) {
                        b++;
                    }
                    c.moveToNext();
                }
                System.out.println("Game Level : 1. count categories from getCategorylistCount:" + c.getCount()+" "+b);
                c.close();
                // Example: 7 flagged rows against 7 game categories gives "all"; against 8 it
                // gives "personalized". With no game categories, 0 >= 0 also gives "all".
                if (b >= categoryItem2s.size()) {
                    chosenCategoryText.setText(languageMap.get("lblNotificationButtonAll"));
                } else {
                    chosenCategoryText.setText(languageMap.get("lblPersonalized"));
                }
            }
        }
        // When this preference flag is set it overrides every label choice made above and shows
        // "all".
        boolean is_change_previous_selected_category_in_game = preferences.getBoolean("is_change_previous_selected_category_in_game", false);
        if (is_change_previous_selected_category_in_game) {
            chosenCategoryText.setText(languageMap.get("lblNotificationButtonAll"));
        }

        // Count visits and load an interstitial from the third one on
        interstitialCounter = preferences.getInt("for_quiz_interstitial_counter", 0);
        mEditor = preferences.edit();
        mEditor.putInt("for_quiz_interstitial_counter", ++interstitialCounter);
        mEditor.commit();
        interstitialCounter = preferences.getInt("for_quiz_interstitial_counter", 0);
        // Without a network connection nothing is loaded, but the counter has still been raised
        // above.
        if (AppDataManager.isNetworkConnected(this)) {
            if (interstitialCounter >= 3) {
                loadInterstitialAd();
                System.out.println("Interstitial :call for load interstitial ads on null");
            } else {
                System.out.println("Interstitial : Interstitialcounter :- " + interstitialCounter);
            }
        }

        // Both extras default to 0 when absent, so an intent without "selGame" behaves as game 0.
        selectedCategory = getIntent().getIntExtra("selCategory", 0);
        selectedGame = getIntent().getIntExtra("selGame", 0);
        questionCount = 5;

        // Games 5, 6 and 8 hide the practice and challenge choices and fix the mode to 2.
        if (selectedGame == 5 || selectedGame == 6 || selectedGame == 8) {
            selectGameButton.setVisibility(View.GONE);
            modeText.setVisibility(View.GONE);
            questionCount = 5;
            selectedCategory = 2;
            challengeButton.setVisibility(View.GONE);

            boolean checkAudioCategoryForSelected = false;
            ArrayList<CategoryItem2> selectedAudioCategoyItemList = new ArrayList<CategoryItem2>();
            // Reads the first 13 entries of supportedLanguages, so that array needs at least 13;
            // the flag turns true if any entry or "urdu" matches the target language ignoring
            // case.
            for (int i = 0; i < 13; i++) {
                if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i]) || AppDataManager.targetLanguageName.equalsIgnoreCase("urdu")) {
                    checkAudioCategoryForSelected = true;
                }
            }
            // This block only decides the label. When not every category is selected, it keeps the
            // categories whose checkCategoryWordsCount call returns false and shows "all" if fewer
            // than 3 of those are selected, matching the fallback further down. Example: 10
            // categories with 4 selected, of which only 2 survive the check, gives "all".
            if (checkAudioCategoryForSelected) {
                int count = 0;
                for (int i = 0; i<categoryItem2s.size(); i++){
                    if (categoryItem2s.get(i).selected){
                        count++;
                    }
                }
                // Skipped when every category is already selected, leaving the label as set above.
                if (count < categoryItem2s.size()) {
                    for (int i = 0; i < categoryItem2s.size(); i++) {
                        // The empty branch means categories for which checkCategoryWordsCount
                        // returns true are left out of the list.
                        if (WordDatabase.getInstance(this).checkCategoryWordsCount(categoryItem2s.get(i).name)) {
                        } else {
                            selectedAudioCategoyItemList.add(categoryItem2s.get(i));
                        }
                    }
                    int temporyCount = 0;
                    for (int i = 0; i < selectedAudioCategoyItemList.size(); i++) {
                        if (selectedAudioCategoyItemList.get(i).selected) {
                            temporyCount++;
                        }
                    }
                    if (temporyCount < 3) {
                        chosenCategoryText.setText(languageMap.get("lblNotificationButtonAll"));
                    }
                }
            }

        }

        // Games 11 and 12 hide the message, seek bar and question label, so questionCount stays at
        // 5 for them.
        if (selectedGame == 12 || selectedGame == 11) {
            gameMsg.setVisibility(View.GONE);
            questionCount = 5;
            sb_noOfOptions.setVisibility(View.GONE);
            tvSelectedQues.setVisibility(View.GONE);
        }

        System.out.println("select game : " + selectedGame);

        // Categories are loaded again here; this list is the one filtered and marked for the audio
        // games below.
        ArrayList<CategoryItem2> categoryList = WordDatabase.getInstance(this).getGameCategories(this);
        boolean isChagePreviousSelectedCategoryInGame = preferences.getBoolean("is_change_previous_selected_category_in_game", false);
        if (isChagePreviousSelectedCategoryInGame) {
            chosenCategoryText.setText(languageMap.get("lblNotificationButtonAll"));
            // The reset runs before refreshLevelSelection, which reloads the categories from the
            // database and so sees the reset state.
            WordDatabase.getInstance(this).resetGameCategoryActivity();
        }

        if (selectedGame == 5 || selectedGame == 6 || selectedGame == 8) {
            // Game 8 drops any category named "numbers", compared ignoring case, before the filter
            // below.
            if (selectedGame == 8) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).name.equalsIgnoreCase("numbers")) {
                        categoryList.remove(i);
                    }
                }
            }
            ArrayList<CategoryItem2> selectedAudioCategoyItemList = new ArrayList<CategoryItem2>();
            boolean checkAudioCategoryForSelected = false;
            for (int i = 0; i < 13; i++) {
                if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i]) || AppDataManager.targetLanguageName.equalsIgnoreCase("urdu")) {
                    checkAudioCategoryForSelected = true;
                }
            }
            if (checkAudioCategoryForSelected) {
                int selectedCategoryCount = 0;
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).selected) {
                        selectedCategoryCount++;
                    }
                }
                // Keeps only the categories whose checkCategoryWordsCount call returns false; the
                // list is replaced only when at least one was dropped.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (WordDatabase.getInstance(this).checkCategoryWordsCount(categoryList.get(i).name)) {
                    } else {
                        selectedAudioCategoyItemList.add(categoryList.get(i));
                    }
                }
                if (selectedAudioCategoyItemList.size() != categoryList.size()) {
                    categoryList.clear();
                    for (int i = 0; i < selectedAudioCategoyItemList.size(); i++) {
                        categoryList.add(selectedAudioCategoyItemList.get(i));
                    }
                }
                // Names of the selected categories that survived the filter; this is the list
                // handed to the audio game as "select_audio_cat".
                selectCategoryList = new ArrayList<String>();
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).selected) {
                        selectCategoryList.add(categoryList.get(i).name);
                    }
                }
                // Example: 8 usable categories with 2 selected gives fewer than 3, so all 8 are
                // marked selected and all 8 names are used.
                if (selectCategoryList.size() < 3) {
                    // Too few categories selected: use all of them
                    selectCategoryList.clear();
                    selectCategoryList = new ArrayList<String>();
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).selected = true;
                        selectCategoryList.add(categoryList.get(i).name);
                    }
                }
            }
        }

        // Sets level, the panel visibility and actionBarTitle, which setupToolbar on the next line
        // needs.
        refreshLevelSelection();

        setupToolbar(actionBarTitle, toolbar);

        // Each listener gets this activity and its own index: 0 and 1 for the level buttons, 2 and
        // 3 for the mode buttons, 4 for start and 5 for the category row.
        easyButton.setOnClickListener(new ButtonClickListener(this, 0));
        hardButton.setOnClickListener(new ButtonClickListener(this, 1));
        selectGameButton.setOnClickListener(new ButtonClickListener(this, 2));
        challengeButton.setOnClickListener(new ButtonClickListener(this, 3));
        tvSelectedQues.setText(languageMap.get("lblGameLevelNoOfWordsSelected") + ":- " + questionCount);
        // The progress is set before the listener is attached, so this initial value does not
        // reach PitchSeekListener.
        sb_noOfOptions.setProgress(questionCount);
        sb_noOfOptions.setOnSeekBarChangeListener(new PitchSeekListener(this, 0));
        startButton.setOnClickListener(new ButtonClickListener(this, 4));
        mRlSelectCategory.setOnClickListener(new ButtonClickListener(this, 5));

    }

    /**
     * Rebuilds selectedCategoryNames from the categories whose selected flag is set, then for the
     * current game shows the level panel with default_level when every category is selected or
     * hasCategoryMatch returns false. Otherwise it hides the panel, uses no_level_selected and
     * shows the set-number-of-questions message. Game ids without a branch here leave level,
     * visibility and actionBarTitle unchanged.
     */
    public final void refreshLevelSelection() {
        selectedCategoryNames = new ArrayList<String>();
        // Uses the shared application context for this query, while the later calls use this
        // activity.
        ArrayList<CategoryItem2> categoryList = WordDatabase.getInstance(ActionBarHomeActivity.appContext).getGameCategories(this);
        int selectedCategotyCount = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).selected) {
                selectedCategotyCount++;
                selectedCategoryNames.add(categoryList.get(i).name);
            }
        }

        // Games 0, 3 and 4 share the same check and differ only in the title they set.
        if (selectedGame == 4 || selectedGame == 3 || selectedGame == 0) {
            System.out.println("check game hard and easy level :- " + categoryList.size() + ", " + selectedCategotyCount + ", " + WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames));
            // A full selection skips the database match and always gets the default level.
            if (categoryList.size() != selectedCategotyCount) {
                if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                    sv_gameScroll.setVisibility(View.GONE);
                    level = getResources().getInteger(R.integer.no_level_selected);
                    gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                } else {
                    level = getResources().getInteger(R.integer.default_level);
                    sv_gameScroll.setVisibility(View.VISIBLE);
                }
            } else {
                level = getResources().getInteger(R.integer.default_level);
                sv_gameScroll.setVisibility(View.VISIBLE);
            }
            if (selectedGame == 4) {
                actionBarTitle = languageMap.get("lblGameScramble");
            } else if (selectedGame == 3) {
                actionBarTitle = languageMap.get("lblGameGuessTheWord");
            } else {
                actionBarTitle = languageMap.get("lblGameArmyOfCategories");
            }

        } else if (selectedGame == 8) {
            // Game 8 removes "numbers" from both the category list and the selected names and
            // lowers the count, so that both sides of the comparison leave out the same category.
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).name.equalsIgnoreCase("numbers")) {
                    categoryList.remove(i);
                }
            }
            for (int i = 0; i < selectedCategoryNames.size(); i++) {
                if (selectedCategoryNames.get(i).equalsIgnoreCase("numbers")) {
                    selectedCategoryNames.remove(i);
                    selectedCategotyCount--;
                }
            }
            // The audio list built in onCreate is preferred when present; otherwise the names
            // collected above are checked.
            if (selectCategoryList != null) {
                if (categoryList.size() != selectedCategotyCount) {
                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectCategoryList)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                if (categoryList.size() != selectedCategotyCount) {
                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            }

            actionBarTitle = languageMap.get("lblPronounceGameText");

        } else if (selectedGame == 6) {
            // Game 6 follows the same rule as game 8, without the "numbers" removal.
            if (selectCategoryList != null) {
                if (categoryList.size() != selectedCategotyCount) {

                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectCategoryList)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                if (categoryList.size() != selectedCategotyCount) {
                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            }

            actionBarTitle = languageMap.get("lblAudioGameSoundDIce");

        } else if (selectedGame == 5) {
            // Game 5 follows the same rule as game 6.
            if (selectCategoryList != null) {
                if (categoryList.size() != selectedCategotyCount) {
                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectCategoryList)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                if (categoryList.size() != selectedCategotyCount) {
                    if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                        sv_gameScroll.setVisibility(View.GONE);
                        level = getResources().getInteger(R.integer.no_level_selected);
                        gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                    } else {
                        sv_gameScroll.setVisibility(View.VISIBLE);
                        level = getResources().getInteger(R.integer.default_level);
                    }
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            }
            actionBarTitle = languageMap.get("lblAudioGameSoundChamp");
        } else if (selectedGame == 13) {

            // Games 13, 12, 11 and 10 always check selectedCategoryNames, since they have no audio
            // list.
            if (categoryList.size() != selectedCategotyCount) {
                if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                    sv_gameScroll.setVisibility(View.GONE);
                    level = getResources().getInteger(R.integer.no_level_selected);
                    gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                } else {
                    level = getResources().getInteger(R.integer.default_level);
                    sv_gameScroll.setVisibility(View.VISIBLE);
                }
            } else {
                level = getResources().getInteger(R.integer.default_level);
                sv_gameScroll.setVisibility(View.VISIBLE);
            }

            actionBarTitle = languageMap.get("lblGuessVisualForWord");

        } else if (selectedGame == 12) {

            if (categoryList.size() != selectedCategotyCount) {
                if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                    sv_gameScroll.setVisibility(View.GONE);
                    level = getResources().getInteger(R.integer.no_level_selected);
                    gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                sv_gameScroll.setVisibility(View.VISIBLE);
                level = getResources().getInteger(R.integer.default_level);
            }

            actionBarTitle = languageMap.get("lblWordMatch");
        } else if (selectedGame == 11) {
            if (categoryList.size() != selectedCategotyCount) {
                if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                    sv_gameScroll.setVisibility(View.GONE);
                    level = getResources().getInteger(R.integer.no_level_selected);
                    gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                sv_gameScroll.setVisibility(View.VISIBLE);
                level = getResources().getInteger(R.integer.default_level);
            }

            actionBarTitle = languageMap.get("lblIMageMatch");
        } else if (selectedGame == 10) {
            if (categoryList.size() != selectedCategotyCount) {
                if (WordDatabase.getInstance(this).hasCategoryMatch(selectedGame, selectedCategoryNames)) {
                    sv_gameScroll.setVisibility(View.GONE);
                    level = getResources().getInteger(R.integer.no_level_selected);
                    gameMsg.setText(languageMap.get("msgSetNumberOfQues"));
                } else {
                    sv_gameScroll.setVisibility(View.VISIBLE);
                    level = getResources().getInteger(R.integer.default_level);
                }
            } else {
                level = getResources().getInteger(R.integer.default_level);
                sv_gameScroll.setVisibility(View.VISIBLE);
            }

            actionBarTitle = languageMap.get("lblVisualRoundQuiz");
        }
    }

    /**
     * Opens the selected game with the chosen mode, level and number of questions.
     */
    public final void startSelectedGame() {
        // Games 5, 6 and 8 also receive selectCategoryList as "select_audio_cat", which is null
        // when onCreate did not build it; any id without its own case opens ScrambleActivity.
        Intent gameActivityIntent = null;
        switch (selectedGame) {
            case 0:
                gameActivityIntent = new Intent(this, WarOfWordsActivity.class);
                // Here an analytics failure is rethrown as an unchecked exception, so the game is
                // not started, unlike in onCreate where it is only printed.
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_army_of_categories");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 1:
                // Game 1 opens the same activity as game 0 but logs no start event.
                gameActivityIntent = new Intent(this, WarOfWordsActivity.class);
                break;
            case 2:
                break;
            case 3:
                gameActivityIntent = new Intent(this, GuessTheWordActivity.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_guess_the_word");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 4:
                gameActivityIntent = new Intent(this, ScrambleActivity.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_scramble");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 5:
                gameActivityIntent = new Intent(this, AudioGameSample1.class);
                gameActivityIntent.putExtra("select_audio_cat", selectCategoryList);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_sound_champ");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 6:
                gameActivityIntent = new Intent(this, AudioGameSample2.class);
                gameActivityIntent.putExtra("select_audio_cat", selectCategoryList);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_sound_dice");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 8:
                gameActivityIntent = new Intent(this, AudioSpeechGame.class);
                gameActivityIntent.putExtra("select_audio_cat", selectCategoryList);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_pronounce_it_right");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 10:
                gameActivityIntent = new Intent(this, ImageGame.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_visual_round");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 11:
                gameActivityIntent = new Intent(this, ImageMatchGame.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_image_match");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 12:
                gameActivityIntent = new Intent(this, TextMatchGame.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_word_match");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 13:
                gameActivityIntent = new Intent(this, TextImagesGameActivity.class);
                try {
                    AnalyticsTracker.getInstance(this).logEvent("game_start_guess_the_visual_for_the_word");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

            default:
                gameActivityIntent = new Intent(this, ScrambleActivity.class);
                break;
        }

        // A question-count event is logged only at level 1 with a count other than 5; for example
        // level 1 with 10 questions logs "game_question_set_10".
        if (level == 1 && questionCount == 5) {

        } else if (level == 1) {
            try {
                AnalyticsTracker.getInstance(this).logEvent("game_question_set_" + questionCount);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Mode and difficulty are logged for every start: a mode of 0 is practice and anything
        // else challenge, a level of 1 is beginner and anything else expert.
        AnalyticsTracker.getInstance(this).logEvent("user_action", "game_mode", selectedCategory == 0 ? "practice" : "challenge");
        AnalyticsTracker.getInstance(this).logEvent("user_action", "game_difficulty_level", level == 1 ? "beginner" : "expert");

        // The game activity receives mode, game id, level and question count under the keys
        // "selCategory", "selGame", "level" and "totalQuestions".
        gameActivityIntent.putExtra("selCategory", selectedCategory);
        gameActivityIntent.putExtra("selGame", selectedGame);
        gameActivityIntent.putExtra("level", level);
        gameActivityIntent.putExtra("totalQuestions", questionCount);
        startActivity(gameActivityIntent);
        // Finishing here means Back from the game does not return to this screen.
        this.finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The flag is cleared before the superclass resume logic runs.
        resumed = false;
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Copies the given state onto the select-all check box, so selectAllCheckBox must be assigned
     * before this is called.
     */
    @Override
    public final void setAllSelected(boolean b) {
        selectAllCheckBox.setChecked(b);
    }

    @Override
    public final Void refresh() {
        throw null;
    }

}

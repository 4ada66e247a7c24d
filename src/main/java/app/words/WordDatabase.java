/*
 * Reads and updates a single SQLite word database through static methods that share the static
 * database field. getInstance opens it on demand, from a path kept in the app's shared
 * preferences. Most word cells use the layout "meaning=...|phonetic=...|audio=...". Queries filter
 * these cells with LIKE patterns, where each '_' stands for exactly one character, and then split
 * out the text after '=' in one field. Column names come from AppDataManager.targetLanguageName
 * and baseLanguageName, so loadDefaultLanguage and saveTargetLanguage must set those before the
 * word loaders run. The loaders ask for a few extra random rows, drop duplicates by index from the
 * highest index down, and cut the list to the requested size. The instance methods cover file
 * renaming and clearing, view model creation, card padding and percent-encoding of strings.
 */
package app.words;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.sync.DataListener;
import app.sync.ResultCallback;
import rpc.core.BinaryMarshaller;
import results.ResultHandler;
import values.ValueProvider;
import render.Renderer;
import events.EventSource;
import events.EventSink;
import tasks.TaskObserver;
import state.StateListener;
import binding.ViewBinder;
import helpers.DebugLog;
import app.config.LanguageConstants;
import app.config.LanguageStore;
import app.multiplex.ArrayStoreWriter;
import app.multiplex.ThreadLocalHolder;
import cache.SizedCache;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import messaging.MessengerState;
import model.CategoryItem;
import model.CategoryItem2;
import model.CorrectWord;
import model.LanguageItem;
import model.QuestionGroup;
import model.WordEntry;
import model.WordItem;
import model.WordItem2;
import model.WordPair;
import store.BackingStore;
import sync.SyncRegistry;
import text.TextCharsets;

/**
 * Every query method here is static and reads the shared static database field, so openDatabase
 * must have run before any of them is called.
 *
 * Static helpers that pick random rows from the masterword table, parse each cell's
 * "meaning=...|..." text, drop duplicates and cut the result down to the requested count.
 *
 * Holds the shared database handle and the check for whether the chosen categories give enough
 * words for a mode.
 *
 * Static helpers that check and load quiz words from the masterword and category tables through
 * the shared database handle.
 */
public class WordDatabase implements ViewModelProvider.Factory, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {
    /**
     * getInstance assigns this and returns it. A new object replaces it whenever this field or the
     * database field is null.
     */
    public static WordDatabase instance;
    /**
     * Every query method calls rawQuery on this directly, so it must be open before any of them
     * runs.
     * Shared by every static query below; getInstance has to have opened it before any of them
     * run.
     */
    public static SQLiteDatabase database;
    public static WordDatabase cachedInstance;
    public static final WordDatabase defaultInstance = new WordDatabase();
    public static final WordDatabase alternateInstance = new WordDatabase();
    public static final WordDatabase fallbackInstance = new WordDatabase();
    // ASCII codes of the hex digits 0-9 and A-F
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase gameHelper = new WordDatabase();
    public static final WordDatabase sharedHelper = new WordDatabase();
    public static final WordDatabase spareInstance = new WordDatabase();
    public static WordDatabase wordDatabase;
    public static final WordDatabase DEFAULT_INSTANCE = new WordDatabase();
    public static final WordDatabase SHARED_INSTANCE = new WordDatabase();
    public static WordDatabase activeInstance;
    public static final WordDatabase sharedInstance = new WordDatabase();
    public static final WordDatabase commonInstance = new WordDatabase();
    public static final WordDatabase FIRST_INSTANCE = new WordDatabase();
    public static final WordDatabase SECOND_INSTANCE = new WordDatabase();
    public static final WordDatabase THIRD_INSTANCE = new WordDatabase();
    public static final WordDatabase FOURTH_INSTANCE = new WordDatabase();
    public static final WordDatabase FIFTH_INSTANCE = new WordDatabase();
    public static final WordDatabase defaultInstance2 = new WordDatabase();
    public static final WordDatabase userTempWordDatabase = new WordDatabase();
    public static WordDatabase internalInstance;
    public static WordDatabase sInstance;
    public static final WordDatabase DEFAULT = new WordDatabase(null, null);

    public WordDatabase() {
    }

    public WordDatabase(int mode, boolean firstFlag, boolean secondFlag) {
    }

    public WordDatabase(int[] values, ValueAnimator animator) {}

    /**
     * Builds one quiz group from one query. The query picks a random category group name whose
     * length is between minLength and maxLength, inclusive as in SQL BETWEEN, and one random
     * active key type other than id 1. It returns at most three pair_key names of that category in
     * that language. The first row gives categoryName, categoryId and the single question, which
     * holds the language id and the capitalized language name. Every row gives one option. An
     * empty result throws at the first getString, because a Cursor with no rows cannot be read.
     */
    public static QuestionGroup getRandomWordQuiz(int minLength, int maxLength) {
        ArrayList qsnList = new ArrayList();
        ArrayList optList = new ArrayList();
        QuestionGroup wq = new QuestionGroup();
        // Each inner select uses ORDER BY RANDOM() LIMIT 1, so each call can pick a different
        // category group and language. LIMIT 3 caps the options. Fewer options come back when the
        // category has fewer keys in that language.
        Cursor rawQuery = database.rawQuery("SELECT A.key_grp_cat_name AS CATEGORY, A.[key_cat_id], B.key_name AS ELEMENTS, C.key_type_name AS LANGUAGE, c.[key_type_id] FROM key_cat A, pair_key B, key_type C WHERE A.key_cat_id = B.key_cat_id  AND A.key_grp_cat_name = ( SELECT  distinct key_grp_cat_name FROM key_cat WHERE LENGTH ( key_grp_cat_name ) BETWEEN " + minLength + " AND " + maxLength + " ORDER BY RANDOM() LIMIT 1) AND B.key_type_id = ( SELECT key_type_id FROM key_type WHERE key_type_id <> 1 and [is_active]=1 ORDER BY RANDOM() LIMIT 1)  AND C.key_type_id = B.key_type_id LIMIT 3", null);
        rawQuery.moveToFirst();
        wq.categoryName = rawQuery.getString(0);
        wq.categoryId = rawQuery.getInt(1);
        qsnList.add(new WordItem(rawQuery.getInt(4), AppDataManager.capitalizeWords(rawQuery.getString(3))));
        wq.questions = qsnList;
        // The cursor goes back to the first row, so the row already used for the question also
        // becomes the first option.
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            optList.add(new WordItem(rawQuery.getString(2)));
        }
        wq.options = optList;
        rawQuery.close();
        return wq;
    }

    // Checks whether the clicked word belongs to the category of one of the first three words
    public static boolean matchesCategory(ArrayList correctWords, WordItem clickedWord) {
        // Reads the category of correctWords entries 0, 1 and 2, so the list must hold at least
        // three WordItems. Entries after the third are ignored.
        ArrayList categoryNames = new ArrayList();
        String matchCatName = null;
        String incorrectWord = null;
        // incorrectWord is the clicked word's meaning: the text after '=' in its first '|' field,
        // trimmed and lowercased. For example, "meaning=Dog |phonetic=..." gives "dog". A word
        // without '|' leaves it null.
        if (clickedWord.word.contains("|")) {
            String firstPart = clickedWord.word.split("\\|")[0];
            if (firstPart != null) {
                incorrectWord = firstPart.split("=")[1].trim().toLowerCase();
            }
        }
        for (int i = 0; i < 3; i++) {
            categoryNames.add(((WordItem) correctWords.get(i)).category);
        }
        PrintStream printStream = System.out;
        DebugLog.printSize(categoryNames, new StringBuilder("WarGame : incorrectWord = ").append(incorrectWord)
                .append(", list size of correct words cat :- "), printStream);
        boolean isMatch = false;
        // Checks the collected categories in order and stops at the first one whose words include
        // the clicked meaning. Once a match is found, the later categories are never queried.
        for (int i = 0; i < categoryNames.size(); i++) {
            String categoryName = (String) categoryNames.get(i);
            // The target language name goes in brackets as the column to read, so it must name a
            // masterword column. The category name is uppercased and bound as a parameter, not
            // pasted into the SQL.
            String query = "select [" + AppDataManager.targetLanguageName + "] from masterword where super_category = ?";
            DebugLog.log("query  :- ", query, System.out);
            try {
                Cursor cursor = database.rawQuery(query, new String[]{categoryName.toUpperCase()});
                cursor.moveToFirst();
                // isMatch is reset for each category, so the result reflects only the rows of the
                // category being checked. Once true, it stays true for the rest of that category's
                // rows.
                isMatch = false;
                String clickWord = incorrectWord;
                while (!cursor.isAfterLast()) {
                    if (cursor.getString(0).contains("|")) {
                        String targetPart = cursor.getString(0).split("\\|")[0];
                        if (targetPart != null) {
                            // Both sides are trimmed and uppercased, and the comparison also
                            // ignores case, so a stored "Dog" matches a click on "dog ".
                            String targetText = targetPart.split("=")[1].trim().toUpperCase();
                            clickWord = clickWord.trim().toUpperCase();
                            System.out.println("WarGame : target_text = " + targetText + " clickWord = " + clickWord);
                            if (targetText.equalsIgnoreCase(clickWord)) {
                                isMatch = true;
                            }
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("WarGame : isWordMatch = " + isMatch);
            if (isMatch) {
                matchCatName = (String) categoryNames.get(i);
                break;
            }
        }
        System.out.println("WarGame : isWordBelongToCat = " + isMatch + ", matchCatName :- " + matchCatName);
        // Only the boolean reaches the caller. matchCatName appears only in the log line above.
        return isMatch;
    }


    /**
     * Reads the type of one inactive category row, the first row under is_active = 0 LIMIT 1.
     * Returns true only when that type is "super category", in any case. "category", any other
     * text, no row or a failed query all give false.
     */
    public static boolean isSuperCategoryType() {
        boolean isSuperCategory;
        String  type = null;

        try {
            Cursor cursor1 = database.rawQuery("select type from category where is_active =0 limit 1", null);
            cursor1.moveToFirst();

            while (!cursor1.isAfterLast()) {
                type = cursor1.getString(0);
                cursor1.moveToNext();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (type == null) {
            return false;
        }

        if (type.toLowerCase().equalsIgnoreCase("category")) {
            isSuperCategory = false;
        } else isSuperCategory = type.toLowerCase().equalsIgnoreCase("super category");

        return isSuperCategory;
    }

    //open database
    public static void openDatabase(Context context) {
        // Two preference values build the path: mainDBextractionPath and dbName. The file sits in
        // a folder named after the database. For example, path "/files/" and dbName "words" give
        // "/files/words/words.db".
        SharedPreferences sp = context.getSharedPreferences("com.seltavik.ld.lang.german" + ".myPref", 0);
        // Above SDK 27, the built path goes to DatabaseHelper, and the path reported by its
        // readable database is used instead. On 27 and below, the built string is opened directly.
        String dbName = Build.VERSION.SDK_INT > 27 ? (new DatabaseHelper(context, sp.getString("mainDBextractionPath", "") + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/" + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".db").getReadableDatabase()).getPath() : sp.getString("mainDBextractionPath", "") + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/" + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".db";

        // Flag 0 is SQLiteDatabase.OPEN_READWRITE without CREATE_IF_NECESSARY. The update methods
        // in this class need write access. A missing file makes this throw an SQLiteException,
        // which getInstance catches as its parent type SQLException.
        database = SQLiteDatabase.openDatabase(dbName, null, 0);
        // Turns off write-ahead logging for this connection, so it runs in a non-WAL journal mode.
        database.disableWriteAheadLogging();
    }

    //category
    public static ArrayList getCategoryList(Context context) {
        // Lists the active super categories that have words, in cat_order. Each item carries its
        // name in the base language, the full image path and its word count.
        ArrayList categoryList = new ArrayList();
        Cursor cursor_ = null;
        SharedPreferences sp = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        // Images sit in an "image" folder beside the database file: mainDBextractionPath + dbName
        // + "/image/". Each item's path appends the row's image file name to this.
        String directoryName = sp.getString("mainDBextractionPath", "") + sp.getString("dbName",
                "pkg_iLP_ldprodlangpkg") + "/image/";
        // Returns one row per super category. The join matches masterword.super_category to
        // category.english ignoring case, keeps active rows of type 'super category', and groups
        // by english. The base_language_name preference is used as a column name for the display
        // name, so it must name a category column.
        String query = "select b.cat_id , b.[" + sp.getString("base_language_name", "") + "], b.image , count(a.set_id) cnt,"
                + " a.[super_category], sum(a.is_sample) free_cnt from "
                + "masterword" + " as a, category as b "
                + " where (a.[super_category]) = (b.english) collate nocase "
                + "  and b.[is_active]=1  and b.type='super category' "
                + "group by b.english order by b.cat_order";

        DebugLog.log("categorylist query :- ", query, System.out);

        try {
            cursor_ = database.rawQuery(query, null);
            cursor_.moveToFirst();
            while (!cursor_.isAfterLast()) {
                System.out.println("categorylist query :- " + cursor_.getString(1) + " " + cursor_.getString(4));
                CategoryItem categoryItem = new CategoryItem(cursor_.getInt(0), cursor_.getString(1), directoryName + cursor_.getString(2));
                // getInstance(context) reopens the database if the field is null. The static count
                // then takes the display name from column 1, maps it back to the English name, and
                // counts words whose base and target meanings are both not the text "null".
                categoryItem.wordCount = WordDatabase.getInstance(context).countWordsInCategoryByName(context, cursor_.getString(1));
                System.out.println(" Words count in category :- " + categoryItem.wordCount);
                categoryItem.superCategory = cursor_.getString(4);
                cursor_.getInt(5);
                // Categories with no countable words are left out, so the list can be shorter than
                // the number of active super categories.
                if (categoryItem.wordCount != 0) {
                    categoryList.add(categoryItem);
                }
                cursor_.moveToNext();
            }
            cursor_.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categoryList;
    }

    /**
     * Returns the super_category value, the English key, of each item from getCategoryList, in the
     * same cat_order. It therefore runs the full category query and every per-category word count.
     */
    public static ArrayList getCategoryNames(Context context) {
        ArrayList categoryList = new ArrayList();
        ArrayList categories = getCategoryList(context);
        for (int i = 0; i < categories.size(); i++) {
            categoryList.add(((CategoryItem) categories.get(i)).superCategory);
        }
        return categoryList;
    }

    /**
     * Lists every super category, active or not, with four values: its id, its is_active flag, its
     * name from the given language column and its English name. The language string goes in
     * brackets as a column name, so it must name a category column.
     */
    public static ArrayList getSuperCategories(String language) {
        ArrayList categoryList = new ArrayList();
        Cursor cursor_ = database.rawQuery("select cat_id, [" + language + "],[english],  is_active from category where type = 'super category'", null);
        cursor_.moveToFirst();
        while (!cursor_.isAfterLast()) {
            categoryList.add(new CategoryItem2(cursor_.getInt(0), cursor_.getInt(3), cursor_.getString(1), cursor_.getString(2)));
            cursor_.moveToNext();
        }
        cursor_.close();
        return categoryList;
    }

    /**
     * Marks every super category as chosen for games by setting game_cat_activies to 1. All ids
     * are read and the cursor closed before any update runs. Each id gets its own update, and a
     * failure on one is printed without stopping the rest.
     */
    public static void resetGameCategoryActivity() {
        ArrayList idList = new ArrayList();
        Cursor cursor_ = database.rawQuery(" select cat_id  from category where type = 'super category' order by cat_order", null);
        cursor_.moveToFirst();
        while (!cursor_.isAfterLast()) {
            idList.add(Integer.valueOf(cursor_.getInt(0)));
            cursor_.moveToNext();
        }
        cursor_.close();
        for (int i = 0; i < idList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("game_cat_activies", Integer.valueOf(1));
            try {
                database.update("category", values, "cat_id = " + idList.get(i) + " and type = 'super category'", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when every super category has game_cat_activies = 1. The count of such rows is compared
     * with the cursor's total row count. For example, 12 rows with 12 active give true, and 11
     * active give false. With no super categories both counts are 0, so the result is true.
     */
    public static boolean areAllCategoriesActive() {
        Cursor cursor_ = database.rawQuery(" select cat_id,english,game_cat_activies from category where type = 'super category'", null);
        cursor_.moveToFirst();
        boolean flag = false;
        int cnt = 0;
        while (!cursor_.isAfterLast()) {
            if (cursor_.getInt(2) == 1) {
                cnt++;
            }
            cursor_.moveToNext();
        }
        System.out.println("Game Level : 1. count categories from getCategorylistSize:" + cursor_.getCount() + " " + cnt);
        if (cursor_.getCount() == cnt) {
            flag = true;
        }
        cursor_.close();
        return flag;
    }

    //load default language and update base_language_id
    public static void loadDefaultLanguage(Context context, String ctrl_language_tbl) {
        // A null or empty table name falls back to ctrl_language. A caller may pass another table
        // that has the key_type_id, key_type_name and is_default columns.
        if (ctrl_language_tbl == null || ctrl_language_tbl.equalsIgnoreCase("")) {
            ctrl_language_tbl = "ctrl_language";
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        // Reads only the first row with is_default = 1. With no such row, the first getInt throws
        // before anything is assigned, so AppDataManager and the preferences keep their old
        // values.
        String selectQuery = "Select key_type_id , key_type_name from " + ctrl_language_tbl + " where is_default=1";
        DebugLog.log("getDefaultLanguage:- ", selectQuery, System.out);
        try {
            Cursor cursor_ = database.rawQuery(selectQuery, null);
            cursor_.moveToFirst();
            AppDataManager.languageId = cursor_.getInt(0);
            // The lowercased language name is stored in baseLanguageName and saved as
            // base_language_name; getCategoryList and getGameCategories use it as a column name.
            AppDataManager.baseLanguageName = cursor_.getString(1).toLowerCase();
            System.out.println("Splash update base lang name from old db :- " + AppDataManager.baseLanguageName);
            edit.putInt("base_language_id", AppDataManager.languageId);
            edit.putString("base_language_name", AppDataManager.baseLanguageName);
            // Only ids 45 and 37 set to_check_ttf_for_base and checkTtfForBase to true;
            // every other id clears both.
            if (AppDataManager.languageId == 45 || AppDataManager.languageId == 37) {
                edit.putBoolean("to_check_ttf_for_base", true);
                AppDataManager.checkTtfForBase = true;
            } else {
                edit.putBoolean("to_check_ttf_for_base", false);
                AppDataManager.checkTtfForBase = false;
            }
            // apply writes asynchronously. If the query fails, nothing is saved and AppDataManager may
            // be only partly updated.
            edit.apply();
            cursor_.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a language by key_code, which is bound as a parameter. Returns the last matching
     * key_type_name, lowercased, or null when no row matches.
     */
    public static String getLanguageName(String keyCode) {
        Cursor cursor_ = null;
        String name = null;
        String query = "select key_type_name from ctrl_language where key_code = ?";
        try {
            cursor_ = database.rawQuery(query, new String[]{String.valueOf(keyCode)});
            cursor_.moveToFirst();
            while (!cursor_.isAfterLast()) {
                name = cursor_.getString(0).toLowerCase();
                cursor_.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor_.close();
        return name;
    }

    /**
     * Returns the English names of super categories that have at least one countable word, or null
     * when the database field is null. countWordsInCategory matches super_category with LIKE
     * '%name%'. A name that appears inside another category name therefore also counts that
     * category's words: FOOD also matches SEAFOOD.
     */
    public static ArrayList getActiveCategoryNames(Context context) {
        ArrayList catList = null;
        Cursor cursor_ = null;
        if (database != null) {
            catList = new ArrayList();
            try {
                cursor_ = database.rawQuery("select [english] from category where type = 'super category'", null);
                cursor_.moveToFirst();
                while (!cursor_.isAfterLast()) {
                    if (getInstance(context).countWordsInCategory(context, cursor_.getString(0)) != 0) {
                        catList.add(cursor_.getString(0));
                    }
                    cursor_.moveToNext();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (cursor_ != null) {
                cursor_.close();
            }
        }
        return catList;
    }

    /**
     * Loads the super categories for the game screen. Each item is marked selected from
     * game_cat_activies, and categories with no countable words are left out. A fallback marks
     * every returned item selected; it changes only the returned objects and the preference, never
     * the database.
     */
    public static ArrayList getGameCategories(Context context) {
        ArrayList categoryList = new ArrayList();
        ArrayList flaglist = new ArrayList();
        boolean areAllCategoriesActiveFlag = false;
        boolean isLangSpecificCategories = false;
        SharedPreferences.Editor edit = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        // The flag is cleared first, so afterwards it is true only when the fallback below
        // selected every category.
        edit.putBoolean("is_change_previous_selected_category_in_game", false).apply();
        String query = " select cat_id , [" + AppDataManager.baseLanguageName + "] ,english,game_cat_activies from category where type = 'super category' order by cat_order";
        // Only rareLanguages[0] to [3] are checked. If both the target and the base language
        // match, the selected names and the all-active check are simply read a second time, with
        // the same result.
        for (int i = 0; i < 4; i++) {
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i]) || AppDataManager.baseLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i])) {
                isLangSpecificCategories = true;
                flaglist = getSelectedCategoryNames();
                areAllCategoriesActiveFlag = areAllCategoriesActive();
            }
        }
        DebugLog.printSize(flaglist, new StringBuilder("selected categories list size :- "), System.out);
        Cursor cursor_ = database.rawQuery(query, null);
        cursor_.moveToFirst();
        int cnt = 0;
        while (!cursor_.isAfterLast()) {
            // Each item holds cat_id, the name from the base language column and the English name.
            // The word count takes the base-language name.
            CategoryItem2 obj = new CategoryItem2(cursor_.getInt(0), cursor_.getString(1), cursor_.getString(2));
            int cnt_ = WordDatabase.getInstance(context).countWordsInCategoryByName(context, cursor_.getString(1));
            System.out.println(" Words count in category :- " + cnt_);
            obj.selected = cursor_.getInt(3) == 1;
            // cnt counts the selected categories, matched against flaglist by English name
            // ignoring case, that also have words. It is only tracked when the fallback can apply.
            // For example, selected ANIMALS and FOOD, both with words, give cnt = 2.
            if (isLangSpecificCategories && !areAllCategoriesActiveFlag) {
                for (int j = 0; j < flaglist.size(); j++) {
                    if (((String) flaglist.get(j)).equalsIgnoreCase(cursor_.getString(2)) && cnt_ != 0) {
                        cnt++;
                    }
                }
            }
            if (cnt_ != 0) {
                categoryList.add(obj);
            }
            cursor_.moveToNext();
        }
        if (isLangSpecificCategories) {
            if (areAllCategoriesActiveFlag) {
                edit.putBoolean("is_change_previous_selected_category_in_game", false).apply();
            } else if (cnt < 3) {
                for (int j = 0; j < categoryList.size(); j++) {
                    ((CategoryItem2) categoryList.get(j)).selected = true;
                }
                edit.putBoolean("is_change_previous_selected_category_in_game", true).apply();
            }
        }
        cursor_.close();
        return categoryList;
    }

    /**
     * Returns the English names of super categories with game_cat_activies = 1, in the order the
     * table returns them.
     */
    public static ArrayList getSelectedCategoryNames() {
        ArrayList categoryList = new ArrayList();
        Cursor cursor_ = database.rawQuery(" select english from category where type = 'super category' AND game_cat_activies =1", null);
        cursor_.moveToFirst();
        while (!cursor_.isAfterLast()) {
            categoryList.add(cursor_.getString(0));
            cursor_.moveToNext();
        }
        cursor_.close();
        return categoryList;
    }

    /**
     * Returns up to noOfcategories random English and target word pairs from the listed super
     * categories, with the length filter chosen by levelNo. categoriesString goes into IN (...)
     * unchanged, so it must already be a quoted, comma-separated list such as 'ANIMALS','FOOD';
     * hasCategoryMatch builds that form. The rows are then parsed, duplicates dropped and the list
     * cut to the requested size.
     */
    public static ArrayList getCategoryWords(int levelNo, int noOfcategories, Activity act, StringBuffer categoriesString) {
        SharedPreferences prefMyLang = act.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);


        ArrayList<WordItem2> wordArrayList = new ArrayList<>();
        Cursor currentCursor;

        int target_language_id = prefMyLang.getInt("target_language_id",
                0);
        String targetLanguage = AppDataManager.targetLanguageName;

        System.out.println("target id:- "+target_language_id);
        int categoryLimit;
        // Asks for more rows than needed, so some can be dropped as duplicates. A count of 1 to 15
        // adds 5, a count of 16 to 25 adds 10, and any other count is used as is. For example, 10
        // gives LIMIT 15, 20 gives 30 and 40 stays 40. A count of 0 gives LIMIT 0 and an empty
        // list.
        if (noOfcategories > 0 && noOfcategories <= 15) {
            categoryLimit = noOfcategories + 5;
        } else if (noOfcategories > 15 && noOfcategories <= 25) {
            categoryLimit = noOfcategories + 10;
        } else {
            categoryLimit = noOfcategories;
        }
        String query = "";


        // For Mandarin the length filters apply to the English column; for any other target
        // language they apply to the target column. In LIKE, '_' matches exactly one character and
        // '%' matches any run. So 'meaning=____|phonetic%' needs a meaning of exactly 4
        // characters, and 'meaning=____%|phonetic%' needs one of at least 4.
        if (targetLanguage.equalsIgnoreCase("mandarin")) {
            if (levelNo != 0) {
                // Mandarin, levels 1 to 6: English meanings of exactly 4, 5 or 6 characters,
                // without '?', '-', '!' or '.', and not "null" in either column.
                if (levelNo <= 6) {

                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE " +
                            "'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND (([english]" +
                            " like 'meaning=____|phonetic%') " +
                            " OR ([english] like 'meaning=_____|phonetic%' )" +
                            " OR ([english] like 'meaning=______|phonetic%' )) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                            " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;

                } else {
                    // Mandarin, levels above 6: English meanings of at least 7 characters, shorter
                    // than the long underscore pattern allows.
                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' " +
                            " AND ([english] like 'meaning=_______%|phonetic%' ) " +
                            " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                            " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
                }

            } else {

                // Mandarin, level 0: English meanings of at least 2 characters, under the same
                // upper bound.
                query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND " +
                        "english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' " +

                        " AND ([english] like 'meaning=__%|phonetic%' )" +
                        " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                        " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
            }
            DebugLog.log("categories : ", query,System.out);

        }
        else {
            if (levelNo != 0) {
                if (levelNo <= 6) {

                    // Other languages, levels 1 to 6: the target meaning has at least 4 characters
                    // but fewer than 6, so 4 or 5. The English meaning stays under the
                    // long-pattern bound.
                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  " +
                            "AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND" +
                            " english NOT LIKE 'meaning=%.%|phonetic%' AND" +
                            " ([" + targetLanguage + "] like 'meaning=____%|phonetic%')" +
                            "  AND ([" + targetLanguage + "] NOT like 'meaning=______%|phonetic%')" +
                            "  AND ([english] Not like 'meaning=___________________%|phonetic%' )" +
                            " AND english NOT LIKE 'meaning=null|phonetic%" +
                            "'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;


                } else {
                    // Other languages, levels above 6: target meanings of at least 7 characters
                    // under the long-pattern bound, with the English meaning bounded the same way.
                    query = "select english , [" + targetLanguage + "] " +
                            "from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE '" +
                            "meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%'  AND " +
                            "([" + targetLanguage + "] like 'meaning=_______%|phonetic%' )  AND ([" + targetLanguage + "] Not like 'meaning=___________________%|phonetic%' )" +
                            " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") " +
                            "ORDER BY RANDOM() LIMIT " + categoryLimit;
                }

            } else {

                // Other languages, level 0: target meanings of at least 3 characters under the
                // long-pattern bound.
                query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT" +
                        " LIKE 'meaning=%.%|phonetic%' " +
                        " AND " +
                        "([" + targetLanguage + "] like 'meaning=___%|phonetic%' ) AND ([" + targetLanguage + "] Not like 'meaning=___________________%|phonetic%' )" +
                        " AND ([english] Not like 'meaning=___________________%|phonetic%' )" +
                        " AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
            }

        }
        DebugLog.log("categories : ", query ,System.out);

        // Each row holds the English cell and the target cell, both in the "meaning=...|..."
        // layout.
        currentCursor = database.rawQuery(query, null);

        currentCursor.moveToFirst();


        String saveEnglishWord = null;
        String saveTargetLWord = null;


        while (!currentCursor.isAfterLast()) {

            // The meaning is the text between the first '=' and the first '|', with one leading
            // space dropped. For example, "meaning= cat|phonetic=..." gives "cat". A cell without
            // '|' keeps the value parsed from the previous row.
            if (currentCursor.getString(0).contains("|")) {
                String[] englishAtt = currentCursor.getString(0).split("\\|");
                String eglishAtt1 = englishAtt[0];
                if (eglishAtt1 != null) {
                    String[] englishWord = eglishAtt1.split("\\=");
                    saveEnglishWord = englishWord[1];
                    if (saveEnglishWord.charAt(0) == ' ') {
                        saveEnglishWord = saveEnglishWord.substring(1);
                    }
                }
            }

            // The target cell is parsed the same way, also dropping one leading space.
            if (currentCursor.getString(1).contains("|")) {

                String[] targetLangAtt = currentCursor.getString(1).split("\\|");


                String targetWord1 = targetLangAtt[0];
                if (targetWord1 != null) {
                    String[] targetWord = targetWord1.split("\\=");
                    saveTargetLWord = targetWord[1];
                    if (saveTargetLWord.charAt(0) == ' ') {
                        saveTargetLWord = saveTargetLWord.substring(1);
                    }
                }

            }
            // A pair is skipped when either meaning is the text "null" in any case, so the list
            // can hold fewer rows than the query returned.
            if (!saveTargetLWord.equalsIgnoreCase("null")) {
                if (!saveEnglishWord.equalsIgnoreCase("null")) {

                    targetLanguage = targetLanguage.toUpperCase();
                    wordArrayList.add(new WordItem2(saveEnglishWord, saveTargetLWord));
                }
            }
            currentCursor.moveToNext();
        }

        System.out.println("categories : " + wordArrayList.size());
        currentCursor.close();

        //checking duplication code start
        HashSet<String> set = new HashSet();
        ArrayList<WordItem2> correctWordsList = new ArrayList();
        ArrayList<Integer> lst = new ArrayList<>();

        for (int i = 0; i < wordArrayList.size(); i++) {
            System.out.println("duplicate  base word:- " + wordArrayList.get(i).word.toLowerCase().trim());
            if (!set.add(wordArrayList.get(i).word.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).word.toLowerCase().trim() + " is duplicated");
                // The comparison covers every earlier row, including rows already marked, because
                // correctWordsList receives each row after its check.
                for (int m = 0; m < correctWordsList.size(); m++) {
                    System.out.println("duplicate :- " + wordArrayList.get(i).translation.trim() + " _ " + correctWordsList.get(m).translation.trim());
                    if (wordArrayList.get(i).translation.trim().equalsIgnoreCase(correctWordsList.get(m).translation.trim())) {
                        System.out.println("dublicate :- " + wordArrayList.get(i).translation + " is duplicated");
                        lst.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).word.toLowerCase().trim());
                set.add(wordArrayList.get(i).word.toLowerCase().trim());
            }
            correctWordsList.add(wordArrayList.get(i));
        }
        // Indexes are removed from the highest down, so each removal leaves the lower indexes
        // still pointing at the same rows.
        Collections.sort(lst, Collections.reverseOrder());
        for (Integer indexx : lst) {
            wordArrayList.remove((int) indexx);
        }

        ArrayList<WordItem2> finalCorrectWords = new ArrayList<>();

        // Only a longer list is cut, keeping its first noOfcategories rows; a shorter list is
        // returned as is. For example, 15 rows with 1 duplicate and 10 requested keep rows 0 to 9
        // of the remaining 14.
        if (noOfcategories != wordArrayList.size()) {
            if (wordArrayList.size() > noOfcategories) {
                for (int i = 0; i < noOfcategories; i++) {
                    finalCorrectWords.add(wordArrayList.get(i));
                }
                wordArrayList = finalCorrectWords;
            }
        }

        return wordArrayList;
    }





    /**
     * Returns up to six random target words that have an image, from the listed super categories.
     * The length band comes from levelNo and upperLimit: level 4 with upper limit 6 gives 4 to 6
     * characters, any other non-zero upper limit gives 7 to 25, and 0 allows anything up to 25.
     */
    public static ArrayList getImageMatchWords(int levelNo, int upperLimit, int noOfWords, Activity act,
                                               StringBuffer categoriesString) {
        SharedPreferences prefActivity = act.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        ArrayList<WordPair> wordArrayList = new ArrayList<>();

        String targetLanguage = AppDataManager.targetLanguageName;
        DebugLog.log("ImageMatchGame upperlimit : ", upperLimit,System.out);
        // Only counts of 1 to 15 get 5 extra rows. Larger counts get none, unlike the loaders that
        // add 10 for 16 to 25.
        if (noOfWords > 0 && noOfWords <= 15) {
            noOfWords = noOfWords + 5;
        }

        String query = "";

        if (upperLimit != 0) {
            if (levelNo == 4 && upperLimit == 6) {
                // substr and instr cut the meaning out of the cell, from after the first '=' to
                // before the first '|'. For "meaning=Tree|phonetic=...", '=' is at position 8 and
                // '|' at 13, so substr starts at 9 with length 13 - 8 - 1 = 4 and gives "Tree".
                // The alias target is then filtered by length.
                query = "select set_id, substr([" + targetLanguage + "],instr([" + targetLanguage + "],'=')+1,(instr" +
                        "([" + targetLanguage + "],'|'))-(instr([" + targetLanguage + "],'='))-1) as target" +
                        " , image from masterword where length(target)>=4 and length(target)<=6  and target not like 'null' and image is not null  and Super_category IN (" + categoriesString + ") group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit ";
            } else {
                query = "select set_id, substr([" + targetLanguage + "],instr([" + targetLanguage + "],'=')+1,(instr" +
                        "([" + targetLanguage + "],'|'))-(instr([" + targetLanguage + "],'='))-1) as target" +
                        " , image from masterword where length(target)>=7 and length(target)<=25 and target not like 'null'  and image is not null" +
                        "  and Super_category IN (" + categoriesString + ") group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'='))order by random() limit ";
            }
        } else {
            query = "select set_id, substr([" + targetLanguage + "],instr([" + targetLanguage + "],'=')+1,(instr" +
                    "([" + targetLanguage + "],'|'))-(instr([" + targetLanguage + "],'='))-1) as target" +
                    " , image from masterword where length(target)<=25  and target not like 'null'  and image is not null  and Super_category IN (" + categoriesString + ") group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'='))order by random() limit ";
        }

        // GROUP BY on the meaning keeps one row per distinct meaning. Its substr also takes the
        // trailing '|', which does not change the groups. The word count is appended as the LIMIT.
        query = query + noOfWords;
        DebugLog.log("ImageMatchGame query : ",query,System.out);

        try {
            Cursor currentCursor = database.rawQuery(query, null);
            currentCursor.moveToFirst();
            while (!currentCursor.isAfterLast()) {
                // An extracted meaning equal to the text "null" is skipped, in any case.
                String mCharInfo = currentCursor.getString(1);
                if (!mCharInfo.equalsIgnoreCase("null")) {
                    WordPair words = new WordPair();
                    System.out.println("target name: " + mCharInfo);
                    words.answer = mCharInfo;
                    currentCursor.getInt(0);
                    words.imageName = currentCursor.getString(2);
                    wordArrayList.add(words);
                }
                currentCursor.moveToNext();
            }
            currentCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(" size :"+wordArrayList.size());

        HashSet<String> set = new HashSet();
        ArrayList<WordPair> correctWordsList = new ArrayList();
        ArrayList<Integer> lst = new ArrayList<>();

        // Every repeat of an answer is removed here, compared lowercased and trimmed; no other
        // field is checked. GROUP BY has already merged exact repeats, so this catches answers
        // that differ only in case or outer spaces.
        for (int i = 0; i < wordArrayList.size(); i++) {

            if (!set.add(wordArrayList.get(i).answer.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).answer.toLowerCase().trim() + " is duplicated");

                lst.add(i);

            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).answer.toLowerCase().trim());
                set.add(wordArrayList.get(i).answer.toLowerCase().trim());
            }

        }
        Collections.sort(lst, Collections.reverseOrder());
        for (Integer indexx : lst) {
            System.out.println("duplicate indexToRemove :- " + indexx);
            wordArrayList.remove((int) indexx);
        }

        System.out.println("duplicate correctWords list  size :- " + wordArrayList.size());


        ArrayList<WordPair> finalCorrectWords = new ArrayList<>();

        // Keep only the first six words.
        if (wordArrayList.size() > 6) {

            for (int i = 0; i < 6; i++) {
                finalCorrectWords.add(wordArrayList.get(i));
            }
            wordArrayList = finalCorrectWords;
        }
        DebugLog.printSize(wordArrayList,new StringBuilder("duplicate finalCorrectWords list  size :- "),System.out);



        return wordArrayList;
    }



    /**
     * Returns up to typeWord CorrectWord entries: word is the target meaning, category the
     * meaning from the base language column, translation the value of the target cell's third
     * field (its audio), plus set_id and image.
     */
    public static ArrayList getCategoryImageWords(int levelNo, int upperLimit, int typeWord,
                                                  StringBuffer categoriesString) {

        ArrayList<CorrectWord> wordArrayList = new ArrayList<>();
        String langVal = AppDataManager.targetLanguageName;
        String categoryVal = AppDataManager.baseLanguageName;
        System.out.println("categories :- " + upperLimit);

        int upperAPIAction;
        // Extra rows for duplicates: a typeWord of 1 to 15 adds 5, 16 to 25 adds 10, and any other
        // value is unchanged. For example, 6 asks for 11 rows.
        if (typeWord > 0 && typeWord <= 15) {
            upperAPIAction = typeWord + 5;
        } else if (typeWord > 15 && typeWord <= 25) {
            upperAPIAction = typeWord + 10;
        } else {
            upperAPIAction = typeWord;
        }


        String query = "";
        // The bands match getImageMatchWords. Level 4 with upperLimit 6 wants target meanings of
        // exactly 4, 5 or 6 characters. Any other non-zero upperLimit wants at least 7 under the
        // long-pattern bound, and 0 applies only that bound. Every branch needs an image.
        if (upperLimit != 0) {
            if (levelNo == 4 && upperLimit == 6) {
                // For Urdu the audio=null exclusion is left out. For other languages, rows whose
                // target cell ends exactly in audio=null are dropped, because the pattern has no
                // trailing '%'.
                if (langVal.equalsIgnoreCase("urdu")) {
                    query = "select set_id," +
                            " [" + langVal + "], [" + categoryVal + "], image from masterword where ( [" + langVal + "] like 'meaning=____|phonetic%'" +
                            " or [" + langVal + "] like 'meaning=_____|phonetic%' or [" + langVal + "] like 'meaning=______|phonetic%' )" +
                            "  and [" + langVal + "] not like 'meaning=null|phonetic%' " +
                            " and super_category IN (" + categoriesString + ") and image is not null order by random() limit ";
                } else {
                    query = "select set_id," +
                            " [" + langVal + "], [" + categoryVal + "], image from masterword where ( [" + langVal + "] like 'meaning=____|phonetic%'" +
                            " or [" + langVal + "] like 'meaning=_____|phonetic%' or [" + langVal + "] like 'meaning=______|phonetic%' )" +
                            "  and [" + langVal + "] not like 'meaning=null|phonetic%' " +
                            " and [" + langVal + "] not like 'meaning%|phonetic%|audio=null' " +
                            " and super_category IN (" + categoriesString + ") and image is not null order by random() limit ";
                }
            } else {

                if (langVal.equalsIgnoreCase("urdu")) {
                    query = "select set_id, [" + langVal + "], [" + categoryVal + "], image from masterword where " +
                            "[" + langVal + "] like 'meaning=_______%|phonetic%'" +
                            "  and [" + langVal + "] not like 'meaning=___________________%|phonetic%'" +
                            "  and [" + langVal + "] not like 'meaning=null|phonetic%'" +
                            "  and super_category IN (" + categoriesString + ")" +
                            "  and image is not null order by random() limit ";
                } else {
                    query = "select set_id, [" + langVal + "], [" + categoryVal + "], image from masterword where " +
                            "[" + langVal + "] like 'meaning=_______%|phonetic%'" +
                            "  and [" + langVal + "] not like 'meaning=___________________%|phonetic%'" +
                            "  and [" + langVal + "] not like 'meaning=null|phonetic%'" +
                            "  and [" + langVal + "] not like 'meaning%|phonetic%|audio=null'" +
                            "  and super_category IN (" + categoriesString + ")" +
                            "  and image is not null order by random() limit ";
                }
            }
        } else {
            if (langVal.equalsIgnoreCase("urdu")) {
                query = "select set_id, [" + langVal + "], [" + categoryVal + "], image from masterword where " +

                        "[" + langVal + "] not like 'meaning=___________________%|phonetic%'" +
                        "  and [" + langVal + "] not like 'meaning=null|phonetic%'" +
                        "  and super_category IN (" + categoriesString + ")" +
                        "  and image is not null order by random() limit ";
            } else {
                query = "select set_id, [" + langVal + "], [" + categoryVal + "], image from masterword where " +

                        "[" + langVal + "] not like 'meaning=___________________%|phonetic%'" +
                        "  and [" + langVal + "] not like 'meaning=null|phonetic%'" +
                        "  and [" + langVal + "] not like 'meaning%|phonetic%|audio=null'" +
                        "  and super_category IN (" + categoriesString + ")" +
                        "  and image is not null order by random() limit ";
            }
        }

        query = query + upperAPIAction;
        DebugLog.log("categories :- " ,query,System.out);
        try {
            Cursor currentCursor = database.rawQuery(query, null);
            currentCursor.moveToFirst();
            String  targetWord = null;
            String eglishWord = null;
            String category = null;

            // In the target cell, field 0 gives the word and field 2 gives the value stored as
            // translation. A cell with fewer than three '|' fields throws. The catch sits outside
            // the loop, so that ends the loop, keeping only the rows read so far.
            while (!currentCursor.isAfterLast()) {
                if (currentCursor.getString(1).contains("|")) {
                    String[] word = currentCursor.getString(1).split("\\|");
                    String word1 = word[0];
                    if (word1 != null) {
                        String[] word2 = word1.split("\\=");
                        targetWord = word2[1];
                    }
                    String word3 = word[2];
                    if (word3 != null) {
                        String[] word4 = word3.split("\\=");
                        eglishWord = word4[1];
                    }
                }
                // The base language column must use the same "meaning=...|...|..." layout,
                // with at least three fields.
                if (currentCursor.getString(2).contains("|")) {
                    String[] mes = currentCursor.getString(2).split("\\|");
                    String mes1 = mes[0];
                    if (mes1 != null) {
                        String[] mes2 = mes1.split("\\=");
                        category = mes2[1];
                    }
                    String mes3 = mes[2];
                    if (mes3 != null) {
                        String[] mes4 = mes3.split("\\=");
                        String mes5 = mes4[1];
                    }
                }

                // Values carry over from the previous row when a cell has no '|', so each item
                // holds the latest values parsed.
                CorrectWord correctWords = new CorrectWord();

                correctWords.translation = eglishWord;
                correctWords.category = category;
                correctWords.word = targetWord;
                correctWords.id = currentCursor.getInt(0);
                correctWords.imageName = currentCursor.getString(3);
                wordArrayList.add(correctWords);
                currentCursor.moveToNext();
            }
            currentCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("categories :- " + wordArrayList.size());

        HashSet<String> set = new HashSet();
        ArrayList<CorrectWord> correctWordsList = new ArrayList();
        ArrayList<Integer> lst = new ArrayList<>();

        // Duplicate rule keyed on the base-language meaning (category). A repeat is dropped only
        // when its target word also equals an earlier row's target word, ignoring case and outer
        // spaces.
        for (int i = 0; i < wordArrayList.size(); i++) {

            if (!set.add(wordArrayList.get(i).category.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).category.toLowerCase().trim() + " is duplicated");
                for (int m = 0; m < correctWordsList.size(); m++) {
                    if (wordArrayList.get(i).word.trim().equalsIgnoreCase(correctWordsList.get(m).word.trim())) {
                        System.out.println("duplicate :- " + wordArrayList.get(i).word + " is duplicated");
                        lst.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).category.toLowerCase().trim());
                set.add(wordArrayList.get(i).category.toLowerCase().trim());
            }
            correctWordsList.add(wordArrayList.get(i));
        }
        Collections.sort(lst, Collections.reverseOrder());
        for (Integer indexx : lst) {
            System.out.println("duplicate indexToRemove :- " + indexx);
            wordArrayList.remove((int) indexx);
        }

        System.out.println("duplicate words list size  :- " + wordArrayList.size());
        ArrayList<CorrectWord> finalCorrectWords = new ArrayList<>();

        // The list is cut to typeWord only when it is longer. For example, 11 rows with 6
        // requested keep the first 6.
        if (typeWord != wordArrayList.size() && wordArrayList.size() > typeWord) {
            for (int i = 0; i < typeWord; i++) {
                finalCorrectWords.add(wordArrayList.get(i));
            }
        } else {
            finalCorrectWords = wordArrayList;
        }

        return finalCorrectWords;
    }

    /**
     * Returns the shared instance. A new one is created and the database reopened whenever either
     * static field is null. synchronized stops two threads from opening at the same time. A failed
     * open is printed and leaves the database field as it was, so the next call tries again. The
     * returned instance is never null.
     */
    public static synchronized WordDatabase getInstance(Context context) {
        if (instance == null || database == null) {
            instance = new WordDatabase();
            try {
                openDatabase(context);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Returns the name of the language with this key_type_id: the last matching row, or an empty
     * string when none matches.
     */
    public static String getLanguageName(int i) {
        Cursor rawQuery = database.rawQuery("select key_type_name from ctrl_language where key_type_id=" + i, null);
        rawQuery.moveToFirst();
        String str = "";
        while (!rawQuery.isAfterLast()) {
            str = rawQuery.getString(0);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return str;
    }

    /**
     * Returns the id of the language whose name is AMERICAN ENGLISH. In SQLite, LIKE without
     * wildcards works as an equality test that ignores ASCII case. With no such row, getInt on the
     * empty cursor throws.
     */
    public static int getAmericanEnglishId() {
        Cursor rawQuery = database.rawQuery("Select key_type_id from ctrl_language where key_type_name like 'AMERICAN ENGLISH'", null);
        rawQuery.moveToFirst();
        int i = rawQuery.getInt(0);
        rawQuery.close();
        return i;
    }

    /**
     * Returns the uppercased name of the language with this id, using Locale.ENGLISH so the device
     * locale cannot change the letters. Returns null when no row matches.
     */
    public static String getLanguageNameUpper(int i) {
        String str = null;
        Cursor rawQuery = database.rawQuery("Select key_type_name from ctrl_language where key_type_id=" + i, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            str = rawQuery.getString(0).toUpperCase(Locale.ENGLISH);
            rawQuery.close();
        }
        return str;
    }

    /**
     * Returns lang_iso_code for this language id, or null when no row matches or the query fails.
     */
    public static String getLanguageIsoCode(int i) {
        String str = "select lang_iso_code from ctrl_language where key_type_id = " + i;
        String str2 = null;
        try {
            Cursor rawQuery = database.rawQuery(str, null);
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                str2 = rawQuery.getString(0);
                rawQuery.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    /**
     * Returns the non-default languages as CategoryItem objects with capitalized names, marked
     * selected when is_active is 1.
     */
    public static ArrayList getLanguages() {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = database.rawQuery("select key_type_id, key_type_name, is_active from ctrl_language where is_default=0", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            CategoryItem2 categoryItem = new CategoryItem(rawQuery.getInt(0), AppDataManager.capitalizeWords(rawQuery.getString(1)));
            categoryItem.selected = rawQuery.getInt(2) == 1 ? Boolean.TRUE : Boolean.FALSE;
            arrayList.add(categoryItem);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Counts the words of a super category whose base and target meanings are both not the text
     * "null". The name is bound inside LIKE '%name%', which ignores ASCII case and matches any
     * super_category containing it. A cell without '|' reuses the meaning parsed from the previous
     * row.
     */
    public static int countWordsInCategory(Context context, String categoryName) {
        int count = 0;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.baseLanguageName;
        PrintStream printStream = System.out;
        printStream.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryName);
        printStream.println("engCatName :- " + categoryName);
        String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "]  from masterword where super_category like ? order by set_order";
        printStream.println("query  :- " + query);
        String string = null;
        Cursor rawQuery = database.rawQuery(query, new String[]{"%" + categoryName + "%"});
        rawQuery.moveToFirst();
        String string2 = null;
        while (!rawQuery.isAfterLast()) {
            if (rawQuery.getString(2).contains("|") && rawQuery.getString(2).split("\\|")[0] != null) {
                string2 = rawQuery.getString(2).split("\\|")[0].split("=")[1];
            }
            if (rawQuery.getString(3).contains("|") && rawQuery.getString(3).split("\\|")[0] != null) {
                string = rawQuery.getString(3).split("\\|")[0].split("\\=")[1];
            }
            if (!string.equalsIgnoreCase("null") && !string2.equalsIgnoreCase("null")) {
                count++;
            }
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return count;
    }

    /**
     * Gives the same count as countWordsInCategory but takes the base-language display name. It
     * first finds the English name of that super category, taking the last matching row. It then
     * binds that name to LIKE without wildcards, which matches the whole name ignoring ASCII case.
     */
    public static int countWordsInCategoryByName(Context context, String categoryName) {
        String str2 = null;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.baseLanguageName;
        System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryName);
        String query1 = "select english from category where type = 'super category' and [" + baseLang + "] = ?";
        PrintStream printStream = System.out;
        printStream.println("query 2 :- " + query1);
        Cursor rawQuery = database.rawQuery(query1, new String[]{String.valueOf(categoryName)});
        rawQuery.moveToFirst();
        String string = null;
        while (true) {
            if (rawQuery.isAfterLast()) {
                break;
            }
            string = rawQuery.getString(0);
            rawQuery.moveToNext();
        }
        printStream.println("engCatName :- " + string);
        rawQuery.close();
        String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "]  from masterword where super_category like ? order by set_order";
        printStream.println("query  :- " + query);
        Cursor rawQuery2 = database.rawQuery(query, new String[]{String.valueOf(string)});
        rawQuery2.moveToFirst();
        int count = 0;
        String string2 = null;
        while (true) {
            if (rawQuery2.isAfterLast()) {
                break;
            }
            if (rawQuery2.getString(2).contains("|") && rawQuery2.getString(2).split("\\|")[0] != null) {
                string2 = rawQuery2.getString(2).split("\\|")[0].split("=")[1];
            }
            if (rawQuery2.getString(3).contains("|") && rawQuery2.getString(3).split("\\|")[0] != null) {
                str2 = rawQuery2.getString(3).split("\\|")[0].split("\\=")[1];
            }
            if (!str2.equalsIgnoreCase("null") && !string2.equalsIgnoreCase("null")) {
                count++;
            }
            rawQuery2.moveToNext();
        }
        rawQuery2.close();
        return count;
    }

    /**
     * Counts like countWordsInCategoryByName and also tracks how many counted words have is_sample
     * = 0. For example, 10 counted words of which 3 are samples give 7 non-samples, and the result
     * is 10. The result is also 0 when nothing is counted.
     */
    public static int countWordsInCategoryWithSamples(Context context, String categoryName) {
        int i = 0;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.baseLanguageName;
        System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryName);
        String query1 = "select english from category where type = 'super category' and [" + baseLang + "] = ?";
        PrintStream printStream = System.out;
        printStream.println("query 2 :- " + query1);
        Cursor rawQuery2 = database.rawQuery(query1, new String[]{String.valueOf(categoryName)});
        rawQuery2.moveToFirst();
        String string = null;
        while (true) {
            if (rawQuery2.isAfterLast()) {
                break;
            }
            string = rawQuery2.getString(0);
            rawQuery2.moveToNext();
        }
        printStream.println("engCatName :- " + string);
        rawQuery2.close();
        String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "]  from masterword where super_category like ? order by set_order";
        printStream.println("query  :- " + query);
        Cursor rawQuery3 = database.rawQuery(query, new String[]{String.valueOf(string)});
        rawQuery3.moveToFirst();
        int total = 0;
        int nonSampleCount = 0;
        String str = null;
        String str2 = null;
        while (!rawQuery3.isAfterLast()) {
            if (rawQuery3.getString(2).contains("|")) {
                if (rawQuery3.getString(2).split("\\|")[0] != null) {
                    str = rawQuery3.getString(2).split("\\|")[0].split("=")[1];
                }
            }
            if (rawQuery3.getString(3).contains("|") && rawQuery3.getString(3).split("\\|")[0] != null) {
                str2 = rawQuery3.getString(3).split("\\|")[0].split("\\=")[1];
            }
            if (!str2.equalsIgnoreCase("null") && !str.equalsIgnoreCase("null")) {
                total++;
                if (rawQuery3.getInt(1) == 0) {
                    nonSampleCount++;
                }
            }
            rawQuery3.moveToNext();
        }
        // 0 when every counted word is a non-sample word
        int result = total != nonSampleCount ? total : i;
        rawQuery3.close();
        return result;
    }

    /**
     * Returns the ctrl_language names that languageStore.getName maps back to the same name
     * ignoring case. The value added is getName's result for the uppercased name.
     */
    public static ArrayList getPotpourriLanguages(LanguageStore languageStore) {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = database.rawQuery("select key_type_name from ctrl_language ", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            System.out.println("selected lang of potpurri :-" + languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)));
            if (rawQuery.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)))) {
                arrayList.add(languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)));
            }
            rawQuery.moveToNext();
        }
        return arrayList;
    }

    /**
     * Returns the meanings of three random target-language words other than exceptSetId.
     * currentGame 4 with option 6 keeps meanings of 4 to 6 characters, any other non-zero option
     * keeps meanings of at least 7, and option 0 keeps any meaning that is not "null".
     */
    public static ArrayList getRandomWords(int currentGame, int currentOptionNumber, int exceptSetId) {
        ArrayList arrayList = new ArrayList();
        String targetLang = AppDataManager.targetLanguageName;
        String str;
        if (currentOptionNumber != 0) {
            if (currentGame == 4 && currentOptionNumber == 6) {
                // Each branch ends with " and [". The common tail below adds the column name, the
                // null filter and LIMIT 3.
                str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ") and ( [" + targetLang + "] like 'meaning=____|phonetic%' or [" + targetLang + "] like 'meaning=_____|phonetic%' or [" + targetLang + "] like 'meaning=______|phonetic%' )  and [";
            } else {
                str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ") and [" + targetLang + "] like 'meaning=_______%|phonetic%'  and [";
            }
        } else {
            str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ")  and [";
        }
        String str3 = str + targetLang + "] not like 'meaning=null|phonetic%'  order by random() limit 3";
        try {
            String word;
            Cursor rawQuery;
            // fewer than three matching rows give an empty list
            do {
                word = null;
                rawQuery = database.rawQuery(str3, null);
                // The loop body runs once. A count other than 3 returns the empty list, and a
                // count of 3 leaves the loop and goes on to parsing.
                if (rawQuery.getCount() != 3) {
                    rawQuery.close();
                    return arrayList;
                }
            } while (rawQuery.getCount() != 3);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                // word is cleared once before the parsing loop. A row without '|' therefore adds
                // the previous row's meaning, or null for the first row.
                if (rawQuery.getString(0).contains("|")) {
                    String str4 = rawQuery.getString(0).split("\\|")[0];
                    if (str4 != null) {
                        word = str4.split("=")[1];
                    }
                }
                arrayList.add(word);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns the image names of three random words other than exceptSetId, with the same filters
     * as getRandomWords. Values equal to the text "null" are skipped, so the list can hold fewer
     * than three.
     */
    public static ArrayList getRandomImages(Activity context, int currentGame, int currentOptionNumber, int exceptSetId) {
        ArrayList arrayList = new ArrayList();
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String str3;
        if (currentOptionNumber != 0) {
            if (currentGame == 4 && currentOptionNumber == 6) {
                str3 = "select image from masterword where set_id not in (" + exceptSetId + ") and ( [" + targetLang + "] like 'meaning=____|phonetic%' or [" + targetLang + "] like 'meaning=_____|phonetic%' or [" + targetLang + "] like 'meaning=______|phonetic%' ) and [" + targetLang + "]  not like 'meaning=null|phonetic%' order by random() limit 3";
            } else {
                str3 = "select image from masterword where set_id not in (" + exceptSetId + ") and [" + targetLang + "] like 'meaning=_______%|phonetic%' and [" + targetLang + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
            }
        } else {
            str3 = "select image from masterword where set_id not in (" + exceptSetId + ") and [" + targetLang + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
        }
        try {
            Cursor rawQuery;
            // fewer than three matching rows give an empty list
            do {
                rawQuery = database.rawQuery(str3, null);
                if (rawQuery.getCount() != 3) {
                    rawQuery.close();
                    return arrayList;
                }
            } while (rawQuery.getCount() != 3);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                String str4 = rawQuery.getString(0);
                if (!str4.equalsIgnoreCase("null")) {
                    arrayList.add(str4);
                }
                rawQuery.moveToNext();
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    //to check if user has less number of categories or less number of words in categories required for a particular mode
    public static boolean isSparseResult(int mode, StringBuffer categories) {

        String selectQuery = null;
        // Minimum row count: 25 by default, 11 for modes 11 and 12.
        int size2 = 25;

        String selectedColumn = AppDataManager.targetLanguageName;

        // modes without a query of their own leave selectQuery null
        switch (mode) {
            // Mode 0 joins category and masterword so each row carries its super category. It
            // keeps target meanings of exactly 4 to 6 characters.
            case 0:
                selectQuery = "select  a.[" + AppDataManager.baseLanguageName + "] ,b.super_category, b.set_id , b.[" + selectedColumn + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase   and b.super_category in (" + categories + ")" + " and a.type = 'super category' and (b.[" + selectedColumn + "] like 'meaning=____|phonetic%' OR b.[" + selectedColumn + "] like 'meaning=_____|phonetic%'  OR b.[" + selectedColumn + "] like 'meaning=______|phonetic%') ";
                break;

            // Mode 3 follows getCategoryWords at levels 1 to 6: English meanings of 4 to 6
            // characters for Mandarin, and target meanings of 4 or 5 characters for other
            // languages.
            case 3:
                if (selectedColumn.equalsIgnoreCase("mandarin"))
                    selectQuery = "select english , [" + selectedColumn + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND ([english] like 'meaning=____|phonetic%')  OR ([english] like 'meaning=_____|phonetic%' ) OR ([english] like 'meaning=______|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categories + ") ORDER BY RANDOM() ";
                else
                    selectQuery = "select english , [" + selectedColumn + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND ([" + selectedColumn + "] like 'meaning=____%|phonetic%')  AND ([" + selectedColumn + "] NOT like 'meaning=______%|phonetic%')  AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categories + ") ORDER BY RANDOM() ";
                break;

            // Mode 4 follows loadQuestions at levels 1 to 6: base meanings without '?', '!' or
            // '.', and target meanings of 4 to 6 characters.
            case 4:
                selectQuery = "select [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] from masterword  where [" + AppDataManager.baseLanguageName + "] NOT LIKE 'meaning=%?%|phonetic%' AND [" + AppDataManager.baseLanguageName + "] NOT LIKE 'meaning=%!%|phonetic%'  AND [" + AppDataManager.baseLanguageName + "] NOT LIKE 'meaning=%.%|phonetic%'   and ([" + selectedColumn + "] like 'meaning=____%|phonetic%' )  AND ([" + selectedColumn + "] not like 'meaning=_______%|phonetic%') AND [" + AppDataManager.baseLanguageName + "] NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] not like 'meaning=null|phonetic%')AND super_category IN (" + categories + ")" + "ORDER BY RANDOM() ";
                break;

            // Modes 5 and 6 build the same query: base meanings of exactly 4 to 6 characters and
            // target cells whose audio is not null. For a supported language, only words with
            // new_word_status 0 count.
            case 5:
                if (AppDataManager.isSupportedLanguage()) {

                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] , new_word_status from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )  and [" + AppDataManager.baseLanguageName + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (" + categories + ") order by random() ";

                } else
                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )  and [" + AppDataManager.baseLanguageName + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (" + categories + ") order by random() ";
                break;

            case 6:
                if (AppDataManager.isSupportedLanguage())
                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] , new_word_status from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )  and [" + AppDataManager.baseLanguageName + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (" + categories + ") order by random() ";
                else
                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )  and [" + AppDataManager.baseLanguageName + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (" + categories + ") order by random() ";
                break;

            // Mode 8 adds a null filter on the target and groups by the base meaning, so it counts
            // distinct base meanings.
            case 8:
                if (AppDataManager.isSupportedLanguage())
                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )   and [" + AppDataManager.baseLanguageName + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + categories + ")  and new_word_status = 0  group by substr([" + AppDataManager.baseLanguageName + "], instr([" + AppDataManager.baseLanguageName + "],'=')+1, instr([" + AppDataManager.baseLanguageName + "],'|')-instr([" + AppDataManager.baseLanguageName + "],'=')) order by random() ";
                else
                    selectQuery = "select set_id, [" + AppDataManager.baseLanguageName + "] , [" + selectedColumn + "] from masterword where ( [" + AppDataManager.baseLanguageName + "] like 'meaning=____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=_____|phonetic%' or [" + AppDataManager.baseLanguageName + "] like 'meaning=______|phonetic%' )   and [" + AppDataManager.baseLanguageName + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + categories + ")  group by substr([" + AppDataManager.baseLanguageName + "], instr([" + AppDataManager.baseLanguageName + "],'=')+1, instr([" + AppDataManager.baseLanguageName + "],'|')-instr([" + AppDataManager.baseLanguageName + "],'=')) order by random() ";
                break;

            // Modes 10 and 13 use the same query: target meanings of 4 to 6 characters that have
            // an image.
            case 10:
                selectQuery = "select set_id, [" + selectedColumn + "], [" + AppDataManager.baseLanguageName + "], image from masterword where ( [" + selectedColumn + "] like 'meaning=____|phonetic%' or [" + selectedColumn + "] like 'meaning=_____|phonetic%' or [" + selectedColumn + "] like 'meaning=______|phonetic%' )  and [" + selectedColumn + "] not like 'meaning=null|phonetic%'  and super_category IN (" + categories + ") and image is not null order by random() ";
                break;

            // Mode 11 counts distinct target meanings of 4 to 6 characters that have images. Mode
            // 12 counts base and target pairs with target meanings of 4 to 6 characters. Both use
            // the lower minimum of 11.
            case 11:
                selectQuery = "select set_id, substr([" + selectedColumn + "],instr([" + selectedColumn + "],'=')+1,(instr([" + selectedColumn + "],'|'))-(instr([" + selectedColumn + "],'='))-1) as target , image from masterword where length(target)>=4 and length(target)<=6  and target not like 'null' and image is not null  and Super_category IN (" + categories + ") group by substr([" + selectedColumn + "], instr([" + selectedColumn + "],'=')+1, instr([" + selectedColumn + "],'|')-instr([" + selectedColumn + "],'=')) order by random() ";
                size2 = 11;
                break;

            case 12:
                selectQuery = "select substr([" + AppDataManager.baseLanguageName + "],instr([" + AppDataManager.baseLanguageName + "],'=')+1,(instr([" + AppDataManager.baseLanguageName + "],'|'))-(instr([" + AppDataManager.baseLanguageName + "],'='))-1) as base,substr([" + selectedColumn + "],instr([" + selectedColumn + "],'=')+1,(instr([" + selectedColumn + "],'|'))-(instr([" + selectedColumn + "],'='))-1) as target from [masterword] where  length(target)>=4 and length(target)<=6 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (" + categories + ") order by random() ";
                size2 = 11;
                break;

            case 13:
                selectQuery = "select set_id, [" + selectedColumn + "], [" + AppDataManager.baseLanguageName + "], image from masterword where ( [" + selectedColumn + "] like 'meaning=____|phonetic%' or [" + selectedColumn + "] like 'meaning=_____|phonetic%' or [" + selectedColumn + "] like 'meaning=______|phonetic%' )  and [" + selectedColumn + "] not like 'meaning=null|phonetic%'  and super_category IN (" + categories + ") and image is not null order by random() ";
                break;

        }

        DebugLog.log("selectedQuery :- ", selectQuery, System.out);
        // getCount runs the query to the end, so size1 is the number of matching rows.
        Cursor cursor = database.rawQuery(selectQuery, null);

        int size1 = cursor.getCount();

        System.out.println("cursor count  :- " + cursor.getCount() + ", " + size2);


        // Mode 0 counts as sparse when the rows come from fewer than three distinct super
        // categories, or when there are fewer than 25 rows. The scan starts with moveToNext from
        // before the first row, so every row is visited.
        switch (mode) {
            case 0:

                ArrayList<String> categoryCountEasy = new ArrayList<String>();
                while (true) {

                    cursor.moveToNext();
                    if (cursor.isAfterLast())
                        break;

                    if (cursor.getString(1) != null)
                        if (categoryCountEasy.size() == 0 || !categoryCountEasy.contains(cursor.getString(1)))
                            categoryCountEasy.add(cursor.getString(1));

                }

                System.out.println("categoryCountEasy :- " + categoryCountEasy.size());
                if (categoryCountEasy.size() < 3)
                    return true;
                if (size1 < size2) {
                    return true;
                }
                break;

            default:
                // Every other mode counts as sparse when fewer rows than the minimum match.
                if (size1 < size2) {
                    return true;
                }
        }
        cursor.close();
        return false;
    }

    /**
     * Runs the harder-level version of the isSparseResult check: the same per-mode test, but most
     * queries want meanings of at least 7 characters. Returns true when the categories give fewer
     * than 25 matching rows, or 11 for modes 11 and 12. For mode 0 it is also true when the rows
     * span fewer than three super categories.
     */
    public static boolean hasTooFewQuestions(int gameType, StringBuffer categories) {
        boolean relaxedMinimum;
        String query;
        String targetColumn = AppDataManager.targetLanguageName;
        String baseColumn = AppDataManager.baseLanguageName;
        // Shared middle part of the mode 5 and mode 6 queries, which also select new_word_status.
        String newWordStatusClause = "] , new_word_status from masterword where [";
        // The chain handles mode 0 in its last branch and mode 8 in the one before. Modes 3, 4, 5,
        // 6 and 10 to 13 sit inside. Any other mode sets query to null.
        if (gameType != 0) {
            if (gameType != 8) {
                if (gameType == 3) {
                    // Mode 3 wants English meanings of at least 7 characters for Mandarin and
                    // target meanings of at least 7 for other languages. In both cases the English
                    // meaning has no '?', '-', '!' or '.'.
                    if (targetColumn.equalsIgnoreCase("mandarin")) {
                        StringBuilder builder = new StringBuilder("select english , [");
                        builder.append(targetColumn);
                        builder.append("] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%'  AND ([english] like 'meaning=_______%|phonetic%' )  AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([");
                        builder.append(targetColumn);
                        builder.append("] Not like 'meaning=null|phonetic%' )AND super_category IN (");
                        builder.append(categories);
                        builder.append(") ORDER BY RANDOM() ");
                        query = builder.toString();
                    } else {
                        StringBuilder builder = new StringBuilder("select english , [");
                        builder.append(targetColumn);
                        builder.append("] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%'  AND ([");
                        builder.append(targetColumn);
                        builder.append("] like 'meaning=_______%|phonetic%' )  AND ([");
                        builder.append(targetColumn);
                        builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([");
                        builder.append(targetColumn);
                        builder.append("] Not like 'meaning=null|phonetic%' )AND super_category IN (");
                        builder.append(categories);
                        builder.append(") ORDER BY RANDOM() ");
                        query = builder.toString();
                    }
                    relaxedMinimum = false;
                } else if (gameType == 4) {
                    StringBuilder builder = new StringBuilder("select [");
                    builder.append(baseColumn);
                    builder.append("] , [");
                    builder.append(targetColumn);
                    builder.append("] from masterword where  [");
                    builder.append(baseColumn);
                    builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
                    builder.append(baseColumn);
                    builder.append("] NOT LIKE 'meaning=%!%|phonetic%'  AND [");
                    builder.append(baseColumn);
                    builder.append("] NOT LIKE 'meaning=%.%|phonetic%' and ([");
                    builder.append(targetColumn);
                    builder.append("] like 'meaning=_______%|phonetic%' ) AND ([");
                    builder.append(targetColumn);
                    builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND [");
                    builder.append(baseColumn);
                    builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
                    builder.append(targetColumn);
                    builder.append("] not like 'meaning=null|phonetic%')AND super_category IN (");
                    builder.append(categories);
                    builder.append(") ORDER BY RANDOM() ");
                    query = builder.toString();
                    relaxedMinimum = false;
                } else if (gameType != 5) {
                    if (gameType != 6) {
                        switch (gameType) {
                            // Mode 10: target meanings of at least 7 characters that have an
                            // image.
                            case 10: {
                                StringBuilder builder = new StringBuilder("select set_id, [");
                                builder.append(targetColumn);
                                builder.append("], [");
                                builder.append(baseColumn);
                                builder.append("], image from masterword where [");
                                builder.append(targetColumn);
                                builder.append("] like 'meaning=_______%|phonetic%'  and [");
                                builder.append(targetColumn);
                                builder.append("] not like 'meaning=___________________%|phonetic%'  and [");
                                builder.append(targetColumn);
                                builder.append("] not like 'meaning=null|phonetic%'  and super_category IN (");
                                builder.append(categories);
                                builder.append(")  and image is not null order by random() ");
                                query = builder.toString();
                                relaxedMinimum = false;
                                break;
                            }
                            // Mode 11: distinct target meanings of 7 to 25 characters with images.
                            // relaxedMinimum lowers the bar to 11.
                            case 11: {
                                StringBuilder builder = new StringBuilder("select set_id, substr([");
                                builder.append(targetColumn);
                                builder.append("],instr([");
                                builder.append(targetColumn);
                                builder.append("],'=')+1,(instr([");
                                builder.append(targetColumn);
                                builder.append("],'|'))-(instr([");
                                builder.append(targetColumn);
                                builder.append("],'='))-1) as target , image from masterword where length(target)>=7 and length(target)<=25 and target not like 'null'  and image is not null  and Super_category IN (");
                                builder.append(categories);
                                builder.append(") group by substr([");
                                builder.append(targetColumn);
                                builder.append("], instr([");
                                builder.append(targetColumn);
                                builder.append("],'=')+1, instr([");
                                builder.append(targetColumn);
                                builder.append("],'|')-instr([");
                                builder.append(targetColumn);
                                builder.append("],'='))order by random() ");
                                query = builder.toString();
                                relaxedMinimum = true;
                                break;
                            }
                            // Mode 12: base and target pairs whose target meaning has 7 to 20
                            // characters, also with the lower bar of 11.
                            case 12: {
                                StringBuilder builder = new StringBuilder("select substr([");
                                builder.append(baseColumn);
                                builder.append("],instr([");
                                builder.append(baseColumn);
                                builder.append("],'=')+1,(instr([");
                                builder.append(baseColumn);
                                builder.append("],'|'))-(instr([");
                                builder.append(baseColumn);
                                builder.append("],'='))-1) as base,substr([");
                                builder.append(targetColumn);
                                builder.append("],instr([");
                                builder.append(targetColumn);
                                builder.append("],'=')+1,(instr([");
                                builder.append(targetColumn);
                                builder.append("],'|'))-(instr([");
                                builder.append(targetColumn);
                                builder.append("],'='))-1) as target from [masterword] where length(target)>=7 and length(target)<=20 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (");
                                builder.append(categories);
                                builder.append(") order by random() ");
                                query = builder.toString();
                                relaxedMinimum = true;
                                break;
                            }
                            // Mode 13 builds the same query as mode 10.
                            case 13: {
                                StringBuilder builder = new StringBuilder("select set_id, [");
                                builder.append(targetColumn);
                                builder.append("], [");
                                builder.append(baseColumn);
                                builder.append("], image from masterword where [");
                                builder.append(targetColumn);
                                builder.append("] like 'meaning=_______%|phonetic%'  and [");
                                builder.append(targetColumn);
                                builder.append("] not like 'meaning=___________________%|phonetic%'  and [");
                                builder.append(targetColumn);
                                builder.append("] not like 'meaning=null|phonetic%'  and super_category IN (");
                                builder.append(categories);
                                builder.append(")  and image is not null order by random() ");
                                query = builder.toString();
                                relaxedMinimum = false;
                                break;
                            }
                            default:
                                query = null;
                                relaxedMinimum = false;
                                break;
                        }
                    } else if (AppDataManager.isSupportedLanguage()) {
                        StringBuilder builder = new StringBuilder("select set_id, [");
                        builder.append(baseColumn);
                        builder.append("] , [");
                        builder.append(targetColumn);
                        builder.append(newWordStatusClause);
                        builder.append(baseColumn);
                        builder.append("] like 'meaning=_______%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=____________________%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=null|phonetic%'  and [");
                        builder.append(targetColumn);
                        builder.append("]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (");
                        builder.append(categories);
                        builder.append(")  order by random() ");
                        query = builder.toString();
                        relaxedMinimum = false;
                    } else {
                        StringBuilder builder = new StringBuilder("select set_id, [");
                        builder.append(baseColumn);
                        builder.append("] , [");
                        builder.append(targetColumn);
                        builder.append(newWordStatusClause);
                        builder.append(baseColumn);
                        builder.append("] like 'meaning=_______%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=____________________%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=null|phonetic%'  and [");
                        builder.append(targetColumn);
                        builder.append("]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (");
                        builder.append(categories);
                        builder.append(")  order by random() ");
                        query = builder.toString();
                        relaxedMinimum = false;
                    }
                } else {
                    // Mode 5 builds the same text as mode 6, apart from spacing.
                    if (AppDataManager.isSupportedLanguage()) {
                        StringBuilder builder = new StringBuilder("select set_id, [");
                        builder.append(baseColumn);
                        builder.append("] , [");
                        builder.append(targetColumn);
                        builder.append(newWordStatusClause);
                        builder.append(baseColumn);
                        builder.append("] like 'meaning=_______%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=____________________%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=null|phonetic%'  and [");
                        builder.append(targetColumn);
                        builder.append("]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (");
                        builder.append(categories);
                        builder.append(") ");
                        builder.append(" order by random() ");
                        query = builder.toString();
                    } else {
                        StringBuilder builder = new StringBuilder("select set_id, [");
                        builder.append(baseColumn);
                        builder.append("] , [");
                        builder.append(targetColumn);
                        builder.append(newWordStatusClause);
                        builder.append(baseColumn);
                        builder.append("] like 'meaning=_______%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=____________________%|phonetic%'  and [");
                        builder.append(baseColumn);
                        builder.append("]  not like 'meaning=null|phonetic%'  and [");
                        builder.append(targetColumn);
                        builder.append("]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (");
                        builder.append(categories);
                        builder.append(") ");
                        builder.append(" order by random() ");
                        query = builder.toString();
                    }
                    relaxedMinimum = false;
                }
            } else {
                // Mode 8: base meanings of at least 7 characters, neither meaning "null", and
                // target audio not null. Rows are grouped by base meaning, so repeats count once.
                if (AppDataManager.isSupportedLanguage()) {
                    StringBuilder builder = new StringBuilder("select set_id, [");
                    builder.append(baseColumn);
                    builder.append("] , [");
                    builder.append(targetColumn);
                    builder.append("] from masterword  where [");
                    builder.append(baseColumn);
                    builder.append("] like 'meaning=_______%|phonetic%'  and [");
                    builder.append(baseColumn);
                    builder.append("] not like 'meaning=___________________%|phonetic%' and [");
                    builder.append(baseColumn);
                    builder.append("] not like 'meaning=null|phonetic%' and [");
                    builder.append(targetColumn);
                    builder.append("] not like 'meaning=null|phonetic%' and [");
                    builder.append(targetColumn);
                    builder.append("] not like 'meaning=%|phonetic%|audio=null' and super_category IN (");
                    builder.append(categories);
                    builder.append(")  and new_word_status = 0  group by substr([");
                    builder.append(baseColumn);
                    builder.append("], instr([");
                    builder.append(baseColumn);
                    builder.append("],'=')+1, instr([");
                    builder.append(baseColumn);
                    builder.append("],'|')-instr([");
                    builder.append(baseColumn);
                    builder.append("],'='))");
                    builder.append(" order by random() ");
                    query = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder("select set_id, [");
                    builder.append(baseColumn);
                    builder.append("] , [");
                    builder.append(targetColumn);
                    builder.append("] from masterword  where [");
                    builder.append(baseColumn);
                    builder.append("] like 'meaning=_______%|phonetic%'  and [");
                    builder.append(baseColumn);
                    builder.append("] not like 'meaning=___________________%|phonetic%' and [");
                    builder.append(baseColumn);
                    builder.append("] not like 'meaning=null|phonetic%' and [");
                    builder.append(targetColumn);
                    builder.append("] not like 'meaning=null|phonetic%' and [");
                    builder.append(targetColumn);
                    builder.append("] not like 'meaning=%|phonetic%|audio=null' and super_category IN (");
                    builder.append(categories);
                    builder.append(") ");
                    builder.append(" group by substr([");
                    builder.append(baseColumn);
                    builder.append("], instr([");
                    builder.append(baseColumn);
                    builder.append("],'=')+1, instr([");
                    builder.append(baseColumn);
                    builder.append("],'|')-instr([");
                    builder.append(baseColumn);
                    builder.append("],'='))");
                    builder.append(" order by random() ");
                    query = builder.toString();
                }
                relaxedMinimum = false;
            }
        } else {
            // Mode 0: the join with category gives each row its super category, and target
            // meanings need at least 7 characters.
            StringBuilder builder = new StringBuilder("select  a.[");
            builder.append(baseColumn);
            builder.append("] ,b.super_category, b.set_id , b.[");
            builder.append(targetColumn);
            builder.append("]  from category as a , masterword as b  where a.english = b.super_category collate nocase   and b.super_category in (");
            builder.append(categories);
            builder.append(") and a.type = 'super category' and b.[");
            builder.append(targetColumn);
            builder.append("] like 'meaning=_______%|phonetic%' ");
            query = builder.toString();
            relaxedMinimum = false;
        }
        Cursor cursor = database.rawQuery(query, null);
        int minimumCount = 25;
        if (relaxedMinimum) {
            minimumCount = 11;
        }
        System.out.println("check game hard and easy level :- " + query + ", " + cursor.getCount() + ", " + minimumCount);
        // Non-zero modes only compare the row count. Mode 0 also needs three distinct super
        // categories. For example, 30 rows all from ANIMALS and FOOD span two categories, so the
        // result is true even though 30 is at least 25.
        if (gameType != 0) {
            if (cursor.getCount() < minimumCount) {
                return true;
            }
        } else {
            // Count the distinct super categories in the result
            ArrayList foundCategories = new ArrayList();
            while (true) {
                cursor.moveToNext();
                if (cursor.isAfterLast()) {
                    break;
                } else if (!(cursor.getString(1) == null || (foundCategories.size() != 0 && foundCategories.contains(cursor.getString(1))))) {
                    foundCategories.add(cursor.getString(1));
                }
            }
            System.out.println("categoryCountHard :- " + foundCategories.size());
            if (foundCategories.size() < 3) {
                return true;
            }
            if (cursor.getCount() < minimumCount) {
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * Writes each item's selected flag to game_cat_activies as 1 or 0, matching on cat_id among
     * super categories. Categories not in the list keep their stored value. A failed update is
     * printed and skipped.
     */
    public static void updateCategoryActivities(ArrayList categories) {
        int visibleCount = 0;
        for (int i = 0; i < categories.size(); i++) {
            ContentValues contentValues = new ContentValues();
            if (((CategoryItem2) categories.get(i)).selected) {
                contentValues.put("game_cat_activies", (Integer) 1);
                visibleCount++;
                System.out.println("Game Level : 5. count categories from addVisibleGameCategory:" + visibleCount);
            } else {
                contentValues.put("game_cat_activies", (Integer) 0);
            }
            try {
                SQLiteDatabase db = database;
                StringBuilder sb = new StringBuilder("cat_id = ");
                sb.append(((CategoryItem2) categories.get(i)).id);
                sb.append(" and type = 'super category'");
                db.update("category", contentValues, sb.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns up to userTotalQuestions random base and target word pairs from the listed super
     * categories. Level 0 wants target meanings of at least 2 characters, levels 1 to 6 want 4 to
     * 6, and higher levels want at least 7. Every level excludes base meanings containing '?', '!'
     * or '.', and the text "null" in either column.
     */
    public static ArrayList loadQuestions(int level, int userTotalQuestions, Activity activity, StringBuffer categories) {
        String nullTargetClause = "] not like 'meaning=null|phonetic%')AND super_category IN (";
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        ArrayList questions = new ArrayList();
        int targetLanguageId = sharedPreferences.getInt("target_language_id", 0);
        String targetColumn = AppDataManager.targetLanguageName;
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("target id:- ");
        sb.append(targetLanguageId);
        printStream.println(sb.toString());
        // Ask for extra rows so that enough remain after duplicates are dropped
        int queryLimit = userTotalQuestions;
        // For example, 10 asks for 15 rows, 20 for 30 and 30 for 30.
        if (userTotalQuestions > 0 && userTotalQuestions <= 15) {
            queryLimit = userTotalQuestions + 5;
        } else if (15 < userTotalQuestions && userTotalQuestions <= 25) {
            queryLimit = userTotalQuestions + 10;
        }
        StringBuilder builder = new StringBuilder();
        String exclamationClause = "] NOT LIKE 'meaning=%!%|phonetic%'  AND [";
        if (level != 0) {
            if (level <= 6) {
                builder.append("select [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] , [");
                builder.append(targetColumn);
                builder.append("] from masterword  where [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append(exclamationClause);
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=%.%|phonetic%'   and ([");
                builder.append(targetColumn);
                // The target needs at least 4 characters ('____%') but fewer than 7 ('_______%'),
                // so 4, 5 or 6.
                builder.append("] like 'meaning=____%|phonetic%' )  AND ([");
                builder.append(targetColumn);
                builder.append("] not like 'meaning=_______%|phonetic%') AND [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
                builder.append(targetColumn);
                builder.append(nullTargetClause);
                builder.append(categories);
                builder.append(")ORDER BY RANDOM() LIMIT ");
                builder.append(queryLimit);
            } else {
                builder.append("select [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] , [");
                builder.append(targetColumn);
                builder.append("] from masterword where  [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append(exclamationClause);
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=%.%|phonetic%' and ([");
                builder.append(targetColumn);
                builder.append("] like 'meaning=_______%|phonetic%' ) AND ([");
                builder.append(targetColumn);
                builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND [");
                builder.append(AppDataManager.baseLanguageName);
                builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
                builder.append(targetColumn);
                builder.append("] not like 'meaning=null|phonetic%')AND super_category IN (");
                builder.append(categories);
                builder.append(") ORDER BY RANDOM() LIMIT ");
                builder.append(queryLimit);
            }
        } else {
            builder.append("select [");
            builder.append(AppDataManager.baseLanguageName);
            builder.append("] , [");
            builder.append(targetColumn);
            builder.append("] from masterword where [");
            builder.append(AppDataManager.baseLanguageName);
            builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
            builder.append(AppDataManager.baseLanguageName);
            builder.append(exclamationClause);
            builder.append(AppDataManager.baseLanguageName);
            builder.append("] NOT LIKE 'meaning=%.%|phonetic%'  and ([");
            builder.append(targetColumn);
            builder.append("] like 'meaning=__%|phonetic%' ) AND ([");
            builder.append(targetColumn);
            builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND [");
            builder.append(AppDataManager.baseLanguageName);
            builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
            builder.append(targetColumn);
            builder.append(nullTargetClause);
            builder.append(categories);
            builder.append(") ORDER BY RANDOM() LIMIT ");
            builder.append(queryLimit);
        }
        String query = builder.toString();
        System.out.println("run query :- " + query);
        Cursor cursor = database.rawQuery(query, null);
        String baseWord = null;
        String targetWord = null;
        cursor.moveToFirst();
        // Each meaning is the text after '=' in the first field, with one leading space removed. A
        // cell without '|' keeps the previous row's meaning.
        while (!cursor.isAfterLast()) {
            if (cursor.getString(0).contains("|")) {
                String[] parts = cursor.getString(0).split("\\|");
                if (parts[0] != null) {
                    baseWord = parts[0].split("=")[1];
                    if (baseWord.charAt(0) == ' ') {
                        baseWord = baseWord.substring(1);
                    }
                }
            }
            if (cursor.getString(1).contains("|")) {
                String[] targetParts = cursor.getString(1).split("\\|");
                if (targetParts[0] != null) {
                    targetWord = targetParts[0].split("\\=")[1];
                    if (targetWord.charAt(0) == ' ') {
                        targetWord = targetWord.substring(1);
                    }
                }
            }
            // Rows whose parsed meaning is "null" in either language are skipped.
            if (!targetWord.equalsIgnoreCase("null") && !baseWord.equalsIgnoreCase("null")) {
                targetColumn.toUpperCase();
                questions.add(new WordItem2(baseWord, targetWord));
            }
            cursor.moveToNext();
        }
        cursor.close();
        HashSet seenBaseWords = new HashSet();
        ArrayList checkedWords = new ArrayList();
        ArrayList duplicateIndexes = new ArrayList();
        new ArrayList();
        int i = 0;
        while (i < questions.size()) {
            // Same duplicate rule as getCategoryWords: a repeated base word is dropped only when
            // its translation equals the translation of some earlier row, ignoring case.
            if (!seenBaseWords.add(((WordItem2) questions.get(i)).word.toLowerCase().trim())) {
                PrintStream duplicateLog = System.out;
                StringBuilder duplicateMessage = new StringBuilder();
                duplicateMessage.append("duplicate base word :- ");
                duplicateMessage.append(((WordItem2) questions.get(i)).word.toLowerCase().trim());
                duplicateMessage.append(" is duplicated");
                duplicateLog.println(duplicateMessage.toString());
                int j = 0;
                while (true) {
                    if (j >= checkedWords.size()) {
                        break;
                    } else if (((WordItem2) questions.get(i)).translation.trim().equalsIgnoreCase(((WordItem2) checkedWords.get(j)).translation.trim())) {
                        System.out.println("duplicate :- " + ((WordItem2) questions.get(i)).translation + " is duplicated " + i);
                        duplicateIndexes.add(Integer.valueOf(i));
                        break;
                    } else {
                        j++;
                    }
                }
            } else {
                PrintStream uniqueLog = System.out;
                StringBuilder uniqueMessage = new StringBuilder();
                uniqueMessage.append("duplicate not contain :- ");
                uniqueMessage.append(((WordItem2) questions.get(i)).word.toLowerCase().trim());
                uniqueLog.println(uniqueMessage.toString());
                seenBaseWords.add(((WordItem2) questions.get(i)).word.toLowerCase().trim());
            }
            checkedWords.add((WordItem2) questions.get(i));
            i++;
        }
        // Remove from the highest index down so earlier indexes stay valid
        Collections.sort(duplicateIndexes, Collections.reverseOrder());
        Iterator it = duplicateIndexes.iterator();
        while (it.hasNext()) {
            Integer index = (Integer) it.next();
            PrintStream reverseLog = System.out;
            StringBuilder reverseMessage = new StringBuilder();
            reverseMessage.append("duplicate reverse order :- ");
            reverseMessage.append(index);
            reverseLog.println(reverseMessage.toString());
            questions.remove(index.intValue());
        }
        ArrayList limitedQuestions = new ArrayList();
        PrintStream sizeLog = System.out;
        StringBuilder sizeMessage = new StringBuilder();
        sizeMessage.append("duplicate userTotalQuestions :- ");
        sizeMessage.append(userTotalQuestions);
        sizeMessage.append(", list size of questions :- ");
        sizeMessage.append(questions.size());
        sizeLog.println(sizeMessage.toString());
        // The list is cut to its first userTotalQuestions pairs only when it is longer. For
        // example, 15 pairs with 10 requested keep 10.
        if (userTotalQuestions != questions.size() && questions.size() > userTotalQuestions) {
            for (int k = 0; k < userTotalQuestions; k++) {
                limitedQuestions.add((WordItem2) questions.get(k));
            }
            questions = limitedQuestions;
        }
        PrintStream finalLog = System.out;
        StringBuilder finalMessage = new StringBuilder();
        finalMessage.append("duplicate userTotalQuestions :- ");
        finalMessage.append(userTotalQuestions);
        finalMessage.append(", list size of finalquestions :- ");
        finalMessage.append(questions.size());
        finalLog.println(finalMessage.toString());
        return questions;
    }

    /**
     * Finds words whose base-language cell contains the search text and returns each one as a
     * WordEntry labelled with the base language name and the category. Single quotes in the text
     * are doubled for the SQL literal. '%' and '_' in the text still work as LIKE wildcards.
     */
    public static ArrayList<WordEntry> searchByMeaning(Context context, String str)
    {
        ArrayList<WordEntry> arrayList = new ArrayList<>();
        System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String str2 = "select is_sample , [" + AppDataManager.baseLanguageName + "] , set_id , super_category, [" + AppDataManager.targetLanguageName + "] from masterword where [" + AppDataManager.baseLanguageName + "]";
        // For Serbian the text is searched in the phonetic field, between '|phonetic=' and
        // '|audio', and the phonetic value is what the result shows. Other languages search and
        // show the meaning.
        if (AppDataManager.baseLanguageName.equalsIgnoreCase("Serbian"))
        {
            str2 = str2 + " like '%|phonetic=%" + str.replace("'", "''") + "%|audio%'";
        }
        else
        {
            str2 = str2 + " like 'meaning=%" + str.replace("'", "''") + "%|phonetic%'";
        }
        System.out.println("select query :- " + str2);
        String namee = null;
        try 
        {
            Cursor cursor = database.rawQuery(str2, null);
            cursor.moveToFirst();
            String string3 = null;
            String string = null;
            while (!cursor.isAfterLast())
            {
                if (cursor.getString(1).contains("|"))
                {
                    String[] split = cursor.getString(1).split("\\|");
                    if (AppDataManager.baseLanguageName.equalsIgnoreCase("Serbian"))
                    {
                        if (split[1] != null)
                        {
                            namee = split[1].split("=")[1];
                        }
                    }
                    else if (split[0] != null)
                    {
                        namee = split[0].split("=")[1];
                    }
                }
                // The target meaning is parsed only so rows without one, where it is the text
                // "null", can be skipped below.
                if (cursor.getString(4).contains("|"))
                {
                    string = cursor.getString(4).split("\\|")[0];
                    if (string != null)
                    {
                        string = string.split("=")[1];
                    }
                }
                System.out.println("select query base_text :- " + namee);
                // Looks up the base-language name of the row's super category, taking the last
                // matching row. string3 is reset after each word, so a missing name never carries
                // over to the next word.
                Cursor cursor2 = database.rawQuery("select [" + AppDataManager.baseLanguageName + "]  from category where english like  '" + cursor.getString(3) + "' and type = 'super category'", null);
                cursor2.moveToFirst();
                while (!cursor2.isAfterLast())
                {
                    string3 = cursor2.getString(0);
                    cursor2.moveToNext();
                }
                if (!namee.equalsIgnoreCase("null") && !string.equalsIgnoreCase("null"))
                {
                    // The label is a space, the base text, then brackets holding the
                    // base_language_translation_name preference and the category name. These pass
                    // through AppDataManager.capitalizeWords and capitalizeFirstLetter. When no
                    // localized category name was found, the English super_category is used.
                    WordEntry res_content = string3 == null ? new WordEntry(cursor.getInt(2), " " + namee + " [" + AppDataManager.capitalizeWords(sharedPreferences.getString("base_language_translation_name", "")) + " - " + AppDataManager.capitalizeFirstLetter(cursor.getString(3)) + "]", cursor.getString(3)) : new WordEntry(cursor.getInt(2), " " + namee + " [" + AppDataManager.capitalizeWords(sharedPreferences.getString("base_language_translation_name", "")) + " - " + AppDataManager.capitalizeFirstLetter(string3) + "]", cursor.getString(3));
                    res_content.isSample = cursor.getInt(0);
                    arrayList.add(res_content);
                }
                cursor2.close();
                cursor.moveToNext();
                string3 = null;
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Clamps the requested size to between 4096 and 1048576 before creating the cache. For
     * example, 100 becomes 4096, 50000 stays 50000 and 2000000 becomes 1048576.
     */
    public static SizedCache createCache(int cacheSize) {
        int minCacheSize = 4096;
        int maxCacheSize = 1048576; // 1MB
        int finalCacheSize = Math.min(maxCacheSize, Math.max(minCacheSize, cacheSize));
    
        return new SizedCache(new BackingStore(), finalCacheSize);
    }

    /**
     * Builds a table of one super category's words across the languages that languageStore accepts
     * and threadLocal enables. Row 0 holds an empty corner entry and one header per language.
     * Column 0 holds each word's meaning, audio, phonetic, new_word_status and key_id from
     * columnName. Each other cell holds that word in its column's language.
     */
    public static WordEntry[][] buildWordGrid(String tableName, LanguageStore languageStore, Boolean sampleOnly, ThreadLocalHolder threadLocal, String columnName, String translatedColum) {
        Cursor languageCursor = database.rawQuery("select key_type_name, key_type_id,[" + translatedColum + "] from ctrl_language  ", null);
        languageCursor.moveToFirst();
    
        // The first pass counts the accepted languages to size the array. The header loop below
        // applies the same test, so the headers fill columns 1 to count.
        int count = 0;
        while (!languageCursor.isAfterLast()) {
            if (languageCursor.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) &&
                    threadLocal.isEnabled(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) {
                count += 1;
                System.out.println("selected lang count :" + count);
            }
            languageCursor.moveToNext();
        }
    
        // Quotes in tableName are doubled for the literal, and super_category is compared after
        // lower() on both sides. When sampleOnly is false, only rows with is_sample = 1 are taken;
        // true takes every row of the category.
        String wordQuery = "select [" + columnName + "], new_word_status, key_id from [masterword] where lower([super_category]) = lower('" + tableName.replaceAll("'", "''") + "')";
        
        if (!sampleOnly) {
            wordQuery += " and is_sample=1";
        }
    
        Cursor wordCursor = database.rawQuery(wordQuery, null);
        // One extra row and one extra column hold the headers. For example, 12 words and 3
        // languages make a 13 by 4 array.
        int wordCount = wordCursor.getCount() + 1;
        int langCount = count + 1;
    
        WordEntry[][] wordGrid = new WordEntry[wordCount][langCount];
        wordGrid[0][0] = new WordEntry();
        languageCursor.moveToFirst();
    
        int langIndex = 1;
        while (!languageCursor.isAfterLast()) {
            if (languageCursor.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) &&
                    threadLocal.isEnabled(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) {
                wordGrid[0][langIndex] = new WordEntry(languageCursor.getInt(1), languageCursor.getString(0), languageCursor.getString(2));
                langIndex += 1;
            }
            languageCursor.moveToNext();
        }
    
        wordCursor.moveToFirst();
        int wordIndex = 1;
        while (!wordCursor.isAfterLast()) {
            try {
                // The fields of columnName's cell are read after '=': field 0 is the word, also
                // copied to rendering, field 1 the phonetic and field 2 the audio name. A row
                // without '|', or one that throws, does not advance wordIndex. The next row reuses
                // its slot, and the unfilled rows at the end of the grid stay null.
                if (wordCursor.getString(0).contains("|")) {
                    wordGrid[wordIndex][0] = new WordEntry();
                    wordGrid[wordIndex][0].word = wordCursor.getString(0).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][0].audioName = wordCursor.getString(0).split("\\|")[2].split("=")[1];
                    wordGrid[wordIndex][0].phonetic = wordCursor.getString(0).split("\\|")[1].split("=")[1];
                    wordGrid[wordIndex][0].rendering = wordCursor.getString(0).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][0].newWordStatus = wordCursor.getInt(1);
                    wordGrid[wordIndex][0].wordId = wordCursor.getInt(2);
                    wordIndex += 1;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            wordCursor.moveToNext();
        }
    
        // For each header, the header entry's word names the column of that language's cells, and
        // its wordId is copied into each cell as languageId. Cells fill from row 1 down, in the
        // order the rows come back.
        for (int columnIndex = 1; columnIndex <= count; columnIndex++) {
            String languageQuery = "select key_id, [" + AppDataManager.baseLanguageName + "], [" + wordGrid[0][columnIndex].word + "], new_word_status from [masterword] where lower([super_category]) = lower('" + tableName.replaceAll("'", "''") + "') ";
            if (!sampleOnly) {
                languageQuery += " and is_sample=1";
            }
            Cursor langCursor = database.rawQuery(languageQuery, null);
            langCursor.moveToFirst();
    
            wordIndex = 1;
            while (!langCursor.isAfterLast()) {
                try {
                    // The name comes from the baseLanguageName column. Phonetic, meaning and
                    // audio come from the column named after this header language.
                    wordGrid[wordIndex][columnIndex] = new WordEntry(langCursor.getInt(0), langCursor.getString(1).split("\\|")[0].split("=")[1]);
                    wordGrid[wordIndex][columnIndex].phonetic = langCursor.getString(2).split("\\|")[1].split("=")[1];
                    wordGrid[wordIndex][columnIndex].rendering = langCursor.getString(2).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][columnIndex].audioName = langCursor.getString(2).split("\\|")[2].split("=")[1];
                    wordGrid[wordIndex][columnIndex].languageId = wordGrid[0][columnIndex].wordId;
                    wordGrid[wordIndex][columnIndex].newWordStatus = langCursor.getInt(3);
                    wordIndex += 1;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                langCursor.moveToNext();
            }
            langCursor.close();
        }
    
        wordCursor.close();
        languageCursor.close();
        return wordGrid;
    }

    // Method to check if the language tag should be shown
    public static boolean isLanguageTagShown(int languageTypeId) {
        // True only when show_lang_tag is 1. Any other value, no matching row or a failed query
        // gives false.
        String query = "select show_lang_tag from ctrl_language where key_type_id = " + languageTypeId;
        int showLanguageTag = 0;
    
        try {
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                showLanguageTag = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    
        return showLanguageTag == 1;
    }

    // Marks the given language as default in the database and records the change in preferences
    public static void setDefaultLanguage(Context context, int languageId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
    
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_default", 0);
    
        // Set all languages to not default
        try {
            // Clearing every row first leaves at most one row with is_default = 1 after the second
            // update. The two updates are separate statements, so if the second one fails, no
            // language is the default.
            database.update("ctrl_language", contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        // Set the selected language as default
        contentValues.put("is_default", 1);
        try {
            database.update("ctrl_language", contentValues, "key_type_id = " + languageId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        // Log the change
        System.out.println("Splash update changeDefaultLanguage:- for langID-" + languageId + " and langName-" + AppDataManager.baseLanguageName);
    
        // Save the result to SharedPreferences
        editor.putBoolean("changeDefaultLanguageCalled", true);
        // apply writes in the background. changeDefaultLanguageCalled is set even if either update
        // failed.
        editor.apply();
    }

    // Get active language from the database
    public static LanguageItem getActiveLanguage() {
        LanguageItem languageItem = null;
        
        try {
            // Reads languages with fm_active = 0 and is_active = 1. Each row replaces
            // languageItem, so the last row is returned. The result is null when no row matches or
            // the query fails.
            Cursor cursor = database.rawQuery(
                "select key_type_id, key_type_name, key_type_image, key_code " +
                "from ctrl_language where fm_active=0 and is_active =1", null);
                cursor.moveToFirst();
    
            while (!cursor.isAfterLast()) {
                languageItem = new LanguageItem(
                    cursor.getInt(0),
                    AppDataManager.capitalizeWords(cursor.getString(1)),
                    cursor.getString(2),
                    cursor.getString(3));
    
                // Get count of the language from the database
                String query = "select count(*) from ctrl_language where key_type_id=" + cursor.getInt(0);
                Cursor cursor2 = database.rawQuery(query, null);
                cursor2.moveToFirst();
                while (!cursor2.isAfterLast()) {
                    cursor2.getInt(0);
                    cursor2.moveToNext();
                }
                cursor2.close();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        return languageItem;
    }

    // Method to update game categories in the database
    public static void updateGameCategories(ArrayList<CategoryItem2> gameCategory) {
        // Every super category is first set to 0. Then each listed category gets 1 or 0 from its
        // selected flag, so categories missing from the list end up deselected. Each update runs
        // on its own, and a failure is printed and skipped.
        ArrayList<Integer> catIdList = new ArrayList<>();
    
        // Fetch category IDs
        Cursor cursor = database.rawQuery(
                " select cat_id  from category where type = 'super category' order by cat_order", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            catIdList.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
    
        // Reset game category activity for all categories
        for (int i = 0; i < catIdList.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("game_cat_activies", 0);
            try {
                database.update("category", contentValues,
                        "cat_id = " + catIdList.get(i) + " and type = 'super category'", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        // Update game category activity based on the provided values
        for (int i = 0; i < gameCategory.size(); i++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("game_cat_activies", gameCategory.get(i).selected ? 1 : 0);
            try {
                database.update("category", contentValues,
                        "cat_id = " + gameCategory.get(i).id + " and type = 'super category'", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Loads random words from the selected categories, with duplicates removed
    public static ArrayList<CorrectWord> loadRandomWords(int wordDifficulty, int wordLength, int wordCount, StringBuffer selectedCategoryIds) {
        ArrayList<CorrectWord> correctWords = new ArrayList<>();
    
        // baseLanguage holds the target language name and targetLanguage holds the base language
        // name, and the queries below use them in that sense.
        String baseLanguage = AppDataManager.targetLanguageName;
        String targetLanguage = AppDataManager.baseLanguageName;
        boolean isSupportedLanguage = AppDataManager.isSupportedLanguage();
        String query;
    
        // Query a few more rows than requested; the list is trimmed to wordCount below
        int limit = wordCount;
        // For example, 10 asks for 15 rows, 20 for 30 and 40 for 40.
        if (wordCount > 0 && wordCount <= 15) {
            limit = wordCount + 5;
        } else if (15 < wordCount && wordCount <= 25) {
            limit = wordCount + 10;
        }
    
        // wordLength 0 applies only the upper bound to the base meaning. wordDifficulty 4 with
        // wordLength 6 wants base meanings of exactly 4 to 6 characters, and any other case at
        // least 7. All branches drop "null" meanings and target cells ending in audio=null, and
        // group by the base meaning. For a supported language, they keep only new_word_status 0.
        if (wordLength == 0) {
            if (isSupportedLanguage) {
                query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where  [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  and new_word_status = 0  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
            } else {
                query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where  [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
            }
        } else {
            if (wordDifficulty == 4 && wordLength == 6) {
                if (isSupportedLanguage) {
                    query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword where ( [" + targetLanguage + "] like 'meaning=____|phonetic%' or [" + targetLanguage + "] like 'meaning=_____|phonetic%' or [" + targetLanguage + "] like 'meaning=______|phonetic%' )  " + " and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  and new_word_status = 0  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
                } else {
                    query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword where ( [" + targetLanguage + "] like 'meaning=____|phonetic%' or [" + targetLanguage + "] like 'meaning=_____|phonetic%' or [" + targetLanguage + "] like 'meaning=______|phonetic%' )  " + " and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
                }
            } else {
                if (isSupportedLanguage) {
                    query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where [" + targetLanguage + "] like 'meaning=_______%|phonetic%'  and [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  and new_word_status = 0  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
                } else {
                    query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where [" + targetLanguage + "] like 'meaning=_______%|phonetic%'  and [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
                }
            }
        }
    
        try {
            String baseWord = null;
            String correctWord = null;
            String audioUrl = null;
            String phoneticWord = null;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Column 1 is the base cell, and its meaning becomes word. Column 2 is the target
                // cell: field 0 gives translation, field 1 phonetic and field 2 audio, each read
                // after '='. Values carry over from the previous row when a cell has no '|'.
                if (cursor.getString(1).contains("|")) {
                    String baseWordSplit = cursor.getString(1).split("\\|")[0];
                    if (baseWordSplit != null) {
                        baseWord = baseWordSplit.split("=")[1];
                    }
                }
    
                if (cursor.getString(2).contains("|")) {
                    String[] correctWordSplit = cursor.getString(2).split("\\|");
                    String correctWordSplitValue = correctWordSplit[0];
                    if (correctWordSplitValue != null) {
                        correctWord = correctWordSplitValue.split("=")[1];
                    }
    
                    if (correctWordSplit[0] != null) {
                        phoneticWord = correctWordSplit[1].split("=")[1];
                    }
                }
    
                if (cursor.getString(2).contains("|")) {
                    String audioSplit = cursor.getString(2).split("\\|")[2];
                    if (audioSplit != null) {
                        audioUrl = audioSplit.split("\\=")[1];
                    }
                }
    
                CorrectWord correctWordObj = new CorrectWord();
                correctWordObj.word = baseWord;
                correctWordObj.translation = correctWord;
                correctWordObj.id = cursor.getInt(0);
                correctWordObj.audio = audioUrl;
                correctWordObj.phonetic = phoneticWord;
                correctWords.add(correctWordObj);
    
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        HashSet<String> words = new HashSet<>();
        ArrayList<CorrectWord> cleanedCorrectWords = new ArrayList<>();
        ArrayList<Integer> duplicateIndexList = new ArrayList<>();
    
        // Same duplicate rule again: a repeated word, lowercased and trimmed, is dropped only when
        // its translation equals an earlier row's translation, ignoring case.
        for (int i = 0; i < correctWords.size(); i++) {
            if (!words.add(correctWords.get(i).word.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + correctWords.get(i).word.toLowerCase().trim() + " is duplicated");
    
                for (int j = 0; j < cleanedCorrectWords.size(); j++) {
                    if (correctWords.get(i).translation.trim().equalsIgnoreCase(cleanedCorrectWords.get(j).translation.trim())) {
                        System.out.println("dublicate :- " + correctWords.get(i).translation + " is duplicated");
                        duplicateIndexList.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + correctWords.get(i).word.toLowerCase().trim());
                words.add(correctWords.get(i).word.toLowerCase().trim());
            }
            cleanedCorrectWords.add(correctWords.get(i));
        }
    
        // Remove duplicates by index in reverse order
        Collections.sort(duplicateIndexList, Collections.reverseOrder());
        for (Integer index : duplicateIndexList) {
            System.out.println("duplicate indexToRemove :- " + index);
            correctWords.remove(index.intValue());
        }
    
        System.out.println("duplicate correctWords list size  :- " + correctWords.size());
    
        ArrayList<CorrectWord> finalCorrectWords = new ArrayList<>();
        // The two tests together mean size <= wordCount. A list that size is returned whole; a
        // longer one is cut to its first wordCount items.
        if (correctWords.size() == wordCount || correctWords.size() <= wordCount) {
            finalCorrectWords = correctWords;
        } else {
            for (int i = 0; i < wordCount; i++) {
                finalCorrectWords.add(correctWords.get(i));
            }
        }
    
        System.out.println("duplicate finalCorrectWords list size  :- " + finalCorrectWords.size());
        return finalCorrectWords;
    }

    /**
     * Makes languageId the only language with fm_active = 1. Every row with 1 is first reset to 0,
     * then the chosen row is set to 1. If no row has that id, no language is active afterwards.
     * changeTargetLanguageCalled is saved with commit, which writes synchronously and blocks until
     * done.
     */
    public static void setTargetLanguage(final Context context, final int languageId) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("fm_active", Integer.valueOf(0));
        try {
            final SQLiteDatabase database = WordDatabase.database;
            final StringBuilder sb = new StringBuilder();
            sb.append("fm_active = 1");
            database.update("ctrl_language", contentValues, sb.toString(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        contentValues.put("fm_active", Integer.valueOf(1));
        try {
            final SQLiteDatabase database2 = WordDatabase.database;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("key_type_id = ");
            sb2.append(languageId);
            database2.update("ctrl_language", contentValues, sb2.toString(), null);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        edit.putBoolean("changeTargetLanguageCalled", true);
        edit.commit();
    }

    /**
     * Copies the first language with fm_active = 1 into AppDataManager.targetLanguageId and
     * targetLanguageName. Both are saved to preferences together with the target font check flag.
     * A null or empty table name means ctrl_language.
     */
    public static void saveTargetLanguage(final Context context, String tableName) {
        if (tableName == null || tableName.equalsIgnoreCase("")) {
            tableName = "ctrl_language";
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final StringBuilder sb = new StringBuilder();
        sb.append("Select key_type_id, key_type_name from ");
        sb.append(tableName);
        sb.append(" where fm_active=1");
        final String string = sb.toString();
        try {
            final Cursor rawQuery = WordDatabase.database.rawQuery(string, null);
            if (rawQuery != null && rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                AppDataManager.targetLanguageId = rawQuery.getInt(0);
                AppDataManager.targetLanguageName = rawQuery.getString(1);
            }
            rawQuery.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If no active row was found, the previous AppDataManager values are stored again.
        edit.putInt("target_language_id", AppDataManager.targetLanguageId);
        edit.putString("target_language_name", AppDataManager.targetLanguageName);
        final int targetLanguageId = AppDataManager.targetLanguageId;
        // to_check_ttf_for_target and checkTtfForTarget are true only for targetLanguageId 45 or 37.
        if (targetLanguageId != 45 && targetLanguageId != 37) {
            edit.putBoolean("to_check_ttf_for_target", false);
            AppDataManager.checkTtfForTarget = false;
        } else {
            edit.putBoolean("to_check_ttf_for_target", true);
            AppDataManager.checkTtfForTarget = true;
        }
        edit.apply();
    }

    /**
     * Returns up to six base and target meaning pairs with distinct answers from the listed super
     * categories. Level 0 wants target meanings of 2 to 20 characters, mode 4 at level 6 wants 4
     * to 6, and any other level wants 7 to 20. Both meanings are cut out of the cells with substr
     * and instr, and the text "null" is excluded.
     */
    public static ArrayList getRandomWords(final int mode, final int level, int limit, final Activity activity, final StringBuffer superCategoryIds) {
        final ArrayList<WordPair> list = new ArrayList<WordPair>();
        activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final String targetLanguageName = AppDataManager.targetLanguageName;
        final String baseLanguageName = AppDataManager.baseLanguageName;
        // Counts of 1 to 15 get 5 extra rows; larger counts get none.
        if (limit > 0 && limit <= 15) {
            limit += 5;
        }
        final StringBuilder sb2 = new StringBuilder();
        String s;
        if (level != 0) {
            if (mode == 4 && level == 6) {
                sb2.append("select substr([");
                sb2.append(baseLanguageName);
                sb2.append("],instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'=')+1,(instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'|'))-(instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'='))-1) as base,substr([");
                sb2.append(targetLanguageName);
                sb2.append("],instr([");
                sb2.append(targetLanguageName);
                sb2.append("],'=')+1,(instr([");
                sb2.append(targetLanguageName);
                sb2.append("],'|'))-(instr([");
                sb2.append(targetLanguageName);
                s = "],'='))-1) as target from [masterword] where  length(target)>=4 and length(target)<=6 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (";
            } else {
                sb2.append("select substr([");
                sb2.append(baseLanguageName);
                sb2.append("],instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'=')+1,(instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'|'))-(instr([");
                sb2.append(baseLanguageName);
                sb2.append("],'='))-1) as base,substr([");
                sb2.append(targetLanguageName);
                sb2.append("],instr([");
                sb2.append(targetLanguageName);
                sb2.append("],'=')+1,(instr([");
                sb2.append(targetLanguageName);
                sb2.append("],'|'))-(instr([");
                sb2.append(targetLanguageName);
                s = "],'='))-1) as target from [masterword] where length(target)>=7 and length(target)<=20 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (";
            }
        } else {
            sb2.append("select substr([");
            sb2.append(baseLanguageName);
            sb2.append("],instr([");
            sb2.append(baseLanguageName);
            sb2.append("],'=')+1,(instr([");
            sb2.append(baseLanguageName);
            sb2.append("],'|'))-(instr([");
            sb2.append(baseLanguageName);
            sb2.append("],'='))-1) as base,substr([");
            sb2.append(targetLanguageName);
            sb2.append("],instr([");
            sb2.append(targetLanguageName);
            sb2.append("],'=')+1,(instr([");
            sb2.append(targetLanguageName);
            sb2.append("],'|'))-(instr([");
            sb2.append(targetLanguageName);
            s = "],'='))-1) as target from [masterword] where length(target)>=2 and length(target)<=20 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (";
        }
        sb2.append(s);
        sb2.append((Object) superCategoryIds);
        sb2.append(") order by random() limit ");
        sb2.append(limit);
        final String string = sb2.toString();
        final PrintStream out = System.out;
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(" query : ");
        sb3.append(string);
        out.println(sb3.toString());
        try {
            final Cursor rawQuery = WordDatabase.database.rawQuery(string, null);
            // Column 0 is the base meaning, stored as word, and column 1 is the target meaning,
            // stored as answer.
            for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
                final String targetWord = rawQuery.getString(1);
                final String baseWord = rawQuery.getString(0);
                if (!baseWord.equalsIgnoreCase("null") && !targetWord.equalsIgnoreCase("null")) {
                    final WordPair wordPair = new WordPair();
                    wordPair.answer = targetWord;
                    wordPair.word = baseWord;
                    list.add(wordPair);
                }
            }
            rawQuery.close();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        // Collect the indexes of words whose base word was already seen, then drop them
        final HashSet<String> set = new HashSet<String>();
        final ArrayList<WordPair> list2 = new ArrayList<WordPair>();
        final ArrayList<Integer> list3 = new ArrayList<Integer>();
        final PrintStream out2 = System.out;
        final StringBuilder sb4 = new StringBuilder();
        sb4.append("duplicate  correctWords list size :- ");
        sb4.append(list.size());
        out2.println(sb4.toString());
        // While no index has been marked yet, a repeated base word is marked even when its answer
        // differs. Once any index is marked, a repeat is marked only when its answer equals an
        // earlier row's answer. For example, (cat, A), (cat, B), (dog, C), (dog, D) marks only
        // index 1, so both dog rows stay.
        for (int i = 0; i < list.size(); ++i) {
            if (!set.add(list.get(i).word.toLowerCase().trim())) {
                final PrintStream out3 = System.out;
                final StringBuilder sb5 = new StringBuilder();
                sb5.append("duplicate base word :- ");
                sb5.append(list.get(i).word.toLowerCase().trim());
                sb5.append(" is duplicated");
                out3.println(sb5.toString());
                for (int j = 0; j < list2.size(); j++) {
                    if (list.get(i).answer.trim().equalsIgnoreCase(list2.get(j).answer.trim())) {
                        final PrintStream out4 = System.out;
                        final StringBuilder sb6 = new StringBuilder();
                        sb6.append("dublicate :- ");
                        sb6.append(list.get(i).answer);
                        sb6.append(" is duplicated");
                        out4.println(sb6.toString());
                        list3.add(i);
                        break;
                    }
                }
                if (list3.size() == 0) {
                    list3.add(i);
                    final PrintStream out5 = System.out;
                    final StringBuilder sb7 = new StringBuilder();
                    sb7.append("duplicate base word :- ");
                    sb7.append(list.get(i).word.toLowerCase().trim());
                    sb7.append(" is duplicated");
                    out5.println(sb7.toString());
                }
            }
            else {
                final PrintStream out6 = System.out;
                final StringBuilder sb8 = new StringBuilder();
                sb8.append("duplicate not contain :- ");
                sb8.append(list.get(i).word.toLowerCase().trim());
                out6.println(sb8.toString());
                set.add(list.get(i).word.toLowerCase().trim());
            }
            list2.add(list.get(i));
        }
        Collections.sort(list3, Collections.reverseOrder());
        for (final int i2 : list3) {
            final PrintStream out7 = System.out;
            final StringBuilder sb9 = new StringBuilder();
            sb9.append("duplicate indexToRemove :- ");
            sb9.append(i2);
            out7.println(sb9.toString());
            list.remove(i2);
        }
        final PrintStream out8 = System.out;
        final StringBuilder sb10 = new StringBuilder();
        sb10.append("duplicate words list size after remove :- ");
        sb10.append(list.size());
        out8.println(sb10.toString());
        final ArrayList<WordPair> list4 = new ArrayList<WordPair>();
        final HashSet<String> set2 = new HashSet<String>();
        // A list of exactly six is returned as it is. Any other size is cut to the first six rows
        // with distinct answers, compared exactly. For example, with eight rows where rows 2 and 5
        // share an answer, rows 0, 1, 2, 3, 4 and 6 are kept.
        if (list.size() != 6) {
            // Keep at most six words with distinct target words
            int count = 0;
            for (int k = 0; k < list.size(); ++k) {
                final PrintStream out9 = System.out;
                final StringBuilder sb11 = new StringBuilder();
                sb11.append("duplicate words items :- ");
                sb11.append(list.get(k).word);
                sb11.append(",");
                sb11.append(list.get(k).answer);
                out9.println(sb11.toString());
                if (set2.add(list.get(k).answer)) {
                    count++;
                    list4.add(list.get(k));
                }
                if (count == 6) {
                    break;
                }
            }
            return list4;
        }
        return list;
    }

    /**
     * Reads each key and its text in the given language column from app_messages into a single
     * HashMap. The list receives that same map once per row, so every entry is the same object,
     * and it ends up holding all keys. The column name is not bracketed, so it must be a plain
     * identifier.
     */
    public static ArrayList getAppMessages(final String languageColumn) {
        final StringBuilder sb = new StringBuilder();
        sb.append("select keys,");
        sb.append(languageColumn);
        sb.append(" from app_messages");
        final String string = sb.toString();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        final ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Cursor rawQuery = null;
        try {
            rawQuery = WordDatabase.database.rawQuery(string, (String[])null);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                hashMap.put(rawQuery.getString(0), rawQuery.getString(1));
                list.add((Map<String, String>)hashMap);
                final PrintStream out = System.out;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("keys and values : ");
                sb2.append(rawQuery.getString(0));
                out.println(sb2.toString());
                rawQuery.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return list;
    }

    /**
     * Maps each app_messages key to its text in the given column. When a key appears on more than
     * one row, the last row's value wins. A failed query returns the map filled so far.
     */
    public static HashMap getMessageMap(final String languageColumn) {
        final StringBuilder sb = new StringBuilder();
        sb.append("select keys,");
        sb.append(languageColumn);
        sb.append(" from app_messages");
        final String string = sb.toString();
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        Cursor rawQuery = null;
        try {
            rawQuery = WordDatabase.database.rawQuery(string, (String[])null);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                final PrintStream out = System.out;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("device language msg translation :- ");
                sb2.append(rawQuery.getString(0));
                sb2.append(" ,");
                sb2.append(rawQuery.getString(1));
                out.println(sb2.toString());
                hashMap.put(rawQuery.getString(0), rawQuery.getString(1));
                rawQuery.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return hashMap;
    }

    /**
     * Returns the image names of the rows of tableName whose key_id is in keyIds, a
     * comma-separated list placed inside IN ( ). A failure returns the names read so far.
     */
    public static ArrayList getImages(final String tableName, final String keyIds) {
        final ArrayList<String> list = new ArrayList<String>();
        final StringBuilder sb = new StringBuilder();
        sb.append(" select image from ");
        sb.append(tableName);
        sb.append(" where key_id in ( ");
        sb.append(keyIds);
        sb.append(" )");
        final String string = sb.toString();
        try {
            final Cursor rawQuery = WordDatabase.database.rawQuery(string, (String[])null);
            for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
                list.add(rawQuery.getString(0));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the base-language name of the super category whose english column equals
     * englishName, which is bound as a parameter. The last matching row wins. Returns null when no
     * row matches or the query fails.
     */
    public static String getSuperCategoryName(final String englishName) {
        final StringBuilder sb = new StringBuilder();
        sb.append("select [");
        sb.append(AppDataManager.baseLanguageName);
        sb.append("] from category where type = 'super category' and english = ? ");
        final String string = sb.toString();
        String s2 = null;
        try {
            final Cursor rawQuery = WordDatabase.database.rawQuery(string, new String[] {englishName});
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                s2 = rawQuery.getString(0);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return s2;
    }

    /**
     * Sets one column of the row with this key_id in tableName. The column name is wrapped in
     * backticks. The value has each single quote doubled and is trimmed before it goes into
     * ContentValues, and key_id is bound as a parameter. A failure is printed.
     */
    public static void updateKeyValue(final String tableName, final String keyId, final String columnName, final String value) {
        final ContentValues contentValues = new ContentValues();
        final String string = " key_id = ?";
        try {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("`");
            sb2.append(columnName);
            sb2.append("`");
            contentValues.put(sb2.toString(), value.replaceAll("'", "''").trim());
            WordDatabase.database.update(tableName, contentValues, string, new String[] {keyId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets Wod_status to 0 for the super category whose english column equals categoryName. LIKE
     * 'super category' matches the type ignoring ASCII case.
     */
    public static void resetCategoryStatus(final String categoryName) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("Wod_status", 0);
        try {
            final SQLiteDatabase database = WordDatabase.database;
            final StringBuilder sb = new StringBuilder();
            sb.append("english = ?");
            sb.append(" and type");
            sb.append(" like ");
            sb.append("'super category'");
            database.update("category", contentValues, sb.toString(), new String[] {categoryName});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns categories of type 'user category', each with id, base-language name and English
     * name. The second constructor argument is always 1.
     */
    public static ArrayList getUserCategories() {
        final ArrayList<CategoryItem2> list = new ArrayList<CategoryItem2>();
        final StringBuilder sb = new StringBuilder();
        sb.append("select cat_id, [");
        sb.append(AppDataManager.baseLanguageName);
        sb.append("], [english] from category where type = 'user category'");
        final Cursor rawQuery = WordDatabase.database.rawQuery(sb.toString(), (String[])null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            new ArrayList();
            list.add(new CategoryItem2(rawQuery.getInt(0), 1, rawQuery.getString(1), rawQuery.getString(2)));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }

    /**
     * Returns six random pair_key rows whose key_id is not in excludedKeyIds, a comma-separated
     * list placed in the query. Each becomes a WordItem of key_id and key_name. Fewer come back
     * when fewer rows remain.
     */
    public static ArrayList getRandomPairKeys(final String excludedKeyIds) {
        final ArrayList<WordItem> list = new ArrayList<WordItem>();
        final StringBuilder sb = new StringBuilder();
        sb.append("select key_name, key_id from pair_key where [key_id] not in(");
        sb.append(excludedKeyIds);
        sb.append(") order BY RANDOM () LIMIT 6");
        final Cursor rawQuery = WordDatabase.database.rawQuery(sb.toString(), (String[])null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            list.add(new WordItem(rawQuery.getInt(1), rawQuery.getString(0)));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }

    /**
     * Works like getSuperCategories, but the second constructor argument comes from Wod_status
     * instead of is_active.
     */
    public static ArrayList getSuperCategories2(final String languageColumn) {
        final ArrayList<CategoryItem2> list = new ArrayList<CategoryItem2>();
        final StringBuilder sb = new StringBuilder();
        sb.append("select cat_id, [");
        sb.append(languageColumn);
        sb.append("],[english], Wod_status  from category where type = 'super category'");
        final Cursor rawQuery = WordDatabase.database.rawQuery(sb.toString(), (String[])null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            list.add(new CategoryItem2(rawQuery.getInt(0), rawQuery.getInt(3), rawQuery.getString(1), rawQuery.getString(2)));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }

    /**
     * Picks one random English key, key_type_id 1, whose name length is between minLength and
     * maxLength. Returns it with its translations in the key types the random subquery picks, up
     * to three. word is the English name from the first row. languages and translations fill in
     * the same row order, so index i of one matches index i of the other. An empty result throws
     * at the first getString.
     */
    public static QuestionGroup getQuizQuestion(final int minLength, final int maxLength) {
        final ArrayList<WordItem> list = new ArrayList<WordItem>();
        final ArrayList<WordItem> list2 = new ArrayList<WordItem>();
        final QuestionGroup questionGroup = new QuestionGroup();
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT a.key_name AS eng, b.key_name,b.key_id,c.key_type_name AS trans FROM pair_key a,pair_key b,key_type c WHERE a.key_type_id=1 AND a.set_id=b.set_id AND b.key_type_id=c.key_type_id  AND  a.key_id in ( select key_id from pair_key where key_type_id =1 and length(key_name) between ");
        sb.append(minLength);
        sb.append(" AND ");
        sb.append(maxLength);
        sb.append(" order by random () limit 1) AND b.[key_type_id] in (select [key_type_id] from [key_type] WHERE [key_type_id]<>1 ORDER BY RANDOM () LIMIT 3)");
        final String string = sb.toString();
        final Cursor rawQuery = WordDatabase.database.rawQuery(string, (String[])null);
        rawQuery.moveToFirst();
        questionGroup.word = rawQuery.getString(0);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            list.add(new WordItem(AppDataManager.capitalizeWords(rawQuery.getString(3))));
            list2.add(new WordItem(rawQuery.getInt(2), rawQuery.getString(1)));
            rawQuery.moveToNext();
        }
        questionGroup.languages = list;
        questionGroup.translations = list2;
        rawQuery.close();
        return questionGroup;
    }

    /**
     * Returns active languages with id, name, image, key_code, translation and a localized name
     * read from languageColumn. With no column, the localized name is an empty string. A failure
     * returns the items read so far.
     */
    public static ArrayList getLanguages(final Context context, final String languageColumn) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final ArrayList<LanguageItem> list = new ArrayList<LanguageItem>();
        String s2;
        if (languageColumn != null && !languageColumn.equalsIgnoreCase("")) {
            final StringBuilder sb = new StringBuilder();
            sb.append("select key_type_id, key_type_name, key_type_image, key_code ,key_type_translation,[");
            sb.append(languageColumn);
            sb.append("] from ctrl_language where is_active =1");
            s2 = sb.toString();
        }
        else {
            s2 = "select key_type_id, key_type_name, key_type_image, key_code ,key_type_translation,'' as localizedLanguage from ctrl_language where is_active =1";
        }
        Cursor rawQuery = null;
        try {
            rawQuery = WordDatabase.database.rawQuery(s2, (String[])null);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                final PrintStream out = System.out;
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("device base language name :- ");
                sb2.append(rawQuery.getString(1));
                out.println(sb2.toString());
                list.add(new LanguageItem(rawQuery.getInt(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4), rawQuery.getString(5)));
                rawQuery.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return list;
    }

    /**
     * Returns the base meaning and image of the word with this set_id. With several rows the last
     * wins. With none, the returned entry has neither value set.
     */
    public static WordEntry getWordDetails(final Integer setId, final Activity activity) {
        activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final WordEntry wordEntry = new WordEntry();
        final StringBuilder sb = new StringBuilder();
        sb.append("select  [");
        sb.append(AppDataManager.baseLanguageName);
        sb.append("], ");
        sb.append("image");
        sb.append(" from masterword where set_id =  ");
        sb.append(setId);
        final String string = sb.toString();
        Cursor rawQuery;
        String s;
        for (rawQuery = WordDatabase.database.rawQuery(string, (String[])null), rawQuery.moveToFirst(), s = null; !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            if (rawQuery.getString(0).contains("|")) {
                final String s2 = rawQuery.getString(0).split("\\|")[0];
                if (s2 != null) {
                    s = s2.split("=")[1];
                }
            }
            wordEntry.imageName = rawQuery.getString(1);
            wordEntry.word = s;
        }
        rawQuery.close();
        return wordEntry;
    }

    /**
     * Returns every language name uppercased with Locale.ENGLISH, in the order the table returns
     * them.
     */
    public static ArrayList getLanguageNames() {
        final ArrayList<String> list = new ArrayList<String>();
        final Cursor rawQuery = WordDatabase.database.rawQuery("select key_type_name from ctrl_language", (String[])null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            list.add(rawQuery.getString(0).toUpperCase(Locale.ENGLISH));
        }
        rawQuery.close();
        return list;
    }

    /**
     * Returns the set_id of the masterword row with this key_id, the last one if there are
     * several. Returns 0 when none match or the query fails.
     */
    public static int getSetId(final int keyId) {
        final StringBuilder sb = new StringBuilder();
        sb.append("select set_id from masterword where key_id = ");
        sb.append(keyId);
        final String string = sb.toString();
        final PrintStream out = System.out;
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("query  :- ");
        sb2.append(string);
        out.println(sb2.toString());
        int setId = 0;
        try {
            final Cursor rawQuery = WordDatabase.database.rawQuery(string, (String[])null);
            rawQuery.moveToFirst();
            setId = 0;
            while (!rawQuery.isAfterLast()) {
                setId = rawQuery.getInt(0);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return setId;
    }

    /**
     * True when the word with this set id has a new_word_status other than 0, the words that the
     * audio games leave out for supported languages; false when it is 0 or no row matches.
     */
    public static boolean getUseDatabaseStatus(String setId) {
        boolean status = false;
        Cursor cursor = database.rawQuery("select new_word_status from masterword where set_id = ?", new String[]{setId});
        if (cursor.moveToFirst()) {
            status = cursor.getInt(0) != 0;
        }
        cursor.close();
        return status;
    }

    /**
     * Builds a word table for one category, compared on masterword.category after lower() on both
     * sides. It has one column per non-default language whose name is among hashMap's values. When
     * showAll is false, only rows with is_sample = 1 are used. Column 0 keeps the base meaning and
     * audio. Each language column stores the base meaning as the entry name, and that language's
     * meaning, phonetic and audio as rendering, phonetic and audioName.
     */
    public static WordEntry[][] buildWordTable(final String category, final HashMap hashMap, final Boolean showAll) {
        final Cursor rawQuery = WordDatabase.database.rawQuery("select key_type_name, key_type_id from ctrl_language where is_default=0 ", (String[])null);
        rawQuery.moveToFirst();
        int languageCount = 0;
        while (!rawQuery.isAfterLast()) {
            // containsValue compares the exact stored name, so the map's values must match
            // key_type_name as written, including case.
            if (hashMap.containsValue(rawQuery.getString(0))) {
                languageCount++;
            }
            rawQuery.moveToNext();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("select [");
        sb.append(AppDataManager.baseLanguageName);
        sb.append("] from [masterword] where lower([category]) = lower('");
        sb.append(category.replaceAll("'", "''"));
        sb.append("')");
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append(" and is_sample=1");
        String s;
        if (!showAll) {
            s = sb2.toString();
        }
        else {
            s = sb.toString();
        }
        final Cursor rawQuery2 = WordDatabase.database.rawQuery(s, (String[])null);
        // Row 0 holds the selected languages, column 0 the base words, the rest their translations
        final WordEntry[][] array = (WordEntry[][])Array.newInstance(WordEntry.class, rawQuery2.getCount() + 1, languageCount + 1);
        array[0][0] = new WordEntry();
        rawQuery.moveToFirst();
        int column = 1;
        // The header loop repeats the counting test, so headers fill columns 1 to languageCount in
        // order. The header entry's word and wordId are read below as the column name and
        // languageId.
        while (!rawQuery.isAfterLast()) {
            if (hashMap.containsValue(rawQuery.getString(0))) {
                array[0][column] = new WordEntry(rawQuery.getInt(1), rawQuery.getString(0));
                column++;
            }
            rawQuery.moveToNext();
        }
        rawQuery2.moveToFirst();
        int row = 1;
        while (!rawQuery2.isAfterLast()) {
            try {
                // A row without '|', or one whose fields throw, does not advance row. The next row
                // reuses its slot, and the unfilled rows at the end stay null.
                if (rawQuery2.getString(0).contains("|")) {
                    array[row][0] = new WordEntry();
                    array[row][0].word = rawQuery2.getString(0).split("\\|")[0].split("=")[1];
                    array[row][0].audioName = rawQuery2.getString(0).split("\\|")[2].split("=")[1];
                    row++;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            rawQuery2.moveToNext();
        }
        for (int languageIndex = 1; languageIndex <= languageCount; languageIndex++) {
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("select key_id, [");
            sb3.append(AppDataManager.baseLanguageName);
            sb3.append("], [");
            sb3.append(array[0][languageIndex].word);
            sb3.append("] from [masterword] where lower([category]) = lower('");
            sb3.append(category.replaceAll("'", "''"));
            sb3.append("') ");
            String s3 = sb3.toString();
            if (!showAll) {
                final StringBuilder sb4 = new StringBuilder();
                sb4.append(s3);
                sb4.append(" and is_sample=1");
                s3 = sb4.toString();
            }
            final Cursor rawQuery3 = WordDatabase.database.rawQuery(s3, (String[])null);
            rawQuery3.moveToFirst();
            int wordRow = 1;
            while (!rawQuery3.isAfterLast()) {
                try {
                    final WordEntry[] entries = array[wordRow];
                    final int keyId = rawQuery3.getInt(0);
                    final String baseWord = rawQuery3.getString(1).split("\\|")[0].split("=")[1];
                    entries[languageIndex] = new WordEntry(keyId, baseWord);
                    array[wordRow][languageIndex].phonetic = rawQuery3.getString(2).split("\\|")[1].split("=")[1];
                    array[wordRow][languageIndex].rendering = rawQuery3.getString(2).split("\\|")[0].split("=")[1];
                    array[wordRow][languageIndex].audioName = rawQuery3.getString(2).split("\\|")[2].split("=")[1];
                    array[wordRow][languageIndex].languageId = array[0][languageIndex].wordId;
                    wordRow++;
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                rawQuery3.moveToNext();
            }
            rawQuery3.close();
        }
        rawQuery2.close();
        rawQuery.close();
        return array;
    }

    public static boolean hasCategoryMatch(int i, ArrayList<String> arrayList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (arrayList != null) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                // Builds the IN list: each name uppercased with Locale.ENGLISH and quoted, with
                // commas between. For example, ["animals", "food"] gives 'ANIMALS','FOOD'. A null
                // or empty list leaves it empty. SQLite treats IN () as matching nothing, so both
                // checks then report too few words.
                stringBuffer.append("'" + arrayList.get(i2).toUpperCase(Locale.ENGLISH) + (i2 != arrayList.size() - 1 ? "'," : "'"));
            }
        }
        boolean sparse;
        boolean tooFew;
        switch (i) {

            case 0:
            case 8:
            case 3:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 12:
            case 13:
                // both checks always run, no short-circuit
                sparse = isSparseResult(i, stringBuffer);
                tooFew = hasTooFewQuestions(i, stringBuffer);
                break;
            default:
                sparse = false;
                tooFew = false;
                break;
        }
        return sparse || tooFew;
    }

    /**
     * Builds questions for a category-sorting game. Each QuestionGroup holds three correct words
     * from three different super categories, their category names and up to six distractor words.
     * categories is the quoted IN list of the chosen super categories, categoryList holds the same
     * names as a list, and con and type choose the length filter. Groups whose correct meanings
     * repeat are dropped, and the result is cut to questionCount.
     */
    public static ArrayList<QuestionGroup> buildCategoryQuestions(Activity m, int con, int type, int questionCount, StringBuffer categories, ArrayList<String> categoryList) {
        int targetId;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<QuestionGroup> arrayList4 = new ArrayList<>();
        System.out.println("categories limits :- " + categories + " " + con + " " + type);
        // targetId is stored on each group as languageId.
        int i = m.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("target_language_id", 0);
        targetId = i;
        String str = AppDataManager.targetLanguageName;
        System.out.println("target id:- " + i);
        String str2 = "select  a.[" + AppDataManager.baseLanguageName + "] ,b.super_category, b.set_id , b.[" + str
                + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase  and b.super_category in (" + categories + ") and a.type = 'super category'";
        String mainQuery = str2;

        // Length filter on the target meaning: con or type 0 wants at least 2 characters, con 4
        // with type 6 wants exactly 4 to 6, and anything else wants at least 7.
        if (con == 0 || type == 0) {
            mainQuery = mainQuery + " and b.[" + str + "] like 'meaning=__%|phonetic%' ";
        } else if (con != 4 || type != 6) {
            mainQuery = mainQuery + " and b.[" + str + "] like 'meaning=_______%|phonetic%' ";
        } else {
            mainQuery = ((mainQuery + " and (b.[" + str + "] like 'meaning=____|phonetic%' OR b.[" + str) + "] like 'meaning=_____|phonetic%'  OR b.[" + str) + "] like 'meaning=______|phonetic%') ";
        }


        System.out.println("categories main query:- " + mainQuery);

        // holds the last parsed meaning; shared by all query loops below
        String str3 = null;
        Cursor rawQuery = database.rawQuery(mainQuery, null);
        rawQuery.moveToFirst();
        // Each usable row becomes a WordItem built from set_id, the base-language category name,
        // the English super_category and the whole target cell. arrayList3 gathers the distinct
        // super categories actually found. str3 keeps the previous row's meaning when a cell has
        // no '|'.
        while (!rawQuery.isAfterLast()) {
            if (rawQuery.getString(3).contains("|")) {
                str3 = rawQuery.getString(3).split("\\|")[0];
                if (str3 != null) {
                    str3 = str3.split("=")[1];
                }
            }
            if (!str3.equalsIgnoreCase("null")) {
                String string2 = rawQuery.getString(0);
                String string3 = rawQuery.getString(1);
                int i3 = rawQuery.getInt(2);
                String string4 = rawQuery.getString(3);
                WordItem wordDataItem2 = new WordItem(i3, string2, string3, string4);
                if (arrayList3.size() == 0 || !arrayList3.contains(rawQuery.getString(1))) {
                    arrayList3.add(rawQuery.getString(1));
                }
                arrayList.add(wordDataItem2);
            }
            rawQuery.moveToNext();
        }
        System.out.println("categories main size:- " + arrayList.size());
        int min;
        // With six or fewer chosen categories, distractors come from words outside them. These use
        // the same length filter, or none when con or type is 0. arrayList3 becomes categoryList,
        // which sends the distractor step below to this outside pool.
        if (categoryList.size() <= 6) {
            String str5 = "select  a.[" + AppDataManager.baseLanguageName + "] ,b.super_category, b.set_id , b.[" + str
                    + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase  and b.super_category not in ("
                    + categories + ")and a.type = 'super category' ";
            if (con != 0 && type != 0) {
                if (con != 4 || type != 6) {
                    str5 = str5 + " and b.[" + str + "] like 'meaning=_______%|phonetic%' ";
                } else {
                    str5 = ((str5 + " and (b.[" + str + "] like 'meaning=____|phonetic%' OR b.[" + str) + "] like 'meaning=_____|phonetic%'  OR b.[" + str) + "] like 'meaning=______|phonetic%') ";
                }
            }
            System.out.println("categories incorrect query:- " + str5);
            Cursor rawQuery2 = database.rawQuery(str5, null);
            rawQuery2.moveToFirst();
            while (!rawQuery2.isAfterLast()) {
                if (rawQuery2.getString(3).contains("|")) {
                    str3 = rawQuery2.getString(3).split("\\|")[0];
                    if (str3 != null) {
                        str3 = str3.split("=")[1];
                    }
                }
                if (!str3.equalsIgnoreCase("null")) {
                    String string5 = rawQuery2.getString(0);
                    String string6 = rawQuery2.getString(1);
                    int i4 = rawQuery2.getInt(2);
                    String string7 = rawQuery2.getString(3);
                    arrayList2.add(new WordItem(i4, string5, string6, string7));
                }
                rawQuery2.moveToNext();
            }
            System.out.println("categories incorrect query :- " + arrayList2.size());
            arrayList3 = categoryList;
        } else {
            System.out.println("categories  dataCategorylist :- " + arrayList3.size());
            System.out.println("categories  gamecategoryList :- " + categoryList.size());
            // With more than six chosen categories, outside words are loaded only when the words
            // found span six or fewer categories and fewer than all chosen ones. Otherwise
            // arrayList3 becomes categoryList, and distractors come from the chosen categories'
            // own words.
            if (categoryList.size() != arrayList3.size() && arrayList3.size() <= 6) {
                System.out.println("categories  gamecategoryList :- " + arrayList3.size());
                String str6 = "select  a.[" + AppDataManager.baseLanguageName + "] ,b.super_category, b.set_id , b.[" + str
                        + "]  from category as a , masterword as b  where lower(a.english) = lower(b.super_category)  and b.super_category not in ("
                        + categories + ")and a.type = 'super category' ";
                if (con != 0 && type != 0) {
                    if (con != 4 || type != 6) {
                        str6 = str6 + " and b.[" + str + "] like 'meaning=_______%|phonetic%' ";
                    } else {
                        str6 = ((str6 + " and (b.[" + str + "] like 'meaning=____|phonetic%' OR b.[" + str) + "] like 'meaning=_____|phonetic%'  OR b.[" + str) + "] like 'meaning=______|phonetic%') ";
                    }
                }
                System.out.println("categories incorrect query :- " + str6);
                Cursor rawQuery3 = database.rawQuery(str6, null);
                rawQuery3.moveToFirst();
                while (!rawQuery3.isAfterLast()) {
                    if (rawQuery3.getString(3).contains("|")) {
                        str3 = rawQuery3.getString(3).split("\\|")[0];
                        if (str3 != null) {
                            str3 = str3.split("=")[1];
                        }
                    }
                    if (!str3.equalsIgnoreCase("null")) {
                        String string8 = rawQuery3.getString(0);
                        String string9 = rawQuery3.getString(1);
                        int i5 = rawQuery3.getInt(2);
                        String string10 = rawQuery3.getString(3);
                        arrayList2.add(new WordItem(i5, string8, string9, string10));
                    }
                    rawQuery3.moveToNext();
                }
                System.out.println("categories incorrect size :- " + arrayList2.size());
            } else {
                arrayList3 = categoryList;
            }

        }

        int i2 = arrayList.size();
        int i3;
        // The inner scan runs for the larger of 100 and the number of words, and its index wraps
        // back to 0 when it reaches the list size.
        if (i2 > 100) {
            i3 = arrayList.size();
            min = questionCount;
        } else {
            i3 = 100;
            min = questionCount;
        }
        // build a few extra questions so duplicates can be dropped later
        int count = min;
        // A questionCount up to 15, including 0, adds 5 groups, 16 to 25 adds 10, and larger
        // counts stay as asked. For example, 10 builds 15 groups.
        if (count <= 15) {
            count += 5;
        } else {
            if (15 < count && count <= 25) {
                count += 10;
            } else {
                count = questionCount;
            }
        }
        QuestionGroup resultMap = null;
        String str7 = null;
        for (int i6 = 0; i6 < count; i6++) {
            // Both pools are shuffled for every group, and the first word is a random index into
            // the shuffled main list.
            Collections.shuffle(arrayList);
            Collections.shuffle(arrayList2);
            int nextInt = ((int) (Math.random() * ((double) arrayList.size()))) + 0;
            ArrayList arrayList5 = new ArrayList();
            System.out.println("categoriesWar p :- 0 " + i6);
            int incorrectCount = 0;
            // first three words come from distinct super categories, the rest are distractors
            for (int i7 = 0; i7 < i3; i7++) {
                // The first step adds the random word. Later steps take the next word whose super
                // category differs from every word chosen so far. The index resets to 0 after each
                // pick, so each search starts again from the top of the list.
                if (arrayList5.size() == 0) {
                    System.out.println("categoriesWar MainWords:- " + i7 + " " + ((WordItem) arrayList.get(nextInt)).superCategory.toLowerCase());
                    arrayList5.add((WordItem) arrayList.get(nextInt));
                } else if (arrayList5.size() == 1) {
                    if (i7 == arrayList.size()) {
                        i7 = 0;
                    }
                    System.out.println("categoriesWar MainWords:- " + i7 + " " + arrayList5.size() + " " + ((WordItem) arrayList5.get(0)).superCategory + " " + ((WordItem) arrayList.get(i7)).superCategory.toLowerCase());
                    if (!((WordItem) arrayList5.get(0)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory.toLowerCase())) {
                        System.out.println("categoriesWar MainWords:- " + i7 + " " + arrayList5.size() + " " + ((WordItem) arrayList5.get(0)).superCategory + " " + ((WordItem) arrayList.get(i7)).superCategory);
                        arrayList5.add((WordItem) arrayList.get(i7));
                        i7 = 0;
                    }
                }
                if (arrayList5.size() == 2) {
                    if (i7 == arrayList.size()) {
                        System.out.println("categoriesWar MainWords I 0:- 0");
                        i7 = 0;
                    }
                    if (!((WordItem) arrayList5.get(0)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory.toLowerCase())) {
                        if (!((WordItem) arrayList5.get(1)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory.toLowerCase())) {
                            System.out.println("categoriesWar MainWords:- " + i7 + " " + arrayList5.size() + " " + ((WordItem) arrayList5.get(0)).superCategory + " " + ((WordItem) arrayList.get(i7)).superCategory);
                            arrayList5.add((WordItem) arrayList.get(i7));
                            i7 = 0;
                        }
                    }
                } else if (arrayList5.size() > 2) {
                    // With more than six categories in arrayList3, distractors are main-list words
                    // from a category other than the three chosen ones. Otherwise they are words
                    // from the outside pool. In both cases a word already in the group by id or
                    // meaning is skipped (containsWord). The scan stops at six distractors or when
                    // its step count runs out.
                    if (arrayList3.size() > 6) {
                        if (i7 == arrayList.size()) {
                            i7 = 0;
                        }
                        if (!((WordItem) arrayList5.get(0)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                            if (!((WordItem) arrayList5.get(1)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                                if (!((WordItem) arrayList5.get(2)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                                    System.out.println("categoriesWar incorrect MainWords:- " + i7 + " " + incorrectCount + " " + arrayList5.size() + " " + ((WordItem) arrayList.get(i7)).id + " " + ((WordItem) arrayList5.get(2)).id + " " + ((WordItem) arrayList.get(i7)).superCategory);
                                    if (((WordItem) arrayList.get(i7)).id != ((WordItem) arrayList5.get(arrayList5.size() - 1)).id) {
                                        if (!containsWord(arrayList5, (WordItem) arrayList.get(i7))) {
                                            System.out.println("categoriesWar incorrect wordsID:- " + incorrectCount + " " + ((WordItem) arrayList.get(i7)).id + " " + ((WordItem) arrayList5.get(arrayList5.size() - 1)).id + " " + ((WordItem) arrayList.get(i7)).superCategory);
                                            incorrectCount++;
                                            arrayList5.add((WordItem) arrayList.get(i7));
                                        }
                                    }
                                    if (incorrectCount == 6) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (i7 == arrayList.size() || i7 == arrayList2.size()) {
                            i7 = 0;
                        }
                        System.out.println("categoriesWar INcorrectMainWords :- " + incorrectCount + " " + i7 + " " + ((WordItem) arrayList2.get(i7)).id);
                        if (!containsWord(arrayList5, (WordItem) arrayList2.get(i7))) {
                            arrayList5.add((WordItem) arrayList2.get(i7));
                            incorrectCount++;
                        }
                        if (incorrectCount == 6) {
                            break;
                        }
                    }
                } else if (arrayList5.size() == 9) {
                    break;
                }
            }

            try {
                resultMap = new QuestionGroup();

                ArrayList<WordItem> arrayList6 = new ArrayList<>();
                ArrayList<WordItem> arrayList7 = new ArrayList<>();
                ArrayList<WordItem> arrayList8 = new ArrayList<>();
                System.out.println("categoriesWar SubsetWords :- " + arrayList5.size());
                // Items 0 to 2 become categoryItems, from their category name, and correctWords,
                // from their id and meaning. The rest become incorrectWords. The meaning is the
                // text after '=' in the cell's first field. Items whose cell has no '|' are left
                // out.
                for (int i9 = 0; i9 < arrayList5.size(); i9++) {
                    if (((WordItem) arrayList5.get(i9)).meaningData.contains("|")) {
                        if (i9 < 3) {
                            resultMap.languageName = str.toUpperCase();
                            resultMap.languageId = targetId;
                            str7 = ((WordItem) arrayList5.get(i9)).meaningData.split("\\|")[0];
                            if (str7 != null) {
                                str7 = str7.split("=")[1];
                            }

                            System.out.println("categoriesWar  SubsetWords:- " + i9 + " " + ((WordItem) arrayList5.get(i9)).categoryName + " " + str7);
                            arrayList6.add(new WordItem(((WordItem) arrayList5.get(i9)).categoryName));
                            arrayList7.add(new WordItem(((WordItem) arrayList5.get(i9)).id, str7));
                        } else {

                            str7 = ((WordItem) arrayList5.get(i9)).meaningData.split("\\|")[0];
                            if (str7 != null) {
                                str7 = str7.split("=")[1];
                            }
                            System.out.println("categoriesWar SubsetWords:- " + i9 + " " + ((WordItem) arrayList5.get(i9)).categoryName + " " + str7);
                            arrayList8.add(new WordItem(((WordItem) arrayList5.get(i9)).id, str7));
                        }
                    }
                }

                resultMap.categoryItems = arrayList6;
                resultMap.correctWords = arrayList7;
                resultMap.incorrectWords = arrayList8;
            } catch (Exception e3) {
                e3.printStackTrace();

            }


            arrayList4.add(resultMap);
            System.out.println("categoriesWar  questions :- " + arrayList4.size());
        }

        rawQuery.close();

        ArrayList<Integer> arrayList9 = new ArrayList<>();
        int i10 = 0;
        // A group is marked when two of its correct words have the same trimmed meaning, compared
        // with case. Each group index is marked at most once, in rising order.
        for (int i11 = 0; i11 < arrayList4.size(); i11++) {

            ArrayList<WordItem> arrayList10 = arrayList4.get(i11).correctWords;
            HashSet hashSet = new HashSet();
            for (int i12 = 0; i12 < arrayList10.size(); i12++) {
                if (!hashSet.add(arrayList10.get(i12).word.trim())) {

                    if (!arrayList9.contains(i11)) {
                        arrayList9.add(i10, i11);
                        i10++;
                    }
                    System.out.println("duplicate found :- " + i12 + " - " + arrayList10.get(i12).word);
                } else {
                    System.out.println("duplicate not found :- " + i12 + " - " + arrayList10.get(i12).word);

                    hashSet.add(arrayList10.get(i12).word.trim());
                }
            }
        }

        // remove from the highest index down so earlier indices stay valid
        Collections.sort(arrayList9, Collections.reverseOrder());


        Iterator<Integer> it = arrayList9.iterator();
        while (it.hasNext()) {
            arrayList4.remove(it.next().intValue());
        }


        ArrayList<QuestionGroup> arrayList11 = new ArrayList<>();
        // The list is returned whole when it is no longer than questionCount, and otherwise cut to
        // its first questionCount groups. For example, 15 built, 2 dropped and 10 asked give 10.
        if (arrayList4.size() == questionCount || arrayList4.size() <= questionCount) {
            arrayList11 = arrayList4;
        } else {
            for (int i13 = 0; i13 < questionCount; i13++) {
                arrayList11.add(arrayList4.get(i13));
            }
        }
        return arrayList11;
    }

    /**
     * True when the group already holds this word: the same set id, or the same meaning (the text
     * after '=' before the first '|', trimmed, ignoring case), so no word shows twice in a group.
     */
    public static boolean containsWord(ArrayList group, WordItem word) {
        // Takes the text after the first '=' in field 0; with no '=', indexOf gives -1 and the
        // whole field is used. For example, "meaning=Cat |phonetic=k" gives "Cat" after trimming.
        String meaning = word.meaningData.split("\\|")[0];
        meaning = meaning.substring(meaning.indexOf('=') + 1).trim();
        for (int i = 0; i < group.size(); i++) {
            WordItem item = (WordItem) group.get(i);
            String itemMeaning = item.meaningData.split("\\|")[0];
            if (item.id == word.id || itemMeaning.substring(itemMeaning.indexOf('=') + 1).trim().equalsIgnoreCase(meaning)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value of the given ctrl_language column for this language id. Returns null when
     * the database field is null, no row matches or the query fails.
     */
    public static String getLanguageString(int keyTypeId, String str2) {
        Cursor cursor = null;
        String str = null;
        if (database != null) {
            try {
                cursor = database.rawQuery("select [" + str2 + "] from ctrl_language where key_type_id =" + keyTypeId, null);
                cursor.moveToFirst();
                str = cursor.getString(0);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return str;
    }

    /**
     * Picks random words of the given super categories for the audio game, only words with
     * new_word_status 0 when the language is supported, drops duplicate base words and caps
     * the result list at {@code limit}.
     */
    public static ArrayList prepareFlashcardSession(int categoryId, int gameMode, int limit, ActionBarHomeActivity context, StringBuffer superCategories) {
        ArrayList<CorrectWord> correctWords = new ArrayList<>();
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLanguageName = AppDataManager.targetLanguageName;

        boolean b = AppDataManager.isSupportedLanguage();

        // Extra rows for duplicates: a limit of 1 to 15 adds 5 and 16 to 25 adds 10. For example,
        // 8 asks for 13 rows.
        int newLimit = limit;
        if ((limit > 0) && (limit <= 15)) {
            newLimit = limit + 5;
        } else if ((15 < limit) && (limit <= 25)) {
            newLimit = limit + 10;
        }

        String QRY_DATA = "";

        // gameMode 0 only bounds the base meaning from above. categoryId 4 with gameMode 6 wants
        // base meanings of exactly 4 to 6 characters, and any other non-zero mode at least 7.
        // Every branch drops "null" base meanings and target cells ending in audio=null.
        if (gameMode != 0) {

            if ((categoryId == 4) && (gameMode == 6)) {

                if (b) {
                    QRY_DATA = "select set_id, ["
                            + AppDataManager.baseLanguageName
                            + "] , ["
                            + targetLanguageName
                            + "] , new_word_status from masterword where ( ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=____|phonetic%' or ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=_____|phonetic%' or ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=______|phonetic%' )  and ["
                            + AppDataManager.baseLanguageName
                            + "]  not like 'meaning=null|phonetic%'  and ["
                            + targetLanguageName
                            + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN ("
                            + superCategories
                            + ") order by random() limit "
                            + newLimit;
                } else {
                    QRY_DATA = "select set_id, ["
                            + AppDataManager.baseLanguageName
                            + "] , ["
                            + targetLanguageName
                            + "] , new_word_status from masterword where ( ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=____|phonetic%' or ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=_____|phonetic%' or ["
                            + AppDataManager.baseLanguageName
                            + "] like 'meaning=______|phonetic%' )  and ["
                            + AppDataManager.baseLanguageName
                            + "]  not like 'meaning=null|phonetic%'  and ["
                            + targetLanguageName
                            + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN ("
                            + superCategories
                            + ") order by random() limit "
                            + newLimit;
                }

            } else if (!b) {
                QRY_DATA = "select set_id, ["
                        + AppDataManager.baseLanguageName
                        + "] , ["
                        + targetLanguageName
                        + "] , new_word_status from masterword where ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=____________________%|phonetic%'  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=null|phonetic%'  and ["
                        + targetLanguageName
                        + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;

            } else {
                QRY_DATA = "select set_id, ["
                        + AppDataManager.baseLanguageName
                        + "] , ["
                        + targetLanguageName
                        + "] , new_word_status from masterword where ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=____________________%|phonetic%'  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=null|phonetic%'  and ["
                        + targetLanguageName
                        + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;
            }
        } else {
            QRY_DATA = "select set_id, ["
                    + AppDataManager.baseLanguageName
                    + "] , ["
                    + targetLanguageName
                    + "] , new_word_status from masterword where  ["
                    + AppDataManager.baseLanguageName
                    + "]  not like 'meaning=____________________%|phonetic%'  and ["
                    + AppDataManager.baseLanguageName
                    + "]  not like 'meaning=null|phonetic%'  and ["
                    + targetLanguageName;
            if (!b) {
                QRY_DATA += "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;
            } else {
                QRY_DATA += "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;
            }
        }
        System.out.println("aduio game : " +  QRY_DATA + "  " + gameMode);
        try {
            Cursor cursor = database.rawQuery(QRY_DATA, null);
            cursor.moveToFirst();
            String engWord = null, targetWord = null, player_main_word = null;

            while (!cursor.isAfterLast()) {
                // The base meaning becomes word, and the third field of the target cell, read
                // after '=', becomes audio. A target cell with fewer than three fields throws. The
                // catch is outside the loop, so that ends the loop and keeps the rows read so far.
                if (cursor.getString(1).contains("|")) {
                    String engWordStr = cursor.getString(1).split("\\|")[0];
                    if (engWordStr != null) {
                        engWord = engWordStr.split("=")[1];
                    }
                }
                if (cursor.getString(2).contains("|")) {
                    String[] targetWords = cursor.getString(2).split("\\|");
                    String targetWordStr = targetWords[0];
                    if (targetWordStr != null) {
                        targetWord = targetWordStr.split("=")[1];
                    }
                    String player_main_wordStr = targetWords[2];
                    if (player_main_wordStr != null) {
                        player_main_word = player_main_wordStr.split("\\=")[1];
                    }
                }

                CorrectWord correctWord = new CorrectWord();
                correctWord.word = engWord;
                correctWord.id = cursor.getInt(0);
                correctWord.audio = player_main_word;

                correctWords.add(correctWord);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashSet<String> stringHashSet = new HashSet<String>();
        ArrayList<CorrectWord> temp = new ArrayList<CorrectWord>();
        ArrayList<Integer> indexesToRemove = new ArrayList<Integer>();

        // Every repeat of a base word, compared lowercased and trimmed, is dropped without looking
        // at the audio.
        for (int i = 0; i < correctWords.size(); i++) {
            if (!stringHashSet.add(correctWords.get(i).word.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + correctWords.get(i).word.toLowerCase().trim() + " is duplicated");
                indexesToRemove.add(i);
            } else {
                System.out.println("duplicate not contain :- " + correctWords.get(i).word.toLowerCase().trim());
                stringHashSet.add(correctWords.get(i).word.toLowerCase().trim());
            }
        }

        Collections.sort(indexesToRemove, Collections.reverseOrder());

        for (Integer i : indexesToRemove) {
            System.out.println("duplicate indexToRemove :- " + i);
            correctWords.remove(i.intValue());
        }

        System.out.println("duplicate correctWords list size :- " + correctWords.size());

        ArrayList<CorrectWord> data = new ArrayList<>();
        // The list is returned whole when it is no longer than limit, and otherwise cut to its
        // first limit words. For example, 13 rows with 1 duplicate and a limit of 8 keep 8.
        if ((limit == correctWords.size()) || (correctWords.size() <= limit)) {
            data = correctWords;
        } else {
            for (int j = 0; j < limit; j++) {
                data.add(correctWords.get(j));
            }
        }
        System.out.println("duplicate finalCorrectWords list size :- " + data.size());
        return data;
    }

    /**
     * Returns every masterword row as a WordEntry holding set_id and the English meaning. A cell
     * without '|' repeats the previous row's meaning. A failure returns the entries read so far.
     */
    public static ArrayList getEnglishDictionary() {
        ArrayList<WordEntry> data = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("select set_id, english from masterword", null);
            cursor.moveToFirst();
            String engWord = null;
            int id = 0;
            while (!cursor.isAfterLast()) {
                id = cursor.getInt(0);
                if (cursor.getString(1).contains("|")) {
                    String engWordStr = cursor.getString(1).split("\\|")[0];
                    if (engWordStr != null) {
                        engWord = engWordStr.split("=")[1];
                    }
                }
                WordEntry entry = new WordEntry();
                entry.wordId = id;
                entry.word = engWord;
                data.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns three random base-language meanings from words other than setId. gameMode 0 wants
     * meanings of at least 2 characters, categoryId 4 with gameMode 6 wants exactly 4 to 6, and
     * other modes want at least 7.
     */
    public static ArrayList getTargetDictionary(int categoryId, int gameMode, int setId) {
        ArrayList<String> dictionaryList = new ArrayList<>();
        String QRY_DATA = "";
        if (gameMode != 0) {

            if ((categoryId == 4) && (gameMode == 6)) {

                QRY_DATA = "select ["
                        + AppDataManager.baseLanguageName
                        + "] from masterword where set_id not in ("
                        + setId
                        + ") and ( ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=____|phonetic%' or ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=_____|phonetic%' or ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=______|phonetic%' )  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=null|phonetic%' order by random() limit 3";
            } else {

                QRY_DATA = "select ["
                        + AppDataManager.baseLanguageName
                        + "] from masterword where set_id not in ("
                        + setId
                        + ") and ["
                        + AppDataManager.baseLanguageName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppDataManager.baseLanguageName
                        + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
            }

        } else {
            QRY_DATA = "select ["
                    + AppDataManager.baseLanguageName
                    + "] from masterword where set_id not in ("
                    + setId
                    + ") and ["
                    + AppDataManager.baseLanguageName
                    + "] like 'meaning=__%|phonetic%'  and ["
                    + AppDataManager.baseLanguageName
                    + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
        }

        try {
            // fewer than three matching rows give an empty list
            do {
                Cursor cursor = database.rawQuery(QRY_DATA, null);
                if (cursor.getCount() != 3) {
                    cursor.close();
                    break;
                }
                if (cursor.getCount() == 3) {
                    String targetWord = null;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0).contains("|")) {
                            String temp = cursor.getString(0).split("\\|")[0];
                            if (temp != null) {
                                targetWord = temp.split("=")[1];
                            }
                        }
                        if (!targetWord.equalsIgnoreCase("null")) {
                            dictionaryList.add(targetWord);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                    break;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dictionaryList;
    }

    /**
     * Counts how many of the first four LanguageConstants.rareLanguages equal the target or base
     * name. With none, the result is false. With one, that language's column is checked, and the
     * result is true only when every word's meaning in it is "null". With two, it is true when all
     * target meanings or all base meanings are "null". With more than two, it is false.
     */
    public static boolean isRareLanguageTranslationsDifferent(ArrayList<WordEntry> data) {
        String str = null;
        boolean isRare = false;
        int count = 0;
        for (int i = 0; i < 4; i++) {
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i]) || AppDataManager.baseLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i])) {
                ++count;
                isRare = true;
                str = LanguageConstants.rareLanguages[i];
            }
        }
        System.out.println("match count edubank :- " + count);
        boolean isDifferent = false;
        if (count < 2) {
            if (!isRare) {
                isDifferent = false;
            } else {
                int nullCount = 0;
                for (int i = 0; i < data.size(); i++) {
                    // Each word is looked up with its wordId as set_id. A row without '|' adds
                    // nothing to nullCount.
                    String QRY = "select ["
                            + str
                            + "] from masterword where set_id = "
                            + data.get(i).wordId;
                    try {
                        Cursor cursor = database.rawQuery(QRY, null);
                        cursor.moveToFirst();
                        String target_text = null;
                        while (!cursor.isAfterLast()) {
                            if (cursor.getString(0).contains("|")) {
                                String temp = cursor.getString(0).split("\\|")[0];
                                if (temp != null) {
                                    target_text = temp.split("=")[1].trim();
                                    System.out.println("WarGame : target_text = " + target_text);
                                    if (target_text.equalsIgnoreCase("null")) {
                                        ++nullCount;
                                    }
                                }
                            }
                            cursor.moveToNext();
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("check all words have null translation :- " + false);
                // With an empty list nullCount is 0, which equals the size, so the result is true.
                // The two-language branch below behaves the same way.
                if (nullCount != data.size()) {
                    isDifferent = false;
                } else {
                    isDifferent = true;
                }
            }
        } else if (count != 2) {
            isDifferent = false;
        } else {
            int nullCount = 0;
            int baseCount = 0;
            for (int i = 0; i < data.size(); i++) {
                String QRY = "select ["
                        + AppDataManager.targetLanguageName
                        + "] , ["
                        + AppDataManager.baseLanguageName
                        + "]   from masterword where set_id = "
                        + data.get(i).wordId;
                System.out.println("query edubank :- " + QRY);
                try {
                    Cursor cursor = database.rawQuery(QRY, null);
                    cursor.moveToFirst();
                    String target_text = null;
                    String baseText = null;
                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0).contains("|")) {
                            String temp = cursor.getString(0).split("\\|")[0];
                            if (temp != null) {
                                target_text = temp.split("=")[1].trim();
                                System.out.println("WarGame : target_text = " + target_text);
                                if (target_text.equalsIgnoreCase("null")) {
                                    ++nullCount;
                                }
                            }
                        }
                        if (cursor.getString(1).contains("|")) {
                            String temp = cursor.getString(1).split("\\|")[0];
                            if (temp != null) {
                                baseText = temp.split("=")[1].trim();
                                System.out.println("WarGame : base text = " + baseText);
                                if (baseText.equalsIgnoreCase("null")) {
                                    ++baseCount;
                                }
                            }
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            System.out.println("check all words have null translation :- " + false + ", count = " + nullCount + ", baseCount = " + baseCount);
            // For example, 5 words with 5 "null" target meanings give true even when every base
            // meaning is set.
            if ((nullCount == data.size()) || (baseCount == data.size())) {
                isDifferent = true;
            } else {
                isDifferent = false;
            }
        }
        return isDifferent;
    }

    /**
     * Returns the audio names, the third field of the target cell, of three random words other
     * than setId whose audio is not null. A supported language also needs new_word_status 0. Fewer
     * than three rows give an empty list, and values equal to "null" are left out.
     */
    public static ArrayList getPlayerWordPair(AudioGameSample2 context, int setId) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLanguage = AppDataManager.targetLanguageName;
        boolean isSupported = AppDataManager.isSupportedLanguage();

        ArrayList<String> dictionaryList = new ArrayList<>();
        String QRY_DATA = "";

        if (isSupported) {
            QRY_DATA = "select ["
                    + targetLanguage
                    + "] , new_word_status from masterword where set_id not in ( "
                    + setId
                    + " ) and ["
                    + targetLanguage
                    + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  order by random () limit 3";
        } else {

            QRY_DATA = "select ["
                    + targetLanguage
                    + "] , new_word_status from masterword where set_id not in ( "
                    + setId
                    + " ) and ["
                    + targetLanguage
                    + "]  not like 'meaning=%|phonetic%|audio=null'   order by random () limit 3";
        }

        System.out.println("query : - " + QRY_DATA);
        try {
            // fewer than three matching rows give an empty list
            do {
                Cursor cursor = database.rawQuery(QRY_DATA, null);
                if (cursor.getCount() != 3) {
                    cursor.close();
                    break;
                }
                if (cursor.getCount() == 3) {
                    String targetWord = null;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0).contains("|")) {
                            String temp = cursor.getString(0).split("\\|")[2];
                            if (temp != null) {
                                targetWord = temp.split("=")[1];
                            }
                        }
                        if (!targetWord.equalsIgnoreCase("null")) {
                            dictionaryList.add(targetWord);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                    break;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dictionaryList;
    }

    /**
     * True only when no word of a super category containing superCategoryEng (LIKE '%name%') has
     * new_word_status 0. False when at least one does, or when the query fails.
     */
    public static boolean checkCategoryWordsCount(String superCategoryEng) {
        System.out.println("engCatName :- " + superCategoryEng);
        String QRY = "select set_id from masterword where super_category like ? and new_word_status = 0";
        System.out.println("query  :- " + QRY);
        try {
            Cursor cursor = database.rawQuery(QRY, new String[]{"%" + superCategoryEng + "%"});
            if ((cursor != null) && (cursor.getCount() == 0)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns every language, active or not, as a LanguageItem with its localized name from the
     * languageName column.
     */
    public static ArrayList checkKeyTypeDB(PotpurriTableActivity context, String languageName) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final ArrayList<LanguageItem> items = new ArrayList<>();
        String QRY = "select key_type_id, key_type_name, key_type_image, key_code,key_type_translation,["
                + languageName
                + "] from ctrl_language";
        Cursor cursor = database.rawQuery(QRY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            items.add(new LanguageItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5)));
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }

    /**
     * True when a ctrl_language row with this key_type_id exists. False when none does or the
     * query fails.
     */
    public static boolean getWordCountById(int keyTypeId) {
        String QRY = "Select key_type_id , key_type_name from ctrl_language where key_type_id = "
                + keyTypeId;
        try {
            Cursor cursor = database.rawQuery(QRY, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns up to six random key_name values of this key type from categories other than
     * categoryId, each in a WordItem.
     */
    public static ArrayList getImageNames(int keyTypeId, int categoryId) {
        final ArrayList<WordItem> imageNames = new ArrayList<>();
        String QRY = "select key_name from pair_key where key_type_id = "
                + keyTypeId
                + " and [key_cat_id] not in("
                + categoryId
                + ") ORDER BY RANDOM () LIMIT 6";
        Cursor cursor = database.rawQuery(QRY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            imageNames.add(new WordItem(cursor.getString(0)));
            cursor.moveToNext();
        }
        cursor.close();
        return imageNames;
    }

    /**
     * Runs the same existence test on ctrl_language as getWordCountById, but a failed query throws
     * instead of giving false.
     */
    public static boolean checkCategoryIdInMasterTable(int keyTypeId) {
        String QRY = "select key_type_id from ctrl_language where key_type_id="
                + keyTypeId;
        Cursor cursor = database.rawQuery(QRY, null);
        int count = cursor.getCount();
        cursor.close();
        boolean b = count > 0;
        return b;
    }

    /**
     * Replaces to with from. to is deleted first, and an absent to is not an error. A failed
     * delete or rename surfaces as an IOException through rethrow, so it reaches callers even
     * though the method declares no checked exception.
     */
    public void renameFile(File from, File to) {
        try {
            deleteFile(to);
            if (!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Matches the writer's background to the elevation and to the CardView's compat-padding and
     * corner-overlap settings, then sets the writer's padding from them.
     */
    public void updateCardPadding(ArrayStoreWriter writer, float elevation) {
        p.a_2 cardBackground = (p.a_2) writer.background;
        boolean useCompatPadding = ((CardView) writer.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) writer.cardView).getPreventCornerOverlap();
        // The background's e, f and g fields are compared with elevation and the two card flags.
        // Only when one differs are all three written and c(null) and invalidateSelf called, so a
        // repeat call with the same values does nothing here.
        if ((elevation != cardBackground.e) || (cardBackground.f != useCompatPadding) || (cardBackground.g != preventCornerOverlap)) {
            cardBackground.e = elevation;
            cardBackground.f = useCompatPadding;
            cardBackground.g = preventCornerOverlap;
            cardBackground.c(null);
            cardBackground.invalidateSelf();
        }

        // if useCompatPadding is off we clear padding.
        if (!((CardView) writer.cardView).getUseCompatPadding()) {
            writer.setPadding(0, 0, 0, 0);
            return;
        }

        // Compute padding
        p.a_2 background = (p.a_2) writer.background;

        // maxElevation and radius come from the background's e and a fields, which the block above
        // may just have set.
        float maxElevation = background.e;
        float radius = background.a;
        int horizontalPadding;
        // With corner overlap prevention, the horizontal padding is the ceiling of (1 - p.b_2.a)
        // times radius plus maxElevation. Without it, the padding is the ceiling of maxElevation
        // alone; for example, 4.2 gives 5.
        if (((CardView) writer.cardView).getPreventCornerOverlap()) {
            horizontalPadding = (int) Math.ceil((float) ((1.0D - p.b_2.a) * (double) radius + (double) maxElevation));
        } else {
            horizontalPadding = (int) Math.ceil(maxElevation);
        }

        // Top and bottom padding is the ceiling of p.b_2.a's result for the same values. Left and
        // right use horizontalPadding.
        int shadowPadding = (int) Math.ceil((double) p.b_2.a(maxElevation, radius, ((CardView) writer.cardView).getPreventCornerOverlap()));
        writer.setPadding(horizontalPadding, shadowPadding, horizontalPadding, shadowPadding);
    }

    // Instantiates the requested view model through its no-argument constructor.
    @Override
    public ViewModel create(Class modelClass) {
        try {
            try {
                // Needs a no-argument constructor this class can access. A missing constructor, an
                // abstract class or an inaccessible constructor gives a RuntimeException naming
                // the class. An exception from the constructor itself arrives as
                // InvocationTargetException, which the outer catch passes on unchanged through
                // rethrow.
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String resolveText(String text, String key) {
        // Returns null for any text and key.
        return null;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras are ignored, and the model is made as in create(Class).
        return create(modelClass);
    }
    public long currentTimeNanos()
    {
        // Wall-clock milliseconds scaled to nanoseconds, so the value changes only once per
        // millisecond. For example, 1500 ms gives 1,500,000,000.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
    // Percent-encodes every byte outside printable ASCII, and '%' itself, as %XX
    @Override
    public byte[] toBytes(Serializable value) {
        // Fast path: when every UTF-8 byte is printable ASCII from 32 to 125 and not '%' (37), the
        // encoded bytes are returned unchanged. Java bytes are signed, so every byte of a
        // multi-byte character is negative and gets escaped, as does '~' (126).
        byte[] bytes = ((String) value).getBytes(TextCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            byte current = bytes[i];
            if (current >= 32 && current < 126 && current != 37) {
                continue;
            }
            // The buffer is sized for the worst case: the i bytes already passed plus three per
            // remaining byte. For example, "a%b" reaches '%' at i = 1 and allocates (3 - 1) * 3 +
            // 1 = 7 bytes, of which 5 are used.
            byte[] escaped = new byte[(bytes.length - i) * 3 + i];
            if (i != 0) {
                System.arraycopy(bytes, 0, escaped, 0, i);
            }
            int length = i;
            for (; i < bytes.length; i++) {
                byte next = bytes[i];
                if (next < 32 || next >= 126 || next == 37) {
                    escaped[length] = 37;
                    // The shifted value is masked because shifting a negative byte brings in sign
                    // bits. -61 >> 4 is -4, and -4 & 0xf is 12, so byte 0xC3 becomes %C3; '%'
                    // itself becomes %25.
                    escaped[length + 1] = HEX_DIGITS[next >> 4 & 0xf];
                    escaped[length + 2] = HEX_DIGITS[next & 0xf];
                    length += 3;
                } else {
                    escaped[length] = next;
                    length++;
                }
            }
            // Trims the buffer to the bytes written, for example the 5 bytes of "a%25b" out of 7.
            return Arrays.copyOf(escaped, length);
        }
        return bytes;
    }
    @Override
    public Object fromBytes(byte[] encoded) {
        // Looks for the first byte that needs decoding: a non-printable byte, or a '%' with at
        // least two more bytes after it. If there is none, the bytes become a String through
        // String(byte[], int hibyte), each byte becoming one char with high byte 0.
        int index = 0;

        while(true) {
            if (index >= encoded.length) {
                return new String(encoded, 0);
            }

            byte current = encoded[index];
            if (current < 32 || current >= 126 || current == 37 && index + 2 < encoded.length) {
                ByteBuffer buffer = ByteBuffer.allocate(encoded.length);

                int position = 0;
                while (position < encoded.length) {
                    // Each '%' followed by two bytes that parse as a hex number becomes one byte,
                    // so "a%25b" decodes to "a%b". A '%' too close to the end, or one followed by
                    // non-hex characters, is copied as is.
                    if (encoded[position] == 37 && position + 2 < encoded.length) {
                        try {
                            buffer.put((byte) Integer.parseInt(new String(encoded, position + 1, 2, TextCharsets.US_ASCII), 16));
                            position += 3;
                            continue;
                        } catch (NumberFormatException ignored) {
                            // not a valid escape; the '%' is copied as is
                        }
                    }
                    buffer.put(encoded[position]);
                    position++;
                }

                // Only the bytes written are decoded, as UTF-8, so an escaped multi-byte sequence
                // becomes a single character.
                return new String(buffer.array(), 0, buffer.position(), TextCharsets.UTF_8);
            }

            ++index;
        }
    }
    @Override
    public Task then(Object result) {
        Bundle extras = (Bundle) result;
        int status = MessengerState.status;
        // Returns an already completed task: null when the bundle has the key "google.messenger",
        // otherwise the bundle itself, which may be null.
        return Tasks.forResult(extras != null && extras.containsKey("google.messenger") ? null : extras);
    }
    @Override
    public Object zza() {
        List list = SyncRegistry.entries;
        return zzoj.zzc();
    }
    @Override
    public Object zza(Object iBinder) {
        return zzcag.zzb((IBinder)iBinder);
    }


        /**
         * Throws only when delete returns false and the path still exists, so deleting a missing
         * file succeeds. A non-empty directory cannot be deleted by File.delete, so it throws.
         */
        public void deleteFile(File path) throws IOException {
        try {
            if (!path.delete() && path.exists()) {
            throw new IOException("failed to delete ".concat(String.valueOf(path)));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Deletes everything inside name, recursing into subdirectories before deleting them, but
     * keeps name itself. listFiles returns null when name is not a directory or cannot be read,
     * which throws at once. The first entry that cannot be deleted stops the walk and leaves the
     * rest in place.
     */
    public void clearDirectory(final File name) throws IOException {
        File[] files = name.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: ".concat(String.valueOf(name)));
        }
        for (File match : files) {
            if (match.isDirectory()) {
                clearDirectory(match);
            }
            if (!match.delete()) {
                throw new IOException("failed to delete ".concat(String.valueOf(match)));
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts the throw
        // without a throws clause. The cast is erased at run time, so the original throwable
        // propagates unchanged. The return type lets callers write throw rethrow(e), which tells
        // the compiler the path ends there.
        throw (T) thrown;
    }
}

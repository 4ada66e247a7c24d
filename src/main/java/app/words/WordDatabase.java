package app.words;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import androidx.lifecycle.u0_2;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import java.io.PrintStream;
import java.util.ArrayList;

import app.sync.DataListener;
import app.sync.ResultCallback;
import rpc.core.BinaryMarshaller;
import handlers.ResultHandler;
import providers.ValueProvider;
import render.Renderer;
import events.EventSource;
import events.EventSink;
import tasks.TaskObserver;
import state.StateListener;
import binding.ViewBinder;
import helpers.DebugLog;
import app.config.LanguageConstants;
import model.CategoryItem;
import model.CategoryItem2;
import model.QuestionGroup;
import model.WordItem;

/**
 * Every query method here is static and reads the shared static database field, so openDatabase
 * must have run before any of them is called.
 */
public class WordDatabase implements u0_2, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {
    public static WordDatabase instance;
    public static SQLiteDatabase database;
    public static WordDatabase cachedInstance;
    public static final WordDatabase defaultInstance = new WordDatabase();
    public static final WordDatabase alternateInstance = new WordDatabase();
    public static final WordDatabase fallbackInstance = new WordDatabase();
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase gameHelper = new WordDatabase();
    public static final WordDatabase sharedHelper = new WordDatabase();
    public static final WordDatabase spareInstance = new WordDatabase();

    public WordDatabase(int mode, boolean firstFlag, boolean secondFlag) {
    }

    public static QuestionGroup getRandomWordQuiz(int minLength, int maxLength) {
        ArrayList qsnList = new ArrayList();
        ArrayList optList = new ArrayList();
        QuestionGroup wq = new QuestionGroup();
        // Picks one random category group whose name length lies within minLength..maxLength
        // inclusive (SQL BETWEEN) and one random active language other than key_type_id 1, then
        // returns at most 3 element rows of that category in that language.
        Cursor rawQuery = database.rawQuery("SELECT A.key_grp_cat_name AS CATEGORY, A.[key_cat_id], B.key_name AS ELEMENTS, C.key_type_name AS LANGUAGE, c.[key_type_id] FROM key_cat A, pair_key B, key_type C WHERE A.key_cat_id = B.key_cat_id  AND A.key_grp_cat_name = ( SELECT  distinct key_grp_cat_name FROM key_cat WHERE LENGTH ( key_grp_cat_name ) BETWEEN " + minLength + " AND " + maxLength + " ORDER BY RANDOM() LIMIT 1) AND B.key_type_id = ( SELECT key_type_id FROM key_type WHERE key_type_id <> 1 and [is_active]=1 ORDER BY RANDOM() LIMIT 1)  AND C.key_type_id = B.key_type_id LIMIT 3", null);
        rawQuery.moveToFirst();
        // The first row supplies the category and the single question, which is the language id
        // and the capitalised language name.
        wq.categoryName = rawQuery.getString(0);
        wq.categoryId = rawQuery.getInt(1);
        qsnList.add(new WordItem(rawQuery.getInt(4), AppConfig.capitalizeWords(rawQuery.getString(3))));
        wq.questions = qsnList;
        // The loop restarts at the first row, so the row used for the question also becomes an
        // option, giving up to 3 options.
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            optList.add(new WordItem(rawQuery.getString(2)));
        }
        wq.options = optList;
        rawQuery.close();
        return wq;
    }

    // Checks whether the clicked word belongs to the category of one of the first three words
    public static boolean matchesCategory(ArrayList correctWords, WordItem clickedWord) {
        ArrayList categoryNames = new ArrayList();
        String matchCatName = null;
        String incorrectWord = null;
        // The word is the text after the first "=" of the part before the first "|", trimmed and
        // lowercased; "k=Dog|v=x" gives "dog". Without a "|" incorrectWord stays null.
        if (clickedWord.rawText.contains("|")) {
            String firstPart = clickedWord.rawText.split("\\|")[0];
            if (firstPart != null) {
                incorrectWord = firstPart.split("=")[1].trim().toLowerCase();
            }
        }
        // Only the categories of the first three entries are checked, so correctWords must hold at
        // least three items.
        for (int i = 0; i < 3; i++) {
            categoryNames.add(((WordItem) correctWords.get(i)).category);
        }
        PrintStream printStream = System.out;
        DebugLog.printListSize(categoryNames, new StringBuilder("WarGame : incorrectWord = ").append(incorrectWord)
                .append(", list size of correct words cat :- "), printStream);
        boolean isMatch = false;
        for (int i = 0; i < categoryNames.size(); i++) {
            String categoryName = (String) categoryNames.get(i);
            // The target language name is used as the column name; the category is bound as a
            // parameter, uppercased.
            String query = "select [" + AppConfig.targetLanguageName + "] from masterword where super_category = ?";
            DebugLog.printLabeled("query  :- ", query, System.out);
            try {
                Cursor cursor = database.rawQuery(query, new String[]{categoryName.toUpperCase()});
                cursor.moveToFirst();
                // Reset for each category so only the category being scanned decides the result;
                // the outer loop stops at the first match.
                isMatch = false;
                String clickWord = incorrectWord;
                while (!cursor.isAfterLast()) {
                    if (cursor.getString(0).contains("|")) {
                        String targetPart = cursor.getString(0).split("\\|")[0];
                        if (targetPart != null) {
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
        return isMatch;
    }


    /**
     * True only when the first inactive category row has type "super category", compared
     * case-insensitively. A type of "category", no row, or a failed query all give false.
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
        SharedPreferences sp = context.getSharedPreferences("com.seltavik.ld.lang.german" + ".myPref", 0);
        // The path is <mainDBextractionPath><dbName>/<dbName>.db, so "dir/" and "pkg" give
        // "dir/pkg/pkg.db". Above SDK 27 the file is first opened through DatabaseHelper and the
        // path it reports is used.
        String dbName = Build.VERSION.SDK_INT > 27 ? (new DatabaseHelper(context, sp.getString("mainDBextractionPath", "") + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/" + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".db").getReadableDatabase()).getPath() : sp.getString("mainDBextractionPath", "") + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/" + sp.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".db";

        // Flag 0 is SQLiteDatabase.OPEN_READWRITE, which resetGameCategoryActivity needs for its
        // updates.
        database = SQLiteDatabase.openDatabase(dbName, null, 0);
        database.disableWriteAheadLogging();
    }

    //category
    public static ArrayList getCategoryList(Context context) {
        ArrayList categoryList = new ArrayList();
        Cursor cursor_ = null;
        SharedPreferences sp = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String directoryName = sp.getString("mainDBextractionPath", "") + sp.getString("dbName",
                "pkg_iLP_ldprodlangpkg") + "/image/";
        // Column order is relied on below: 0 id, 1 name in the base language, 2 image file, 3 word
        // count, 4 super_category, 5 free count. Only active super categories are included,
        // matched to masterword case-insensitively and ordered by cat_order.
        String query = "select b.cat_id , b.[" + sp.getString("base_language_name", "") + "], b.image , count(a.set_id) cnt,"
                + " a.[super_category], sum(a.is_sample) free_cnt from "
                + "masterword" + " as a, category as b "
                + " where (a.[super_category]) = (b.english) collate nocase "
                + "  and b.[is_active]=1  and b.type='super category' "
                + "group by b.english order by b.cat_order";

        DebugLog.printLabeled("categorylist query :- ", query, System.out);

        try {
            cursor_ = database.rawQuery(query, null);
            cursor_.moveToFirst();
            while (!cursor_.isAfterLast()) {
                System.out.println("categorylist query :- " + cursor_.getString(1) + " " + cursor_.getString(4));
                CategoryItem categoryItem = new CategoryItem(cursor_.getInt(0), cursor_.getString(1), directoryName + cursor_.getString(2));
                // The count comes from the localized name, and categories with zero words are left
                // out of the list.
                categoryItem.wordCount = WordDatabase.getInstance(context).countWordsInCategoryByName(context, cursor_.getString(1));
                System.out.println(" Words count in category :- " + categoryItem.wordCount);
                categoryItem.superCategory = cursor_.getString(4);
                cursor_.getInt(5);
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

    public static ArrayList getCategoryNames(Context context) {
        ArrayList categoryList = new ArrayList();
        // The names are the masterword super_category values, in cat_order.
        ArrayList categories = getCategoryList(context);
        for (int i = 0; i < categories.size(); i++) {
            categoryList.add(((CategoryItem) categories.get(i)).superCategory);
        }
        return categoryList;
    }

    public static ArrayList getSuperCategories(String language) {
        ArrayList categoryList = new ArrayList();
        // Inactive super categories are included too; is_active is handed to CategoryItem2 instead
        // of being filtered.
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
     * Marks every super category as active in the game. A failed update is logged and the
     * remaining ids are still updated.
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
     * True when every super category has game_cat_activies 1, which includes the case of no super
     * categories at all (0 == 0).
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
        // A null or empty table name falls back to ctrl_language. Only the first row with
        // is_default=1 is read.
        if (ctrl_language_tbl == null || ctrl_language_tbl.equalsIgnoreCase("")) {
            ctrl_language_tbl = "ctrl_language";
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        String selectQuery = "Select key_type_id , key_type_name from " + ctrl_language_tbl + " where is_default=1";
        DebugLog.printLabeled("getDefaultLanguage:- ", selectQuery, System.out);
        try {
            Cursor cursor_ = database.rawQuery(selectQuery, null);
            cursor_.moveToFirst();
            AppConfig.languageId = cursor_.getInt(0);
            // The lowercased language name is stored in selectedCategoryName and saved as
            // base_language_name; getCategoryList and getGameCategories use it as a column name.
            AppConfig.selectedCategoryName = cursor_.getString(1).toLowerCase();
            System.out.println("Splash update base lang name from old db :- " + AppConfig.selectedCategoryName);
            edit.putInt("base_language_id", AppConfig.languageId);
            edit.putString("base_language_name", AppConfig.selectedCategoryName);
            // Only ids 45 and 37 set to_check_ttf_for_base and isSubscriptionChecking to true;
            // every other id clears both.
            if (AppConfig.languageId == 45 || AppConfig.languageId == 37) {
                edit.putBoolean("to_check_ttf_for_base", true);
                AppConfig.isSubscriptionChecking = true;
            } else {
                edit.putBoolean("to_check_ttf_for_base", false);
                AppConfig.isSubscriptionChecking = false;
            }
            // apply writes asynchronously. If the query fails, nothing is saved and AppConfig may
            // be only partly updated.
            edit.apply();
            cursor_.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the lowercased name from the last matching row, or null when no row matches.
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
     * Returns null when the database is not open. Otherwise the list holds the English names of
     * super categories with at least one word; after a failure it keeps the names gathered so far.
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

    public static ArrayList getGameCategories(Context context) {
        ArrayList categoryList = new ArrayList();
        ArrayList flaglist = new ArrayList();
        boolean areAllCategoriesActiveFlag = false;
        boolean isLangSpecificCategories = false;
        SharedPreferences.Editor edit = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        // Cleared first so the flag is true only when this call forces the selection below.
        edit.putBoolean("is_change_previous_selected_category_in_game", false).apply();
        String query = " select cat_id , [" + AppConfig.selectedCategoryName + "] ,english,game_cat_activies from category where type = 'super category' order by cat_order";
        // Assumes rareLanguages has at least 4 entries. Either the target or the base language
        // matching one of them enables the selection check.
        for (int i = 0; i < 4; i++) {
            if (AppConfig.targetLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i]) || AppConfig.selectedCategoryName.equalsIgnoreCase(LanguageConstants.rareLanguages[i])) {
                isLangSpecificCategories = true;
                flaglist = getSelectedCategoryNames();
                areAllCategoriesActiveFlag = areAllCategoriesActive();
            }
        }
        DebugLog.printListSize(flaglist, new StringBuilder("selected categories list size :- "), System.out);
        Cursor cursor_ = database.rawQuery(query, null);
        cursor_.moveToFirst();
        int cnt = 0;
        while (!cursor_.isAfterLast()) {
            CategoryItem2 obj = new CategoryItem2(cursor_.getInt(0), cursor_.getString(1), cursor_.getString(2));
            int cnt_ = WordDatabase.getInstance(context).countWordsInCategoryByName(context, cursor_.getString(1));
            System.out.println(" Words count in category :- " + cnt_);
            // The selection state comes from game_cat_activies.
            obj.selected = cursor_.getInt(3) == 1;
            if (isLangSpecificCategories && !areAllCategoriesActiveFlag) {
                for (int j = 0; j < flaglist.size(); j++) {
                    // Counts selected categories, matched by English name, that also contain
                    // words.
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

}

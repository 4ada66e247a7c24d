package app.words;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import actions.Action;
import cache.SizedCache;
import callbacks.Callback;
import converters.Converter;
import factories.Factory;
import handlers.ResultHandler;
import app.config.LanguageStore;
import listeners.ChangeListener;
import model.CategoryItem2;
import model.CorrectWord;
import model.LanguageItem;
import model.ResCtnt;
import app.multiplex.ThreadLocalHolder;
import observers.Observer;
import store.BackingStore;
import app.sync.DataListener;
import app.sync.ResultCallback;
import transport.RequestHandler;
import transport.ResponseHandler;

public class WordDatabase implements u0_2, ResultCallback, DataListener, Callback, ChangeListener, RequestHandler,
        Converter, ResultHandler, Factory, SuccessContinuation, zzcbp, Observer, ResponseHandler, Action
{
    public static WordDatabase instance;
    /**
     * Every static query uses this handle, so it must be opened before any of these methods runs.
     */
    public static SQLiteDatabase database;
    public static WordDatabase alternateInstance;
    public static final WordDatabase FIRST_INSTANCE = new WordDatabase();
    public static final WordDatabase SECOND_INSTANCE = new WordDatabase();
    public static final WordDatabase THIRD_INSTANCE = new WordDatabase();
    // ASCII codes of the hexadecimal digits 0-9 and A-F
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase FOURTH_INSTANCE = new WordDatabase();
    public static final WordDatabase FIFTH_INSTANCE = new WordDatabase();

    /**
     * The term must lie inside the meaning segment of the selected-category column, or the
     * phonetic segment when that column is "Serbian". Quotes are doubled, so "it's" is sent as
     * "it''s" and cannot end the SQL literal. Any exception stops the scan and returns the rows
     * collected so far.
     */
    public static ArrayList<ResCtnt> searchByMeaning(Context context, String str)
    {
        ArrayList<ResCtnt> arrayList = new ArrayList<>();
        System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String str2 = "select is_sample , [" + AppDataManager.selectedCategoryName + "] , set_id , super_category, [" + AppDataManager.targetLanguageName + "] from masterword where [" + AppDataManager.selectedCategoryName + "]";
        if (AppDataManager.selectedCategoryName.equalsIgnoreCase("Serbian"))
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
                    if (AppDataManager.selectedCategoryName.equalsIgnoreCase("Serbian"))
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
                if (cursor.getString(4).contains("|"))
                {
                    string = cursor.getString(4).split("\\|")[0];
                    if (string != null)
                    {
                        string = string.split("=")[1];
                    }
                }
                System.out.println("select query base_text :- " + namee);
                // This looks up the super category's label in the selected language; if several
                // rows match, the last one wins.
                Cursor cursor2 = database.rawQuery("select [" + AppDataManager.selectedCategoryName + "]  from category where english like  '" + cursor.getString(3) + "' and type = 'super category'", null);
                cursor2.moveToFirst();
                while (!cursor2.isAfterLast())
                {
                    string3 = cursor2.getString(0);
                    cursor2.moveToNext();
                }
                // Missing values are stored as the literal text "null", and rows with it are
                // skipped.
                if (!namee.equalsIgnoreCase("null") && !string.equalsIgnoreCase("null"))
                {
                    // The display text is " word [Base language - Category]", e.g. " Hund [German
                    // - Animals]".
                    ResCtnt res_content = string3 == null ? new ResCtnt(cursor.getInt(2), " " + namee + " [" + AppDataManager.capitalizeWords(sharedPreferences.getString("base_language_translation_name", "")) + " - " + AppDataManager.capitalizeFirstLetter(cursor.getString(3)) + "]", cursor.getString(3)) : new ResCtnt(cursor.getInt(2), " " + namee + " [" + AppDataManager.capitalizeWords(sharedPreferences.getString("base_language_translation_name", "")) + " - " + AppDataManager.capitalizeFirstLetter(string3) + "]", cursor.getString(3));
                    res_content.isSample = cursor.getInt(0);
                    arrayList.add(res_content);
                }
                cursor2.close();
                cursor.moveToNext();
                // The reset makes a row whose label lookup is empty fall back to the raw
                // super_category text.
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
     * The size is clamped to 4096..1048576. For example, 100 becomes 4096, 2000000 becomes 1048576
     * and 50000 is kept.
     */
    public static SizedCache createCache(int cacheSize) {
        int minCacheSize = 4096;
        int maxCacheSize = 1048576; // 1MB
        int finalCacheSize = Math.min(maxCacheSize, Math.max(minCacheSize, cacheSize));
    
        return new SizedCache(new BackingStore(), finalCacheSize);
    }

    public static ResCtnt[][] buildWordGrid(String tableName, LanguageStore languageStore, Boolean sampleOnly, ThreadLocalHolder threadLocal, String columnName, String translatedColum) {
        Cursor languageCursor = database.rawQuery("select key_type_name, key_type_id,[" + translatedColum + "] from ctrl_language  ", null);
        languageCursor.moveToFirst();
    
        int count = 0;
        while (!languageCursor.isAfterLast()) {
            // A language becomes a column only if languageStore maps its upper-cased name back to
            // the same name and threadLocal enables it. The fill loop below must use the identical
            // test, or header indexes stop matching count.
            if (languageCursor.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) &&
                    threadLocal.isEnabled(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) {
                count += 1;
                System.out.println("selected lang count :" + count);
            }
            languageCursor.moveToNext();
        }
    
        String wordQuery = "select [" + columnName + "], new_word_status, key_id from [masterword] where lower([super_category]) = lower('" + tableName.replaceAll("'", "''") + "')";
        
        if (!sampleOnly) {
            wordQuery += " and is_sample=1";
        }
    
        Cursor wordCursor = database.rawQuery(wordQuery, null);
        // One extra row and column hold the headers. [0][0] is an empty cell, row 0 holds the
        // languages and column 0 holds the words.
        int wordCount = wordCursor.getCount() + 1;
        int langCount = count + 1;
    
        ResCtnt[][] wordGrid = new ResCtnt[wordCount][langCount];
        wordGrid[0][0] = new ResCtnt();
        languageCursor.moveToFirst();
    
        int langIndex = 1;
        while (!languageCursor.isAfterLast()) {
            if (languageCursor.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) &&
                    threadLocal.isEnabled(languageCursor.getString(0).toUpperCase(Locale.ENGLISH))) {
                wordGrid[0][langIndex] = new ResCtnt(languageCursor.getInt(1), languageCursor.getString(0), languageCursor.getString(2));
                langIndex += 1;
            }
            languageCursor.moveToNext();
        }
    
        wordCursor.moveToFirst();
        int wordIndex = 1;
        while (!wordCursor.isAfterLast()) {
            try {
                if (wordCursor.getString(0).contains("|")) {
                    // A row with fewer than three segments throws after this cell is created.
                    // wordIndex is not advanced, so the next row overwrites the cell.
                    wordGrid[wordIndex][0] = new ResCtnt();
                    // Packed values are "meaning=...|phonetic=...|audio=...", split on '|' into
                    // segments 0, 1 and 2. Both name and meaning take segment 0.
                    wordGrid[wordIndex][0].name = wordCursor.getString(0).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][0].audio = wordCursor.getString(0).split("\\|")[2].split("=")[1];
                    wordGrid[wordIndex][0].phonetic = wordCursor.getString(0).split("\\|")[1].split("=")[1];
                    wordGrid[wordIndex][0].meaning = wordCursor.getString(0).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][0].newWordStatus = wordCursor.getInt(1);
                    wordGrid[wordIndex][0].id = wordCursor.getInt(2);
                    wordIndex += 1;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            wordCursor.moveToNext();
        }
    
        for (int columnIndex = 1; columnIndex <= count; columnIndex++) {
            // Cells are matched to word rows by position only, so this query keeps the same
            // super_category and is_sample filter as wordQuery.
            String languageQuery = "select key_id, [" + AppDataManager.selectedCategoryName + "], [" + wordGrid[0][columnIndex].name + "], new_word_status from [masterword] where lower([super_category]) = lower('" + tableName.replaceAll("'", "''") + "') ";
            if (!sampleOnly) {
                languageQuery += " and is_sample=1";
            }
            Cursor langCursor = database.rawQuery(languageQuery, null);
            langCursor.moveToFirst();
    
            wordIndex = 1;
            while (!langCursor.isAfterLast()) {
                try {
                    // The name comes from the selectedCategoryName column. Phonetic, meaning and
                    // audio come from the column named after this header language.
                    wordGrid[wordIndex][columnIndex] = new ResCtnt(langCursor.getInt(0), langCursor.getString(1).split("\\|")[0].split("=")[1]);
                    wordGrid[wordIndex][columnIndex].phonetic = langCursor.getString(2).split("\\|")[1].split("=")[1];
                    wordGrid[wordIndex][columnIndex].meaning = langCursor.getString(2).split("\\|")[0].split("=")[1];
                    wordGrid[wordIndex][columnIndex].audio = langCursor.getString(2).split("\\|")[2].split("=")[1];
                    // Each cell carries the key_type_id of its header language.
                    wordGrid[wordIndex][columnIndex].languageId = wordGrid[0][columnIndex].id;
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
        String query = "select show_lang_tag from ctrl_language where key_type_id = " + languageTypeId;
        int showLanguageTag = 0;
    
        try {
            Cursor cursor = database.rawQuery(query, null);
            // The result is true only when the row exists and show_lang_tag is exactly 1; a
            // missing row or an error gives false.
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
            // A null where clause clears is_default on every row first, so at most one language is
            // left as default afterwards.
            database.update("ctrl_language", contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        // Set the selected language as default
        contentValues.put("is_default", 1);
        try {
            // The same ContentValues is reused; the put above replaced is_default 0 with 1.
            database.update("ctrl_language", contentValues, "key_type_id = " + languageId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        // Log the change
        System.out.println("Splash update changeDefaultLanguage:- for langID-" + languageId + " and langName-" + AppDataManager.selectedCategoryName);
    
        // Save the result to SharedPreferences
        editor.putBoolean("changeDefaultLanguageCalled", true);
        editor.apply();
    }

    // Get active language from the database
    public static LanguageItem getActiveLanguage() {
        // This returns the last matching row, or null when none matches or the query fails.
        LanguageItem languageItem = null;
        
        try {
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
                        "cat_id = " + gameCategory.get(i).catId + " and type = 'super category'", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Loads random words from the selected categories, with duplicates removed
    public static ArrayList<CorrectWord> loadRandomWords(int wordDifficulty, int wordLength, int wordCount, StringBuffer selectedCategoryIds) {
        ArrayList<CorrectWord> correctWords = new ArrayList<>();
    
        String baseLanguage = AppDataManager.targetLanguageName;
        String targetLanguage = AppDataManager.selectedCategoryName;
        boolean isSupportedLanguage = AppDataManager.isSupportedLanguage();
        String query;
    
        // Query a few more rows than requested; the list is trimmed to wordCount below
        int limit = wordCount;
        if (wordCount > 0 && wordCount <= 15) {
            limit = wordCount + 5;
        } else if (15 < wordCount && wordCount <= 25) {
            limit = wordCount + 10;
        }
    
        // A wordLength of 0 accepts any length except meanings that reach the long underscore run.
        // Rows with a "null" meaning in either column, or with an audio of "null" in the
        // baseLanguage column, are excluded.
        if (wordLength == 0) {
            // Supported languages are further limited to rows with new_word_status = 0.
            if (isSupportedLanguage) {
                // The group by keeps one row per distinct meaning of the targetLanguage column:
                // substr runs from after the first '=' through the first '|'. For
                // "meaning=cat|phonetic=...", '=' is at 8 and '|' at 12, so the key is substr(9,
                // 4) = "cat|".
                query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where  [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  and new_word_status = 0  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
            } else {
                query = "select set_id, [" + targetLanguage + "] , [" + baseLanguage + "] from masterword  where  [" + targetLanguage + "] not like 'meaning=___________________%|phonetic%' and [" + targetLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=null|phonetic%' and [" + baseLanguage + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + selectedCategoryIds + ")  group by substr([" + targetLanguage + "], instr([" + targetLanguage + "],'=')+1, instr([" + targetLanguage + "],'|')-instr([" + targetLanguage + "],'=')) order by random() limit " + limit;
            }
        } else {
            // Each '_' matches one character before "|phonetic", so this branch keeps meanings of
            // exactly 4, 5 or 6 characters. Other nonzero lengths need at least 7 characters and
            // stay below the long-run cutoff.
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
                // baseWord is read from the targetLanguage column. Translation, phonetic and audio
                // are read from the baseLanguage column.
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
                correctWordObj.baseWord = baseWord;
                correctWordObj.translation = correctWord;
                correctWordObj.setId = cursor.getInt(0);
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
    
        for (int i = 0; i < correctWords.size(); i++) {
            // An entry is dropped only when its lower-cased, trimmed baseWord was seen before and
            // its translation equals (ignoring case and outer spaces) an earlier entry's
            // translation. The same baseWord with a new translation is kept.
            if (!words.add(correctWords.get(i).baseWord.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + correctWords.get(i).baseWord.toLowerCase().trim() + " is duplicated");
    
                for (int j = 0; j < cleanedCorrectWords.size(); j++) {
                    if (correctWords.get(i).translation.trim().equalsIgnoreCase(cleanedCorrectWords.get(j).translation.trim())) {
                        System.out.println("dublicate :- " + correctWords.get(i).translation + " is duplicated");
                        duplicateIndexList.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + correctWords.get(i).baseWord.toLowerCase().trim());
                words.add(correctWords.get(i).baseWord.toLowerCase().trim());
            }
            cleanedCorrectWords.add(correctWords.get(i));
        }
    
        // Remove duplicates by index in reverse order
        Collections.sort(duplicateIndexList, Collections.reverseOrder());
        for (Integer index : duplicateIndexList) {
            System.out.println("duplicate indexToRemove :- " + index);
            // intValue() selects List.remove(int), which removes by position; passing the Integer
            // would call remove(Object) and look for an equal element instead.
            correctWords.remove(index.intValue());
        }
    
        System.out.println("duplicate correctWords list size  :- " + correctWords.size());
    
        ArrayList<CorrectWord> finalCorrectWords = new ArrayList<>();
        if (correctWords.size() == wordCount || correctWords.size() <= wordCount) {
            finalCorrectWords = correctWords;
        } else {
            // The list is cut to the first wordCount entries of the randomly ordered result.
            for (int i = 0; i < wordCount; i++) {
                finalCorrectWords.add(correctWords.get(i));
            }
        }
    
        System.out.println("duplicate finalCorrectWords list size  :- " + finalCorrectWords.size());
        return finalCorrectWords;
    }

}

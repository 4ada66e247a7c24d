package app.words;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import binding.ViewBinder;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import events.EventSink;
import events.EventSource;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import app.config.LanguageStore;
import model.CategoryItem2;
import render.Renderer;
import results.ResultHandler;
import rpc.core.BinaryMarshaller;
import state.StateListener;
import app.sync.DataListener;
import app.sync.ResultCallback;
import tasks.TaskObserver;
import values.ValueProvider;

public class WordDatabase implements u0_2, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {
    public static WordDatabase instance;
    /**
     * Shared by every static query below; getInstance has to have opened it before any of them
     * run.
     */
    public static SQLiteDatabase database;
    public static WordDatabase activeInstance;
    public static final WordDatabase defaultInstance = new WordDatabase();
    // ASCII codes of the hex digits 0-9 and A-F
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public static synchronized WordDatabase getInstance(Context context) {
        // A missing database also forces a new instance, so a failed open is tried again on the
        // next call.
        if (instance == null || database == null) {
            instance = new WordDatabase();
            try {
                openDatabase(context);
            } catch (SQLException e) {
                // An open failure is only printed; the instance is returned anyway.
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static HashMap getAppMessages(String target_language) {
        String str = "select keys," + target_language + " from app_messages";
        HashMap hashMap = new HashMap();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The target_language column is read as the value; a repeated key keeps the last
                // row's text. On a query error the map holds whatever rows were read before it.
                hashMap.put(cursor.getString(0), cursor.getString(1));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }
        return hashMap;
    }

    public static String getLanguageName(int i) {
        Cursor rawQuery = database.rawQuery("select key_type_name from ctrl_language where key_type_id=" + i, null);
        rawQuery.moveToFirst();
        String str = "";
        // With several rows the last one wins; with no row the initial value is returned.
        while (!rawQuery.isAfterLast()) {
            str = rawQuery.getString(0);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return str;
    }

    public static int getAmericanEnglishId() {
        // LIKE without wildcards matches the full name ignoring ASCII case; only the first row is
        // read, so at least one must exist.
        Cursor rawQuery = database.rawQuery("Select key_type_id from ctrl_language where key_type_name like 'AMERICAN ENGLISH'", null);
        rawQuery.moveToFirst();
        int i = rawQuery.getInt(0);
        rawQuery.close();
        return i;
    }

    public static String getLanguageNameUpper(int i) {
        String str = null;
        Cursor rawQuery = database.rawQuery("Select key_type_name from ctrl_language where key_type_id=" + i, null);
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, such as the
            // Turkish dotted i. Null is returned when no row matches.
            str = rawQuery.getString(0).toUpperCase(Locale.ENGLISH);
            rawQuery.close();
        }
        return str;
    }

    public static String getLanguageIsoCode(int i) {
        String str = "select lang_iso_code from ctrl_language where key_type_id = " + i;
        String str2 = null;
        try {
            Cursor rawQuery = database.rawQuery(str, null);
            // Null is returned when no row matches or the query throws.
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

    public static ArrayList getLanguages() {
        ArrayList arrayList = new ArrayList();
        // Only languages with is_default=0 are listed; active is true for is_active 1 and false
        // for any other value.
        Cursor rawQuery = database.rawQuery("select key_type_id, key_type_name, is_active from ctrl_language where is_default=0", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            CategoryItem2 categoryItem = new CategoryItem2(rawQuery.getInt(0), AppDataManager.capitalizeWords(rawQuery.getString(1)));
            categoryItem.active = rawQuery.getInt(2) == 1 ? Boolean.TRUE : Boolean.FALSE;
            arrayList.add(categoryItem);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return arrayList;
    }

    public static int countWordsInCategory(Context context, String categoryName) {
        int count = 0;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.selectedCategoryName;
        PrintStream printStream = System.out;
        printStream.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryName);
        printStream.println("engCatName :- " + categoryName);
        // Column names come from AppDataManager fields and are bracket-quoted so they work as
        // identifiers.
        String query = "select set_id,[is_sample], [" + baseLang + "] , [" + targetLang + "]  from masterword where super_category like ? order by set_order";
        printStream.println("query  :- " + query);
        String string = null;
        // The category name is wrapped in "%", so any super_category containing it as a substring
        // matches.
        Cursor rawQuery = database.rawQuery(query, new String[]{"%" + categoryName + "%"});
        rawQuery.moveToFirst();
        String string2 = null;
        while (!rawQuery.isAfterLast()) {
            if (rawQuery.getString(2).contains("|") && rawQuery.getString(2).split("\\|")[0] != null) {
                // Cells have the form "meaning=X|phonetic...": "meaning=Hund|phonetic=hunt" splits
                // on "|" to "meaning=Hund" and then on "=" to "Hund". A cell without "|" keeps the
                // previous row's value.
                string2 = rawQuery.getString(2).split("\\|")[0].split("=")[1];
            }
            if (rawQuery.getString(3).contains("|") && rawQuery.getString(3).split("\\|")[0] != null) {
                string = rawQuery.getString(3).split("\\|")[0].split("\\=")[1];
            }
            // A row is counted only when both the base and target meanings are something other
            // than the text null, in any case.
            if (!string.equalsIgnoreCase("null") && !string2.equalsIgnoreCase("null")) {
                count++;
            }
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return count;
    }

    public static int countWordsInCategoryByName(Context context, String categoryName) {
        String str2 = null;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.selectedCategoryName;
        System.out.println("targetLang :-  " + targetLang + " baseLang :- " + baseLang + " categoryNmae :-  " + categoryName);
        String query1 = "select english from category where type = 'super category' and [" + baseLang + "] = ?";
        PrintStream printStream = System.out;
        printStream.println("query 2 :- " + query1);
        // Maps the name in the base-language column to its english name; with several matches the
        // last row wins, and with none string stays null.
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
        // There are no wildcards here, so LIKE matches the whole super_category value, ignoring
        // ASCII case.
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

    public static int countWordsInCategoryWithSamples(Context context, String categoryName) {
        int i = 0;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLang = AppDataManager.targetLanguageName;
        String baseLang = AppDataManager.selectedCategoryName;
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
                // An is_sample of 0 marks a non-sample word; any other value counts as a sample.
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

    public static ArrayList getPotpourriLanguages(LanguageStore languageStore) {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = database.rawQuery("select key_type_name from ctrl_language ", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            System.out.println("selected lang of potpurri :-" + languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)));
            // A language is kept only when languageStore.getName gives back its upper-cased name,
            // ignoring case; the value added is the one getName returned.
            if (rawQuery.getString(0).toUpperCase(Locale.ENGLISH).equalsIgnoreCase(languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)))) {
                arrayList.add(languageStore.getName(rawQuery.getString(0).toUpperCase(Locale.ENGLISH)));
            }
            rawQuery.moveToNext();
        }
        return arrayList;
    }

    /**
     * Returns up to three target-language meanings from words other than exceptSetId;
     * currentOptionNumber 0 puts no length limit on them.
     */
    public static ArrayList getRandomWords(int currentGame, int currentOptionNumber, int exceptSetId) {
        ArrayList arrayList = new ArrayList();
        String targetLang = AppDataManager.targetLanguageName;
        String str;
        if (currentOptionNumber != 0) {
            if (currentGame == 4 && currentOptionNumber == 6) {
                // In LIKE each "_" matches exactly one character, so this branch keeps meanings of
                // four, five or six characters; "meaning=Hund|phonetic=hunt" matches the first
                // pattern.
                str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ") and ( [" + targetLang + "] like 'meaning=____|phonetic%' or [" + targetLang + "] like 'meaning=_____|phonetic%' or [" + targetLang + "] like 'meaning=______|phonetic%' )  and [";
            } else {
                // Seven "_" followed by "%" require a meaning of at least seven characters.
                str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ") and [" + targetLang + "] like 'meaning=_______%|phonetic%'  and [";
            }
        } else {
            str = "select [" + targetLang + "] from masterword where set_id not in (" + exceptSetId + ")  and [";
        }
        // Completes the clause opened by str, whose text ends with "and [", so every branch also
        // drops rows whose meaning is the literal text null.
        String str3 = str + targetLang + "] not like 'meaning=null|phonetic%'  order by random() limit 3";
        try {
            String word;
            Cursor rawQuery;
            // query again until exactly three rows come back
            do {
                word = null;
                rawQuery = database.rawQuery(str3, null);
            } while (rawQuery.getCount() != 3);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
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
     * Picks image values with the same word filters as getRandomWords.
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
            // query again until exactly three rows come back
            do {
                rawQuery = database.rawQuery(str3, null);
            } while (rawQuery.getCount() != 3);
            rawQuery.moveToFirst();
            while (!rawQuery.isAfterLast()) {
                String str4 = rawQuery.getString(0);
                // Images stored as the text null are dropped, so the list can hold fewer than
                // three entries.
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
}

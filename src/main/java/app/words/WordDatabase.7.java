package app.words;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import binding.ViewBinder;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import events.EventSink;
import events.EventSource;
import handlers.ResultHandler;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import model.CategoryItem2;
import model.LanguageItem;
import model.QuestionGroup;
import model.WordEntry;
import model.WordItem;
import model.WordPair;
import render.Renderer;
import rpc.core.BinaryMarshaller;
import state.StateListener;
import app.sync.DataListener;
import app.sync.ResultCallback;
import tasks.TaskObserver;
import values.ValueProvider;

public class WordDatabase implements u0_2, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase defaultInstance = new WordDatabase();
    public static final WordDatabase defaultInstance2 = new WordDatabase();
    public static final WordDatabase gameHelper = new WordDatabase();
    /**
     * Every query helper reads this field, so it must be opened and assigned before any of them is
     * called.
     */
    public static SQLiteDatabase database;
    public static WordDatabase cachedInstance;
    public static WordDatabase instance;

    /**
     * First every active row is cleared, then the row for languageId is set. The order leaves at
     * most one row active. If no row has that key_type_id, none is active afterwards.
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
        // This runs in its own try, so a failed clear still lets the new language be marked.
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
        // commit() writes the flag synchronously, before the method returns.
        edit.commit();
    }

    public static void saveTargetLanguage(final Context context, String tableName) {
        // A null or empty table name falls back to ctrl_language.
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
                AppConfig.displayMode = rawQuery.getInt(0);
                AppConfig.targetLanguageName = rawQuery.getString(1);
            }
            rawQuery.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If no active row was found, the previous AppConfig values are stored again.
        edit.putInt("target_language_id", AppConfig.displayMode);
        edit.putString("target_language_name", AppConfig.targetLanguageName);
        final int displayMode = AppConfig.displayMode;
        // to_check_ttf_for_target and isNotificationShown are true only for displayMode 45 or 37.
        if (displayMode != 45 && displayMode != 37) {
            edit.putBoolean("to_check_ttf_for_target", false);
            AppConfig.isNotificationShown = false;
        } else {
            edit.putBoolean("to_check_ttf_for_target", true);
            AppConfig.isNotificationShown = true;
        }
        edit.apply();
    }

    public static ArrayList getRandomWords(final int mode, final int level, int limit, final Activity activity, final StringBuffer superCategoryIds) {
        final ArrayList<WordPair> list = new ArrayList<WordPair>();
        activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final String targetLanguageName = AppConfig.targetLanguageName;
        final String selectedCategoryName = AppConfig.selectedCategoryName;
        // A limit from 1 to 15 is raised by 5, for example 6 becomes 11, so that enough rows
        // survive the null and duplicate filtering. Zero, negative values and values above 15 are
        // sent unchanged.
        if (limit > 0 && limit <= 15) {
            limit += 5;
        }
        final StringBuilder sb2 = new StringBuilder();
        String s;
        if (level != 0) {
            // Length bounds on the target word are 2 to 20 for level 0, 4 to 6 for mode 4 at level
            // 6, and 7 to 20 for other levels.
            if (mode == 4 && level == 6) {
                sb2.append("select substr([");
                sb2.append(selectedCategoryName);
                sb2.append("],instr([");
                sb2.append(selectedCategoryName);
                // Each column value is cut to the text between its first '=' and its first '|'.
                // For "n=cat|d=x", '=' is at 2 and '|' at 6, so substr(value, 3, 6-2-1) gives
                // "cat".
                sb2.append("],'=')+1,(instr([");
                sb2.append(selectedCategoryName);
                sb2.append("],'|'))-(instr([");
                sb2.append(selectedCategoryName);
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
                sb2.append(selectedCategoryName);
                sb2.append("],instr([");
                sb2.append(selectedCategoryName);
                sb2.append("],'=')+1,(instr([");
                sb2.append(selectedCategoryName);
                sb2.append("],'|'))-(instr([");
                sb2.append(selectedCategoryName);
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
            sb2.append(selectedCategoryName);
            sb2.append("],instr([");
            sb2.append(selectedCategoryName);
            sb2.append("],'=')+1,(instr([");
            sb2.append(selectedCategoryName);
            sb2.append("],'|'))-(instr([");
            sb2.append(selectedCategoryName);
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
        // The ids are pasted into IN (...) as they stand, so they must already form a
        // comma-separated list. A malformed list makes the query throw, the exception is caught
        // and the list stays empty.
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
            for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
                final String targetWord = rawQuery.getString(1);
                final String baseWord = rawQuery.getString(0);
                // Rows whose stored text is the word "null" in any case are dropped here as well
                // as in the query.
                if (!baseWord.equalsIgnoreCase("null") && !targetWord.equalsIgnoreCase("null")) {
                    final WordPair wordPair = new WordPair();
                    wordPair.targetWord = targetWord;
                    wordPair.baseWord = baseWord;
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
        for (int i = 0; i < list.size(); ++i) {
            if (!set.add(list.get(i).baseWord.toLowerCase().trim())) {
                final PrintStream out3 = System.out;
                final StringBuilder sb5 = new StringBuilder();
                sb5.append("duplicate base word :- ");
                sb5.append(list.get(i).baseWord.toLowerCase().trim());
                sb5.append(" is duplicated");
                out3.println(sb5.toString());
                for (int j = 0; j < list2.size(); j++) {
                    if (list.get(i).targetWord.trim().equalsIgnoreCase(list2.get(j).targetWord.trim())) {
                        final PrintStream out4 = System.out;
                        final StringBuilder sb6 = new StringBuilder();
                        sb6.append("dublicate :- ");
                        sb6.append(list.get(i).targetWord);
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
                    sb7.append(list.get(i).baseWord.toLowerCase().trim());
                    sb7.append(" is duplicated");
                    out5.println(sb7.toString());
                }
            }
            else {
                final PrintStream out6 = System.out;
                final StringBuilder sb8 = new StringBuilder();
                sb8.append("duplicate not contain :- ");
                sb8.append(list.get(i).baseWord.toLowerCase().trim());
                out6.println(sb8.toString());
                set.add(list.get(i).baseWord.toLowerCase().trim());
            }
            list2.add(list.get(i));
        }
        // Indexes are removed in descending order so that each removal leaves the indexes still
        // waiting to be removed unchanged. The int loop variable makes this call remove(int
        // index), not remove(Object).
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
        // A list of exactly six is returned without the distinct-target pass below. Any other size
        // is cut to at most six entries with distinct target words. That check is case-sensitive,
        // unlike the lower-cased base-word check above.
        if (list.size() != 6) {
            // Keep at most six words with distinct target words
            int count = 0;
            for (int k = 0; k < list.size(); ++k) {
                final PrintStream out9 = System.out;
                final StringBuilder sb11 = new StringBuilder();
                sb11.append("duplicate words items :- ");
                sb11.append(list.get(k).baseWord);
                sb11.append(",");
                sb11.append(list.get(k).targetWord);
                out9.println(sb11.toString());
                if (set2.add(list.get(k).targetWord)) {
                    count++;
                    list4.add(list.get(k));
                }
                // Stops at six. Fewer are returned when not enough distinct targets exist.
                if (count == 6) {
                    break;
                }
            }
            return list4;
        }
        return list;
    }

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
     * Maps each key to its text in languageColumn. A repeated key keeps the last row's value, and
     * an error returns whatever was read before it.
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
                // The column name is inserted without brackets, so it must be a plain column name.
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
     * keyIds is inserted into IN ( ) as written and must be a comma-separated list.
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
     * Returns the last matching row's localized name, or null when nothing matches or the query
     * fails.
     */
    public static String getSuperCategoryName(final String englishName) {
        final StringBuilder sb = new StringBuilder();
        sb.append("select [");
        sb.append(AppConfig.selectedCategoryName);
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

    public static void updateKeyValue(final String tableName, final String keyId, final String columnName, final String value) {
        final ContentValues contentValues = new ContentValues();
        final String string = " key_id = ?";
        try {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("`");
            sb2.append(columnName);
            sb2.append("`");
            // Single quotes are doubled and the value is trimmed before it is bound. For example,
            // " it's " is stored as "it''s". A null value throws inside the try, and nothing is
            // updated.
            contentValues.put(sb2.toString(), value.replaceAll("'", "''").trim());
            WordDatabase.database.update(tableName, contentValues, string, new String[] {keyId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets Wod_status to 0 only on the super category row with this English name.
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

    public static ArrayList getUserCategories() {
        final ArrayList<CategoryItem2> list = new ArrayList<CategoryItem2>();
        final StringBuilder sb = new StringBuilder();
        sb.append("select cat_id, [");
        sb.append(AppConfig.selectedCategoryName);
        sb.append("], [english] from category where type = 'user category'");
        final Cursor rawQuery = WordDatabase.database.rawQuery(sb.toString(), (String[])null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            new ArrayList();
            // User categories always get status 1, where super categories take Wod_status.
            list.add(new CategoryItem2(rawQuery.getInt(0), 1, rawQuery.getString(1), rawQuery.getString(2)));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }

    /**
     * Returns up to six random pair_key rows whose key_id is not in the given list.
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
     * Picks one random word with key_type_id 1 and a length within [minLength, maxLength]. It then
     * returns that word's rows for up to three random other key types.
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
        // Nothing is caught here, so if no word falls in the length range the empty cursor throws.
        questionGroup.word = rawQuery.getString(0);
        rawQuery.moveToFirst();
        // languages and translations are filled from the same row each time, so index i of both
        // lists belongs together.
        while (!rawQuery.isAfterLast()) {
            list.add(new WordItem(AppConfig.capitalizeWords(rawQuery.getString(3))));
            list2.add(new WordItem(rawQuery.getInt(2), rawQuery.getString(1)));
            rawQuery.moveToNext();
        }
        questionGroup.languages = list;
        questionGroup.translations = list2;
        rawQuery.close();
        return questionGroup;
    }

    public static ArrayList getLanguages(final Context context, final String languageColumn) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final ArrayList<LanguageItem> list = new ArrayList<LanguageItem>();
        String s2;
        // Without a column, an empty literal fills the sixth column, so each row still has the six
        // values LanguageItem takes.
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

    public static WordEntry getWordDetails(final Integer setId, final Activity activity) {
        activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final WordEntry wordEntry = new WordEntry();
        final StringBuilder sb = new StringBuilder();
        sb.append("select  [");
        sb.append(AppConfig.selectedCategoryName);
        sb.append("], ");
        sb.append("image");
        sb.append(" from masterword where set_id =  ");
        // A null setId produces "set_id = null", which matches no row, so an empty entry is
        // returned.
        sb.append(setId);
        final String string = sb.toString();
        Cursor rawQuery;
        String s;
        // With several rows the last one wins. A name found in an earlier row is kept when a later
        // value has no '|'.
        for (rawQuery = WordDatabase.database.rawQuery(string, (String[])null), rawQuery.moveToFirst(), s = null; !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            if (rawQuery.getString(0).contains("|")) {
                final String s2 = rawQuery.getString(0).split("\\|")[0];
                if (s2 != null) {
                    // Takes the text after the first '=' in the first '|' segment. A segment
                    // without '=' throws here, and this is not caught.
                    s = s2.split("=")[1];
                }
            }
            wordEntry.image = rawQuery.getString(1);
            wordEntry.name = s;
        }
        rawQuery.close();
        return wordEntry;
    }

    public static ArrayList getLanguageNames() {
        final ArrayList<String> list = new ArrayList<String>();
        final Cursor rawQuery = WordDatabase.database.rawQuery("select key_type_name from ctrl_language", (String[])null);
        for (rawQuery.moveToFirst(); !rawQuery.isAfterLast(); rawQuery.moveToNext()) {
            // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is.
            list.add(rawQuery.getString(0).toUpperCase(Locale.ENGLISH));
        }
        rawQuery.close();
        return list;
    }

    /**
     * Returns 0 when no row matches or the query fails. With several matching rows the last one
     * wins.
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
     * Only non-default languages whose key_type_name appears among the map's values get a column.
     */
    public static WordEntry[][] buildWordTable(final String category, final HashMap hashMap, final Boolean showAll) {
        final Cursor rawQuery = WordDatabase.database.rawQuery("select key_type_name, key_type_id from ctrl_language where is_default=0 ", (String[])null);
        rawQuery.moveToFirst();
        int languageCount = 0;
        while (!rawQuery.isAfterLast()) {
            if (hashMap.containsValue(rawQuery.getString(0))) {
                languageCount++;
            }
            rawQuery.moveToNext();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("select [");
        sb.append(AppConfig.selectedCategoryName);
        sb.append("] from [masterword] where lower([category]) = lower('");
        // Single quotes are doubled for the SQL literal, so "it's" becomes 'it''s'.
        sb.append(category.replaceAll("'", "''"));
        sb.append("')");
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append(" and is_sample=1");
        String s;
        // The same is_sample filter must be applied here and in the per-language queries below, or
        // the row counts differ.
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
        // Header columns are filled in the same cursor order as the counting pass above, so
        // exactly languageCount columns from 1 onward are set.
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
                // Words without '|' are skipped without advancing row, so unfilled rows are left
                // null at the end of the table.
                if (rawQuery2.getString(0).contains("|")) {
                    array[row][0] = new WordEntry();
                    array[row][0].name = rawQuery2.getString(0).split("\\|")[0].split("=")[1];
                    array[row][0].detail = rawQuery2.getString(0).split("\\|")[2].split("=")[1];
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
            sb3.append(AppConfig.selectedCategoryName);
            sb3.append("], [");
            // The language name from the header row is used directly as a masterword column name.
            sb3.append(array[0][languageIndex].name);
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
                    // Segments are taken by position. For "a=X|b=Y|c=Z" the translation is X,
                    // translationDetail is Y and detail is Z.
                    array[wordRow][languageIndex].translationDetail = rawQuery3.getString(2).split("\\|")[1].split("=")[1];
                    array[wordRow][languageIndex].translation = rawQuery3.getString(2).split("\\|")[0].split("=")[1];
                    array[wordRow][languageIndex].detail = rawQuery3.getString(2).split("\\|")[2].split("=")[1];
                    array[wordRow][languageIndex].languageId = array[0][languageIndex].id;
                    // wordRow advances only when a row parses. A row that throws shifts every
                    // later row of this language up by one.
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
}

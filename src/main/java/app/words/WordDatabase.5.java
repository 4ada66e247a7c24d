package app.words;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import app.sync.DataListener;
import app.sync.ResultCallback;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import model.CategoryItem2;
import model.WordItem2;
import rpc.core.BinaryMarshaller;

/**
 * Static helpers that check and load quiz words from the masterword and category tables through
 * the shared database handle.
 */
public class WordDatabase implements u0_2, DataListener, ResultCallback, values.ValueProvider, BinaryMarshaller, events.EventSource, render.Renderer, results.ResultHandler, tasks.TaskObserver, SuccessContinuation, zzcbp, binding.ViewBinder, events.EventSink, state.StateListener {
    public static WordDatabase instance;
    /**
     * Both static query methods use this shared handle directly, so it must be open before either
     * runs.
     */
    public static SQLiteDatabase database;
    public static final WordDatabase defaultInstance = new WordDatabase();
    public static final WordDatabase sharedInstance = new WordDatabase();
    // ASCII codes of the hex digits 0-9 and A-F
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase commonInstance = new WordDatabase();

    /**
     * Returns true when the words available for gameType in the given categories are too few to
     * run that game. The threshold is 25 rows, or 11 for types 11 and 12. Type 0 also needs three
     * distinct categories.
     */
    public static boolean hasTooFewQuestions(int gameType, StringBuffer categories) {
        boolean relaxedMinimum;
        String query;
        // Language names double as column names of masterword. They are wrapped in [ ] as SQLite
        // identifiers wherever they are inserted.
        String targetColumn = AppDataManager.targetLanguageName;
        String baseColumn = AppDataManager.selectedCategoryName;
        // This shared fragment closes the target column bracket, selects new_word_status and opens
        // the bracket of the base column in WHERE. The base column name must be appended right
        // after it.
        String newWordStatusClause = "] , new_word_status from masterword where [";
        // In every pattern below, each _ matches exactly one character. Seven underscores after
        // "meaning=" require at least seven characters before "|phonetic", and a NOT LIKE with a
        // longer run of underscores caps the length. SQLite LIKE ignores ASCII case, so 'null'
        // also matches 'NULL'.
        if (gameType != 0) {
            if (gameType != 8) {
                if (gameType == 3) {
                    // For Mandarin the length bounds are tested on the english column instead of
                    // the target column. The target is only checked for a missing meaning.
                    if (targetColumn.equalsIgnoreCase("mandarin")) {
                        StringBuilder builder = new StringBuilder("select english , [");
                        builder.append(targetColumn);
                        builder.append("] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%'  AND ([english] like 'meaning=_______%|phonetic%' )  AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([");
                        builder.append(targetColumn);
                        builder.append("] Not like 'meaning=null|phonetic%' )AND super_category IN (");
                        // categories is pasted as is into IN (...). It must already be a
                        // comma-separated list of SQL string literals, such as 'animals','food'.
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
                                // Only rows with an image count for this type. Type 13 builds the
                                // identical query.
                                builder.append(")  and image is not null order by random() ");
                                query = builder.toString();
                                relaxedMinimum = false;
                                break;
                            }
                            case 11: {
                                StringBuilder builder = new StringBuilder("select set_id, substr([");
                                builder.append(targetColumn);
                                builder.append("],instr([");
                                builder.append(targetColumn);
                                // substr and instr cut out the text between the first '=' and the
                                // first '|'. For "meaning=apple|phonetic=x", '=' is at 8 and '|'
                                // at 14, so the start is 9 and the length is 14 - 8 - 1 = 5,
                                // giving "apple".
                                builder.append("],'=')+1,(instr([");
                                builder.append(targetColumn);
                                builder.append("],'|'))-(instr([");
                                builder.append(targetColumn);
                                // SQLite lets WHERE refer to the result alias target, so the 7 to
                                // 25 length bounds apply to the extracted meaning rather than to
                                // the whole column value.
                                builder.append("],'='))-1) as target , image from masterword where length(target)>=7 and length(target)<=25 and target not like 'null'  and image is not null  and Super_category IN (");
                                builder.append(categories);
                                // The grouping length is instr('|') - instr('='), one longer than
                                // the extraction. It still keeps the trailing '|' ("apple|" in the
                                // example above), so there is still one row per distinct meaning.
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
                                // Types 11 and 12 test the bare meaning, and their row minimum
                                // drops from 25 to 11.
                                relaxedMinimum = true;
                                break;
                            }
                            case 12: {
                                // Both columns are reduced to the bare meaning through the same
                                // substr/instr cut, and the target must be 7 to 20 characters
                                // long.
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
                        // The pattern has no trailing %, so it drops only target values ending in
                        // "|audio=null", that is, entries without audio. For supported languages
                        // only rows with new_word_status 0 are counted.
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
                    // Grouping on the base meaning returns one row per distinct base word, so the
                    // count below measures distinct words rather than rows.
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
            StringBuilder builder = new StringBuilder("select  a.[");
            builder.append(baseColumn);
            builder.append("] ,b.super_category, b.set_id , b.[");
            builder.append(targetColumn);
            builder.append("]  from category as a , masterword as b  where a.english = b.super_category collate nocase   and b.super_category in (");
            builder.append(categories);
            // Type 0 joins category to masterword, matching names without regard to case, and
            // keeps only super-category rows. Only the row count and the set of categories are
            // used, so no random order is needed.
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
        if (gameType != 0) {
            if (cursor.getCount() < minimumCount) {
                return true;
            }
        } else {
            // Count the distinct super categories in the result
            ArrayList foundCategories = new ArrayList();
            // Type 0 passes only with at least three distinct non-null super categories in column
            // 1 and at least 25 rows. Every other type checks the row count alone.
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
     * Writes each category's visible flag into game_cat_activies, 1 or 0, on its super-category
     * row.
     */
    public static void updateCategoryActivities(ArrayList categories) {
        int visibleCount = 0;
        for (int i = 0; i < categories.size(); i++) {
            ContentValues contentValues = new ContentValues();
            if (((CategoryItem2) categories.get(i)).visible) {
                contentValues.put("game_cat_activies", (Integer) 1);
                visibleCount++;
                System.out.println("Game Level : 5. count categories from addVisibleGameCategory:" + visibleCount);
            } else {
                contentValues.put("game_cat_activies", (Integer) 0);
            }
            // An exception on one row is printed and the loop moves on, so the remaining
            // categories are still updated.
            try {
                SQLiteDatabase db = database;
                StringBuilder sb = new StringBuilder("cat_id = ");
                sb.append(((CategoryItem2) categories.get(i)).catId);
                sb.append(" and type = 'super category'");
                db.update("category", contentValues, sb.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches up to userTotalQuestions base/target word pairs for the given level and categories,
     * parsed from the meaning part of each column, with duplicate pairs removed. The list can be
     * shorter than requested when the query returns too few rows.
     */
    public static ArrayList loadQuestions(int level, int userTotalQuestions, Activity activity, StringBuffer categories) {
        String nullTargetClause = "] not like 'meaning=null|phonetic%')AND super_category IN (";
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        ArrayList questions = new ArrayList();
        // target_language_id is only logged; the query takes its column from
        // AppDataManager.targetLanguageName.
        int targetLanguageId = sharedPreferences.getInt("target_language_id", 0);
        String targetColumn = AppDataManager.targetLanguageName;
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("target id:- ");
        sb.append(targetLanguageId);
        printStream.println(sb.toString());
        // Ask for extra rows so that enough remain after duplicates are dropped
        int queryLimit = userTotalQuestions;
        // For example, 10 becomes 15 and 20 becomes 30. Counts above 25 or below 1 are used as
        // they are, and 0 gives LIMIT 0 and so an empty list.
        if (userTotalQuestions > 0 && userTotalQuestions <= 15) {
            queryLimit = userTotalQuestions + 5;
        } else if (15 < userTotalQuestions && userTotalQuestions <= 25) {
            queryLimit = userTotalQuestions + 10;
        }
        StringBuilder builder = new StringBuilder();
        String exclamationClause = "] NOT LIKE 'meaning=%!%|phonetic%'  AND [";
        // Length bands for the target meaning: level 0 needs at least two characters. Any non-zero
        // level up to 6, negative ones included, takes four to six characters. Higher levels take
        // seven or more, up to the cap.
        if (level != 0) {
            if (level <= 6) {
                builder.append("select [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] , [");
                builder.append(targetColumn);
                builder.append("] from masterword  where [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append(exclamationClause);
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=%.%|phonetic%'   and ([");
                builder.append(targetColumn);
                builder.append("] like 'meaning=____%|phonetic%' )  AND ([");
                builder.append(targetColumn);
                builder.append("] not like 'meaning=_______%|phonetic%') AND [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
                builder.append(targetColumn);
                builder.append(nullTargetClause);
                builder.append(categories);
                builder.append(")ORDER BY RANDOM() LIMIT ");
                builder.append(queryLimit);
            } else {
                builder.append("select [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] , [");
                builder.append(targetColumn);
                builder.append("] from masterword where  [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append(exclamationClause);
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=%.%|phonetic%' and ([");
                builder.append(targetColumn);
                builder.append("] like 'meaning=_______%|phonetic%' ) AND ([");
                builder.append(targetColumn);
                builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND [");
                builder.append(AppDataManager.selectedCategoryName);
                builder.append("] NOT LIKE 'meaning=null|phonetic%'  AND ([");
                builder.append(targetColumn);
                builder.append("] not like 'meaning=null|phonetic%')AND super_category IN (");
                builder.append(categories);
                builder.append(") ORDER BY RANDOM() LIMIT ");
                builder.append(queryLimit);
            }
        } else {
            builder.append("select [");
            builder.append(AppDataManager.selectedCategoryName);
            builder.append("] , [");
            builder.append(targetColumn);
            builder.append("] from masterword where [");
            builder.append(AppDataManager.selectedCategoryName);
            builder.append("] NOT LIKE 'meaning=%?%|phonetic%' AND [");
            builder.append(AppDataManager.selectedCategoryName);
            builder.append(exclamationClause);
            builder.append(AppDataManager.selectedCategoryName);
            builder.append("] NOT LIKE 'meaning=%.%|phonetic%'  and ([");
            builder.append(targetColumn);
            builder.append("] like 'meaning=__%|phonetic%' ) AND ([");
            builder.append(targetColumn);
            builder.append("] Not like 'meaning=___________________%|phonetic%' ) AND [");
            builder.append(AppDataManager.selectedCategoryName);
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
        while (!cursor.isAfterLast()) {
            // The meaning is the text between the first '=' and the first '|'. "meaning=
            // apple|phonetic=x" yields " apple", and one leading space is then dropped to give
            // "apple".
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
            // Rows whose meaning is the literal text null, in any case, are skipped, so the list
            // may hold fewer entries than the query returned.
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
            // Set.add returns false when this lowercased, trimmed base word was already added,
            // which is how a repeated base word is detected.
            if (!seenBaseWords.add(((WordItem2) questions.get(i)).baseWord.toLowerCase().trim())) {
                PrintStream duplicateLog = System.out;
                StringBuilder duplicateMessage = new StringBuilder();
                duplicateMessage.append("duplicate base word :- ");
                duplicateMessage.append(((WordItem2) questions.get(i)).baseWord.toLowerCase().trim());
                duplicateMessage.append(" is duplicated");
                duplicateLog.println(duplicateMessage.toString());
                int j = 0;
                // A row counts as a duplicate only when its base word repeats and its target word
                // also matches the target of some earlier row, ignoring case and surrounding
                // spaces. That earlier row need not be the one that shared the base word. Rows
                // that repeat only one side are kept.
                while (true) {
                    if (j >= checkedWords.size()) {
                        break;
                    } else if (((WordItem2) questions.get(i)).targetWord.trim().equalsIgnoreCase(((WordItem2) checkedWords.get(j)).targetWord.trim())) {
                        System.out.println("duplicate :- " + ((WordItem2) questions.get(i)).targetWord + " is duplicated " + i);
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
                uniqueMessage.append(((WordItem2) questions.get(i)).baseWord.toLowerCase().trim());
                uniqueLog.println(uniqueMessage.toString());
                seenBaseWords.add(((WordItem2) questions.get(i)).baseWord.toLowerCase().trim());
            }
            // Every row is added here, duplicate or not, so each later row is compared against all
            // rows before it.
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
            // intValue() selects List.remove(int), which removes by position; passing the Integer
            // itself would call remove(Object) and look for an equal element instead.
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
        // Trims to the requested count only when more rows remain; a shorter list is returned as
        // it is.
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
}

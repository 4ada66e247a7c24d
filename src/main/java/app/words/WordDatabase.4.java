package app.words;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import app.sync.DataListener;
import app.sync.ResultCallback;
import helpers.DebugLog;
import java.util.ArrayList;
import values.ValueProvider;
import rpc.core.BinaryMarshaller;
import results.ResultHandler;
import events.EventSource;
import events.EventSink;
import render.Renderer;
import tasks.TaskObserver;
import binding.ViewBinder;
import state.StateListener;

/**
 * Holds the shared database handle and the check for whether the chosen categories give enough
 * words for a mode.
 */
public class WordDatabase implements u0_2, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource,
        Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {

    /**
     * Static and shared by every caller, so it must be open before isSparseResult runs.
     */
    public static SQLiteDatabase database;


    //to check if user has less number of categories or less number of words in categories required for a particular mode
    public static boolean isSparseResult(int mode, StringBuffer categories) {

        String selectQuery = null;
        // Minimum row count for a mode to count as playable. Modes 11 and 12 lower it to 11.
        int size2 = 25;

        // Column names and the categories buffer are spliced into the SQL as they stand.
        // Categories must already be a quoted, comma-separated list such as 'animals','food'.
        String selectedColumn = AppConfig.selectedLanguage;

        // modes without a query of their own leave selectQuery null
        switch (mode) {
            case 0:
                // Each underscore in LIKE matches exactly one character, so the three patterns
                // accept meanings of 4, 5 or 6 characters. For example, meaning=lion|phonetic=...
                // matches the four-underscore pattern.
                selectQuery = "select  a.[" + AppConfig.baseLanguage + "] ,b.super_category, b.set_id , b.[" + selectedColumn + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase   and b.super_category in (" + categories + ")" + " and a.type = 'super category' and (b.[" + selectedColumn + "] like 'meaning=____|phonetic%' OR b.[" + selectedColumn + "] like 'meaning=_____|phonetic%'  OR b.[" + selectedColumn + "] like 'meaning=______|phonetic%') ";
                break;

            case 3:
                // Mandarin matches the length patterns on the english column. Other languages
                // match them on the selected column.
                if (selectedColumn.equalsIgnoreCase("mandarin"))
                    selectQuery = "select english , [" + selectedColumn + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND ([english] like 'meaning=____|phonetic%')  OR ([english] like 'meaning=_____|phonetic%' ) OR ([english] like 'meaning=______|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categories + ") ORDER BY RANDOM() ";
                else
                    selectQuery = "select english , [" + selectedColumn + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND ([" + selectedColumn + "] like 'meaning=____%|phonetic%')  AND ([" + selectedColumn + "] NOT like 'meaning=______%|phonetic%')  AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categories + ") ORDER BY RANDOM() ";
                break;

            case 4:
                selectQuery = "select [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] from masterword  where [" + AppConfig.baseLanguage + "] NOT LIKE 'meaning=%?%|phonetic%' AND [" + AppConfig.baseLanguage + "] NOT LIKE 'meaning=%!%|phonetic%'  AND [" + AppConfig.baseLanguage + "] NOT LIKE 'meaning=%.%|phonetic%'   and ([" + selectedColumn + "] like 'meaning=____%|phonetic%' )  AND ([" + selectedColumn + "] not like 'meaning=_______%|phonetic%') AND [" + AppConfig.baseLanguage + "] NOT LIKE 'meaning=null|phonetic%'  AND ([" + selectedColumn + "] not like 'meaning=null|phonetic%')AND super_category IN (" + categories + ")" + "ORDER BY RANDOM() ";
                break;

            case 5:
                if (AppConfig.isNewWordsOnly()) {

                    // The audio filter drops rows whose value ends in audio=null. With new words
                    // only, rows must also have new_word_status 0.
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] , new_word_status from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )  and [" + AppConfig.baseLanguage + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (" + categories + ") order by random() ";

                } else
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )  and [" + AppConfig.baseLanguage + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (" + categories + ") order by random() ";
                break;

            case 6:
                if (AppConfig.isNewWordsOnly())
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] , new_word_status from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )  and [" + AppConfig.baseLanguage + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN (" + categories + ") order by random() ";
                else
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )  and [" + AppConfig.baseLanguage + "]  not like 'meaning=null|phonetic%'  and [" + selectedColumn + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN (" + categories + ") order by random() ";
                break;

            case 8:
                // Grouping on the base meaning makes repeated meanings count as one row toward the
                // threshold.
                if (AppConfig.isNewWordsOnly())
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )   and [" + AppConfig.baseLanguage + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + categories + ")  and new_word_status = 0  group by substr([" + AppConfig.baseLanguage + "], instr([" + AppConfig.baseLanguage + "],'=')+1, instr([" + AppConfig.baseLanguage + "],'|')-instr([" + AppConfig.baseLanguage + "],'=')) order by random() ";
                else
                    selectQuery = "select set_id, [" + AppConfig.baseLanguage + "] , [" + selectedColumn + "] from masterword where ( [" + AppConfig.baseLanguage + "] like 'meaning=____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=_____|phonetic%' or [" + AppConfig.baseLanguage + "] like 'meaning=______|phonetic%' )   and [" + AppConfig.baseLanguage + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=null|phonetic%' and [" + selectedColumn + "] not like 'meaning=%|phonetic%|audio=null' and super_category IN (" + categories + ")  group by substr([" + AppConfig.baseLanguage + "], instr([" + AppConfig.baseLanguage + "],'=')+1, instr([" + AppConfig.baseLanguage + "],'|')-instr([" + AppConfig.baseLanguage + "],'=')) order by random() ";
                break;

            case 10:
                // Modes 10 and 13 also need an image, so words without one do not count.
                selectQuery = "select set_id, [" + selectedColumn + "], [" + AppConfig.baseLanguage + "], image from masterword where ( [" + selectedColumn + "] like 'meaning=____|phonetic%' or [" + selectedColumn + "] like 'meaning=_____|phonetic%' or [" + selectedColumn + "] like 'meaning=______|phonetic%' )  and [" + selectedColumn + "] not like 'meaning=null|phonetic%'  and super_category IN (" + categories + ") and image is not null order by random() ";
                break;

            case 11:
                // The substr takes the text between '=' and '|'. For meaning=lion|phonetic=...,
                // '=' is at 8 and '|' at 13, so it starts at 9 with length 13-8-1 = 4, giving
                // lion. The group by uses length 5 (lion|), which still yields one row per
                // meaning.
                selectQuery = "select set_id, substr([" + selectedColumn + "],instr([" + selectedColumn + "],'=')+1,(instr([" + selectedColumn + "],'|'))-(instr([" + selectedColumn + "],'='))-1) as target , image from masterword where length(target)>=4 and length(target)<=6  and target not like 'null' and image is not null  and Super_category IN (" + categories + ") group by substr([" + selectedColumn + "], instr([" + selectedColumn + "],'=')+1, instr([" + selectedColumn + "],'|')-instr([" + selectedColumn + "],'=')) order by random() ";
                // Length 4 to 6, image required and grouping all shrink the pool, so this mode
                // needs only 11 rows.
                size2 = 11;
                break;

            case 12:
                selectQuery = "select substr([" + AppConfig.baseLanguage + "],instr([" + AppConfig.baseLanguage + "],'=')+1,(instr([" + AppConfig.baseLanguage + "],'|'))-(instr([" + AppConfig.baseLanguage + "],'='))-1) as base,substr([" + selectedColumn + "],instr([" + selectedColumn + "],'=')+1,(instr([" + selectedColumn + "],'|'))-(instr([" + selectedColumn + "],'='))-1) as target from [masterword] where  length(target)>=4 and length(target)<=6 AND base Not like 'null'  AND target Not like 'null'  AND super_category IN (" + categories + ") order by random() ";
                size2 = 11;
                break;

            case 13:
                selectQuery = "select set_id, [" + selectedColumn + "], [" + AppConfig.baseLanguage + "], image from masterword where ( [" + selectedColumn + "] like 'meaning=____|phonetic%' or [" + selectedColumn + "] like 'meaning=_____|phonetic%' or [" + selectedColumn + "] like 'meaning=______|phonetic%' )  and [" + selectedColumn + "] not like 'meaning=null|phonetic%'  and super_category IN (" + categories + ") and image is not null order by random() ";
                break;

        }

        DebugLog.logValue("selectedQuery :- ", selectQuery, System.out);
        // selectQuery stays null for any mode not listed in the switch above.
        Cursor cursor = database.rawQuery(selectQuery, null);

        // Taken once before iterating. Both mode 0 checks and the default check compare against
        // this count.
        int size1 = cursor.getCount();

        System.out.println("cursor count  :- " + cursor.getCount() + ", " + size2);


        switch (mode) {
            case 0:

                ArrayList<String> categoryCountEasy = new ArrayList<String>();
                while (true) {

                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0. On an empty result it goes straight past the end and the loop exits.
                    cursor.moveToNext();
                    if (cursor.isAfterLast())
                        break;

                    // Column 1 is b.super_category in the mode 0 query. Null categories are
                    // skipped and each name is kept once.
                    if (cursor.getString(1) != null)
                        if (categoryCountEasy.size() == 0 || !categoryCountEasy.contains(cursor.getString(1)))
                            categoryCountEasy.add(cursor.getString(1));

                }

                System.out.println("categoryCountEasy :- " + categoryCountEasy.size());
                // Mode 0 is sparse with fewer than 3 distinct categories, even if there are enough
                // rows.
                if (categoryCountEasy.size() < 3)
                    return true;
                if (size1 < size2) {
                    return true;
                }
                break;

            default:
                // Every other mode checks only the row count against size2.
                if (size1 < size2) {
                    return true;
                }
        }
        cursor.close();
        return false;
    }

}

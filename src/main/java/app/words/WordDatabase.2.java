package app.words;

import android.app.Activity;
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
import helpers.DebugLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import listeners.ActivityListener;
import model.CorrectWord;
import model.WordItem2;
import model.WordPair;
import render.Renderer;
import state.StateListener;
import app.sync.DataListener;
import app.sync.ResultCallback;
import tasks.TaskObserver;
import values.ValueProvider;

/**
 * Static helpers that pick random rows from the masterword table, parse each cell's
 * "meaning=...|..." text, drop duplicates and cut the result down to the requested count.
 */
public class WordDatabase implements u0_2,
        DataListener,
        ResultCallback,
        ValueProvider,
        ActivityListener,
        EventSource,
        Renderer,
        ResultHandler,
        TaskObserver,
        SuccessContinuation,
        zzcbp,
        ViewBinder,
        EventSink,
        StateListener {

    public static WordDatabase instance;
    /**
     * Every query method calls rawQuery on this directly, so it must be open before any of them
     * runs.
     */
    public static SQLiteDatabase database;
    public static WordDatabase wordDatabase;
    public static final WordDatabase DEFAULT_INSTANCE = new WordDatabase();
    public static final WordDatabase SHARED_INSTANCE = new WordDatabase();
    public static final byte[] HEX_DIGITS =
{

        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'};


    /**
     * Returns up to noOfcategories WordItem2 pairs (English meaning, target meaning) from the
     * given super categories. Query errors are not caught here and reach the caller.
     */
    public static ArrayList getCategoryWords(int levelNo, int noOfcategories, Activity act, StringBuffer categoriesString) {
        SharedPreferences prefMyLang = act.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);


        ArrayList<WordItem2> wordArrayList = new ArrayList<>();
        Cursor currentCursor;

        int target_language_id = prefMyLang.getInt("target_language_id",
                0);
        // The language name is used as a column name inside [ ] quoting, so it must match a
        // masterword column exactly.
        String targetLanguage = GlobalTracker.targetLanguageName;

        System.out.println("target id:- "+target_language_id);
        int categoryLimit;
        // Fetch extra rows so there are enough left after duplicates are removed. For example, 10
        // becomes 15 and 20 becomes 30. Zero, negatives and anything above 25 stay unchanged.
        if (noOfcategories > 0 && noOfcategories <= 15) {
            categoryLimit = noOfcategories + 5;
        } else if (noOfcategories > 15 && noOfcategories <= 25) {
            categoryLimit = noOfcategories + 10;
        } else {
            categoryLimit = noOfcategories;
        }
        String query = "";


        // For Mandarin, the length filters apply to the English meaning. For every other language
        // they apply to the target column.
        if (targetLanguage.equalsIgnoreCase("mandarin")) {
            if (levelNo != 0) {
                if (levelNo <= 6) {

                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  AND english NOT LIKE " +
                            "'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' AND ([english]" +
                            " like 'meaning=____|phonetic%') " +
                            " OR ([english] like 'meaning=_____|phonetic%' )" +
                            " OR ([english] like 'meaning=______|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                            " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;

                } else {
                    // "_" matches exactly one character. Seven underscores plus % therefore needs
                    // at least 7 characters, and rejecting nineteen underscores plus % caps the
                    // length at 18.
                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' " +
                            " AND ([english] like 'meaning=_______%|phonetic%' ) " +
                            " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                            " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
                }

            } else {

                query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND " +
                        "english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%' " +

                        " AND ([english] like 'meaning=__%|phonetic%' )" +
                        " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "]" +
                        " Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
            }
            DebugLog.log("categories : ", query,System.out);

        }
        else {
            // Target meaning length by level: 1–6 gives 4 or 5 characters (at least 4 but not at
            // least 6), above 6 gives 7–18, and 0 gives 3–18. The English meaning is always kept
            // under 19.
            if (levelNo != 0) {
                if (levelNo <= 6) {

                    query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%'  " +
                            "AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND" +
                            " english NOT LIKE 'meaning=%.%|phonetic%' AND" +
                            " ([" + targetLanguage + "] like 'meaning=____%|phonetic%')" +
                            "  AND ([" + targetLanguage + "] NOT like 'meaning=______%|phonetic%')" +
                            "  AND ([english] Not like 'meaning=___________________%|phonetic%' )" +
                            " AND english NOT LIKE 'meaning=null|phonetic%" +
                            "'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;


                } else {
                    query = "select english , [" + targetLanguage + "] " +
                            "from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE '" +
                            "meaning=%!%|phonetic%' AND english NOT LIKE 'meaning=%.%|phonetic%'  AND " +
                            "([" + targetLanguage + "] like 'meaning=_______%|phonetic%' )  AND ([" + targetLanguage + "] Not like 'meaning=___________________%|phonetic%' )" +
                            " AND ([english] Not like 'meaning=___________________%|phonetic%' ) AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") " +
                            "ORDER BY RANDOM() LIMIT " + categoryLimit;
                }

            } else {

                query = "select english , [" + targetLanguage + "] from masterword where english NOT LIKE 'meaning=%?%|phonetic%' AND english NOT LIKE 'meaning=%-%|phonetic%' AND english NOT LIKE 'meaning=%!%|phonetic%' AND english NOT" +
                        " LIKE 'meaning=%.%|phonetic%' " +
                        " AND " +
                        "([" + targetLanguage + "] like 'meaning=___%|phonetic%' ) AND ([" + targetLanguage + "] Not like 'meaning=___________________%|phonetic%' )" +
                        " AND ([english] Not like 'meaning=___________________%|phonetic%' )" +
                        " AND english NOT LIKE 'meaning=null|phonetic%'  AND ([" + targetLanguage + "] Not like 'meaning=null|phonetic%' )AND super_category IN (" + categoriesString + ") ORDER BY RANDOM() LIMIT " + categoryLimit;
            }

        }
        DebugLog.log("categories : ", query ,System.out);

        // categoriesString is spliced into IN (...) unchanged, so it must already be a
        // comma-separated list of SQL literals.
        currentCursor = database.rawQuery(query, null);

        currentCursor.moveToFirst();


        String saveEnglishWord = null;
        String saveTargetLWord = null;


        while (!currentCursor.isAfterLast()) {

            // A cell looks like "meaning= Haus|phonetic=...". The text between the first "=" and
            // the first "|" is taken, and one leading space is dropped, giving "Haus".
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
            // The database stores missing meanings as the text "null". Such rows are skipped,
            // compared case-insensitively.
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

        // A row is dropped only when its base word (lowercased, trimmed) appeared earlier and its
        // translation also equals an earlier row's translation. A repeated base word with a new
        // translation is kept. correctWordsList holds every earlier row, including ones already
        // marked for removal.
        for (int i = 0; i < wordArrayList.size(); i++) {
            System.out.println("duplicate  base word:- " + wordArrayList.get(i).baseWord.toLowerCase().trim());
            if (!set.add(wordArrayList.get(i).baseWord.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).baseWord.toLowerCase().trim() + " is duplicated");
                for (int m = 0; m < correctWordsList.size(); m++) {
                    System.out.println("duplicate :- " + wordArrayList.get(i).translation.trim() + " _ " + correctWordsList.get(m).translation.trim());
                    if (wordArrayList.get(i).translation.trim().equalsIgnoreCase(correctWordsList.get(m).translation.trim())) {
                        System.out.println("dublicate :- " + wordArrayList.get(i).translation + " is duplicated");
                        lst.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).baseWord.toLowerCase().trim());
                set.add(wordArrayList.get(i).baseWord.toLowerCase().trim());
            }
            correctWordsList.add(wordArrayList.get(i));
        }
        // Remove from the highest index down so each removal leaves the lower indexes still
        // pointing at the right rows. Removing 2 before 5 would shift the old index 5 to 4.
        Collections.sort(lst, Collections.reverseOrder());
        for (Integer indexx : lst) {
            // The int cast selects remove(int index). A plain Integer would call remove(Object),
            // which matches no element of this list.
            wordArrayList.remove((int) indexx);
        }

        ArrayList<WordItem2> finalCorrectWords = new ArrayList<>();

        // Only trims. When fewer than noOfcategories rows survive, the shorter list is returned as
        // is.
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
     * Returns at most six WordPair entries (target word and image) from rows that have an image.
     * noOfWords only sets the query LIMIT.
     */
    public static ArrayList getImageMatchWords(int levelNo, int upperLimit, int noOfWords, Activity act,
                                               StringBuffer categoriesString) {
        SharedPreferences prefActivity = act.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        ArrayList<WordPair> wordArrayList = new ArrayList<>();

        String targetLanguage = GlobalTracker.targetLanguageName;
        DebugLog.logValue("ImageMatchGame upperlimit : ", upperLimit,System.out);
        // Only counts 1–15 get five extra rows. There is no +10 tier here.
        if (noOfWords > 0 && noOfWords <= 15) {
            noOfWords = noOfWords + 5;
        }

        String query = "";

        // Target word length: 4–6 characters for level 4 with upperLimit 6, 7–25 for any other
        // non-zero upperLimit, and up to 25 when upperLimit is 0.
        if (upperLimit != 0) {
            if (levelNo == 4 && upperLimit == 6) {
                // substr/instr cut out the text between the first "=" and the first "|". For
                // "meaning=Haus|..." the "=" is at 8 and the "|" at 13, so the result starts at 9
                // with length 13-8-1 = 4, giving "Haus". GROUP BY on a similar slice leaves one
                // row per distinct word.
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

        query = query + noOfWords;
        DebugLog.log("ImageMatchGame query : ",query,System.out);

        // Any query or cursor error is printed and swallowed. The method goes on with whatever
        // rows were read, possibly none.
        try {
            Cursor currentCursor = database.rawQuery(query, null);
            currentCursor.moveToFirst();
            while (!currentCursor.isAfterLast()) {
                String mCharInfo = currentCursor.getString(1);
                if (!mCharInfo.equalsIgnoreCase("null")) {
                    WordPair words = new WordPair();
                    System.out.println("target name: " + mCharInfo);
                    words.targetName = mCharInfo;
                    currentCursor.getInt(0);
                    words.image = currentCursor.getString(2);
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

        // GROUP BY already made the target words distinct. This pass catches words that differ
        // only in case or surrounding spaces and keeps the first of each.
        for (int i = 0; i < wordArrayList.size(); i++) {

            if (!set.add(wordArrayList.get(i).targetName.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).targetName.toLowerCase().trim() + " is duplicated");

                lst.add(i);

            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).targetName.toLowerCase().trim());
                set.add(wordArrayList.get(i).targetName.toLowerCase().trim());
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
        DebugLog.logList(wordArrayList,new StringBuilder("duplicate finalCorrectWords list  size :- "),System.out);



        return wordArrayList;
    }



    /**
     * Returns up to typeWord CorrectWord entries: firstWord is the target meaning, secondWord the
     * meaning from the selected category column, thirdWord the value of the target cell's third
     * field, plus set_id and image.
     */
    public static ArrayList getCategoryImageWords(int levelNo, int upperLimit, int typeWord,
                                                  StringBuffer categoriesString) {

        ArrayList<CorrectWord> wordArrayList = new ArrayList<>();
        String langVal = GlobalTracker.targetLanguageName;
        String categoryVal = GlobalTracker.selectedCategoryName;
        System.out.println("categories :- " + upperLimit);

        int upperAPIAction;
        // Same over-fetch as in getCategoryWords: 1–15 gets +5, 16–25 gets +10, and anything else
        // is unchanged.
        if (typeWord > 0 && typeWord <= 15) {
            upperAPIAction = typeWord + 5;
        } else if (typeWord > 15 && typeWord <= 25) {
            upperAPIAction = typeWord + 10;
        } else {
            upperAPIAction = typeWord;
        }


        String query = "";
        if (upperLimit != 0) {
            // Target meaning of exactly 4, 5 or 6 characters. The OR terms are parenthesised so
            // the remaining conditions apply to all three.
            if (levelNo == 4 && upperLimit == 6) {
                // Urdu queries leave out the "audio=null" exclusion that the other languages
                // apply.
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

                // Target meaning length 7–18, with the same Urdu exception for the audio filter.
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

            while (!currentCursor.isAfterLast()) {
                // Reads field 0 and field 2 of the "|"-separated cell. A cell with fewer than
                // three fields throws here, and the catch below ends the loop with only the rows
                // read so far.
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
                // The selected category column must use the same "meaning=...|...|..." layout,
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

                CorrectWord correctWords = new CorrectWord();

                correctWords.firstWord = targetWord;
                correctWords.secondWord = category;
                correctWords.thirdWord = eglishWord;
                correctWords.setId = currentCursor.getInt(0);
                correctWords.image = currentCursor.getString(3);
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

        for (int i = 0; i < wordArrayList.size(); i++) {

            // A row is dropped only when its category meaning appeared earlier and its target
            // meaning also equals an earlier row's target meaning (case-insensitive, trimmed).
            if (!set.add(wordArrayList.get(i).secondWord.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + wordArrayList.get(i).secondWord.toLowerCase().trim() + " is duplicated");
                for (int m = 0; m < correctWordsList.size(); m++) {
                    if (wordArrayList.get(i).firstWord.trim().equalsIgnoreCase(correctWordsList.get(m).firstWord.trim())) {
                        System.out.println("duplicate :- " + wordArrayList.get(i).firstWord + " is duplicated");
                        lst.add(i);
                        break;
                    }
                }
            } else {
                System.out.println("duplicate not contain :- " + wordArrayList.get(i).secondWord.toLowerCase().trim());
                set.add(wordArrayList.get(i).secondWord.toLowerCase().trim());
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

        // Trims to typeWord only when more rows remain. Otherwise the full, possibly shorter, list
        // is returned.
        if (typeWord != wordArrayList.size() && wordArrayList.size() > typeWord) {
            for (int i = 0; i < typeWord; i++) {
                finalCorrectWords.add(wordArrayList.get(i));
            }
        } else {
            finalCorrectWords = wordArrayList;
        }

        return finalCorrectWords;
    }
}

package app.words;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.lifecycle.u0_2;
import app.sync.DataListener;
import app.sync.ResultCallback;
import binding.ViewBinder;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;
import events.EventSink;
import events.EventSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import model.QuestionGroup;
import model.WordItem;
import render.Renderer;
import results.ResultHandler;
import rpc.core.BinaryMarshaller;
import state.StateListener;
import tasks.TaskObserver;
import values.ValueProvider;

public class WordDatabase implements u0_2 , DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation, zzcbp, ViewBinder, EventSink, StateListener {
    public static WordDatabase instance;
    public static SQLiteDatabase database;
    public static WordDatabase cachedInstance;
    public static final WordDatabase DEFAULT_INSTANCE = new WordDatabase();
    public static final WordDatabase SECOND_INSTANCE = new WordDatabase();
    public static final WordDatabase THIRD_INSTANCE = new WordDatabase();
    /**
     * Index n holds the upper-case ASCII hex digit for value n, e.g. 11 gives 'B'.
     */
    public static final byte[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    public static final WordDatabase FOURTH_INSTANCE = new WordDatabase();
    public static final WordDatabase FIFTH_INSTANCE = new WordDatabase();

    /**
     * Builds a quoted, upper-cased list, e.g. ["food","art"] becomes 'FOOD','ART'; a null list
     * leaves it empty. Only the listed type codes run the checks, and any other code returns
     * false.
     */
    public static boolean hasCategoryMatch(int i, ArrayList<String> arrayList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (arrayList != null) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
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
     * Builds up to questionCount question groups for the chosen super categories. categories is
     * pasted into IN (...) as is, so it must already be a valid SQL value list.
     */
    public static ArrayList<QuestionGroup> buildCategoryQuestions(Activity m, int con, int type, int questionCount, StringBuffer categories, ArrayList<String> categoryList) {
        int targetId;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<QuestionGroup> arrayList4 = new ArrayList<>();
        System.out.println("categories limits :- " + categories + " " + con + " " + type);
        int i = m.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("target_language_id", 0);
        targetId = i;
        String str = AppConfig.targetLanguageName;
        System.out.println("target id:- " + i);
        // Later code reads columns by position: 0 category name, 1 super category, 2 set id, 3
        // meaning data. The select order must stay as it is.
        String str2 = "select  a.[" + AppConfig.selectedCategoryName + "] ,b.super_category, b.set_id , b.[" + str
                + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase  and b.super_category in (" + categories + ") and a.type = 'super category'";
        String mainQuery = str2;

        // In LIKE each '_' matches exactly one character. So 'meaning=__%' needs a meaning of at
        // least 2 characters and seven underscores need at least 7. For con 4 with type 6 the
        // meaning must be exactly 4, 5 or 6 characters before '|phonetic'.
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
        while (!rawQuery.isAfterLast()) {
            // A row whose column 3 has no '|' is checked against the meaning kept from the
            // previous row. Meaning data looks like "meaning=X|phonetic...", which yields X.
            if (rawQuery.getString(3).contains("|")) {
                str3 = rawQuery.getString(3).split("\\|")[0];
                if (str3 != null) {
                    str3 = str3.split("=")[1];
                }
            }
            // Rows whose meaning is the literal text "null", in any case, are left out.
            if (!str3.equalsIgnoreCase("null")) {
                String string2 = rawQuery.getString(0);
                String string3 = rawQuery.getString(1);
                int i3 = rawQuery.getInt(2);
                String string4 = rawQuery.getString(3);
                WordItem wordDataItem2 = new WordItem(i3, string2, string3, string4);
                // Distinct super categories actually found in the main pool.
                if (arrayList3.size() == 0 || !arrayList3.contains(rawQuery.getString(1))) {
                    arrayList3.add(rawQuery.getString(1));
                }
                arrayList.add(wordDataItem2);
            }
            rawQuery.moveToNext();
        }
        System.out.println("categories main size:- " + arrayList.size());
        int min;
        // arrayList2 is filled only when arrayList3 ends with at most six entries, which is
        // exactly when the distractor step below reads it. With more than six, distractors come
        // from the main pool instead.
        if (categoryList.size() <= 6) {
            String str5 = "select  a.[" + AppConfig.selectedCategoryName + "] ,b.super_category, b.set_id , b.[" + str
                    + "]  from category as a , masterword as b  where a.english = b.super_category collate nocase  and b.super_category not in ("
                    + categories + ")and a.type = 'super category' ";
            // Unlike the main query, con 0 or type 0 adds no length filter here, so distractors of
            // any meaning length are accepted.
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
            if (categoryList.size() != arrayList3.size() && arrayList3.size() <= 6) {
                System.out.println("categories  gamecategoryList :- " + arrayList3.size());
                String str6 = "select  a.[" + AppConfig.selectedCategoryName + "] ,b.super_category, b.set_id , b.[" + str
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

        // The inner scan bound is the main pool size, but never below 100.
        int i2 = arrayList.size();
        int i3;
        if (i2 > 100) {
            i3 = arrayList.size();
            min = questionCount;
        } else {
            i3 = 100;
            min = questionCount;
        }
        // build a few extra questions so duplicates can be dropped later
        int count = min;
        // For example, 10 requested gives 15 built, 20 gives 30, and 30 stays 30.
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
            Collections.shuffle(arrayList);
            Collections.shuffle(arrayList2);
            // Random start index in [0, size) of the freshly shuffled main pool; that word becomes
            // the first correct word.
            int nextInt = ((int) (Math.random() * ((double) arrayList.size()))) + 0;
            ArrayList arrayList5 = new ArrayList();
            System.out.println("categoriesWar p :- 0 " + i6);
            int incorrectCount = 0;
            // first three words come from distinct super categories, the rest are distractors
            for (int i7 = 0; i7 < i3; i7++) {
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
                        // Resetting to 0 restarts the scan after each accepted word. The loop
                        // increment makes it resume at index 1, and index 0 is read again only
                        // after wrapping at the pool size.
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
                    if (arrayList3.size() > 6) {
                        if (i7 == arrayList.size()) {
                            i7 = 0;
                        }
                        // A distractor from the main pool must belong to none of the three chosen
                        // super categories. It must also differ in set id from the last word added
                        // and not be reported by containsWord as already in the group.
                        if (!((WordItem) arrayList5.get(0)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                            if (!((WordItem) arrayList5.get(1)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                                if (!((WordItem) arrayList5.get(2)).superCategory.equalsIgnoreCase(((WordItem) arrayList.get(i7)).superCategory)) {
                                    System.out.println("categoriesWar incorrect MainWords:- " + i7 + " " + incorrectCount + " " + arrayList5.size() + " " + ((WordItem) arrayList.get(i7)).setId + " " + ((WordItem) arrayList5.get(2)).setId + " " + ((WordItem) arrayList.get(i7)).superCategory);
                                    if (((WordItem) arrayList.get(i7)).setId != ((WordItem) arrayList5.get(arrayList5.size() - 1)).setId) {
                                        if (!containsWord(arrayList5, (WordItem) arrayList.get(i7))) {
                                            System.out.println("categoriesWar incorrect wordsID:- " + incorrectCount + " " + ((WordItem) arrayList.get(i7)).setId + " " + ((WordItem) arrayList5.get(arrayList5.size() - 1)).setId + " " + ((WordItem) arrayList.get(i7)).superCategory);
                                            incorrectCount++;
                                            arrayList5.add((WordItem) arrayList.get(i7));
                                        }
                                    }
                                    // A group closes at nine words: three correct plus six
                                    // distractors.
                                    if (incorrectCount == 6) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // i7 wraps at whichever pool size it reaches first, so when arrayList2 is
                        // smaller only its range is read.
                        if (i7 == arrayList.size() || i7 == arrayList2.size()) {
                            i7 = 0;
                        }
                        System.out.println("categoriesWar INcorrectMainWords :- " + incorrectCount + " " + i7 + " " + ((WordItem) arrayList2.get(i7)).setId);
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
                // Words without '|' are dropped. The first three group positions become category
                // items and correct words, and later positions become incorrect words.
                for (int i9 = 0; i9 < arrayList5.size(); i9++) {
                    if (((WordItem) arrayList5.get(i9)).meaningData.contains("|")) {
                        if (i9 < 3) {
                            // Language name and id are set only when at least one correct word
                            // carries '|'.
                            resultMap.languageName = str.toUpperCase();
                            resultMap.languageId = targetId;
                            str7 = ((WordItem) arrayList5.get(i9)).meaningData.split("\\|")[0];
                            if (str7 != null) {
                                str7 = str7.split("=")[1];
                            }

                            System.out.println("categoriesWar  SubsetWords:- " + i9 + " " + ((WordItem) arrayList5.get(i9)).categoryName + " " + str7);
                            arrayList6.add(new WordItem(((WordItem) arrayList5.get(i9)).categoryName));
                            arrayList7.add(new WordItem(((WordItem) arrayList5.get(i9)).setId, str7));
                        } else {

                            str7 = ((WordItem) arrayList5.get(i9)).meaningData.split("\\|")[0];
                            if (str7 != null) {
                                str7 = str7.split("=")[1];
                            }
                            System.out.println("categoriesWar SubsetWords:- " + i9 + " " + ((WordItem) arrayList5.get(i9)).categoryName + " " + str7);
                            arrayList8.add(new WordItem(((WordItem) arrayList5.get(i9)).setId, str7));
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

        // A group is dropped when two of its correct words have the same trimmed meaning. Each
        // group index is recorded once, in ascending order.
        ArrayList<Integer> arrayList9 = new ArrayList<>();
        int i10 = 0;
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
            // intValue() selects the remove(int) overload, so the entry at that index is removed
            // rather than an Integer equal to it.
            arrayList4.remove(it.next().intValue());
        }


        ArrayList<QuestionGroup> arrayList11 = new ArrayList<>();
        // The list is cut to questionCount. If deduplication removed too many, fewer groups are
        // returned, never padded.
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
     * Returns the first row's value from the column named str2. It returns null when there is no
     * database, no row, or the query throws, and the cursor is closed either way.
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

}

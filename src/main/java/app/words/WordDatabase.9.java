package app.words;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sync.DataListener;
import app.sync.ResultCallback;
import app.results.ResultHandler;
import app.render.Renderer;
import app.state.StateListener;
import app.values.ValueProvider;
import app.tasks.TaskObserver;
import app.events.EventSource;
import app.events.EventSink;
import app.binding.ViewBinder;

import app.multiplex.ArrayStoreWriter;

import app.config.LanguageConstants;

import model.CorrectWord;
import model.LanguageItem;
import model.WordEntry;
import model.WordItem;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.tasks.SuccessContinuation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import rpc.core.BinaryMarshaller;

public class WordDatabase implements ViewModelProvider.Factory, DataListener, ResultCallback, ValueProvider, BinaryMarshaller, EventSource, Renderer, ResultHandler, TaskObserver, SuccessContinuation<Object, Object>, zzcbp, ViewBinder, EventSink, StateListener {

    public static final WordDatabase defaultInstance = new WordDatabase();
    public static final WordDatabase fallbackInstance = new WordDatabase();
    public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final WordDatabase userTempWordDatabase = new WordDatabase();
    public static final WordDatabase cachedInstance = new WordDatabase();
    public static WordDatabase internalInstance;
    /**
     * Every static query here reads this field. None of the methods shown assign it, so it must
     * hold an open database before any of them run.
     */
    public static SQLiteDatabase database;
    public static WordDatabase sInstance;

    /**
     * Picks random words of the given super categories for the audio game, only words with
     * new_word_status 0 when the language is supported, drops duplicate base words and caps
     * the result list at {@code limit}.
     */
    public static ArrayList prepareFlashcardSession(int categoryId, int gameMode, int limit, ActionBarHomeActivity context, StringBuffer superCategories) {
        ArrayList<CorrectWord> correctWords = new ArrayList<>();
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String selectedCategoryName = AppConfig.targetLanguageName;

        boolean b = AppConfig.isSupportedLanguage();

        // Asks the database for extra rows because duplicates are dropped and the list is cut back
        // to limit afterwards. For example, limit 10 queries 15 rows and limit 20 queries 30. A
        // limit of 0 or less, or above 25, is used unchanged.
        int newLimit = limit;
        if ((limit > 0) && (limit <= 15)) {
            newLimit = limit + 5;
        } else if ((15 < limit) && (limit <= 25)) {
            newLimit = limit + 10;
        }

        String QRY_DATA = "";

        if (gameMode != 0) {

            // The LIKE patterns use one underscore per character. Category 4 with game mode 6
            // keeps base meanings of exactly 4, 5 or 6 characters. Other non-zero modes keep
            // meanings of at least 7 and fewer than 20 characters. Mode 0 only excludes meanings
            // of 20 or more.
            if ((categoryId == 4) && (gameMode == 6)) {

                // When the language is supported, the only difference in the query is the extra
                // new_word_status = 0 filter. The else branch is otherwise the same text.
                if (b) {
                    QRY_DATA = "select set_id, ["
                            + AppConfig.selectedCategoryName
                            + "] , ["
                            + selectedCategoryName
                            + "] , new_word_status from masterword where ( ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=____|phonetic%' or ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=_____|phonetic%' or ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=______|phonetic%' )  and ["
                            + AppConfig.selectedCategoryName
                            + "]  not like 'meaning=null|phonetic%'  and ["
                            + selectedCategoryName
                            + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN ("
                            + superCategories
                            + ") order by random() limit "
                            + newLimit;
                } else {
                    QRY_DATA = "select set_id, ["
                            + AppConfig.selectedCategoryName
                            + "] , ["
                            + selectedCategoryName
                            + "] , new_word_status from masterword where ( ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=____|phonetic%' or ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=_____|phonetic%' or ["
                            + AppConfig.selectedCategoryName
                            + "] like 'meaning=______|phonetic%' )  and ["
                            + AppConfig.selectedCategoryName
                            + "]  not like 'meaning=null|phonetic%'  and ["
                            + selectedCategoryName
                            + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN ("
                            + superCategories
                            + ") order by random() limit "
                            + newLimit;
                }

            } else if (!b) {
                QRY_DATA = "select set_id, ["
                        + AppConfig.selectedCategoryName
                        + "] , ["
                        + selectedCategoryName
                        + "] , new_word_status from masterword where ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=____________________%|phonetic%'  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=null|phonetic%'  and ["
                        + selectedCategoryName
                        + "]  not like 'meaning=%|phonetic%|audio=null'  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;

            } else {
                QRY_DATA = "select set_id, ["
                        + AppConfig.selectedCategoryName
                        + "] , ["
                        + selectedCategoryName
                        + "] , new_word_status from masterword where ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=____________________%|phonetic%'  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=null|phonetic%'  and ["
                        + selectedCategoryName
                        + "]  not like 'meaning=%|phonetic%|audio=null'  and new_word_status = 0  and super_category IN ("
                        + superCategories
                        + ")  order by random() limit "
                        + newLimit;
            }
        } else {
            QRY_DATA = "select set_id, ["
                    + AppConfig.selectedCategoryName
                    + "] , ["
                    + selectedCategoryName
                    + "] , new_word_status from masterword where  ["
                    + AppConfig.selectedCategoryName
                    + "]  not like 'meaning=____________________%|phonetic%'  and ["
                    + AppConfig.selectedCategoryName
                    + "]  not like 'meaning=null|phonetic%'  and ["
                    + selectedCategoryName;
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
                // Each cell is read as pipe-separated parts whose first part is "meaning=..." and
                // whose third is "audio=...". The text after the first '=' is taken. engWord,
                // targetWord and player_main_word are declared outside the loop, so a row whose
                // cell has no '|' keeps the previous row's value.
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
                    // Part index 2 is the audio entry. The query already drops rows whose target
                    // audio is the text "null".
                    String player_main_wordStr = targetWords[2];
                    if (player_main_wordStr != null) {
                        player_main_word = player_main_wordStr.split("\\=")[1];
                    }
                }

                CorrectWord correctWord = new CorrectWord();
                correctWord.baseWord = engWord;
                correctWord.setId = cursor.getInt(0);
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

        for (int i = 0; i < correctWords.size(); i++) {
            // Duplicates are compared case-insensitively after trimming. The first occurrence in
            // query order is kept and later ones are marked for removal.
            if (!stringHashSet.add(correctWords.get(i).baseWord.toLowerCase().trim())) {
                System.out.println("duplicate base word :- " + correctWords.get(i).baseWord.toLowerCase().trim() + " is duplicated");
                indexesToRemove.add(i);
            } else {
                System.out.println("duplicate not contain :- " + correctWords.get(i).baseWord.toLowerCase().trim());
                stringHashSet.add(correctWords.get(i).baseWord.toLowerCase().trim());
            }
        }

        // Indexes are removed from highest to lowest so earlier positions do not shift. With
        // duplicates at 2 and 5, removing 5 first leaves index 2 still pointing at the right
        // element.
        Collections.sort(indexesToRemove, Collections.reverseOrder());

        for (Integer i : indexesToRemove) {
            System.out.println("duplicate indexToRemove :- " + i);
            // intValue() selects remove(int), which removes by position; passing the Integer
            // itself would call remove(Object) and look for an equal CorrectWord, removing
            // nothing.
            correctWords.remove(i.intValue());
        }

        System.out.println("duplicate correctWords list size :- " + correctWords.size());

        ArrayList<CorrectWord> data = new ArrayList<>();
        // A list at or under limit is returned as is and may be shorter than limit. Only a longer
        // list is copied down to its first limit entries.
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

    public static ArrayList getEnglishDictionary() {
        ArrayList<WordEntry> data = new ArrayList<>();
        try {
            // Only the meaning part of the english column is kept. A row without '|' reuses the
            // previous row's word, and the first such row gives null.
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
                entry.setId = id;
                entry.word = engWord;
                data.add(entry);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static ArrayList getTargetDictionary(int categoryId, int gameMode, int setId) {
        ArrayList<String> dictionaryList = new ArrayList<>();
        String QRY_DATA = "";
        if (gameMode != 0) {

            if ((categoryId == 4) && (gameMode == 6)) {

                // Distractors come from rows other than setId, with the same length rules as the
                // matching game mode. Mode 0 here requires at least 2 characters instead of the
                // 20-character upper bound.
                QRY_DATA = "select ["
                        + AppConfig.selectedCategoryName
                        + "] from masterword where set_id not in ("
                        + setId
                        + ") and ( ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=____|phonetic%' or ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=_____|phonetic%' or ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=______|phonetic%' )  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=null|phonetic%' order by random() limit 3";
            } else {

                QRY_DATA = "select ["
                        + AppConfig.selectedCategoryName
                        + "] from masterword where set_id not in ("
                        + setId
                        + ") and ["
                        + AppConfig.selectedCategoryName
                        + "] like 'meaning=_______%|phonetic%'  and ["
                        + AppConfig.selectedCategoryName
                        + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
            }

        } else {
            QRY_DATA = "select ["
                    + AppConfig.selectedCategoryName
                    + "] from masterword where set_id not in ("
                    + setId
                    + ") and ["
                    + AppConfig.selectedCategoryName
                    + "] like 'meaning=__%|phonetic%'  and ["
                    + AppConfig.selectedCategoryName
                    + "]  not like 'meaning=null|phonetic%'  order by random() limit 3";
        }

        // Rows whose meaning is the text "null" are skipped, so the returned list can hold fewer
        // than three words even though exactly three rows were read.
        try {
            // re-run the query until it yields exactly three rows
            do {
                Cursor cursor = database.rawQuery(QRY_DATA, null);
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

    public static boolean isRareLanguageTranslationsDifferent(ArrayList<WordEntry> data) {
        String str = null;
        boolean isRare = false;
        int count = 0;
        // Only the first four entries of rareLanguages are checked. count is the number of matches
        // between those entries and the two selected languages, target and base. str ends up
        // holding the last matching name.
        for (int i = 0; i < 4; i++) {
            if (AppConfig.targetLanguageName.equalsIgnoreCase(LanguageConstants.rareLanguages[i]) || AppConfig.selectedCategoryName.equalsIgnoreCase(LanguageConstants.rareLanguages[i])) {
                ++count;
                isRare = true;
                str = LanguageConstants.rareLanguages[i];
            }
        }
        System.out.println("match count edubank :- " + count);
        boolean isDifferent = false;
        // With one rare match, the result is true only when that language's meaning is "null" for
        // every entry in data. An empty data list gives nullCount 0 == size 0, so the result is
        // true.
        if (count < 2) {
            if (!isRare) {
                isDifferent = false;
            } else {
                int nullCount = 0;
                for (int i = 0; i < data.size(); i++) {
                    String QRY = "select ["
                            + str
                            + "] from masterword where set_id = "
                            + data.get(i).setId;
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
                        + AppConfig.targetLanguageName
                        + "] , ["
                        + AppConfig.selectedCategoryName
                        + "]   from masterword where set_id = "
                        + data.get(i).setId;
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
            // With both languages rare, true means every entry lacks a target meaning or every
            // entry lacks a base meaning. A mix of missing target and missing base meanings across
            // entries still gives false.
            if ((nullCount == data.size()) || (baseCount == data.size())) {
                isDifferent = true;
            } else {
                isDifferent = false;
            }
        }
        return isDifferent;
    }

    public static ArrayList getPlayerWordPair(AudioGameSample2 context, int setId) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        String targetLanguage = AppConfig.targetLanguageName;
        boolean isSupported = AppConfig.isSupportedLanguage();

        ArrayList<String> dictionaryList = new ArrayList<>();
        String QRY_DATA = "";

        // new_word_status = 0 is required only for supported languages. Unsupported ones draw from
        // all words.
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
            // re-run the query until it yields exactly three rows
            do {
                Cursor cursor = database.rawQuery(QRY_DATA, null);
                if (cursor.getCount() == 3) {
                    String targetWord = null;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (cursor.getString(0).contains("|")) {
                            // Unlike the meaning lookups, this takes part index 2, the audio
                            // entry, of each of three other rows.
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

    public static boolean checkCategoryWordsCount(String superCategoryEng) {
        System.out.println("engCatName :- " + superCategoryEng);
        String QRY = "select set_id from masterword where super_category like ? and new_word_status = 0";
        System.out.println("query  :- " + QRY);
        try {
            // The category name is bound as a parameter and wrapped in '%' so any super_category
            // containing it matches.
            Cursor cursor = database.rawQuery(QRY, new String[]{"%" + superCategoryEng + "%"});
            // true means no word with new_word_status 0 exists for the category. Both a null
            // cursor and a query failure give false.
            if ((cursor != null) && (cursor.getCount() == 0)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public static ArrayList checkKeyTypeDB(PotpurriTableActivity context, String languageName) {
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        final ArrayList<LanguageItem> items = new ArrayList<>();
        // languageName is used as a bracketed column name, so it must match a ctrl_language
        // column. The sixth value of each LanguageItem comes from that column.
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

    public static boolean getWordCountById(int keyTypeId) {
        String QRY = "Select key_type_id , key_type_name from ctrl_language where key_type_id = "
                + keyTypeId;
        try {
            Cursor cursor = database.rawQuery(QRY, null);
            // true when at least one ctrl_language row has this key_type_id. A failure is reported
            // as false rather than thrown.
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

    public static ArrayList getImageNames(int keyTypeId, int categoryId) {
        final ArrayList<WordItem> imageNames = new ArrayList<>();
        // Returns at most 6 random key names of this type, excluding those whose key_cat_id equals
        // categoryId.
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

    public static boolean checkCategoryIdInMasterTable(int keyTypeId) {
        String QRY = "select key_type_id from ctrl_language where key_type_id="
                + keyTypeId;
        // Same existence check as getWordCountById, but a query failure propagates to the caller
        // instead of returning false.
        Cursor cursor = database.rawQuery(QRY, null);
        int count = cursor.getCount();
        cursor.close();
        boolean b = count > 0;
        return b;
    }

    public void renameFile(File from, File to) {
        try {
            // deleteFile is called on the destination before the rename because File.renameTo's
            // behaviour with an existing destination depends on the platform. A false result from
            // renameTo becomes an IOException passed through rethrow.
            deleteFile(to);
            if (!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    public void updateCardPadding(ArrayStoreWriter writer, float elevation) {
        p.a_2 cardBackground = (p.a_2) writer.background;
        boolean useCompatPadding = ((CardView) writer.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) writer.cardView).getPreventCornerOverlap();
        // The three stored values are rewritten and the drawable invalidated only when one of them
        // differs, so repeating a call with the same state causes no redraw.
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

        // Padding is computed from the values just stored, not from the elevation argument. Both
        // match after the block above.
        float maxElevation = background.e;
        float radius = background.a;
        int horizontalPadding;
        if (((CardView) writer.cardView).getPreventCornerOverlap()) {
            horizontalPadding = (int) Math.ceil((float) ((1.0D - p.b_2.a) * (double) radius + (double) maxElevation));
        } else {
            // Without corner-overlap prevention, the horizontal inset is the elevation rounded up,
            // e.g. 2.5 gives 3.
            horizontalPadding = (int) Math.ceil(maxElevation);
        }

        int shadowPadding = (int) Math.ceil((double) p.b_2.a(maxElevation, radius, ((CardView) writer.cardView).getPreventCornerOverlap()));
        // Left and right share one value, and top and bottom share the other.
        writer.setPadding(horizontalPadding, shadowPadding, horizontalPadding, shadowPadding);
    }

    // Instantiates the requested view model through its no-argument constructor.
    @Override
    public ViewModel create(Class modelClass) {
        try {
            try {
                // getDeclaredConstructor also finds non-public constructors, but newInstance on an
                // inaccessible one throws IllegalAccessException. An exception thrown inside the
                // constructor is not caught by the inner handlers and reaches the outer rethrow.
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
        // Always returns null, whatever text and key are passed.
        return null;
    }
}

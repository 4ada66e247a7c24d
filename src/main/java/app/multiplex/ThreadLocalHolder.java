/*
 * Keeps an ordered list of language names under the keys "0", "1" and so on. load rebuilds the
 * list and map from those keys, begin then empties them for a fresh selection, add appends, and
 * commit writes the list back in place of the old file.
 */
package app.multiplex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The store of the languages that the potpourri table shows, kept in its own preferences file:
 * languageList holds them in the order added, languageMap by upper-case name (isEnabled reads it)
 * and sourceMap as they were last loaded. threadLocal is the per-thread flag that the database's
 * query dispatcher sets.
 */
public final class ThreadLocalHolder {
    public static final String POTPOURRI_LANGUAGES = "potpurri_selected_language_list";

    public final Context context;
    public HashMap languageMap = new HashMap();
    public HashMap sourceMap = new HashMap();
    public ArrayList languageList = new ArrayList();
    public final ThreadLocal threadLocal = new ThreadLocal();

    public ThreadLocalHolder(Context context) {
        this.context = context;
    }

    public final void load(Context context) {
        Map stored = context.getSharedPreferences(POTPOURRI_LANGUAGES, Context.MODE_PRIVATE).getAll();
        sourceMap = new HashMap(stored);
        languageMap = new HashMap();
        languageList = new ArrayList();
        // Reading stops at the first missing index: with stored keys 0, 1 and 3, only the first
        // two are loaded.
        for (int i = 0; sourceMap.containsKey(String.valueOf(i)); i++) {
            add((String) sourceMap.get(String.valueOf(i)));
        }
    }

    public final void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(POTPOURRI_LANGUAGES, Context.MODE_PRIVATE).edit().clear();
        for (int i = 0; i < languageList.size(); i++) {
            // The indices follow list order, which is how load restores that order.
            editor.putString(String.valueOf(i), (String) languageList.get(i));
        }
        editor.commit();
    }

    /** Starts a new list: the languages added until commit replace the stored ones. */
    public final void begin(Context context) {
        load(context);
        languageMap.clear();
        // sourceMap keeps what load read, so the previously stored list is still available there.
        languageList.clear();
    }

    public final void add(String language) {
        // Only the map key is upper-cased; the list keeps the name as given. A name added twice is
        // listed twice but mapped once.
        languageMap.put(language.toUpperCase(Locale.ENGLISH), language);
        languageList.add(language);
    }

    public final void commit(Context context) {
        save(context);
    }

    /**
     * The argument must already be upper case: after add("French"), isEnabled("FRENCH") is true
     * and isEnabled("French") is false.
     */
    public final boolean isEnabled(String upperCaseName) {
        return languageMap.containsKey(upperCaseName);
    }
}

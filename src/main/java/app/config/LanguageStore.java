/*
 * Keeps a set of language strings in memory and mirrors it into one private SharedPreferences file
 * chosen by kind: to_check_record_of_target_languages for 0, to_keep_record_of_base_language for
 * 1, audio_version_received for 2, and to_keep_record_of_potpurri_language for any other value.
 * languageMap holds the entries, and languageList records keys in the order they were added
 * through this object. load replaces only the map, so the list keeps its earlier contents. Changes
 * stay in memory until save rewrites the whole file, except remove, which saves at once through
 * the stored context.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class LanguageStore {
    /**
     * Maps each key to its value. The add methods store a language as both key and value, while
     * put can store a different value.
     */
    public HashMap languageMap;
    /**
     * Context given at construction; only remove uses it, to save.
     */
    public final Context context;
    public ArrayList languageList;
    public final int kind;

    /**
     * Every kind starts in the same state, with the given context and an empty map and list; kind
     * only matters later, for the file name and the log text.
     */
    public LanguageStore(Context context, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.context = context;
                    this.languageMap = new HashMap();
                    this.languageList = new ArrayList();
                } else {
                    this.context = context;
                    this.languageMap = new HashMap();
                    this.languageList = new ArrayList();
                }
            } else {
                this.context = context;
                this.languageMap = new HashMap();
                this.languageList = new ArrayList();
            }
        } else {
            this.context = context;
            this.languageMap = new HashMap();
            this.languageList = new ArrayList();
        }
    }

    /**
     * TRUE only when the key maps to a non-null value; all kinds behave the same.
     */
    public final Boolean isStored(String key) {
        switch (this.kind) {
            case 0: {
                return this.languageMap.get(key) != null ? Boolean.TRUE : Boolean.FALSE;
            }
            case 2: {
                return this.languageMap.get(key) != null ? Boolean.TRUE : Boolean.FALSE;
            }
            default: {
                return this.languageMap.get(key) != null ? Boolean.TRUE : Boolean.FALSE;
            }
        }
    }

    /**
     * Replaces the map with everything currently in this kind's file, so entries added in memory
     * but never saved are dropped. Only kind 0 checks for a null context, and then keeps the
     * current map.
     */
    public final void load(Context context) {
        switch (this.kind) {
            case 0: {
                if (context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("to_check_record_of_target_languages", 0);
                    this.languageMap = (HashMap)sharedPreferences.getAll();
                }
                // If no map came back, both collections are reset to empty, so later calls never
                // see a null map.
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                return;
            }
            case 1: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("to_keep_record_of_base_language", 0);
                this.languageMap = (HashMap)sharedPreferences.getAll();
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                return;
            }
            case 2: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("audio_version_received", 0);
                this.languageMap = (HashMap)sharedPreferences.getAll();
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                return;
            }
            default: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("to_keep_record_of_potpurri_language", 0);
                this.languageMap = (HashMap)sharedPreferences.getAll();
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                return;
            }
        }
    }

    /**
     * Removes from the map only, leaving the list as it was, then rewrites this kind's file with
     * the constructor's context even when the language was absent.
     */
    public final void remove(String language) {
        System.out.println("ArrayStore potpurri lang remove :- " + language);
        if (this.languageMap.get(language) != null) {
            this.languageMap.remove(language);
        }
        this.save(this.context);
    }

    /**
     * Counts map entries and returns 0 for a null map; the list size is never consulted.
     */
    public final int size() {
        switch (this.kind) {
            case 0: {
                HashMap hashMap = this.languageMap;
                if (hashMap != null) return hashMap.size();
                return 0;
            }
            default: {
                HashMap hashMap = this.languageMap;
                if (hashMap != null) return hashMap.size();
                return 0;
            }
        }
    }

    /**
     * Returns the stored value for the key, or null when it is absent; kind 2 returns it silently,
     * and other kinds also log the key and value.
     */
    public final String getName(String key) {
        switch (this.kind) {
            case 2: {
                return (String)this.languageMap.get(key);
            }
            default: {
                String name = (String)this.languageMap.get(key);
                System.out.println("Potpurri ReturnLanguageName : - " + key + " - " + (String)this.languageMap.get(key));
                return name;
            }
        }
    }

    /**
     * Rewrites this kind's file from the map and blocks in commit until it is written. Every value
     * must be a String or the cast throws ClassCastException. For example, the map {welsh=welsh}
     * leaves a file holding exactly welsh=welsh.
     */
    public final void save(Context context) {
        switch (this.kind) {
            case 0: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                // Clearing first makes the file an exact copy of the map, so keys removed in
                // memory also disappear on disk.
                SharedPreferences.Editor editor = context.getSharedPreferences("to_check_record_of_target_languages", 0).edit().clear();
                for (String key : (Set<String>)this.languageMap.keySet()) {
                    editor.putString(key, (String)this.languageMap.get(key));
                }
                editor.commit();
                return;
            }
            case 1: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                SharedPreferences.Editor editor = context.getSharedPreferences("to_keep_record_of_base_language", 0).edit().clear();
                for (String key : (Set<String>)this.languageMap.keySet()) {
                    editor.putString(key, (String)this.languageMap.get(key));
                }
                editor.commit();
                return;
            }
            case 2: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                SharedPreferences.Editor editor = context.getSharedPreferences("audio_version_received", 0).edit().clear();
                for (String key : (Set<String>)this.languageMap.keySet()) {
                    editor.putString(key, (String)this.languageMap.get(key));
                }
                editor.commit();
                return;
            }
            default: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                SharedPreferences.Editor editor = context.getSharedPreferences("to_keep_record_of_potpurri_language", 0).edit().clear();
                for (String key : (Set<String>)this.languageMap.keySet()) {
                    editor.putString(key, (String)this.languageMap.get(key));
                }
                editor.commit();
                return;
            }
        }
    }

    /**
     * Adds only when the language is absent, storing it as its own value and appending it to the
     * list; a duplicate changes nothing.
     */
    public final void addEntry(String language) {
        if (this.languageMap.get(language) == null) {
            this.languageList.add(language);
            this.languageMap.put(language, language);
        }
    }

    /**
     * Same add-if-absent rule as addEntry, with logging; kind 0 logs one line, and other kinds log
     * extra lines.
     */
    public final void addLanguage(String language) {
        switch (this.kind) {
            case 0: {
                System.out.println("ArrayStore lang add :- " + language);
                if (this.languageMap.get(language) == null) {
                    this.languageList.add(language);
                    this.languageMap.put(language, language);
                }
                return;
            }
            default: {
                System.out.println("ArrayStore potpurri lang add :- " + language);
                System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                if (this.languageMap.get(language) == null) {
                    this.languageList.add(language);
                    this.languageMap.put(language, language);
                    System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                }
                return;
            }
        }
    }

    /**
     * Like addLanguage, but first recreates an empty map and list when the map is null; both
     * branches do the same work.
     */
    public final void addTargetLanguage(String language) {
        switch (this.kind) {
            case 0: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                if (this.languageMap.get(language) == null) {
                    this.languageList.add(language);
                    this.languageMap.put(language, language);
                    System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                }
                return;
            }
            default: {
                if (this.languageMap == null) {
                    this.languageList = new ArrayList();
                    this.languageMap = new HashMap();
                }
                System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                if (this.languageMap.get(language) == null) {
                    this.languageList.add(language);
                    this.languageMap.put(language, language);
                    System.out.println("Potpurri language addTargetLanguageToArray:- " + language);
                }
                return;
            }
        }
    }

    /**
     * Empties the map and list in memory only; the file keeps its entries until save runs.
     */
    public final void clearAll() {
        switch (this.kind) {
            case 0: {
                System.out.println("ArrayStore all langs remove ");
                this.languageMap.clear();
                this.languageList.clear();
                return;
            }
            case 2: {
                System.out.println("ArrayStore all langs remove ");
                this.languageMap.clear();
                this.languageList.clear();
                return;
            }
            default: {
                System.out.println("ArrayStore all langs remove ");
                this.languageMap.clear();
                this.languageList.clear();
                return;
            }
        }
    }

    /** Whether the language is in the store (as isStored). */
    public final boolean contains(String language) {
        // isStored never returns null, so unboxing here cannot throw.
        return isStored(language);
    }

    /** Adds a language to the store (as addLanguage). */
    public final void add(String language) {
        addLanguage(language);
    }

    /** Adds a language, making the store's map again where it was cleared (as addTargetLanguage). */
    public final void addKey(String language) {
        addTargetLanguage(language);
    }

    /**
     * Unlike the add methods, this overwrites the value of an existing key, and the key is
     * appended to the list only the first time. For example, put("a","1") then put("a","2") leaves
     * the list [a] and the map {a=2}.
     */
    public final void put(String key, String value) {
        if (this.languageMap.get(key) == null) {
            ArrayList arrayList = this.languageList;
            arrayList.add(key);
        }
        HashMap hashMap = this.languageMap;
        hashMap.put(key, value);
    }
}

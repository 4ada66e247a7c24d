/*
 * In its store role, load copies the preferences file into entries, add puts names in, and save
 * replaces the whole file with entries. In its other roles the object only holds values in owner,
 * argument and the remaining fields for callers to read.
 */
package app.multiplex;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One class for several small holders, as its callers build it: the store of purchased target
 * languages (new ArrayStoreWriter(context, 8)), the product details params of a purchase (no
 * arguments), a holder of an owner and its argument (the rewarded ad manager and its activity,
 * the app's lifecycle tracker), and the card view's padding delegate.
 */
public class ArrayStoreWriter {
    /** The preferences file of the purchased languages, keyed by the upper-case language name. */
    public static final String PURCHASED_LANGUAGES = "purchased_target_language_list";

    /** 8 for the purchased languages store, 0 for an owner holder. */
    public final int kind;
    public HashMap entries = new HashMap();
    public Object owner;
    public Object argument;
    public Object productDetails;
    public Object offerToken;
    public Object background;
    public Object cardView;
    /** The last font request result handed to this holder. */
    public Object typefaceResult;

    public ArrayStoreWriter() {
        this.kind = 0;
    }

    /**
     * The context is kept in argument, but the store methods take their own context instead.
     */
    public ArrayStoreWriter(Context context, int kind) {
        this.kind = kind;
        this.argument = context;
    }

    public ArrayStoreWriter(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public void load(Context context) {
        Map stored = context.getSharedPreferences(PURCHASED_LANGUAGES, Context.MODE_PRIVATE).getAll();
        // Copying means later changes to entries do not touch the map that the preferences
        // returned.
        entries = stored == null ? new HashMap() : new HashMap(stored);
    }

    public void add(String language) {
        // The name is both key and value, so adding it twice keeps one entry; its case is kept as
        // given.
        entries.put(language, language);
    }

    public void save(Context context) {
        // clear comes first so that languages removed from entries leave the file too; commit
        // writes before it returns.
        SharedPreferences.Editor editor = context.getSharedPreferences(PURCHASED_LANGUAGES, Context.MODE_PRIVATE).edit().clear();
        for (Object key : entries.keySet()) {
            editor.putString((String) key, String.valueOf(entries.get(key)));
        }
        editor.commit();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        ((View) cardView).setPadding(left, top, right, bottom);
    }

    public void onTypefaceResult(Object result) {
        this.typefaceResult = result;
    }
}

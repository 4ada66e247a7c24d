/*
 * Result callback that records a granted purchase in preferences through the editor it was given.
 * Kind 0 sets the ad-free flags, kind 1 the base-conversion flags, and any other kind the full
 * premium set. After apply, it navigates to the splash screen only when count equals the list
 * size. For example, with a list of 3, a callback built with count 3 navigates, while callbacks
 * with counts 1 or 2 only write flags.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.listeners.ResultCallback;
import app.words.AppDataManager;

import java.util.ArrayList;

public final class PurchaseGrantCallback
implements ResultCallback {
    public final int kind;
    public final SharedPreferences.Editor editor;
    /**
     * Compared with list.size() when the grant is applied, not when the callback is built, so the
     * list may still grow in between.
     */
    public final int count;
    public final ArrayList list;
    public final Context context;

    public PurchaseGrantCallback(SharedPreferences.Editor editor, int count, ArrayList arrayList, Context context, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.count = count;
        this.list = arrayList;
        this.context = context;
    }

    @Override
    public final void applyGrant() {
        SharedPreferences.Editor editor;
        int size;
        ArrayList arrayList;
        int count;
        switch (this.kind) {
            case 0: {
                editor = this.editor;
                editor.putBoolean("ads_free_purchased", true);
                editor.putBoolean("to_check_remove_ads_inapp", true);
                editor.apply();
                count = this.count;
                arrayList = this.list;
                size = arrayList.size();
                if (count == size) {
                    Context context = this.context;
                    AppDataManager.navigateToSplash(context);
                }
                return;
            }
            case 1: {
                editor = this.editor;
                editor.putBoolean("isBasePurchased", true);
                editor.putBoolean("base_convertion_purchased", true);
                editor.apply();
                count = this.count;
                arrayList = this.list;
                size = arrayList.size();
                if (count == size) {
                    Context context = this.context;
                    AppDataManager.navigateToSplash(context);
                }
                return;
            }
            // The default case falls out of the switch into the premium block below, which also
            // sets both ad-free flags.
            default: 
        }
        editor = this.editor;
        editor.putBoolean("isPremium", true);
        editor.putBoolean("to_check_remove_ads_inapp", true);
        editor.putBoolean("ads_free_purchased", true);
        editor.putBoolean("ads_words_free_purchased", true);
        editor.putBoolean("full_package_purchased", true);
        editor.apply();
        count = this.count;
        arrayList = this.list;
        size = arrayList.size();
        if (count == size) {
            Context context = this.context;
            AppDataManager.navigateToSplash(context);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // failures are ignored
    }
}

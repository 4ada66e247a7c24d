/*
 * Restores a purchase found on the store in a fixed order: store the purchase detail, switch the
 * target language, commit the purchase flags, and add the language name to a saved list. The app
 * then restarts at the splash screen. The host screen is reached through the callbacks object in
 * b; c is the Purchase and d is the string stored with it. kind is not read.
 */
package androidx.emoji2.text;

import android.content.Intent;

import app.listeners.ActionCallbacks;
import app.multiplex.ArrayStoreWriter;
import app.words.AppDataManager;
import app.words.WordDatabase;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;

import java.util.Locale;

/**
 * Kind 2: the target language's product was found among the user's purchases, so the purchase is
 * restored as SingleLanguageBePro grants a new one, and the app starts again at the splash.
 */
public final class n_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public n_2(Object b, Object c, Object d, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SingleLanguageBePro activity = (SingleLanguageBePro) ((ActionCallbacks) this.b).host;
        // d goes in with the purchase; what it holds is for storeInAppDetail to use.
        AppDataManager.storeInAppDetail((Purchase) this.c, (String) this.d, activity);
        // A missing target_language_id reads as 0.
        WordDatabase.getInstance(activity).setTargetLanguage(activity, activity.prefs.getInt("target_language_id", 0));
        activity.prefsEditor.putBoolean("isTargetPurchased", true);
        activity.prefsEditor.putBoolean("inapp_purchase", true);
        activity.prefsEditor.putBoolean("single_target_lang_purchased", true);
        // commit writes at once, so the flags are stored before the restart below reads them.
        activity.prefsEditor.commit();
        ArrayStoreWriter store = new ArrayStoreWriter(ActionBarHomeActivity.appContext, 8);
        // The saved entries are loaded first, so the add extends them instead of replacing them.
        store.load(ActionBarHomeActivity.appContext);
        // Locale.ENGLISH keeps the uppercasing the same on every device locale.
        store.add(WordDatabase.getInstance(ActionBarHomeActivity.appContext).getLanguageName(activity.prefs.getInt("target_language_id", 0)).toUpperCase(Locale.ENGLISH));
        store.save(ActionBarHomeActivity.appContext);
        Intent intent = new Intent().setClass(activity, SplashActivity.class);
        // CLEAR_TOP with NEW_TASK clears the screens above the splash; finish then closes this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Writes single values to the app's shared preferences file, using a fresh editor on each call.
 * Each method commits with apply, which updates the in-memory values at once and writes to disk in
 * the background. Readers must use the same key strings, spelled exactly the same, or they get
 * defaults.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes the app's counters and flags to its preferences file, each at once.
 */
public final class PreferenceHelper {
    /**
     * Mode 0 is MODE_PRIVATE; this is the same file that WordOfTheDayNotifier reads.
     */
    private static SharedPreferences.Editor editor(Context context) {
        return context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
    }

    /**
     * Stores the count exactly as given; nothing here increments it.
     */
    public static void setContributeAppiraterCounter(Context context, int count) {
        editor(context).putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", count).apply();
    }

    /** The review prompt was shown. */
    public static void markAppiraterShown(Context context) {
        editor(context).putBoolean("show_appriater", true).apply();
    }

    public static void setWordListInterstitialCounter(Context context, int count) {
        editor(context).putInt("for_word_list_interstitial_counter", count).apply();
    }

    /** Whether the microphone button of a word is waiting for the user's voice. */
    public static void setCallToListener(Context context, boolean waiting) {
        editor(context).putBoolean("call_to_listener", waiting).apply();
    }

    /**
     * The speech listener stopped: the word list's microphone buttons are free again, so their
     * next tap starts listening rather than cancelling.
     */
    public static void notifyListener(Context context) {
        // Both keys go through one editor and one apply, so they change together.
        editor(context).putBoolean("call_to_listener", false).putBoolean("is_listener_on", false).apply();
    }
}

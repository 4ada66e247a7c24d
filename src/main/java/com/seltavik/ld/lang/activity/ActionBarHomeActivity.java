/*
 * A shared base activity. Every screen that extends it records itself as instance and stores the
 * application context on create, then reads its labels, fonts, toolbar and ads through these
 * helpers. Labels come from the language package through WordDatabase and stay cached in a static
 * map until the stored base language changes. Fonts are chosen by the base_language_id and
 * target_language_id preferences and cached by asset path. Banner and interstitial loading and
 * showing are skipped once either ad-removal preference is set, and one rewarded video manager is
 * shared by all screens.
 */
package com.seltavik.ld.lang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AdCallbackAdapter;
import app.listeners.InterstitialAdListener;
import app.listeners.k3_2;
import app.words.RewardedAdManager;
import app.words.WordDatabase;
import m5.g_2;

/**
 * Base of the app's screens: the labels of the user's language, the fonts of the base and target
 * languages, the toolbar, banner, interstitial and rewarded ads, and the static state that
 * screens and listeners share (the current screen, the application context, page and purchase
 * flags).
 */
public class ActionBarHomeActivity extends AppCompatActivity {
    /**
     * Every preference this class reads (languages, theme, ad removal) comes from this one file,
     * opened in private mode 0.
     */
    private static final String PREFS_NAME = "com.seltavik.ld.lang.german.myPref";

    /** The labels of the base language, by key (app_messages of the language package). */
    public static HashMap<String, String> labels;
    /** The app_messages column that labels were read from. */
    private static String labelsColumn;
    /**
     * Typefaces keyed by asset path, so each font file is loaded from the assets once per process
     * and shared by all screens.
     */
    private static final HashMap<String, Typeface> fonts = new HashMap<>();

    /** The screen most recently created or resumed. */
    public static ActionBarHomeActivity instance;
    /**
     * Set in onCreate and again by initializeAds; until it is set, getLabels reads the English
     * column.
     */
    public static Context appContext;
    /**
     * Shared by all screens; initializeAds and loadRewardedAd create it only while it is still
     * null.
     */
    public static RewardedAdManager rewardedAdManager;
    /** The loaded interstitial, or null. */
    public static ads.InterstitialAdUnit interstitialAd;
    /** The staple words by category, and the categories, as the staples screen loaded them. */
    public static HashMap wordsListMap;
    public static ArrayList categoryList;
    public static Bundle pendingExtras;

    /** Set while a new target language waits for its purchase; undone when it is not bought. */
    public static boolean targetLanguageChanged;
    public static boolean baseLanguageChanged;
    public static boolean premiumPageOpened;
    public static boolean isHomeRunning;
    public static boolean purchasePending;
    public static boolean restorePending;

    public appupdate.UpdateManager appUpdateManager;

    public ActionBarHomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so it always points at the newest screen; onResume sets it again when an older
        // screen returns to the front.
        instance = this;
        appContext = getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
    }

    /**
     * The home button of the toolbar goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that setupToolbar enables; it acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------- labels

    /**
     * The labels of the base language, read from the language package at the first call and
     * again after the base language has changed; English stands in for a language without
     * messages.
     */
    public static HashMap<String, String> getLabels() {
        // English is the column used when there is no context yet or no stored base language.
        String column = "english";
        if (appContext != null) {
            WordDatabase.getInstance(appContext);
            String base = appContext.getSharedPreferences(PREFS_NAME, 0).getString("base_language_name", "");
            if (base != null && !base.equals("")) {
                // Spaces are removed to form the column name, so a stored "Brazilian Portuguese"
                // reads the column "BrazilianPortuguese".
                column = base.replace(" ", "");
            }
        }
        // Reloads on the first call (labelsColumn is still null, so equalsIgnoreCase fails), on an
        // empty map, or when the column changed; a change only in letter case reuses the map.
        if (labels == null || labels.isEmpty() || !column.equalsIgnoreCase(labelsColumn)) {
            // The copy into a new HashMap keeps later edits to labels apart from the map that
            // getMessageMap returned.
            HashMap<String, String> loaded = new HashMap<>(WordDatabase.getMessageMap(column));
            // A base language with no messages falls back to English, but the recorded column
            // stays the base one, so the next call reuses the English map instead of reloading.
            if (loaded.isEmpty() && !column.equals("english")) {
                loaded = new HashMap<>(WordDatabase.getMessageMap("english"));
            }
            labels = loaded;
            labelsColumn = column;
        }
        return labels;
    }

    // ---------------------------------------------------------------- fonts

    /**
     * The app's own font for a language written in a script that the system fonts may lack
     * (ids 45 and 37), or null for the others.
     */
    private static Typeface fontFor(Context context, int languageId) {
        int name;
        // Only these two ids map to a bundled font, whose asset path comes from a string resource.
        if (languageId == 45) {
            name = R.string.TTF_Punjabi;
        } else if (languageId == 37) {
            name = R.string.TTF_Oriya;
        } else {
            return null;
        }
        String path = context.getString(name);
        // createFromAsset runs only on a cache miss; later calls for the same path return the
        // cached typeface.
        Typeface typeface = fonts.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, typeface);
        }
        return typeface;
    }

    private static Typeface baseFont(Context context) {
        // A stored id defaults to 0, which matches neither font id, so an unset language keeps the
        // view's own typeface.
        return fontFor(context, context.getSharedPreferences(PREFS_NAME, 0).getInt("base_language_id", 0));
    }

    private static Typeface targetFont(Context context) {
        return fontFor(context, context.getSharedPreferences(PREFS_NAME, 0).getInt("target_language_id", 0));
    }

    private static void setFontText(TextView view, Typeface typeface, CharSequence text) {
        // A null typeface leaves the view's current typeface untouched instead of resetting it.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        // A ToggleButton replaces its text with textOn or textOff whenever its checked state is
        // applied, so both are set to keep the same text showing.
        if (view instanceof ToggleButton) {
            ((ToggleButton) view).setTextOn(text);
            ((ToggleButton) view).setTextOff(text);
        }
        view.setText(text);
    }

    /**
     * Shows text of the base language (a label) in the base language's font.
     */
    public static void applyBaseFont(Context context, TextView view, String text) {
        setFontText(view, baseFont(context), text);
    }

    /**
     * Shows text of the target language (a word, its rendering, a letter tile) in the target
     * language's font.
     */
    public static void applyTargetFont(Context context, TextView view, String text) {
        setFontText(view, targetFont(context), text);
    }

    private static void setWithNote(TextView view, String text, Typeface textFont, String note, Typeface noteFont) {
        // A null text becomes empty, so only the note shows.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (textFont != null) {
            // EXCLUSIVE_EXCLUSIVE keeps the text's span on its own characters and off the note
            // appended after it.
            builder.setSpan(new FontSpan(textFont), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (note != null && !note.equals("")) {
            // With text "pani" and note "water" the result is "pani\nwater", of length 10. start
            // is 4, so the note's span covers the newline and the note, from 4 to 10.
            int start = builder.length();
            builder.append("\n").append(note);
            if (noteFont != null) {
                builder.setSpan(new FontSpan(noteFont), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(builder);
    }

    /**
     * Shows a target-language text with its base-language note below it; the note is in the
     * base language's font.
     */
    public void applyBaseFontNote(Context context, TextView view, String text, String note) {
        // The text gets no span, so it shows in the view's current typeface; only the note gets
        // the base font.
        setWithNote(view, text, null, note, baseFont(context));
    }

    /**
     * Shows a target-language text in its font with a base-language note below it.
     */
    public void applyTargetFontNote(Context context, TextView view, String text, String note) {
        setWithNote(view, text, targetFont(context), note, null);
    }

    /**
     * Shows a target-language text and its base-language note, each in its language's font.
     */
    public void applyBothFontsNote(Context context, TextView view, String text, String note) {
        setWithNote(view, text, targetFont(context), note, baseFont(context));
    }

    /** Draws the text it spans in one typeface. */
    private static final class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        /**
         * Measuring uses the same typeface as drawing, so line breaks and widths match the glyphs
         * when two fonts share one TextView.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }

    /**
     * A message dialog in the base language's font, with an OK button.
     */
    public static void showMessage(Activity activity, String message) {
        // A null or finishing activity gets no dialog, because a dialog cannot attach to a window
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TextView view = new TextView(activity);
        view.setPadding(40, 40, 40, 20);
        view.setGravity(Gravity.CENTER);
        applyBaseFont(activity, view, message);
        // The OK button uses the lblOkAlert label, or the app's ok string when the language
        // package has no such label.
        String ok = getLabels().get("lblOkAlert");
        new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(ok != null ? ok : activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A long toast in the base language's font.
     */
    public void showFontToast(Activity activity, String message) {
        // The toast shows this custom view so the message can use the base font: white text on a
        // mostly opaque dark grey.
        TextView view = new TextView(activity);
        view.setPadding(40, 24, 40, 24);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xE0303030);
        applyBaseFont(activity, view, message);
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Applies the theme stored in SYSTEMDEFAULT: dark, light, or the system's.
     */
    public static void applyTheme(SharedPreferences preferences) {
        // An unset or unknown value, the default included, follows the system; both comparisons
        // ignore case.
        String mode = preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
        if ("DARKMODE".equalsIgnoreCase(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("LIGHTMODE".equalsIgnoreCase(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    // ---------------------------------------------------------------- toolbar

    /**
     * Makes the toolbar the screen's action bar, with a back button and the title.
     */
    public void setupToolbar(String title, Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        try {
            setSupportActionBar(toolbar);
        } catch (IllegalStateException e) {
            // The window's theme brings its own action bar; the toolbar then only shows the title.
        }
        // May be null; the title still reaches the toolbar through its own setTitle below.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        toolbar.setTitle(title);
    }

    // ---------------------------------------------------------------- ads

    /**
     * True when a purchase or the subscription has removed the ads.
     */
    private static boolean adsRemoved(Context context) {
        // Either flag removes the ads: the removal purchase or the global package subscription.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, 0);
        return preferences.getBoolean("to_check_remove_ads_inapp", false) || preferences.getBoolean("subs_for_global_package", false);
    }

    /**
     * Starts the ads once consent allows them: keeps the application context and prepares the
     * rewarded video.
     */
    public static void initializeAds(Activity activity) {
        // Always refreshes appContext from the given activity, but creates the rewarded manager
        // only if none exists, so repeated calls keep the same manager.
        appContext = activity.getApplicationContext();
        if (rewardedAdManager == null) {
            rewardedAdManager = new RewardedAdManager(appContext);
        }
    }

    /**
     * Loads a banner into the screen's banner container (adViewLayout); with the ads removed the
     * container is hidden.
     */
    public void loadBannerAds() {
        refreshBannerAdsLoad((ViewGroup) findViewById(R.id.adViewLayout));
    }

    /**
     * Loads a banner into the given container; with the ads removed the container is hidden.
     */
    public void refreshBannerAdsLoad(ViewGroup container) {
        // A screen without a banner container gets no banner.
        if (container == null) {
            return;
        }
        if (adsRemoved(this)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Old banners are removed first so that a reload does not stack a second AdView in the
        // container.
        container.removeAllViews();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.adMobBannerId));
        container.addView(adView);
        adView.loadAd(new g_2(new k3_2()));
    }

    /**
     * Loads an interstitial for a later showInterstitialAd, unless one is loaded or the ads are
     * removed.
     */
    public void loadInterstitialAd() {
        // Skips the load while interstitialAd is set, so a second call does not start another
        // load.
        if (interstitialAd != null || adsRemoved(this)) {
            return;
        }
        ads.InterstitialAdUnit.load(this, getString(R.string.adMobInterstitialId), new g_2(new k3_2()), new InterstitialAdListener());
    }

    /**
     * Shows the loaded interstitial; the callback runs when it is closed (true), or at once
     * (false) when there is none to show.
     */
    public void showInterstitialAd(ads.InterstitialCallback callback) {
        // With no ad, or with ads removed, the callback runs at once with false so the caller's
        // next step still happens.
        if (interstitialAd == null || adsRemoved(this)) {
            callback.onComplete(false);
            return;
        }
        // AdCallbackAdapter gets this screen and the callback, so closing the ad can report back
        // to the caller.
        interstitialAd.setFullScreenContentCallback(new AdCallbackAdapter(this, callback));
        interstitialAd.show(this);
    }

    /**
     * Creates the shared rewarded video manager, which loads a video, or loads one into the
     * existing manager.
     */
    public void loadRewardedAd() {
        // A new manager is only constructed here; an existing one is asked to load through
        // loadIfNotPremium with false.
        if (rewardedAdManager == null) {
            rewardedAdManager = new RewardedAdManager(getApplicationContext());
        } else {
            rewardedAdManager.loadIfNotPremium(this, false);
        }
    }
}

/*
 * Handles list taps on a SingleTabActivity in one of two modes, chosen by kind. Kind 0 treats the
 * tap as choosing the base language. It locks the list, stores the chosen language in the
 * activity's preferences, points WordDatabase at it and records it in a LanguageStore. On the
 * first such pick it also logs analytics, sends the language pair and restarts at SplashActivity.
 * Any other kind treats the tap as opening a category, guarded by the activity's pendingRefresh
 * flag, and launches WordsActivity with the category and the active language as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.WordsActivity;

import analytics.AnalyticsTracker;
import app.config.LanguageStore;
import app.words.AppDataManager;
import app.words.WordDatabase;
import model.CategoryItem;
import model.LanguageItem;
import rpc.core.ParcelReader;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final SingleTabActivity activity;

    public LanguageItemClickListener(SingleTabActivity singleTabActivity, int i) {
        this.kind = i;
        this.activity = singleTabActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SingleTabActivity singleTabActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The static list is disabled before anything is saved, so a second tap cannot
                // start another selection while this one's saves and restart are running.
                SingleTabActivity.baseLanguageList.setClickable(false);
                SingleTabActivity.baseLanguageList.setEnabled(false);
                ((LanguageItem) singleTabActivity.languages.get(i)).selected = true;
                // The same id is written under both base_language_id and default_language_id, and
                // commit() writes before returning, so the later getInt calls in this method read
                // the new id.
                singleTabActivity.prefsEditor = singleTabActivity.prefs.edit();
                singleTabActivity.prefsEditor.putString("base_language_name", ((LanguageItem) singleTabActivity.languages.get(i)).name);
                singleTabActivity.prefsEditor.putInt("base_language_id", ((LanguageItem) singleTabActivity.languages.get(i)).id);
                singleTabActivity.prefsEditor.putBoolean("calling for base language", true);
                singleTabActivity.prefsEditor.putString("base_language_translation_name", ((LanguageItem) singleTabActivity.languages.get(i)).translation);
                singleTabActivity.prefsEditor.putInt("default_language_id", ((LanguageItem) singleTabActivity.languages.get(i)).id);
                singleTabActivity.prefsEditor.commit();
                WordDatabase.getInstance(singleTabActivity).getClass();
                WordDatabase.setDefaultLanguage(singleTabActivity, singleTabActivity.prefs.getInt("base_language_id", 0));
                WordDatabase.getInstance(singleTabActivity).getClass();
                WordDatabase.loadDefaultLanguage(singleTabActivity, "");
                WordDatabase.getInstance(singleTabActivity.getApplicationContext()).getClass();
                WordDatabase.getLanguageName(singleTabActivity.prefs.getInt("base_language_id", 0));
                // The store is loaded, given the new language's upper-case name, and then saved,
                // in that order.
                LanguageStore languageStore = new LanguageStore(singleTabActivity, 3);
                languageStore.load(singleTabActivity);
                WordDatabase.getInstance(singleTabActivity).getClass();
                languageStore.addLanguage(WordDatabase.getLanguageNameUpper(singleTabActivity.prefs.getInt("base_language_id", 0)));
                languageStore.save(singleTabActivity);
                // autoRedirectFlag is static, so once it is set, later picks skip the analytics
                // event, the pair call and the restart unless other code clears the flag; those
                // picks only save preferences.
                if (!SingleTabActivity.autoRedirectFlag) {
                    SingleTabActivity.autoRedirectFlag = true;
                    AnalyticsTracker.getInstance(singleTabActivity).getClass();
                    AnalyticsTracker.logEvent("language_selection", "first_time_base_language_select", ((LanguageItem) singleTabActivity.languages.get(i)).name);
                    // A missing preference value is passed as the literal string "null" rather
                    // than as a null reference.
                    ParcelReader.setLanguagePair(singleTabActivity.prefs.getString("target_language_name", "null"), singleTabActivity.prefs.getString("base_language_name", "null"), new InventoryListener(this, 2));
                    AppDataManager.updateWodCategories();
                    // This write uses apply(), which finishes in the background, unlike the
                    // synchronous commit above.
                    singleTabActivity.prefsEditor.putBoolean("to_check_language_selected", true).apply();
                    Intent intent = new Intent().setClass(singleTabActivity, SplashActivity.class);
                    intent.addFlags(805306368);
                    singleTabActivity.startActivity(intent);
                    break;
                }
                break;
            default:
                // pendingRefresh stays true after the launch, so further category taps are ignored
                // until other code clears it.
                if (!singleTabActivity.pendingRefresh) {
                    singleTabActivity.pendingRefresh = true;
                    singleTabActivity.categoryAdapter.selectedPosition = i;
                    singleTabActivity.categoryAdapter.notifyDataSetChanged();
                    if (!singleTabActivity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("isPremium", false)) {
                        ((CategoryItem) singleTabActivity.categories.get(i)).getClass();
                    }
                    // The spinner is made visible before WordsActivity starts, and this method
                    // never hides it again.
                    singleTabActivity.progressBar.setVisibility(0);
                    WordDatabase.getInstance(singleTabActivity).getClass();
                    // The extras describe whichever language WordDatabase reports as active, which
                    // is read fresh at tap time.
                    LanguageItem activeLanguage = WordDatabase.getActiveLanguage();
                    Intent intent2 = new Intent(singleTabActivity, WordsActivity.class);
                    intent2.putExtra("categoryId", ((CategoryItem) singleTabActivity.categories.get(i)).id);
                    intent2.putExtra("categoryName", ((CategoryItem) singleTabActivity.categories.get(i)).name);
                    intent2.putExtra("selLangId", activeLanguage.id);
                    intent2.putExtra("selLangCode", activeLanguage.code);
                    intent2.putExtra("language", activeLanguage.name);
                    singleTabActivity.startActivity(intent2);
                    break;
                }
                break;
        }
    }
}

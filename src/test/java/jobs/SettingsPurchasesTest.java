/*
 * Robolectric tests that drive the settings, upgrade, single-language purchase, ad, sync-service
 * and exit screens the way a user would, then check the preferences, local database tables, cloud
 * documents, toasts and dialogs that result. Each test starts from home through Steps.toHome or
 * the drawer and moves the app forward with Device.run or Steps.runJobs before asserting. Store
 * purchases are registered with BillingClientWrapper.addPurchase, and cloud records are written,
 * before the screens that read them are opened. The helpers at the top build purchases, read the
 * latest toast, count query rows and fetch the signed-in uid, which several tests combine into
 * cloud paths.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.AppExitActivity;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.HelpActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.words.AppDataManager;
import app.words.WordDatabase;
import host.Device;
import host.Steps;
import notification.WordOfTheDayNotifier;
import playbilling.BillingClientWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the upgrade and single-language purchase screens, ads, the background services, exit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPurchasesTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used both to back-date purchases and to check
     * the 30-day subscription term.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Product id of the subscription plan; the tests key BillingClientWrapper.PRICES by it and
     * register subscription purchases under it.
     */
    private static final String SUBSCRIPTION = "com.seltavik.ld.lang.subscription_onemonth";

    /**
     * The preferences file the app's flags are read from; mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
    }

    /** A purchase as the store reports it, bought the given number of days ago. */
    private static Purchase purchase(String productId, long daysAgo) throws Exception {
        // The purchase time is now minus daysAgo whole days, so 29 gives a time 2,505,600,000 ms
        // in the past; the token embeds the product id so each product gets its own token.
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + productId + "\",\"purchaseTime\":"
                + (System.currentTimeMillis() - daysAgo * DAY) + ",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":1}");
    }

    /**
     * Returns null when no toast was shown; a toast with a custom TextView view is read from that
     * view, otherwise from the text Robolectric recorded for the latest toast.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Binds values to the ? placeholders and returns the row count; try-with-resources closes the
     * cursor even when an assertion later fails.
     */
    private static int count(String sql, String... values) {
        try (Cursor cursor = AppDataManager.database.rawQuery(sql, values)) {
            return cursor.getCount();
        }
    }

    /**
     * The uid of the account the auth instance currently holds; callers that need it after the
     * account is gone must read it beforehand.
     */
    private static String uid() {
        return FirebaseAuth.getInstance().f.userData.uid;
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void settingsKeepTheGameSoundAndWordOfTheDayTimeAndOpenTheHelpPages() throws Exception {
        // Settings is reached the way a user reaches it: home with American English as the native
        // language, then the drawer's settings item.
        Activity settings = Steps.fromDrawer(Steps.toHome("AMERICAN ENGLISH"), R.id.setting);

        settings.findViewById(R.id.switch_btn_sound).performClick();
        // The default passed is true, so reading false proves the tap wrote the flag rather than
        // it being absent.
        assertFalse(prefs(settings).getBoolean("sp_set_game_sound", true));

        settings.findViewById(R.id.selected_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:05 in 24-hour time must come back on the label as 09:05 PM, the 12-hour form.
        picker.updateTime(21, 5);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The label is read only after Device.run, so the check covers what happens once the
        // dialog's positive button is handled.
        Device.run(settings, 1);
        assertEquals("09:05 PM", ((TextView) settings.findViewById(R.id.selected_time)).getText().toString());
        // Picking a time must leave the word-of-the-day job queued as unique work under WORK_NAME;
        // the first entry of that unique chain is checked.
        List<WorkInfo> work = WorkManager.getInstance(settings).getWorkInfosForUniqueWork(WordOfTheDayNotifier.WORK_NAME).get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        TextView terms = settings.findViewById(R.id.tv_terms);
        assertEquals("Terms and conditions", terms.getText().toString());
        terms.performClick();
        // The help screen is expected after the second step that Device.run is given.
        Activity help = Device.run(settings, 2);
        assertTrue(help instanceof HelpActivity);
        String page = shadowOf((WebView) help.findViewById(R.id.webview_help)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/terms.html"));
        assertTrue(new File(page.substring("file://".length())).exists());
    }

    /** Opens a selection list of the settings, unticks its first row by a tap on its box and saves; returns that row's name. */
    private static String untickFirstAndSave(Activity settings, int entry) throws Exception {
        // Opening either selection list from the settings must land on SettingSelectionActivity;
        // the entry id chooses which list is shown.
        settings.findViewById(entry).performClick();
        Activity selection = Device.run(settings, 2);
        assertTrue(selection instanceof SettingSelectionActivity);
        ListView list = selection.findViewById(R.id.lv_list);
        View first = list.getChildAt(0);
        // The name is read before the box is unticked so the caller can find that same row in the
        // database.
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        View box = first.findViewById(R.id.checkbox1);
        // The box is tapped through Steps.tap rather than performClick, and the assertion after it
        // proves the tap unticked it.
        Steps.tap(box);
        assertFalse(((CheckBox) box).isChecked());
        selection.findViewById(R.id.btn_save).performClick();
        // Saving is confirmed by a dialog; its standard message view must carry the success text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Settings restored.", message.getText().toString());
        return name;
    }

    @Test
    public void categoriesAndWordOfTheDayCategoriesAreSavedAsChosen() throws Exception {
        // The same settings activity serves both selection lists, one after the other.
        Activity settings = Steps.fromDrawer(Steps.toHome("AMERICAN ENGLISH"), R.id.setting);
        String category = untickFirstAndSave(settings, R.id.tv_category_settings);
        // An unticked main category must be stored with is_active 0 in the category table, matched
        // by its English name.
        try (Cursor cursor = WordDatabase.database.rawQuery("select is_active from category where type = 'super category' and english = ?", new String[]{category})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
        String wordOfTheDay = untickFirstAndSave(settings, R.id.selected_category);
        // Only the unticked row gets wod_active 0; the next check shows at least one
        // word-of-the-day category stays active.
        assertEquals(1, count("select * from user_category where name_cat = ? and wod_active = 0", wordOfTheDay));
        assertTrue(count("select * from user_category where wod_active = 1") > 0);
    }

    @Test
    public void aSelectionSavedOnceIsNotSavedAgainWithNothingChosen() throws Exception {
        // A first save with everything ticked must succeed; select_all is then ticked, and
        // clearing it leaves nothing chosen for the second save.
        Activity settings = Steps.fromDrawer(Steps.toHome("AMERICAN ENGLISH"), R.id.setting);
        settings.findViewById(R.id.tv_category_settings).performClick();
        SettingSelectionActivity selection = (SettingSelectionActivity) Device.run(settings, 2);
        selection.findViewById(R.id.btn_save).performClick();
        CheckBox all = selection.findViewById(R.id.select_all);
        assertTrue(all.isChecked());
        all.performClick();
        selection.findViewById(R.id.btn_save).performClick();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The second save is refused with the screen's own label for an empty choice, and no main
        // category was deactivated, so the earlier save still holds.
        assertEquals(selection.labels.get("msgOnNoSettingSelection"), message.getText().toString());
        assertEquals(0, DatabaseUtils.queryNumEntries(WordDatabase.database, "category", "type = 'super category' and is_active = 0"));
    }

    @Test
    public void theDarkThemeIsChosenFromTheDrawer() throws Exception {
        // The theme item opens a sheet rather than a screen, so the dark option is taken from the
        // latest dialog.
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.fromDrawer(home, R.id.theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_dark).performClick();
        // Choosing dark must set the app-wide night mode and also record it in the preferences for
        // later starts.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs(home).getBoolean("is_dark_mode_enabled", false));
    }

    @Test
    public void deletingTheAccountFromTheSettingsEndsAtTheWelcomeScreen() throws Exception {
        Activity settings = Steps.fromDrawer(Steps.toHome("AMERICAN ENGLISH"), R.id.setting);
        // The uid is captured first because after the deletion the auth instance's f is null, as
        // the later assertion checks, and uid() could no longer be read.
        String account = uid();
        settings.findViewById(R.id.account_control_layout).performClick();
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the prompt must end on the welcome screen within five steps.
        assertTrue(Device.run(settings, 5) instanceof HomeLoginActivity);
        assertNull(FirebaseAuth.getInstance().f);
        // The cloud user document must carry the deletion status key.
        assertTrue(FirebaseFirestore.d().g.read("user_detail/" + account).containsKey("user_account_delete_status"));
    }

    // ------------------------------------------------------------------ upgrade and subscription

    @Test
    public void upgradeScreenOffersThePlansAndABuyEndsUnpaid() throws Exception {
        // The drawer's premium item opens the subscription screen.
        Activity upgrade = Steps.fromDrawer(Steps.toHome("AMERICAN ENGLISH"), R.id.bepro);
        assertTrue(upgrade instanceof NewSubscriptionsActivity);
        RecyclerView plans = ((NewSubscriptionsActivity) upgrade).binding.recyclerView;
        // Two plans are shown; the first is the full app at $2.49, and the price line shows the
        // subscription's price as the billing wrapper lists it.
        assertEquals(2, plans.getChildCount());
        View fullApp = plans.getChildAt(0);
        assertEquals("Full app", ((TextView) fullApp.findViewById(R.id.action_view)).getText().toString());
        assertEquals("$2.49", ((TextView) fullApp.findViewById(R.id.detail_view)).getText().toString());
        assertEquals(BillingClientWrapper.PRICES.get(SUBSCRIPTION), ((NewSubscriptionsActivity) upgrade).binding.priceText.getText().toString());

        // Nothing was bought: a restore finds nothing.
        ((NewSubscriptionsActivity) upgrade).binding.relativeLayout1.performClick();
        // The restore tap is given one step, after which the latest toast must say nothing was
        // found.
        Device.run(upgrade, 1);
        assertEquals("Nothing to restore: no purchase was found.", toastText());

        // The store's purchase flow ends cancelled: nothing unlocks.
        fullApp.findViewById(R.id.title_view).performClick();
        // The buy flow ends cancelled: neither unlock flag is set and the first plan still shows
        // its buy controls.
        Device.run(upgrade, 2);
        assertFalse(prefs(upgrade).getBoolean("isPremium", false));
        assertFalse(prefs(upgrade).getBoolean("to_check_remove_ads_inapp", false));
        assertEquals(View.VISIBLE, fullApp.findViewById(R.id.action_layout).getVisibility());
    }

    @Test
    public void aPurchaseKeptInTheCloudIsRestored() throws Exception {
        // A guest is already signed in at home, so uid() gives the account whose cloud record is
        // written.
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // A removeads purchase record as kept in the cloud; the document id joins lang_, the app
        // name and the product id.
        Map<String, Object> record = new HashMap<>();
        record.put("app_name", "Punjabi");
        record.put("sku", "com.seltavik.ld.lang.removeads");
        record.put("order_id", "GPA.2");
        record.put("purchase_token", "token-2");
        record.put("purchase_time", System.currentTimeMillis());
        FirebaseFirestore.d().g.set("user_detail/" + uid() + "/inapp_details/lang_Punjabi_com.seltavik.ld.lang.removeads", record);

        NewSubscriptionsActivity upgrade = (NewSubscriptionsActivity) Steps.fromDrawer(home, R.id.bepro);
        // Before the restore tap nothing is unlocked, so the flags set afterwards come from the
        // cloud record.
        assertFalse(prefs(upgrade).getBoolean("isPremium", false));
        upgrade.binding.relativeLayout1.performClick();
        // The benefits are granted, and the app starts again at the splash, which leads home.
        Activity again = Device.run(upgrade, 3);
        // The restart produces a new home activity, so again != home distinguishes it from the one
        // the test started with.
        assertTrue(again instanceof HomePhoneActivity && again != home);
        assertTrue(prefs(upgrade).getBoolean("isPremium", false));
        assertTrue(prefs(upgrade).getBoolean("to_check_remove_ads_inapp", false));
    }

    @Test
    public void aStorePurchaseIsOfferedForRestoreInsteadOfASecondBuy() throws Exception {
        // Device.setUp is called before the store purchase is added and before the app is started
        // through Steps.toHome.
        Device.setUp();
        BillingClientWrapper.addPurchase("inapp", purchase("com.seltavik.ld.lang.removeads", 3));
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // Owning the product in the store does not by itself unlock the app at start.
        assertFalse(prefs(home).getBoolean("isPremium", false));

        NewSubscriptionsActivity upgrade = (NewSubscriptionsActivity) Steps.fromDrawer(home, R.id.bepro);
        // Tapping buy on a product already owned shows a restore dialog instead of a second
        // purchase.
        upgrade.binding.recyclerView.getChildAt(0).findViewById(R.id.title_view).performClick();
        Device.run(upgrade, 1);
        Dialog restore = ShadowDialog.getLatestDialog();
        assertEquals("Unlock all words.", ((TextView) restore.findViewById(R.id.tv_firstPackage)).getText().toString());
        restore.findViewById(R.id.restore_btn).performClick();
        // Accepting the restore must set both the premium and the ad-removal flags.
        Device.run(upgrade, 3);
        assertTrue(prefs(home).getBoolean("isPremium", false));
        assertTrue(prefs(home).getBoolean("to_check_remove_ads_inapp", false));
    }

    @Test
    public void aSubscriptionRunsThirtyDaysFromItsPurchase() throws Exception {
        Device.setUp();
        // Bought 29 days ago, the 30-day term ends one day from now, so the plan is still running.
        Purchase bought = purchase(SUBSCRIPTION, 29);
        BillingClientWrapper.addPurchase("subs", bought);
        Activity home = Steps.toHome("AMERICAN ENGLISH");

        // The expiry is the purchase time plus 30 days, which is 2,592,000,000 ms.
        assertEquals(bought.getPurchaseTime() + 30 * DAY, AppDataManager.getSubscriptionDetail().expireTime);
        assertTrue(prefs(home).getBoolean("subs_for_global_package", false));
        NewSubscriptionsActivity upgrade = (NewSubscriptionsActivity) Steps.fromDrawer(home, R.id.bepro);
        // With a running plan the upgrade screen shows its end date instead of the offer.
        assertTrue(upgrade.binding.titleText.getText().toString().startsWith("Your plan ends on"));
    }

    @Test
    public void anExpiredSubscriptionIsRefused() throws Exception {
        Device.setUp();
        // Bought 31 days ago, the same 30-day term ended one day ago.
        Purchase bought = purchase(SUBSCRIPTION, 31);
        BillingClientWrapper.addPurchase("subs", bought);
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        assertEquals(bought.getPurchaseTime() + 30 * DAY, AppDataManager.getSubscriptionDetail().expireTime);
        // The expiry is still computed, but the global-package flag stays false for a plan that
        // has ended.
        assertFalse(prefs(home).getBoolean("subs_for_global_package", false));

        // Home's expiry check tells the user; its premium button leads to the plans to buy.
        Dialog expired = dialogShowing("Your plan ends on");
        assertNotNull(expired);
        clickText(expired.getWindow().getDecorView(), "Premium");
        // The dialog's Premium button leads to the plans screen, which now offers a new
        // subscription.
        NewSubscriptionsActivity upgrade = (NewSubscriptionsActivity) Device.run(home, 3);
        assertEquals("Subscribe for all words.", upgrade.binding.titleText.getText().toString());
        assertFalse(prefs(home).getBoolean("subs_for_global_package", false));
    }

    /** The shown dialog with a text that starts so, or null. */
    private static Dialog dialogShowing(String text) {
        // Returns the first shown dialog that is still showing and contains a TextView whose text
        // starts with the given prefix.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first, parent before children: the first TextView whose text starts with the
        // prefix wins, and null means nothing in the tree matched.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        // When no text matches, findText returns null and this call throws NullPointerException,
        // which fails the test at that step.
        findText(root, text).performClick();
    }

    // ------------------------------------------------------------------ single-language purchase

    @Test
    public void singleLanguageScreenShowsThePriceAndStaysLockedUnpaid() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // Nothing in the app opens this screen: it is started as Android would start it.
        SingleLanguageBePro screen = (SingleLanguageBePro) Device.run(Device.start(new Intent(home, SingleLanguageBePro.class)), 2);
        // The price text carries a space after the dollar sign, unlike the plan list, and the
        // progress bar must be hidden once it is shown.
        assertEquals("$ 1.49", screen.priceText.getText().toString());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        screen.beProButton.performClick();
        Device.run(screen, 2);
        // An unpaid buy leaves the screen open and both single-language flags unset.
        assertFalse(screen.isFinishing());
        assertFalse(prefs(screen).getBoolean("isTargetPurchased", false));
        assertFalse(prefs(screen).getBoolean("single_target_lang_purchased", false));
    }

    @Test
    public void aSingleLanguageOwnedInTheStoreIsRestored() throws Exception {
        Device.setUp();
        // The store already holds the Punjabi target-language product, bought one day ago.
        BillingClientWrapper.addPurchase("inapp", purchase("com.seltavik.ld.lang.convert_target_language_punjabi", 1));
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        SingleLanguageBePro screen = (SingleLanguageBePro) Device.run(Device.start(new Intent(home, SingleLanguageBePro.class)), 2);
        screen.beProButton.performClick();
        // Tapping buy restores the owned product: the screen finishes, a new home starts and the
        // target-language flag is set.
        Activity again = Device.run(screen, 3);
        assertTrue(screen.isFinishing());
        assertTrue(again instanceof HomePhoneActivity && again != home);
        assertTrue(prefs(screen).getBoolean("isTargetPurchased", false));
    }

    // ------------------------------------------------------------------ ads

    @Test
    public void adsThatDoNotFillLeaveTheAppGoingWithoutAReward() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Activity settings = Steps.fromDrawer(home, R.id.setting);
        // The banner container is shown, but its inner layout has no children because no ad filled
        // it.
        ViewGroup banner = settings.findViewById(R.id.adViewLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());

        SingleLanguageBePro screen = (SingleLanguageBePro) Device.run(Device.start(new Intent(home, SingleLanguageBePro.class)), 2);
        // A rewarded video that fails to load must toast and grant no unlock; the screen stays
        // open.
        screen.watchVideoButton.performClick();
        Device.run(screen, 2);
        assertEquals("The video did not load. Try again later.", toastText());
        assertFalse(prefs(screen).getBoolean("to_check_language_unlock_from_ad", false));
        assertFalse(screen.isFinishing());

        // From the third visit the upgrade screen asks for an interstitial; none fills, and back
        // still leaves the screen.
        for (int visit = 1; visit <= 3; visit++) {
            Activity upgrade = Steps.fromDrawer(home, R.id.bepro);
            upgrade.onBackPressed();
            Device.run(upgrade, 1);
            assertTrue(upgrade.isFinishing());
        }
        // Each visit adds one to the counter, so three visits leave 3.
        assertEquals(3, prefs(home).getInt("for_inapp_interstitial_counter", 0));
    }

    // ------------------------------------------------------------------ background services

    @Test
    public void favouritesKeptInTheCloudComeBackThroughTheSyncService() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // A favourite kept in the cloud for the guest; its document id is language_ followed by
        // the entity id.
        Map<String, Object> favourite = new HashMap<>();
        favourite.put("entity_id", 5L);
        FirebaseFirestore.d().g.set("user_contribution/language/user_collection/" + uid() + "/favourite_collection/language_5", favourite);

        // With no favourites on the device, the drawer's favourites item queues the sync service.
        Steps.fromDrawer(home, R.id.edubank);
        // The local favourites table is still empty after the drawer tap; only running the queued
        // jobs fills it.
        assertEquals(0, count("select * from key_tag"));
        Activity favourites = Steps.runJobs(home, 3);
        assertTrue(favourites instanceof FavouriteActivity);
        // The synced row keeps the cloud entity id 5 as pair_key_id and is marked synced.
        assertEquals(1, count("select * from key_tag where pair_key_id = 5 and is_sync = 1"));
    }

    // ------------------------------------------------------------------ exit prompt

    @Test
    public void theExitPromptStaysOrLeaves() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // Back from home opens the exit prompt instead of leaving at once.
        home.onBackPressed();
        Activity prompt = Device.run(home, 1);
        assertTrue(prompt instanceof AppExitActivity);
        assertEquals("Exit the app?", ((TextView) prompt.findViewById(R.id.tv_exit_message)).getText().toString());
        prompt.findViewById(R.id.btn_cancel).performClick();
        // The prompt's result is handed back to home; cancelling must leave home running.
        Steps.returnResult(home, prompt, 1);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        prompt = Device.run(home, 1);
        prompt.findViewById(R.id.btn_exit).performClick();
        Steps.returnResult(home, prompt, 1);
        // Choosing exit finishes home and records the isExit flag.
        assertTrue(home.isFinishing());
        assertTrue(prefs(home).getBoolean("isExit", false));
    }
}

/*
 * Drives the app end to end under Robolectric through contributing a new word, suggesting a
 * correction to an existing word, switching the native or target language, and fetching the audio
 * and image packages. Each test reaches its screen from a fresh guest start through home() and
 * acts on views by id. It then lets queued work run through Steps.runJobs, Device.run and settle
 * before checking the effect in the cloud store, the local database, the shared preferences or the
 * files under the app's storage. The helpers at the end share the one application instance and its
 * preferences, so checks read the same state the screens wrote. Dialog and toast texts are
 * compared against the app's label table by key.
 */
package jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.adapters.WordViewHolder;
import app.words.AppDataManager;
import host.Device;
import host.Steps;
import playbilling.BillingClientWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contributions, corrections, the language switch and the language, audio and image packages. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {

    // ---------------------------------------------------------------- contribute a word

    @Test
    public void contributedWordIsSavedToTheCloudWithItsRecording() throws Exception {
        // The drawer entry opens the contribution screen on top of a freshly reached home screen,
        // so the contribution carries the native language that home() picks.
        Activity contribute = Steps.fromDrawer(home(), R.id.contribute);
        type(contribute, R.id.txt_word, "river");
        type(contribute, R.id.txt_translation, "darya");
        // A recording is made before submitting, so the saved document carries an audio file name
        // whose file can be checked on disk below.
        record(contribute);
        contribute.findViewById(R.id.btn_submit).performClick();
        // One round of queued jobs carries the submission toward the cloud. Settle then waits for
        // the screen to finish itself, which is the sign the test takes for a completed
        // submission.
        Steps.runJobs(contribute, 1);
        settle(contribute, contribute::isFinishing);

        // onlyContribution also asserts that exactly one document exists, so a duplicated
        // submission fails here rather than passing silently.
        Map<String, Object> saved = onlyContribution();
        assertEquals("river", saved.get("_entity_name"));
        assertEquals("darya", saved.get("rendering"));
        // The base language is never typed on this screen: it is the native language chosen at the
        // start by home().
        assertEquals("AMERICAN ENGLISH", saved.get("base_language"));
        // The document holds only the audio file name. The recording itself must exist as a file
        // under storage/user_contribution/user_audio in the app's files directory.
        assertTrue(new File(contribute.getFilesDir(), "storage/user_contribution/user_audio/" + saved.get("audio_url")).isFile());
    }

    @Test
    public void contributionMadeOfflineIsKeptAndSentOnceOnline() throws Exception {
        // Home is kept because resuming it later is what triggers the resend of the kept
        // contribution.
        Activity home = home();
        Activity contribute = Steps.fromDrawer(home, R.id.contribute);
        type(contribute, R.id.txt_word, "river");
        type(contribute, R.id.txt_translation, "darya");
        record(contribute);
        // The network is dropped only after typing and recording, so it is the submission, not the
        // form, that meets the offline state.
        setOnline(false);
        contribute.findViewById(R.id.btn_submit).performClick();
        Steps.runJobs(contribute, 1);
        // Offline, the contribution is kept as exactly one row of the local firebase_contribution
        // table, and nothing reaches the cloud.
        assertEquals(1, count("firebase_contribution"));
        assertTrue(contributions().isEmpty());

        // Back online, the home screen sends what was kept.
        setOnline(true);
        // Back on the contribution screen raises a dialog. Its positive button is pressed to
        // leave, so the app returns to the kept home screen.
        contribute.onBackPressed();
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // Resuming home with the network back sends what was kept. Settle waits until the local
        // table is empty, meaning each kept row was sent and removed.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Steps.runJobs(home, 1);
        settle(home, () -> count("firebase_contribution") == 0);

        Map<String, Object> sent = onlyContribution();
        assertEquals("river", sent.get("_entity_name"));
        String audio = (String) sent.get("audio_url");
        // The sent audio name begins with the user id and an underscore, with the rest unknown to
        // the test, so it is checked by prefix and then found on disk.
        assertTrue(audio.startsWith(AppDataManager.getUserId() + "_"));
        assertTrue(new File(home.getFilesDir(), "storage/user_contribution/user_audio/" + audio).isFile());
    }

    @Test
    public void contributionWithoutTranslationIsRefused() throws Exception {
        // Only the word is filled. The empty translation is the case under test.
        Activity contribute = Steps.fromDrawer(home(), R.id.contribute);
        type(contribute, R.id.txt_word, "river");
        contribute.findViewById(R.id.btn_submit).performClick();

        // The refusal comes as the mandatory-field alert dialog, whose text is read from the label
        // table.
        assertEquals(label("msgMandatoryFieldValidationAlert"), dialogMessage());
        // Even after a round of jobs, no document may appear in the cloud and the screen must stay
        // open, so the refusal stops the whole submission.
        Steps.runJobs(contribute, 1);
        assertTrue(contributions().isEmpty());
        assertFalse(contribute.isFinishing());
    }

    // ---------------------------------------------------------------- suggest a correction

    @Test
    public void correctionOfAWordIsSavedToTheCloud() throws Exception {
        Activity words = firstCategory(home());
        ((WordViewHolder) wordRow(words, 0)).editButton.performClick();
        // The row's edit button starts the correction screen. One run brings it on top, and it
        // must be EditWordDialog.
        Activity edit = Device.run(words, 1);
        assertTrue(edit instanceof EditWordDialog);
        // Phonetic, root and opposite words are filled. The next test shows that leaving the
        // phonetic empty is refused.
        type(edit, R.id.txt_phonetic, "sher");
        type(edit, R.id.txt_root, "sh");
        type(edit, R.id.txt_opposite_words, "bakri");
        edit.findViewById(R.id.btn_submit).performClick();
        Steps.runJobs(edit, 1);
        settle(edit, edit::isFinishing);

        Map<String, Object> saved = onlyContribution();
        assertEquals("sher", saved.get("phonetic"));
        assertEquals("sh", saved.get("root"));
        assertEquals("bakri", saved.get("opposite_words"));
        // Category and user name are not typed: the category is the one opened by firstCategory,
        // Animals, and a guest sends under the name Guest.
        assertEquals("Animals", saved.get("category"));
        assertEquals("Guest", saved.get("_user_name"));
        // The thank-you message is read from the latest dialog, which is still found after the
        // screen has finished.
        assertEquals(label("msgThankForContribution"), dialogMessage());
    }

    @Test
    public void correctionWithoutPhoneticIsRefused() throws Exception {
        Activity words = firstCategory(home());
        ((WordViewHolder) wordRow(words, 0)).editButton.performClick();
        Activity edit = Device.run(words, 1);
        // With every field left empty, the refusal here is a toast, unlike the contribution
        // screen's dialog, and the screen stays open.
        edit.findViewById(R.id.btn_submit).performClick();

        assertEquals(label("msgMandatoryFieldValidationAlert"), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---------------------------------------------------------------- switch languages

    @Test
    public void lockedLanguageWithoutPurchaseLeadsToTheUpgradeScreen() throws Exception {
        Activity home = home();
        Activity switchLingo = Steps.fromDrawer(home, R.id.switch_lingo);
        // British English as the target is locked for a free user, so tapping it opens the upgrade
        // screen instead of switching.
        Activity upgrade = chooseLanguage(switchLingo, R.id.ll_target_language, "British English");
        assertTrue(upgrade instanceof NewUpgradeSwitchLingoActivity);

        // The video never comes, so nothing is unlocked; leaving puts the target back.
        upgrade.findViewById(R.id.btn_watch_vedio).performClick();
        // No video loads under the test, so the watch button ends in the not-loaded toast and
        // nothing is unlocked.
        Device.run(upgrade, 1);
        assertEquals(label("lblMsgVedioNotLoadedTryAgainLater"), ShadowToast.getTextOfLatestToast());
        // Leaving without unlocking must put the stored target back to PUNJABI and leave the
        // video-unlocked language id at its default of 0.
        upgrade.onBackPressed();
        assertEquals("PUNJABI", prefs().getString("target_language_name", ""));
        assertEquals(0, prefs().getInt("vedio_watch_target_language_id", 0));
    }

    @Test
    public void nativeLanguageSwitchGoesThroughWithASubscription() throws Exception {
        // The purchase is registered with the billing wrapper before home() starts the app, so the
        // subscription is in place from the app's first look.
        Device.setUp();
        // The purchase time is the current time and autoRenewing is true, giving an active,
        // auto-renewing one-month subscription.
        BillingClientWrapper.addPurchase("subs", new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.seltavik.ld.lang.subscription_onemonth\","
                + "\"purchaseToken\":\"token-1\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"autoRenewing\":true}"));
        Activity switchLingo = Steps.fromDrawer(home(), R.id.switch_lingo);
        chooseLanguage(switchLingo, R.id.ll_base_language, "British English");
        // Submitting the switch leads back to a home screen. Ten rounds of Device.run are allowed
        // for the switch to get there.
        switchLingo.findViewById(R.id.rl_submit).performClick();
        Activity home = Device.run(switchLingo, 10);

        assertTrue(home instanceof HomePhoneActivity);
        // Reopening the switch screen shows whether the change was stored: the native-language
        // label must now read British English.
        Activity again = Steps.fromDrawer(home, R.id.switch_lingo);
        assertEquals("British English", ((TextView) again.findViewById(R.id.tv_base_language_name)).getText().toString());
    }

    @Test
    public void lockedNativeLanguageIsOfferedForUnlockWithoutPurchase() throws Exception {
        // Without a purchase, the native language is not simply changed.
        Activity switchLingo = Steps.fromDrawer(home(), R.id.switch_lingo);
        chooseLanguage(switchLingo, R.id.ll_base_language, "British English");
        // A dialog offers to unlock the language instead.
        assertEquals(label("lblSettingMsgUnlockBaseLang"), dialogMessage());
        Steps.press(AlertDialog.BUTTON_POSITIVE);

        // Accepting the offer opens the upgrade screen. The stored native language must still be
        // AMERICAN ENGLISH, so nothing changed before an unlock.
        assertTrue(Device.run(switchLingo, 1) instanceof NewUpgradeSwitchLingoActivity);
        assertEquals("AMERICAN ENGLISH", prefs().getString("base_language_name", ""));
    }

    // ---------------------------------------------------------------- packages

    @Test
    public void missingAudioIsDownloadedExtractedAndRegistered() throws Exception {
        Activity words = firstCategory(home());
        ((WordViewHolder) wordRow(words, 0)).audioButton.performClick();
        // Tapping a word's audio before the audio package is installed asks to download it, and
        // the positive button accepts the download.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // The wait ends only once the first voice file exists and the isExtracting flag is false.
        // The flag's default is true, so a flag not yet written cannot end the wait early.
        settle(words, () -> new File(extractionPath(), "voice/pa_001.wav").isFile() && !prefs().getBoolean("isExtracting", true));

        // The file pa_126 is checked as well as pa_001, so an extraction that stopped part way
        // fails. The downloaded punjabi.zip must be gone afterwards.
        assertTrue(new File(extractionPath(), "voice/pa_126.wav").isFile());
        assertFalse(new File(extractionPath(), "punjabi.zip").exists());
        // The punjabi row of all_package must read installed 1 and is_package 0 once the audio is
        // in place.
        Cursor row = AppDataManager.database.rawQuery("select installed, is_package from all_package where name = 'punjabi'", null);
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(0));
        assertEquals(0, row.getInt(1));
        row.close();
        // The first posted notification is read. With FLAG_ONGOING_EVENT cleared, it no longer
        // shows a running download.
        Notification done = shadowOf((NotificationManager) words.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(0, done.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void imagePackageIsDownloadedFromTheSettings() throws Exception {
        // The drawer's setting entry must open SettingsActivity.
        Activity settings = Steps.fromDrawer(home(), R.id.setting);
        assertTrue(settings instanceof SettingsActivity);
        settings.findViewById(R.id.images_download).performClick();
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // Robolectric only records services that are started. runStartedServices runs the download
        // service so the wait below can see it finish.
        runStartedServices();
        // The complete preference is the flag the wait uses for the image package being done.
        settle(settings, () -> prefs().getBoolean("complete", false));

        // The package's images land in the voice folder under the extraction path, the same folder
        // the audio uses.
        assertTrue(new File(extractionPath(), "voice/w001.png").isFile());
        // The zip is looked for under mainDBextractionPath, a separate preference from
        // extractionPath, and must have been removed.
        assertFalse(new File(prefs().getString("mainDBextractionPath", ""), "images.zip").exists());
        // Resuming the settings screen makes it show the downloaded mark for images.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        assertTrue(settings.findViewById(R.id.iv_image_downloaded).isShown());
    }

    // ---------------------------------------------------------------- steps

    /** A first start as a guest with American English as the native language. */
    private static Activity home() throws Exception {
        // The start may pass through several screens. Up to 20 runs are given to reach
        // HomePhoneActivity, and the loop stops at the first home screen it meets.
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        for (int i = 0; i < 20 && !(home instanceof HomePhoneActivity); i++) {
            home = Device.run(home, 1);
        }
        // The notification prompt is declined, so every test here continues from home with that
        // choice made.
        Steps.declineNotifications();
        return home;
    }

    /** Opens the first category of home's list: its words. */
    private static Activity firstCategory(Activity home) throws Exception {
        android.widget.ListView categories = home.findViewById(R.id.lv_categories);
        // A ListView item click needs the item's view. The adapter builds a fresh one for position
        // 0, with no recycled view, and three runs bring the words screen on top.
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        return Device.run(home, 3);
    }

    private static RecyclerView.ViewHolder wordRow(Activity words, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be used.
        return ((RecyclerView) words.findViewById(R.id.lv_words)).findViewHolderForAdapterPosition(position);
    }

    /** Opens a language list of the switch screen and taps the language; returns the screen on top. */
    private static Activity chooseLanguage(Activity switchLingo, int button, String language) throws Exception {
        assertTrue(switchLingo instanceof SwitchLingo);
        switchLingo.findViewById(button).performClick();
        Device.run(switchLingo, 1);
        // The language list is shown in the latest dialog. Rows are matched by their visible name,
        // not by position.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.Base_list1);
        // Only laid-out rows have view holders, so the search covers the rows the dialog has
        // drawn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString().equals(language)) {
                row.itemView.performClick();
                return Device.run(switchLingo, 1);
            }
        }
        // A list without the language fails the test with the missing name.
        throw new AssertionError(language + " is not offered");
    }

    /**
     * setText changes the field directly, with no key events, which is enough for screens that
     * read the fields on submit.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Records a few moments of sound with the microphone allowed. */
    private static void record(Activity screen) {
        // The microphone permission is granted first, so the toggle records instead of asking. The
        // second click stops the recording, leaving a finished one.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.findViewById(R.id.toggle_btn_record).performClick();
        screen.findViewById(R.id.toggle_btn_record).performClick();
    }

    private static void setOnline(boolean online) {
        // Offline is presented as no active network at all, and online as a connected Wi-Fi
        // network.
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Does the work of the services that the app started (the package downloads). */
    private static void runStartedServices() {
        Intent started;
        // Takes every recorded start request in turn until none is left. Only
        // DownloadPackageService is built and run; other requests are dropped.
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (DownloadPackageService.class.getName().equals(started.getComponent().getClassName())) {
                // The service is created and given the intent with no flags and start id 1.
                Robolectric.buildService(DownloadPackageService.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** Lets the app run until the condition holds (a few seconds at most). */
    private static void settle(Activity screen, BooleanSupplier done) throws Exception {
        // Polls up to 50 times, 50 ms apart (about 2.5 seconds), letting the screen run a round
        // between checks. The final assert fails the test if the condition never held.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Device.run(screen, 1);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The contributions in the cloud of the signed-in user, by document id. */
    private static List<Map.Entry<String, Map<String, Object>>> contributions() {
        // The path holds the current user's id, so only this user's Punjabi contributions come
        // back.
        return GlobalApplication.firestore.g.query("user_contribution/android/Language/Punjabi_158/users/"
                + AppDataManager.getUserId() + "/contributions", new HashMap<>());
    }

    private static Map<String, Object> onlyContribution() {
        List<Map.Entry<String, Map<String, Object>>> saved = contributions();
        // Exactly one contribution is required; none or several fail the test.
        assertEquals(1, saved.size());
        return saved.get(0).getValue();
    }

    private static int count(String table) {
        // The table name goes straight into the SQL, so callers pass fixed names only. count(*)
        // always yields one row, and the try block closes the cursor.
        try (Cursor cursor = AppDataManager.database.rawQuery("select count(*) from " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static String dialogMessage() {
        // The latest dialog is required to exist. AlertDialog keeps its text in the view
        // android.R.id.message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String label(String key) {
        // Expected texts come from the app's label table by key, so the checks follow the labels
        // the app shows.
        return (String) com.seltavik.ld.lang.activity.ActionBarHomeActivity.getLabels().get(key);
    }

    private static String extractionPath() {
        return prefs().getString("extractionPath", "");
    }

    /**
     * Every preference check reads this one file of the application instance the screens write to.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
    }

    private static Application app() {
        return GlobalApplication.getInstance();
    }
}

/*
 * Robolectric tests of the app's start and account flows: data extraction and the first home
 * screen on phone and tablet, the native-language choice on first start and after an update,
 * sign-in, guest-to-email linking, sign-out, deleted accounts, offline starts and each drawer
 * item. Tests that need a prior cloud account call Device.setUp, then build the account with
 * accountWithFavourite and sign out before the app starts, so the app begins with no user. Screens
 * are driven through the Steps helpers and advanced with Device.run or Steps.runJobs, and results
 * are checked in the preferences, AppDataManager, the auth instance, cloud documents read through
 * cloud(path), and the intents the app starts.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.seltavik.ld.lang.punjabi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.listeners.ContactUsSheet;
import app.listeners.ThemeBottomSheetFragment;
import app.words.AppDataManager;
import database.DocumentSnapshot;
import host.Device;
import host.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and account: the first start, the first-run choices, sign-in and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {
    /**
     * The preferences file the app keeps its language, version and login flags in.
     */
    private static final String PREFS = "com.seltavik.ld.lang.german.myPref";

    @Test
    public void firstStartExtractsTheDataAndOpensHome() throws Exception {
        // Reaching home runs the whole first start, so these checks also cover the data
        // extraction.
        Activity home = Steps.toHome("AMERICAN ENGLISH");

        assertTrue(home instanceof HomePhoneActivity);
        assertEquals("Categories", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        ListView categories = home.findViewById(R.id.lv_categories);
        // Seven categories are listed, and the extracted user database exists in the files
        // directory with its user_category table.
        assertEquals(7, categories.getAdapter().getCount());
        assertTrue(new File(home.getFilesDir(), "userDB.db").exists());
        assertTrue(AppDataManager.getInstance(home).tableExists("user_category"));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void aTabletOpensTheSingleTabHome() throws Exception {
        // The qualifiers give an 800 by 1280 dp screen, which must start the single-tab home
        // instead of the phone home.
        Activity home = Steps.toHome("BRITISH ENGLISH");

        assertTrue(home instanceof SingleTabActivity);
        assertEquals(7, ((ListView) home.findViewById(R.id.lv_categories)).getAdapter().getCount());
    }

    @Test
    public void theNativeLanguageChosenBecomesTheBaseLanguage() throws Exception {
        Activity welcome = Steps.toWelcome();
        welcome.findViewById(R.id.continue_as_guest_button).performClick();
        // Continuing as a guest runs up to ten steps, ending with the native-language dialog
        // shown.
        Activity home = Device.run(welcome, 10);
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.Base_list1);
        // The English variants lead; plain English and the language being learnt are not offered.
        assertEquals("AMERICAN ENGLISH", Steps.languageAt(languages, 0));
        assertEquals("BRITISH ENGLISH", Steps.languageAt(languages, 1));
        // Only the two English variants are offered, in this order.
        assertEquals(2, languages.getAdapter().getCount());

        Steps.pick(languages, "BRITISH ENGLISH");
        // After the pick the app runs on to home within five steps.
        home = Device.run(home, 5);

        SharedPreferences prefs = home.getSharedPreferences(PREFS, 0);
        assertEquals("BRITISH ENGLISH", prefs.getString("base_language_name", null));
        // British English is stored with id 3, upper case in the preferences and lower case in
        // AppDataManager.
        assertEquals(3, prefs.getInt("base_language_id", 0));
        assertEquals("british english", AppDataManager.baseLanguageName);
        assertTrue(home instanceof HomePhoneActivity);
    }

    @Test
    public void anUpdateAsksWhichEnglishAPlainEnglishSpeakerSpeaks() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        // The install of an older version, whose native language could be plain English, is
        // updated: the start after the update asks for the English variant.
        home.getSharedPreferences(PREFS, 0).edit().putInt("appVersion", 0)
                .putString("base_language_name", "ENGLISH").putInt("base_language_id", 1).commit();
        // Relaunching through the launch intent starts at the splash screen again.
        Activity splash = Device.run(Device.start(home.getPackageManager().getLaunchIntentForPackage(home.getPackageName())), 10);
        Dialog english = ShadowDialog.getLatestDialog();
        assertEquals("Which English do you speak?", ((TextView) english.findViewById(R.id.msg)).getText().toString());

        // The second box picks British English, which must replace plain English with id 3.
        english.findViewById(R.id.checkbox2).performClick();
        english.findViewById(R.id.continue_btn).performClick();
        home = Device.run(splash, 10);

        SharedPreferences prefs = home.getSharedPreferences(PREFS, 0);
        // The stored name is compared in lower case.
        assertEquals("british english", prefs.getString("base_language_name", null).toLowerCase());
        assertEquals(3, prefs.getInt("base_language_id", 0));
        assertFalse(english.isShowing());
        assertTrue(home instanceof HomePhoneActivity);
    }

    @Test
    public void signingInSavesTheProfileAndBringsTheUsersFavourites() throws Exception {
        // The account and its cloud favourite exist before the app starts, and the helper signs
        // out again so the welcome screen starts with no user.
        Device.setUp();
        String account = accountWithFavourite("asha@mail.example", "Asha Singh", 5);

        Activity welcome = Steps.toWelcome();
        welcome.findViewById(R.id.login_now_button).performClick();
        Steps.signIn(welcome, "asha@mail.example", "Asha Singh");
        Activity home = Steps.runJobs(welcome, 10);

        assertTrue(home instanceof HomePhoneActivity);
        assertEquals(account, FirebaseAuth.getInstance().getCurrentUser().userData.uid);
        // The profile document is written under the account's uid; is_anonymous is stored as a
        // long, so the expected value is 0L.
        Map<String, Object> profile = cloud("user_detail/" + account + "/profile/login_info");
        assertEquals("asha@mail.example", profile.get("user_email"));
        assertEquals(0L, profile.get("is_anonymous"));
        // The cloud favourite with word id 5 is now present in the local favourites.
        assertEquals(5, AppDataManager.getFavouriteWords().get(0).wordId);
        // The name in the drawer header is checked only after the native language is chosen and
        // home is reached.
        home = Steps.chooseNativeLanguage(home, "AMERICAN ENGLISH");
        assertEquals("Asha Singh", ActionBarWithNavigationActivity.userNameView.getText().toString());
    }

    @Test
    public void aGuestLinksAnEmailAndKeepsTheAccount() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        // The guest's uid is kept to show the linking reuses it.
        String guest = FirebaseAuth.getInstance().getCurrentUser().userData.uid;

        ActionBarWithNavigationActivity.userNameView.performClick();
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.edit_email)).setText("ravi@mail.example");
        link.findViewById(R.id.btn_ok).performClick();
        home = Device.run(home, 1);
        ((EditText) link.findViewById(R.id.edit_name)).setText("Ravi Kumar");
        ((EditText) link.findViewById(R.id.edit_password)).setText("secret12");
        link.findViewById(R.id.btn_ok).performClick();
        // Three steps on home, then five more with queued jobs run, before the link results are
        // checked.
        home = Steps.runJobs(Device.run(home, 3), 5);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Same uid as the guest and no longer anonymous: the email was linked onto the guest
        // account instead of a new account being made.
        assertEquals(guest, user.userData.uid);
        assertFalse(user.isAnonymous());
        assertEquals("Ravi Kumar", ActionBarWithNavigationActivity.userNameView.getText().toString());
        assertEquals("ravi@mail.example", cloud("user_detail/" + guest + "/profile/login_info").get("user_email"));
        assertFalse(link.isShowing());
    }

    @Test
    public void signingOutReturnsToTheWelcomeScreen() throws Exception {
        Activity welcome = Steps.toWelcome();
        welcome.findViewById(R.id.login_now_button).performClick();
        Steps.signIn(welcome, "asha@mail.example", "Asha Singh");
        // A signed-in account with American English reaches home before the sign-out is tried.
        Activity home = Steps.chooseNativeLanguage(Steps.runJobs(welcome, 10), "AMERICAN ENGLISH");
        Steps.declineNotifications();

        Steps.openDrawerItem(home, R.id.logout);
        // The drawer's sign-out item must ask for confirmation in an AlertDialog with this title.
        assertEquals("Sign out now?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Activity after = Device.run(home, 5);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(after instanceof HomeLoginActivity);
        // The default given is true, so reading false proves the sign-out wrote the flag.
        assertFalse(after.getSharedPreferences(PREFS, 0).getBoolean("IS_FIREBASE_LOGIN", true));
    }

    @Test
    public void aDeletedAccountIsStoppedAtSignIn() throws Exception {
        // The account was deleted (from another device): its document says so.
        Device.setUp();
        // The account is made and marked deleted in its cloud document, then signed out so the app
        // starts with no user.
        FirebaseUser account = FirebaseAuth.getInstance().signInWithEmail("asha@mail.example", "Asha Singh").getResult().user;
        FirebaseFirestore.getInstance().b("user_detail").document(account.userData.uid).set(Map.of("user_account_delete_status", 1));
        FirebaseAuth.getInstance().signOut();

        Activity welcome = Steps.toWelcome();
        welcome.findViewById(R.id.login_now_button).performClick();
        Steps.signIn(welcome, "asha@mail.example", "Asha Singh");
        Activity screen = Steps.runJobs(welcome, 10);

        // Sign-in is stopped on the welcome screen with the deletion message.
        assertTrue(screen instanceof HomeLoginActivity);
        assertEquals("Your account is deleted.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        screen = Device.run(screen, 5);
        // Dismissing the message leaves no user signed in and the welcome screen showing.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(screen instanceof HomeLoginActivity);
    }

    @Test
    public void eachDrawerItemOpensItsScreenOrAction() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        // Pairs of drawer item id and the activity class that item must start.
        Object[][] screens = {
                {R.id.category, HomePhoneActivity.class}, {R.id.quick_list, StaplesActivity.class},
                {R.id.potpourri, PotpurriActivity.class}, {R.id.game, GameActivity.class},
                {R.id.switch_lingo, SwitchLingo.class}, {R.id.contribute, ContributeDialog.class},
                {R.id.bepro, NewSubscriptionsActivity.class}, {R.id.setting, SettingsActivity.class},
        };
        for (Object[] screen : screens) {
            Steps.openDrawerItem(home, (Integer) screen[0]);
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by that pass's drawer item.
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // Pairs of drawer item id and the intent action it must start: a chooser for feedback and
        // share, a view for rate and more apps.
        Object[][] actions = {
                {R.id.send_feedback, Intent.ACTION_CHOOSER}, {R.id.share, Intent.ACTION_CHOOSER},
                {R.id.rate, Intent.ACTION_VIEW}, {R.id.more_app, Intent.ACTION_VIEW},
        };
        for (Object[] action : actions) {
            Steps.openDrawerItem(home, (Integer) action[0]);
            assertEquals(action[1], nextStarted().getAction());
        }
        // The theme and get-in-touch items add bottom-sheet fragments to home instead of starting
        // activities.
        Steps.openDrawerItem(home, R.id.theme);
        Steps.openDrawerItem(home, R.id.get_in_touch);
        List<Fragment> sheets = ((FragmentActivity) home).getSupportFragmentManager().getFragments();
        assertTrue(sheets.stream().anyMatch(sheet -> sheet instanceof ThemeBottomSheetFragment));
        assertTrue(sheets.stream().anyMatch(sheet -> sheet instanceof ContactUsSheet));
        // The guest has bought nothing: the premium screen stays on offer.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.bepro).isVisible());

        // With no favourites, the guest's favourites are fetched first; there are none either.
        Steps.openDrawerItem(home, R.id.edubank);
        // With no local favourites the drawer item fetches the guest's cloud favourites first;
        // finding none, it shows a toast.
        Steps.runJobs(home, 2);
        assertEquals("No favourites yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheGuestIsToldAndStaysOnTheWelcomeScreen() throws Exception {
        Activity welcome = Steps.toWelcome();
        // A null active network makes the connectivity service report no connection.
        shadowOf(welcome.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        welcome.findViewById(R.id.continue_as_guest_button).performClick();
        Activity screen = Device.run(welcome, 5);

        // The toast uses a custom TextView view, whose text is read directly.
        assertEquals("No internet connection.", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(screen instanceof HomeLoginActivity);
        // Offline, no guest account is made and the welcome screen stays.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aWeakPasswordDoesNotLinkTheGuest() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        ActionBarWithNavigationActivity.userNameView.performClick();
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.edit_email)).setText("ravi@mail.example");
        link.findViewById(R.id.btn_ok).performClick();
        home = Device.run(home, 1);
        ((EditText) link.findViewById(R.id.edit_name)).setText("Ravi Kumar");
        EditText password = link.findViewById(R.id.edit_password);
        // A short password with a space; the service refuses it when the form is submitted.
        password.setText("abc 1");

        link.findViewById(R.id.btn_ok).performClick();
        Device.run(home, 2);

        // The refusal is shown as an error on the password field, the user stays anonymous and the
        // dialog stays open for a retry.
        assertEquals("The password is too weak.", password.getError().toString());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertTrue(link.isShowing());
    }

    /** The screen or action the app started last. */
    private static Intent nextStarted() {
        // Polls Robolectric's queue of activity starts; returns null once every queued intent has
        // been read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aGuestSigningInToAnAccountKeepsTheAccountsFavourites() throws Exception {
        Device.setUp();
        // The cloud account with favourite word 5 exists before the guest starts.
        String account = accountWithFavourite("asha@mail.example", "Asha Singh", 5);
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();

        // The guest gives the account's email in the link dialog; the account is found, and its
        // password signs the guest in to it.
        ActionBarWithNavigationActivity.userNameView.performClick();
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.edit_email)).setText("asha@mail.example");
        // The email belongs to an existing account, so after the first OK the dialog asks only for
        // the password.
        link.findViewById(R.id.btn_ok).performClick();
        home = Device.run(home, 1);
        ((EditText) link.findViewById(R.id.edit_password)).setText("secret12");
        link.findViewById(R.id.btn_ok).performClick();
        // The password signs the guest in to that account; queued jobs then bring its favourites.
        home = Steps.runJobs(home, 5);

        assertEquals(account, FirebaseAuth.getInstance().getCurrentUser().userData.uid);
        // The account's cloud favourites still hold exactly one document after the switch.
        assertEquals(1, FirebaseFirestore.getInstance().b(favourites(account)).fetch().getResult().size());
        assertEquals(5, AppDataManager.getFavouriteWords().get(0).wordId);
        assertEquals("Asha Singh", ActionBarWithNavigationActivity.userNameView.getText().toString());
        assertFalse(link.isShowing());
    }

    /** An account made on another device, with a favourite word saved to the cloud; its uid. */
    private static String accountWithFavourite(String email, String name, int word) {
        // Signs in with the email and name as given, then writes a favourite document named
        // language_ plus the word id, for example language_5 for word 5.
        FirebaseUser account = FirebaseAuth.getInstance().signInWithEmail(email, name).getResult().user;
        FirebaseFirestore.getInstance().b(favourites(account.userData.uid)).document("language_" + word)
                .set(Map.of("entity_id", word, "entity_table_name", "language"));
        // Signs out so the app under test starts with no user; the uid is still returned for later
        // checks.
        FirebaseAuth.getInstance().signOut();
        return account.userData.uid;
    }

    /** The cloud collection of a user's favourites. */
    private static String favourites(String uid) {
        // Collection path under which a user's favourite documents are kept, built from the uid.
        return "user_contribution/language/user_collection/" + uid + "/favourite_collection";
    }

    /** The data of a document of the cloud store. */
    private static Map<String, Object> cloud(String path) {
        // Splits the path at its last slash, so user_detail/u/profile/login_info gives the
        // collection user_detail/u/profile and the document login_info.
        int slash = path.lastIndexOf('/');
        DocumentSnapshot document = FirebaseFirestore.getInstance().b(path.substring(0, slash))
                .document(path.substring(slash + 1)).get().getResult();
        return document.getData();
    }
}

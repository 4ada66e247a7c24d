/*
 * Drives the app under Robolectric as a guest whose native language is American English, from the
 * home screen into the Animals category, its word rows, the voice player and Turbo Play, the
 * favourites list and the search screen. The static helpers above the tests build each step:
 * home() waits until the current activity is HomePhoneActivity, row() makes a list row's view
 * holder exist, and downloadVoices() accepts the voice package and waits for one voice file.
 * Between steps the current screen goes through Device.run, and the activity it returns is used as
 * the next screen. Favourites are checked twice: in the key_tag table, counted by keyTags(), and
 * in GlobalApplication.firestore under userDocument().
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.WordViewHolder;
import app.adapters.WordsAdapter;
import app.words.AppDataManager;
import host.Device;
import host.Steps;
import model.WordEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories and their words, audio and Turbo Play, favourites, search. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

    /** Home as a guest whose native language is American English. */
    static Activity home() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // The restart after the language choice does part of its work on threads of its own.
        for (int i = 0; i < 100 && !(home instanceof HomePhoneActivity); i++) {
            Thread.sleep(50);
            home = Device.run(home, 1);
        }
        Steps.declineNotifications();
        return home;
    }

    /**
     * The cast holds only for a category row that opens a word list; every test here uses row 0,
     * Animals.
     */
    static WordsActivity openCategory(Activity home, int row) throws Exception {
        return (WordsActivity) Steps.openCategory(home, row);
    }

    /** The row of a word list, scrolled into view. */
    static WordViewHolder row(Activity screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.lv_words);
        // A RecyclerView only binds view holders for rows that are laid out, so the list is
        // scrolled and the screen run once first; without that, a far row such as 3 could give
        // null.
        list.scrollToPosition(position);
        Device.run(screen, 1);
        return (WordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static int drawableOf(View image) {
        // The cast fails for any view that is not an ImageView; tests compare the id this returns
        // with R.drawable values.
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The first tap on a word's audio offers the voice package; the user accepts it and waits
     * for the download.
     */
    static void downloadVoices(Activity screen, View play) throws Exception {
        // Precondition: the voices are not installed yet, or no offer appears and the "not
        // installed" check fails, so a test can call this only once.
        play.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("not installed"));
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // The package comes from the server stand-in and is unzipped on background threads.
        File voice = new File(screen.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/pa_001.wav");
        // About 5 s at most; nothing is asserted if the file never appears, so a failed download
        // shows up later, when playback assertions fail.
        for (int i = 0; i < 100 && !voice.exists(); i++) {
            Thread.sleep(50);
            Device.run(screen, 1);
        }
        // The screen is run once more even if the file already existed before the loop's first
        // check and the loop never ran it.
        Device.run(screen, 1);
    }

    static String userDocument() {
        // Favourites of this user sit under this path as
        // favourite_collection/language_<pair_key_id>, as in language_1 for lion and language_2
        // for horse below.
        return "user_contribution/language/user_collection/" + AppDataManager.getUserId();
    }

    static long keyTags(String selection, String... values) {
        // Counts key_tag rows matching selection, with values bound to its '?' marks in order; a
        // null selection counts every row.
        return DatabaseUtils.queryNumEntries(AppDataManager.database, "key_tag", selection, values);
    }

    // categories and their words --------------------------------------------------------------

    @Test
    public void aCategoryShowsItsWordsWithTheNonSampleOnesLocked() throws Exception {
        Activity home = home();
        ListView categories = home.findViewById(R.id.lv_categories);
        View animals = categories.getChildAt(0);
        assertEquals("Animals", ((TextView) animals.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("18", ((TextView) animals.findViewById(R.id.tv_number)).getText().toString());

        // The category row's count and the word list's item count must agree, both 18 for Animals.
        WordsActivity words = openCategory(home, 0);
        assertEquals("Animals", words.toolbar.getTitle().toString());
        assertEquals(18, ((RecyclerView) words.findViewById(R.id.lv_words)).getAdapter().getItemCount());
        WordViewHolder lion = row(words, 0);
        assertEquals("lion", lion.wordText.getText().toString());
        assertEquals("sher", lion.renderingText.getText().toString());
        assertEquals("sher", lion.phoneticText.getText().toString());
        assertEquals(R.drawable.ic_audio_new, drawableOf(lion.audioButton));
        // The word's picture comes from the media server.
        assertNotNull(((BitmapDrawable) lion.profileImage.getDrawable()).getBitmap());
        assertNotEquals(R.drawable.default_image, drawableOf(lion.profileImage));
        // The fourth word is no sample: an unpaid user sees its lock, not its meaning.
        WordViewHolder camel = row(words, 3);
        assertEquals("camel", camel.wordText.getText().toString());
        assertEquals("...", camel.renderingText.getText().toString());
        assertEquals(R.drawable.ic_lock, drawableOf(camel.audioButton));
    }

    @Test
    public void aLockedWordOffersTheUpgrade() throws Exception {
        WordsActivity words = openCategory(home(), 0);
        // On a locked row the audio button shows ic_lock, and tapping it opens the Locked dialog
        // rather than playing.
        row(words, 3).audioButton.performClick();
        assertEquals("Locked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // The upgrade is read from the application's started activities, and its fromPage extra
        // must be "Locked Word".
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewSubscriptionsActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("Locked Word", upgrade.getStringExtra("fromPage"));
        // The star of a locked word does not mark it either.
        row(words, 3).ratingButton.performClick();
        // Rows 0 and 1 hold pair_key_id 1 and 2 in the other tests, so row 3's camel is 4; zero
        // rows means the tap stored nothing.
        assertEquals(0, keyTags("pair_key_id = ?", "4"));
    }

    // audio and Turbo Play --------------------------------------------------------------------

    @Test
    public void aWordPlaysItsVoiceOnceTheVoicesAreDownloaded() throws Exception {
        WordsActivity words = openCategory(home(), 0);
        downloadVoices(words, row(words, 0).audioButton);
        // The holder is looked up again because downloadVoices ran the screen, and the list may
        // have rebound its rows meanwhile.
        WordViewHolder lion = row(words, 0);
        lion.audioButton.performClick();
        WordsAdapter adapter = words.wordsAdapter;
        MediaPlayer player = adapter.player;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(shadowOf(player).getSourceUri().getPath().endsWith("/voice/pa_001.wav"));
        // ic_audio marks the word that is playing; ic_audio_new is the idle icon checked again
        // below.
        assertEquals(R.drawable.ic_audio, drawableOf(lion.audioButton));
        // When the voice ends, the button is ready again.
        Device.run(words, 1);
        assertFalse(adapter.isHighlighted);
        assertEquals(R.drawable.ic_audio_new, drawableOf(row(words, 0).audioButton));
    }

    @Test
    public void turboPlayPlaysTheFreeWordsInTurnWithRepeatAndDelay() throws Exception {
        WordsActivity words = openCategory(home(), 0);
        downloadVoices(words, row(words, 0).audioButton);
        List<DataSource> played = new ArrayList<>();
        // Every source a player is given is recorded, and each clip is reported as 100 ms long
        // with no preparation delay, so a few Device.run steps cover the whole session.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        words.findViewById(R.id.rl_turbo_repeat).performClick();
        words.findViewById(R.id.repeat_time_two).performClick();
        words.findViewById(R.id.spinner_timer).performClick();
        ViewGroup delays = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's second entry must be the 2 s delay, as the spinner text checked next shows.
        delays.getChildAt(1).performClick();
        assertEquals("2", ((TextView) words.findViewById(R.id.spinner_timer)).getText().toString());
        words.findViewById(R.id.btn_shuffle).performClick();
        assertEquals("Shuffle is on.", ShadowToast.getTextOfLatestToast());
        // Expected is built after shuffle is turned on, from wordItems, so it follows the order
        // left there; each sample word (isSample 1) appears three times, one play plus the two
        // repeats chosen above.
        List<DataSource> expected = new ArrayList<>();
        String voices = words.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/";
        for (Object word : words.wordItems) {
            if (((WordEntry) word).isSample == 1) {
                // toDataSource with the file's Uri builds the same kind of value the player
                // records, so the two lists can be compared with equals.
                DataSource voice = DataSource.toDataSource(words, Uri.fromFile(new File(voices + ((WordEntry) word).audioName)));
                expected.addAll(Arrays.asList(voice, voice, voice));
            }
        }

        words.findViewById(R.id.tbtn_play).performClick();
        Device.run(words, 2);
        // The delay of 2 s holds the repeats of the first word.
        assertEquals(expected.subList(0, 1), played);
        Device.run(words, 20);
        // Each free word once and then twice more, in the shuffled order; the locked ones are skipped.
        assertEquals(expected, played);
        // Once the list is done, the controller is no longer playing and the button's label is
        // back to Play.
        assertFalse(words.playbackController.playing);
        assertEquals("Play", ((TextView) words.findViewById(R.id.tv_play)).getText().toString());
    }

    // favourites ------------------------------------------------------------------------------

    @Test
    public void aMarkedFavouriteIsListedInFavouritesAndCanBeRemovedThere() throws Exception {
        WordsActivity words = openCategory(home(), 0);
        row(words, 0).ratingButton.performClick();
        // Marking writes one local key_tag row for pair 1 and a Firestore document named
        // language_1 whose entity_name is the word.
        assertEquals(1, keyTags("pair_key_id = ?", "1"));
        String favourite = userDocument() + "/favourite_collection/language_1";
        assertEquals("lion", GlobalApplication.firestore.g.read(favourite).get("entity_name"));
        assertEquals(R.drawable.favourite_on, drawableOf(row(words, 0).ratingButton));
        assertEquals("Added to favourites.", ((TextView) words.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        words.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar's action opens the favourites screen, which Device.run returns after two
        // steps.
        FavouriteActivity favourites = (FavouriteActivity) Device.run(words, 2);
        assertEquals(1, favourites.wordAdapter.getItemCount());
        WordViewHolder lion = row(favourites, 0);
        assertEquals("lion", lion.wordText.getText().toString());
        lion.ratingButton.performClick();
        // The star in favourites asks first; only the positive answer removes the row.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Device.run(favourites, 1);
        // With a null selection the whole key_tag table is counted, so no favourite is left at
        // all; with the list empty the screen then finishes.
        assertEquals(0, keyTags(null));
        assertNull(GlobalApplication.firestore.g.read(favourite));
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void theStarUnmarksAMarkedWord() throws Exception {
        WordsActivity words = openCategory(home(), 0);
        row(words, 1).ratingButton.performClick();
        // The second tap on the same row undoes the first, removing both the local row and the
        // Firestore document.
        row(words, 1).ratingButton.performClick();
        assertEquals(0, keyTags("pair_key_id = ?", "2"));
        assertEquals(R.drawable.favourite_off, drawableOf(row(words, 1).ratingButton));
        assertNull(GlobalApplication.firestore.g.read(userDocument() + "/favourite_collection/language_2"));
    }

    @Test
    public void openingFavouritesSyncsTheUnsyncedOnes() throws Exception {
        Activity home = home();
        SearchActivity search = search(home, "horse");
        WordDialog horse = openResult(search, 0);
        horse.findViewById(R.id.btn_edubank).performClick();
        // Marked from the word dialog, horse (pair_key_id 2) is stored with is_sync 0 until the
        // sync runs.
        assertEquals(1, keyTags("pair_key_id = ? and is_sync = ?", "2", "0"));
        horse.finish();
        search.finish();
        // Both screens are finished and home is run so the drawer is opened from home.
        Device.run(home, 1);

        FavouriteActivity favourites = (FavouriteActivity) Steps.fromDrawer(home, R.id.edubank);
        // The jobs run here flip is_sync to 1 and write the Firestore document, which the next two
        // asserts check.
        Steps.runJobs(favourites, 2);
        assertEquals(1, keyTags("pair_key_id = ? and is_sync = ?", "2", "1"));
        assertEquals("horse", GlobalApplication.firestore.g.read(userDocument() + "/favourite_collection/language_2").get("entity_name"));
    }

    // search ----------------------------------------------------------------------------------

    static SearchActivity search(Activity screen, String text) throws Exception {
        return (SearchActivity) Steps.search(screen, text);
    }

    static WordDialog openResult(SearchActivity search, int position) throws Exception {
        ListView results = search.findViewById(R.id.lv_searched_items);
        // performItemClick needs a row view; getView with null builds a fresh one, and the
        // position is also passed as the item id.
        results.performItemClick(results.getAdapter().getView(position, null, results), position, position);
        // The word dialog is an activity here, so it is the screen Device.run returns.
        return (WordDialog) Device.run(search, 1);
    }

    @Test
    public void aWordFoundBySearchOpensInTheWordDialog() throws Exception {
        SearchActivity search = search(home(), "lio");
        ListView results = search.findViewById(R.id.lv_searched_items);
        assertEquals(2, results.getAdapter().getCount());
        // With results found, the contribute layout stays hidden; a search with none shows it, as
        // in the "qqq" test.
        assertEquals(View.GONE, search.findViewById(R.id.rl_contribute_layout).getVisibility());

        WordDialog lion = openResult(search, 0);
        assertEquals("Search -  ' lion [American English - Animals]'", ((TextView) lion.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("sher", ((TextView) lion.findViewById(R.id.tv_rendring)).getText().toString());
        lion.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(lion).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text travels inside the chooser's EXTRA_INTENT and must name the app's
        // package.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("com.seltavik.ld.lang.punjabi"));
        lion.findViewById(R.id.btn_edubank).performClick();
        assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, keyTags("pair_key_id = ?", "1"));
        // The dialog's own audio button triggers the same voice offer, and plays pa_001.wav like
        // the list row.
        downloadVoices(lion, lion.findViewById(R.id.btn_audio));
        lion.findViewById(R.id.btn_audio).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lion.mediaPlayer).getState());
        assertTrue(shadowOf(lion.mediaPlayer).getSourceUri().getPath().endsWith("/voice/pa_001.wav"));
    }

    @Test
    public void aWordSpokenIntoSearchIsLookedUp() throws Exception {
        SearchActivity search = search(home(), "");
        // An empty search shows the voice layout.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_layout_voice).getVisibility());
        search.findViewById(R.id.audio_outside_imageview).performClick();
        // The first tap asks for the microphone permission; only the second tap, after it is
        // granted, starts listening.
        Steps.allowPermission(search);
        search.findViewById(R.id.audio_outside_imageview).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("horse")));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // en-US follows the American English chosen in home().
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        // The result "horse" fills the search box and runs the search, which matches one word with
        // id 2.
        recognizer.triggerOnResults(results);
        assertEquals("horse", ((EditText) search.findViewById(R.id.et_search_text)).getText().toString());
        ListView found = search.findViewById(R.id.lv_searched_items);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(2, search.matchedWords.get(0).wordId);
    }

    @Test
    public void aSearchThatFindsNothingOffersToContribute() throws Exception {
        SearchActivity search = search(home(), "qqq");
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_contribute_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_searched_items).getVisibility());
        search.findViewById(R.id.btn_contribute).performClick();
        // Contribute is started for a result, carrying the unmatched text as searchword.
        Intent contribute = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(ContributeDialog.class.getName(), contribute.getComponent().getClassName());
        assertEquals("qqq", contribute.getStringExtra("searchword"));
    }

    @Test
    public void aLockedSearchResultOpensTheUpgradeInstead() throws Exception {
        SearchActivity search = search(home(), "camel");
        ListView results = search.findViewById(R.id.lv_searched_items);
        // Camel is locked for a guest, as the first test shows, so tapping its result starts the
        // upgrade and not the word dialog.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(NewSubscriptionsActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Follows a user to the word of the day, quick lists, the potpourri table, the pronunciation check
 * and the full-screen image viewer under Robolectric. Each test starts from Steps.toHome or the
 * welcome screen, moves by clicks and synthetic touch events, and lets Device.run advance the app
 * between steps. Scheduled work is started by hand through WorkManager. The speech recognizer is
 * fed results through its shadow, and cloud quick lists are read back by collection path. The
 * helpers at the end read rows and texts by id and build the touch events used for swiping and
 * pinching.
 */
package jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.CustomViewPager;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.TouchImageView;
import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.punjabi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.WordsAdapter;
import app.words.AppDataManager;
import app.words.WordDatabase;
import host.Device;
import host.Steps;
import model.WodCategoryItem;
import model.WordEntry;
import quicklist.QuickListEntry;
import rpc.core.ParcelReader;
import server.PackageServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Word of the day, quick lists, potpourri, the pronunciation check and the full-screen image
 * viewer, each from the start as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * The unique-work name the word of the day is looked up and cancelled by. At most one item is
     * expected under it at a time.
     */
    private static final String WORD_OF_THE_DAY = "word_of_the_day";

    // ---------------------------------------------------------------- word of the day

    @Test
    public void wordOfTheDayIsNotifiedOpensTheWordAndComesBackAfterBoot() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // Accepting the prompt and granting the permission are the steps after which the
        // word-of-the-day work is expected to be queued.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Steps.allowPermission(home);
        WorkInfo work = wordOfTheDayWork();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // The work is started at once rather than at its scheduled time, and the posted
        // notification comes back.
        Notification notification = runWordOfTheDay(home, work);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        // The text ends in " in Punjabi" and has the word before " is ", so for a text "X is Y in
        // Punjabi" the word taken is "X".
        assertTrue(text, text.endsWith(" in Punjabi"));
        String word = text.substring(0, text.indexOf(" is "));

        // The intent saved in the notification's pending intent is started as a fresh activity and
        // given ten runs. It must open WordDialog titled with that same word.
        Activity opened = Device.run(Device.start(shadowOf(notification.contentIntent).getSavedIntent()), 10);
        assertTrue(opened instanceof WordDialog);
        assertEquals("Word of the day '" + word + "'", text(opened, R.id.tv_title));

        // The work is cancelled and then boot is broadcast, so the ENQUEUED state afterwards can
        // only come from boot. getResult().get() waits until the cancel has been applied.
        WorkManager.getInstance(opened).cancelUniqueWork(WORD_OF_THE_DAY).getResult().get();
        opened.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Device.run(opened, 1);
        assertEquals(WorkInfo.State.ENQUEUED, wordOfTheDayWork().getState());
    }

    @Test
    public void wordOfTheDayComesFromTheChosenCategory() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Steps.allowPermission(home);
        // The word-of-the-day categories as the settings screen stores the user's choice: Food alone.
        List<WodCategoryItem> categories = AppDataManager.getUserCategories();
        // Every category is deselected except Food, matched case-insensitively on the English
        // name, and the choice is stored.
        for (WodCategoryItem category : categories) {
            category.selected = "Food".equalsIgnoreCase(category.englishName);
        }
        AppDataManager.updateWodActive(categories);

        Notification notification = runWordOfTheDay(home, wordOfTheDayWork());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tapped word must come from Food twice over: by the category name in the intent, and
        // by its super category in the word database.
        assertEquals("Food", tap.getStringExtra("wordCategoryName"));
        assertEquals("FOOD", superCategory(tap.getIntExtra("wordId", 0)));
    }

    @Test
    public void bootSchedulesNoWordOfTheDayOnceTheUserTurnedItOff() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        // With notifications declined, a boot broadcast must leave no work at all under the name,
        // not even cancelled work.
        home.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Device.run(home, 1);
        assertTrue(WorkManager.getInstance(home).getWorkInfosForUniqueWork(WORD_OF_THE_DAY).get().isEmpty());
    }

    // ---------------------------------------------------------------- quick lists

    @Test
    public void quickListIsMadeFromPickedWordsRenamedAndDeleted() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity staples = Device.run(Steps.fromDrawer(home, R.id.quick_list), 1);
        // Before anything is made, only Starter and Everyday are listed.
        assertEquals(List.of("Starter", "Everyday"), rows(staples.findViewById(R.id.lv_categories)));

        staples.findViewById(R.id.fab_btn).performClick();
        Activity selection = Device.run(staples, 3);
        ExpandableListView categories = selection.findViewById(R.id.elv_categories);
        // getChildView builds the row of child 1 of the first group. Clicking it picks that word,
        // the one that opens as horse below.
        categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
        selection.findViewById(R.id.btn_save).performClick();
        // Saving asks for the list's name in a dialog, where Trip is typed and submitted.
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.text_input_cat)).setText("Trip");
        name.findViewById(R.id.submit_btn).performClick();
        Activity words = Device.run(selection, 3);
        assertTrue(words instanceof WordsActivity);
        assertEquals("horse", wordAt(words, 0));
        // The list is written to the cloud under its lowercased name, with entity_list holding the
        // picked word ids as text. Here that is "2", for horse.
        assertEquals("2", cloudQuickLists().get("trip").get("entity_list"));

        staples = Device.run(Steps.fromDrawer(words, R.id.quick_list), 1);
        RecyclerView lists = staples.findViewById(R.id.lv_categories);
        // The new list is listed first, ahead of Starter and Everyday.
        assertEquals(List.of("Trip", "Starter", "Everyday"), rows(lists));
        // A right swipe on a row opens the rename dialog; the left swipe further down asks to
        // delete.
        swipe(lists, 0, true);
        Device.run(staples, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.text_input_cat)).setText("Holiday");
        rename.findViewById(R.id.submit_btn).performClick();
        Device.run(staples, 1);
        assertEquals(List.of("Holiday", "Starter", "Everyday"), rows(lists));
        // After the rename, a cloud document keyed holiday holds the same word list.
        assertEquals("2", cloudQuickLists().get("holiday").get("entity_list"));

        swipe(lists, 0, false);
        Device.run(staples, 1);
        // Confirming the delete removes the list from the screen.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Device.run(staples, 1);
        assertEquals(List.of("Starter", "Everyday"), rows(lists));
    }

    @Test
    public void quickListsSavedInTheCloudComeWithTheSignIn() throws Exception {
        Activity welcome = Steps.toWelcome();
        welcome.findViewById(R.id.login_now_button).performClick();
        // The login button only records an activity start. That intent is given an email and a
        // name and started by hand, standing for a completed sign-in.
        Intent signInScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        signInScreen.putExtra("extra_email", "asha@mail.example").putExtra("extra_name", "Asha");
        Activity signedIn = Device.start(signInScreen);
        // The account's quick list, as another device of the user saved it.
        ParcelReader.userDocument(FirebaseFirestore.getInstance(), AppDataManager.getUserId()).collection("quick_list")
                .document("picnic").set(new QuickListEntry(1, "picnic", "1,2").toMap());
        // The sign-in result goes back to the welcome screen, and jobs run. The native-language
        // list then appears, and AMERICAN ENGLISH is picked from it.
        Activity home = Steps.runJobs(Steps.returnResult(welcome, signedIn, 5), 5);
        Steps.pick(ShadowDialog.getLatestDialog().findViewById(R.id.Base_list1), "AMERICAN ENGLISH");
        home = Device.run(home, 5);
        Steps.declineNotifications();

        Activity staples = Device.run(Steps.fromDrawer(home, R.id.quick_list), 1);
        RecyclerView lists = staples.findViewById(R.id.lv_categories);
        // The list saved in the account's cloud data appears after sign-in, capitalised, ahead of
        // the two lists already there.
        assertEquals(List.of("Picnic", "Starter", "Everyday"), rows(lists));
        lists.getLayoutManager().findViewByPosition(0).performClick();
        Activity words = Device.run(staples, 3);
        // Its stored entity list "1,2" opens as lion then horse, in the stored order.
        assertEquals(List.of("lion", "horse"), List.of(wordAt(words, 0), wordAt(words, 1)));
    }

    @Test
    public void wordSelectionSearchClearsBackToCategoriesAndAsksForAWord() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity staples = Device.run(Steps.fromDrawer(home, R.id.quick_list), 1);
        staples.findViewById(R.id.fab_btn).performClick();
        Activity selection = Device.run(staples, 3);
        ExpandableListView categories = selection.findViewById(R.id.elv_categories);
        // The group count is kept so that clearing the search can be shown to bring back every
        // category.
        int groups = categories.getExpandableListAdapter().getGroupCount();

        ((TextView) selection.findViewById(R.id.et_search_text)).setText("lion");
        // Typing switches the screen to the result list, which must show at least one match.
        ListView found = selection.findViewById(R.id.lv_list);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertTrue(found.getAdapter().getCount() > 0);
        // The cross clears the search and shows the categories again with the same number of
        // groups.
        selection.findViewById(R.id.cross_image).performClick();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(groups, categories.getExpandableListAdapter().getGroupCount());

        // Saving with no word picked is refused with a toast.
        selection.findViewById(R.id.btn_save).performClick();
        assertEquals(ActionBarHomeActivity.getLabels().get("msgSelectAtLeastOneWord"), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- potpourri

    @Test
    public void potpourriTableOfACategoryPlaysItsWords() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity potpourri = Steps.fromDrawer(home, R.id.potpourri);
        ListView categories = potpourri.findViewById(R.id.lv_categories);
        // The first row, built from the adapter, must be Animals with 18 words.
        View animals = categories.getAdapter().getView(0, null, categories);
        assertEquals("Animals", text(animals, R.id.tv_name));
        assertEquals("18", text(animals, R.id.tv_number));

        categories.performItemClick(animals, 0, 0);
        PotpurriTableActivity table = (PotpurriTableActivity) Device.run(potpourri, 2);
        // The word labels are nested two levels inside fl_table_left.
        ViewGroup words = (ViewGroup) ((ViewGroup) ((ViewGroup) table.findViewById(R.id.fl_table_left)).getChildAt(0)).getChildAt(0);
        // A free user's table holds the category's sample words.
        assertEquals(6, words.getChildCount());
        assertEquals("lion", ((TextView) words.getChildAt(0)).getText().toString());
        // The body grid is nested four levels inside fl_table_body. Its first row's first cell
        // must start with the first word's rendering.
        ViewGroup body = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) table.findViewById(R.id.fl_table_body)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        ViewGroup cell = (ViewGroup) ((ViewGroup) body.getChildAt(0)).getChildAt(0);
        assertTrue(text(cell.getChildAt(0)).startsWith("sher"));

        // The audio comes with the language's audio package, which the first tap offers.
        cell.performClick();
        // The first tap on the cell offers the audio package. Accepting it and ten runs install
        // the package before the second tap.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        Device.run(table, 10);
        cell.performClick();
        // Playing is shown both by the activity's flag and by its media player.
        assertTrue(table.isAudioPlaying);
        assertTrue(shadowOf(table.mediaPlayer).isReallyPlaying());
        // After one more run, playback has ended and the flag is cleared.
        Device.run(table, 1);
        assertFalse(table.isAudioPlaying);
    }

    // ---------------------------------------------------------------- pronunciation

    @Test
    public void pronunciationOfAWordIsChecked() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity words = openFirstCategory(home);
        // outside_imageview is the row's microphone, and it must be shown on the first word.
        View microphone = row(words, 0).findViewById(R.id.outside_imageview);
        assertTrue(microphone.isShown());
        microphone.performClick();
        Steps.allowPermission(words);
        // After the first tap and the permission, a toast tells the user to tap again; listening
        // does not start yet.
        assertEquals(ActionBarHomeActivity.getLabels().get("lblClickMikemsg"), ShadowToast.getTextOfLatestToast());

        microphone.performClick();
        // The second tap shows the listening dialog with speak_now visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.speak_now).getVisibility());
        // Hearing the word's own rendering counts as correct: the result is shown, and only the
        // correct button is visible.
        Dialog result = say("sher");
        assertTrue(result.findViewById(R.id.result).isShown());
        assertEquals("sher", text(result.findViewById(R.id.result)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.correct_btn).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.try_again_btn).getVisibility());
    }

    @Test
    public void wrongPronunciationOfAFavouriteOffersToTryAgain() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity words = openFirstCategory(home);
        // btn_rating on the second row marks horse as a favourite. It is then the first row of the
        // favourites screen opened from the drawer.
        row(words, 1).findViewById(R.id.btn_rating).performClick();
        Activity favourites = Steps.fromDrawer(Device.run(words, 1), R.id.edubank);
        // The permission is granted beforehand, so the first microphone tap listens straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        assertEquals("horse", wordAt(favourites, 0));

        row(favourites, 0).findViewById(R.id.outside_imageview).performClick();
        // bakri differs from the rendering of horse, so the result shows the try-again button and
        // text and hides the correct button.
        Dialog result = say("bakri");
        assertTrue(result.findViewById(R.id.result).isShown());
        assertEquals("bakri", text(result.findViewById(R.id.result)));
        assertEquals(View.GONE, result.findViewById(R.id.correct_btn).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.try_again_btn).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.txt_try_again).getVisibility());
    }

    // ---------------------------------------------------------------- full-screen image

    @Test
    public void wordImageOpensFullScreenAndZooms() throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        Steps.declineNotifications();
        Activity words = openFirstCategory(home);
        // Tapping the picture shows the viewer as a dialog fragment tagged image.
        row(words, 1).findViewById(R.id.profile_image).performClick();
        Device.run(words, 1);
        Dialog viewer = ((DialogFragment) ((FragmentActivity) words).getSupportFragmentManager().findFragmentByTag("image")).getDialog();
        assertTrue(viewer.isShowing());
        CustomViewPager pager = viewer.findViewById(R.id.pager);
        // The pager's first child is the zoomable image of the page.
        TouchImageView image = (TouchImageView) pager.getChildAt(0);
        // The image package is not installed: the picture is the word's own, from the media server.
        String picture = ((WordEntry) ((WordsAdapter) ((RecyclerView) words.findViewById(R.id.lv_words)).getAdapter()).words.get(1)).imageName;
        // With no image package installed, the shown bitmap must match, pixel for pixel, the file
        // the package server holds under the word's image name.
        Bitmap served = BitmapFactory.decodeFile(new File(PackageServer.DEFAULT_FOLDER, "image/" + picture).getPath());
        assertTrue(served.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));

        pinchOut(image);
        // A saveScale above 1 means the image is zoomed in. A down event on the zoomed image is
        // then not taken by the pager.
        assertTrue(image.saveScale > 1f);
        // A zoomed image holds the pager: a swipe pans the image rather than turning the page.
        assertFalse(pager.onInterceptTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10)));

        // A click on the viewer's parent layout closes it. Tapping the picture again must bring
        // the tagged fragment back.
        viewer.findViewById(R.id.main_parent_layout).performClick();
        Device.run(words, 1);
        assertFalse(viewer.isShowing());
        row(words, 1).findViewById(R.id.profile_image).performClick();
        Device.run(words, 1);
        assertNotNull(((FragmentActivity) words).getSupportFragmentManager().findFragmentByTag("image"));
    }

    // ---------------------------------------------------------------- helpers

    private static WorkInfo wordOfTheDayWork() throws Exception {
        // Exactly one work item must exist under the unique name; none or several fail the test.
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(WORD_OF_THE_DAY).get();
        assertEquals(1, infos.size());
        return infos.get(0);
    }

    /**
     * The scheduled time comes: the system starts the work (as its job service does) and the app
     * posts the notification.
     */
    private static Notification runWordOfTheDay(Activity screen, WorkInfo work) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startWork runs the work by its id now, as the system would at the scheduled time.
        WorkManagerImpl.getInstance(app).startWork(work.getId().toString());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Polls up to 50 times, 20 ms apart, for the notification with id 100, giving the screen
        // two Device.run calls each round. The assert after the loop fails if it never came.
        for (int i = 0; i < 50 && shadowOf(manager).getNotification(100) == null; i++) {
            Thread.sleep(20);
            Device.run(screen, 0);
            Device.run(screen, 1);
        }
        Notification notification = shadowOf(manager).getNotification(100);
        assertNotNull(notification);
        return notification;
    }

    private static String superCategory(int wordId) {
        // The word id is matched against set_id. A word not found gives null, which fails any
        // equality check on it.
        try (android.database.Cursor cursor = WordDatabase.database.rawQuery(
                "select super_category from masterword where set_id = ?", new String[]{String.valueOf(wordId)})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The user's quick lists in the cloud, by document. */
    private static Map<String, Map<String, Object>> cloudQuickLists() {
        Map<String, Map<String, Object>> lists = new HashMap<>();
        // Quick lists live under user_collection and the user id, a different path from
        // contributions. The map is keyed by document id, the lowercased list name.
        String path = "user_contribution/language/user_collection/" + AppDataManager.getUserId() + "/quick_list";
        for (Map.Entry<String, Map<String, Object>> document : FirebaseFirestore.getInstance().g.query(path, new HashMap<>())) {
            lists.put(document.getKey(), document.getValue());
        }
        return lists;
    }

    private static Activity openFirstCategory(Activity home) throws Exception {
        // Builds the first category's row from the adapter to click it; three runs bring the words
        // screen on top.
        ListView categories = home.findViewById(R.id.lv_categories);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        return Device.run(home, 3);
    }

    private static View row(Activity screen, int position) {
        // findViewByPosition gives null for a row that is not laid out, so callers use rows on
        // screen.
        return ((RecyclerView) screen.findViewById(R.id.lv_words)).getLayoutManager().findViewByPosition(position);
    }

    private static String wordAt(Activity screen, int position) {
        return text(row(screen, position), R.id.tv_word);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, in on-screen order. Each child is cast as a whole to
        // TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i)));
        }
        return names;
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The speech recognizer hears the given words; returns the dialog with the result. */
    private static Dialog say(String heard) {
        Bundle results = new Bundle();
        ArrayList<String> matches = new ArrayList<>();
        matches.add(heard);
        // The heard words go in a list under RESULTS_RECOGNITION, the key recognition results are
        // read from.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, matches);
        // The latest recognizer reports the results as finished speech. The dialog it updated is
        // then the latest dialog.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        return ShadowDialog.getLatestDialog();
    }

    /** A finger drags a row of the list sideways across most of its width. */
    private static void swipe(RecyclerView list, int position, boolean right) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The finger starts at mid-row and mid-list.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() / 2f;
        // Ten moves of 8% of the width each cover 80% in all. For a 1000-pixel list, the finger
        // goes from 500 to 1300 for a right swipe, or to -300 for a left one, ending 120 ms after
        // the down event.
        float step = (right ? 1 : -1) * list.getWidth() * 0.08f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, x, y));
        for (int k = 1; k <= 10; k++) {
            list.dispatchTouchEvent(event(time + 10 * k, MotionEvent.ACTION_MOVE, x + k * step, y));
        }
        list.dispatchTouchEvent(event(time + 120, MotionEvent.ACTION_UP, x + 10 * step, y));
    }

    /** Two fingers spread apart on the view. */
    private static void pinchOut(View view) {
        long time = SystemClock.uptimeMillis();
        // Shifting index 1 into the action marks the second finger as the one going down or up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start 80 px apart at x 100 and 180 and move 8 px outward on each of ten
        // moves. They end 240 px apart at 20 and 260, and that spread is what zooms the view in.
        view.dispatchTouchEvent(event(time, MotionEvent.ACTION_DOWN, 100, 200));
        view.dispatchTouchEvent(event(time + 10, secondDown, 100, 200, 180, 200));
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(event(time + 10 + 20 * k, MotionEvent.ACTION_MOVE, 100 - 8 * k, 200, 180 + 8 * k, 200));
        }
        view.dispatchTouchEvent(event(time + 300, secondUp, 20, 200, 260, 200));
        view.dispatchTouchEvent(event(time + 310, MotionEvent.ACTION_UP, 20, 200));
    }

    /** A touch event with one finger at each given x, y. */
    private static MotionEvent event(long time, int action, float... xy) {
        // Coordinates come in x, y pairs, so the pointer count is half the arguments; an odd last
        // value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int k = 0; k < count; k++) {
            properties[k] = new MotionEvent.PointerProperties();
            // Pointer ids follow the index, so the second finger has id 1, matching the index in
            // the pointer actions.
            properties[k].id = k;
            properties[k].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[k] = new MotionEvent.PointerCoords();
            coords[k].x = xy[2 * k];
            coords[k].y = xy[2 * k + 1];
            coords[k].pressure = 1;
            coords[k].size = 1;
        }
        // Down time and event time are equal. The event has no meta state or buttons, x and y
        // precision of 1, device 0, no edge flags and no flags, and comes from the touchscreen.
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}

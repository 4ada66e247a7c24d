/*
 * Scripts user actions on top of Device. Each step acts on views, dialogs or services as a user or
 * the system would. Most steps then call Device.run for a few seconds so the app can react, and
 * return the activity in front afterwards. Steps chain: toHome goes through toWelcome and
 * chooseNativeLanguage, and later steps take the screen returned. Dialog steps act on
 * ShadowDialog's latest dialog, so they depend on which dialog opened last, and list steps expect
 * LanguageItem rows.
 */
package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.app.JobIntentService;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.lang.punjabi.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import model.LanguageItem;

import static org.robolectric.Shadows.shadowOf;

/** The steps a user takes that many tests share. */
public final class Steps {
    private Steps() {
    }

    /**
     * A first start: the splash extracts the data, "Continue as guest" on the welcome screen signs
     * in anonymously, and the native language is picked in home's first-run dialog. Returns the
     * home screen.
     */
    public static Activity toHome(String nativeLanguage) throws Exception {
        Activity welcome = toWelcome();
        // The guest button signs in; ten seconds let home come up before the language dialog is
        // answered.
        welcome.findViewById(R.id.continue_as_guest_button).performClick();
        return chooseNativeLanguage(Device.run(welcome, 10), nativeLanguage);
    }

    /**
     * On home's first start, picks the native language in its dialog; the app starts again
     * through the splash. Returns the home screen.
     */
    public static Activity chooseNativeLanguage(Activity home, String nativeLanguage) throws Exception {
        // The dialog opened last must be the native-language one with its Base_list1 list.
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.Base_list1);
        pick(languages, nativeLanguage);
        return Device.run(home, 5);
    }

    /** Chooses an item of the navigation drawer of a screen that has one. */
    public static void openDrawerItem(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling runs whatever the menu action posted to the main looper, without advancing its
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A first start up to the welcome screen, where the user signs in or goes on as a guest. */
    public static Activity toWelcome() throws Exception {
        return Device.run(Device.launch(), 10);
    }

    /**
     * On FirebaseUI's sign-in screen, which the given screen has just started for a result, the
     * user signs in with an email and name; the result goes back to the given screen.
     */
    public static Activity signIn(Activity caller, String email, String name) throws Exception {
        // The sign-in intent must be the next one waiting in the started-activity queue; the email
        // and name go in as extras before that screen is brought up.
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen.putExtra("extra_email", email).putExtra("extra_name", name);
        return returnResult(caller, Device.start(screen), 3);
    }

    /**
     * Hands the result of a screen that has ended to the screen that started it for a result, as
     * Android does, and lets the app run on from there.
     */
    public static Activity returnResult(Activity caller, Activity ended, long seconds) throws Exception {
        ShadowActivity shadow = shadowOf(ended);
        // The ended screen's own intent is passed as the request, and its result code and data go
        // to the caller's onActivityResult.
        shadowOf(caller).receiveResult(ended.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        return Device.run(caller, seconds);
    }

    /**
     * Runs the background work queued with JobScheduler for the app's own services (its
     * JobIntentServices) as the system does, letting the app run on from the given screen, until no
     * more such work is queued. WorkManager's jobs stay queued.
     */
    public static Activity runJobs(Activity current, long seconds) throws Exception {
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // At most five rounds: each runs every pending job of a JobIntentService and then lets the
        // app run; a round that finds none ends the loop early.
        for (int round = 0; round < 5; round++) {
            boolean ran = false;
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                Class<?> type = Class.forName(job.getService().getClassName());
                // Jobs for other services, such as WorkManager's, stay pending and untouched.
                if (!JobIntentService.class.isAssignableFrom(type)) {
                    continue;
                }
                ran = true;
                // Cancelled first, so the same job is not found again in the next round.
                scheduler.cancel(job.getId());
                Service service = Robolectric.buildService(type.asSubclass(Service.class)).create().get();
                // The system does the work on a thread of its own, not the main thread.
                Thread worker = new Thread(() -> {
                    try {
                        // onHandleWork receives a new empty Intent, not the one the app enqueued.
                        type.getMethod("onHandleWork", Intent.class).invoke(service, new Intent());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                worker.start();
                // Waits up to 500 × 10 ms, about 5 seconds, idling the main looper between joins
                // so that work the thread posts there can run meanwhile.
                for (int i = 0; i < 500 && worker.isAlive(); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    worker.join(10);
                }
            }
            if (!ran) {
                break;
            }
            // The services hand their results on from background tasks that start meanwhile.
            Thread.sleep(100);
            current = Device.run(current, seconds);
        }
        return current;
    }

    /** Chooses an item of the navigation drawer and lets the app run on. */
    public static Activity fromDrawer(Activity screen, int item) throws Exception {
        openDrawerItem(screen, item);
        return Device.run(screen, 2);
    }

    /** Opens the game menu from the drawer. */
    public static Activity toGameMenu(Activity screen) throws Exception {
        openDrawerItem(screen, R.id.game);
        return Device.run(screen, 3);
    }

    /**
     * On the game menu, taps a game (row of the text or image list); an image game's offer to
     * download the images is declined. Returns the level screen.
     */
    public static Activity toGameLevel(Activity menu, int list, int row) throws Exception {
        ExpandableListView games = menu.findViewById(list);
        // The list is indexed by flat position, so child row of group 0 is converted to it; child
        // 0 is not the group header's position.
        int position = games.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, row));
        games.performItemClick(games.getAdapter().getView(position, null, games), position, games.getItemIdAtPosition(position));
        Activity level = Device.run(menu, 1);
        // Only the image list may ask to download images; a latest dialog still showing is
        // declined, and the menu is run again to reach the level.
        if (list == R.id.elv_image && ShadowDialog.getLatestDialog().isShowing()) {
            press(AlertDialog.BUTTON_NEGATIVE);
            level = Device.run(menu, 1);
        }
        return Device.run(level, 2);
    }

    /** Taps a category of home's list. Returns the words screen. */
    public static Activity openCategory(Activity home, int row) throws Exception {
        ListView categories = home.findViewById(R.id.lv_categories);
        // The row number also serves as the item id passed to the listener.
        categories.performItemClick(categories.getAdapter().getView(row, null, categories), row, row);
        return Device.run(home, 2);
    }

    /** Opens search from the toolbar and types the text. Returns the search screen. */
    public static Activity search(Activity screen, String text) throws Exception {
        screen.findViewById(R.id.action_search).performClick();
        Activity search = Device.run(screen, 1);
        EditText field = search.findViewById(R.id.et_search_text);
        field.performClick();
        // Robolectric gives focus only when asked; the search screen reads it.
        shadowOf(search).setCurrentFocus(field);
        field.setText(text);
        return Device.run(search, 1);
    }

    /** The language of a row of a language list. */
    public static String languageAt(ListView list, int position) {
        // The adapter's items must be LanguageItem objects, or the cast throws.
        return ((LanguageItem) list.getAdapter().getItem(position)).name;
    }

    /** Taps the row of a list whose language is the given one. */
    public static void pick(ListView list, String language) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matching ignores case, and the first matching row is tapped; no match throws an
            // AssertionError naming the language.
            if (((LanguageItem) adapter.getItem(i)).name.equalsIgnoreCase(language)) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(language + " is not offered");
    }

    /**
     * On home's first start, declines the notification permission and acknowledges the notice
     * that follows.
     */
    public static void declineNotifications() {
        // The order matters: press acts on the latest dialog each time, so the notice that follows
        // the declined request gets the positive button.
        press(AlertDialog.BUTTON_NEGATIVE);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * In the system's permission dialog that a screen has just opened, the user allows what it
     * asks for (record audio, post notifications …); the answer goes back to the screen.
     */
    public static void allowPermission(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The int array starts as zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted, matching the grant just made.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button of the dialog on top (AlertDialog.BUTTON_POSITIVE …); the dialog hands
     * the press on through the main looper, which then runs.
     */
    public static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap at the middle of a view, given to its window as touch events, so that the
     * view that really takes the touch (the view itself, or a parent) handles it.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 50 by 30 is tapped at (125,
        // 215).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down then up at one point make a tap; sending them through the root lets the window's
        // own hit testing choose the view that handles them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

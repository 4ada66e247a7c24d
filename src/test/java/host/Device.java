/*
 * Brings the app up under Robolectric as a device would. setUp resets process-wide static state
 * when a new test's application appears, mounts external storage, makes every media source play
 * briefly, and starts the package server once. launch and start drive activities through their
 * lifecycle and publish the app's task. run advances the main looper's clock in 100 ms steps,
 * waits on background work between steps and follows every activity the app starts. setUp must
 * come first, since launch calls it and run reads RuntimeEnvironment's application.
 */
package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import playbilling.BillingClientWrapper;
import server.PackageServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the app runs on under Robolectric, as a phone has it: external storage mounted, the
 * package and media servers reachable (the stand-in of stubs/server, through the app.server
 * setting), and the activities that the app starts brought up as Android would.
 */
public final class Device {
    /**
     * Static and not listed in PROCESS_STATE, so once started one server serves every test in the
     * JVM.
     */
    private static PackageServer server;

    private Device() {
    }

    /**
     * The classes whose static state lives as long as the app's process: Robolectric keeps them
     * loaded from one test to the next, so a new test starts them afresh, as a new process would.
     */
    private static final String[] PROCESS_STATE = {
            "app.words.AppDataManager", "app.words.WordDatabase", "app.words.RewardedAdManager",
            "com.seltavik.ld.lang.application.GlobalApplication",
            "com.seltavik.ld.lang.activity.ActionBarHomeActivity",
            "com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity",
            "com.seltavik.ld.lang.activity.HomeActivity", "com.seltavik.ld.lang.activity.HomePhoneActivity",
            "com.seltavik.ld.lang.activity.SingleTabActivity", "com.seltavik.ld.lang.activity.SplashActivity",
            "com.seltavik.ld.lang.activity.TargetSelectionDialog", "com.seltavik.ld.lang.activity.AudioSpeechGame",
            "com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle",
            "com.google.firebase.auth.FirebaseAuth", "com.google.firebase.firestore.FirebaseFirestore",
            "com.google.firebase.storage.FirebaseStorage", "com.google.firebase.messaging.FirebaseMessaging",
            "com.google.android.gms.internal.consent_sdk.zzc", "appinit.AppInitializer",
            "androidx.startup.AppInitializer", "androidx.work.impl.WorkManagerImpl",
            "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory",
    };
    /**
     * The application last reset; Robolectric gives each test a new application object, so a
     * mismatch marks the first setUp of a test.
     */
    private static Application application;

    /**
     * Mounts the storage and starts the server stand-in (once per process); the first call of a
     * test starts the app's process state afresh (call it before a test puts state in, such as a
     * purchase).
     */
    public static Application setUp() throws Exception {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // Later calls within the same test skip this, which keeps state the test has put in
            // since.
            newProcess();
        }
        // Storage state and the media provider are set on every call, not only on the first of a
        // test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The media decoder: every data source (the extracted voice files …) plays 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        if (server == null) {
            server = PackageServer.startForApp();
        }
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the manifest's content providers (androidx.startup's initializers …), as Android does at start. */
    private static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo info : providers) {
            // Each name comes from the manifest; asSubclass throws ClassCastException for a class
            // that is not a ContentProvider.
            Class<? extends ContentProvider> type = Class.forName(info.name).asSubclass(ContentProvider.class);
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    /**
     * Sets the process-wide static fields back to their first values and creates the
     * application again, as the start of a new process does.
     */
    private static void newProcess() throws Exception {
        for (String name : PROCESS_STATE) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final fields are left as they are, which is why the final maps below are cleared
                // in place instead.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    // References become null, boolean false and char zero; every other primitive
                    // gets a byte 0, which Field.set widens to short, int, long, float or double.
                    field.set(null, !type.isPrimitive() ? null : type == boolean.class ? (Object) false
                            : type == char.class ? (Object) (char) 0 : (Object) (byte) 0);
                }
            }
        }
        // Static initializers do not run again, so fields whose first value is not the default get
        // it here after the reset.
        AppDataManager.defaultLanguage = "British English";
        GlobalApplication.flagU = true;
        SplashActivity.selectedLanguages = new ArrayList<>();
        ActionBarWithNavigationActivity.moreAppsList.clear();
        // OWNED is final, so the reset above skips it; its map is emptied so that no owned item
        // carries into the next test.
        Field owned = BillingClientWrapper.class.getDeclaredField("OWNED");
        owned.setAccessible(true);
        ((Map<?, ?>) owned.get(null)).clear();
        // FileProvider keeps the folders of its paths, which are another test's folders now.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // JobIntentService keeps each service's enqueuer, bound to another test's JobScheduler.
        Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Providers are created before onCreate, the order Android uses at process start, so
        // whatever they set up is in place when the application starts.
        installProviders(application);
        application.onCreate();
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static Activity launch() throws Exception {
        Application app = setUp();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Brings up the activity that an intent names, through create, start and resume. */
    public static Activity start(Intent intent) throws Exception {
        // The intent must name its component explicitly; the class is loaded from that name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and making visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The app's task, as the activity manager reports it, has the newest activity on top.
        ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
        task.topActivity = intent.getComponent();
        ActivityManager.AppTask appTask = ShadowAppTask.newInstance();
        shadowOf(appTask).setTaskInfo(task);
        // The list holds only this one task, replacing whatever an earlier start set.
        shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(appTask));
        return activity;
    }

    /**
     * Lets the app run for the given seconds of its clock, bringing up each activity it starts;
     * returns the last one (or the given one when none was started).
     */
    public static Activity run(Activity current, long seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each step is 100 ms of looper time, so seconds 10 gives 100 steps.
        for (long s = 0; s < seconds * 10; s++) {
            awaitBackground();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null) {
                // Intents without a component, such as implicit ones meant for other apps, are
                // taken off the queue but not started.
                if (next.getComponent() != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    current = start(next);
                }
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return current;
    }

    /**
     * Gives the app's background work, which runs on real threads while the main looper's clock
     * is the test's, a moment of real time, and waits (a few seconds at most) until the AsyncTask
     * pool is idle.
     */
    public static void awaitBackground() throws InterruptedException {
        // The short real sleep lets background threads submit work before the pool is counted.
        Thread.sleep(2);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Polls every 10 ms for at most 500 rounds, about 5 seconds, while submitted tasks
        // outnumber completed ones; it returns quietly if the pool stays busy.
        for (int i = 0; i < 500 && pool.getTaskCount() > pool.getCompletedTaskCount(); i++) {
            Thread.sleep(10);
        }
    }
}

package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import server.PackageServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the app runs on under Robolectric, as a phone has it: external storage mounted, the
 * package and media servers reachable (the stand-in of stubs/server, through the app.server
 * setting), and the activities that the app starts brought up as Android would.
 */
public final class Device {
    private static PackageServer server;

    private Device() {
    }

    /** Mounts the storage and starts the server stand-in (once per process). */
    public static Application setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (server == null) {
            server = PackageServer.startForApp();
        }
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static Activity launch() throws Exception {
        Application app = setUp();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Brings up the activity that an intent names, through create, start and resume. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the app run for the given seconds of its clock, bringing up each activity it starts;
     * returns the last one (or the given one when none was started).
     */
    public static Activity run(Activity current, long seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long s = 0; s < seconds * 10; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    current = start(next);
                }
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return current;
    }
}

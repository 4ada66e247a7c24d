package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import installstate.InstallStateListener;

// Stand-in for Play Core's AppUpdateManager (the Play Store is not reachable here): it keeps the
// listeners of install states; with no store there is no update flow to start, so starting one
// fails as an unavailable intent would.
public final class UpdateManager {
    public final List listeners = new ArrayList();

    public synchronized void attachListener(InstallStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The update state of the app: with no store there is never an update (1), nor one installing (0). */
    public Task<UpdateInfo> getTask() {
        return Tasks.forResult(new UpdateInfo(1, 0));
    }

    public static void startUpdateFlow(UpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No app store to update from");
    }
}

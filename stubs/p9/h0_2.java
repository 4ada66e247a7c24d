package p9;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import o9.f0_2;

// Stand-in for Firebase Authentication's user record under its shrunk name: its profile (b.c the
// name, the photo) and the profile update.
public class h0_2 {
    public final Profile b = new Profile();
    public Uri photoUri;

    public static final class Profile {
        public String c;
    }

    public Uri h() {
        return photoUri;
    }

    /** Applies the profile change; it completes at once. */
    public Task l(f0_2 request) {
        if (!request.removeName) {
            b.c = request.displayName;
        }
        // Unlike Firebase, which keeps the photo when a request sets none, this stub clears it.
        // The task here also always succeeds at once.
        photoUri = request.removePhoto || request.photoUri == null ? null : Uri.parse(request.photoUri);
        return Tasks.forResult(null);
    }
}

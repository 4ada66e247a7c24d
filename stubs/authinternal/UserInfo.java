package authinternal;

import android.net.Uri;

// Stand-in for Firebase Authentication's signed-in user record (not served here): its profile and
// photo.
public class UserInfo {
    public final UserProfile profile = new UserProfile();
    public Uri photoUri;

    public Uri getPhotoUri() {
        return photoUri;
    }
}

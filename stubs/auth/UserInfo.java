package auth;

import android.net.Uri;

// Stand-in for Firebase Authentication's user as a sign-in result holds it: its data and photo.
public final class UserInfo {
    public final CountdownTask details;
    public final Uri photoUri;

    public UserInfo(CountdownTask details, Uri photoUri) {
        this.details = details;
        this.photoUri = photoUri;
    }

    public Uri getPhotoUri() {
        return this.photoUri;
    }
}

package k4;

import android.net.Uri;

// Stand-in for FirebaseUI's IdpResponse user under its shrunk name: the name (d) and photo (e)
// the provider gave.
public class i_2 {
    public String d;
    public Uri e;
}

package u4;

import android.app.Activity;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

// Stand-in for FirebaseUI's sign-in with one provider (no provider is reached here): it signs in
// as KickoffActivity does and ends the screen with RESULT_OK.
public final class c_2 {

    public void i(FirebaseAuth auth, Activity activity, String providerId) {
        KickoffActivity.finishSignedIn(activity);
    }
}

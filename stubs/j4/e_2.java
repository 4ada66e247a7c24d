package j4;

import com.google.firebase.auth.FirebaseAuth;

// Stand-in for FirebaseUI's sign-in flow settings: the FirebaseAuth the flow signs in to.
public final class e_2 {
    public final FirebaseAuth b = FirebaseAuth.getInstance();
}

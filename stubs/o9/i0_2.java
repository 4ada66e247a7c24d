package o9;

import com.google.firebase.auth.FirebaseAuth;

// Stand-in for Firebase Auth's callback of a reload of the signed-in user, which updates the
// user that FirebaseAuth holds. The stand-in backend keeps the user as it is, so there is nothing
// to update.
public final class i0_2 {
    public final FirebaseAuth auth;
    public final int kind;

    public i0_2(FirebaseAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }
}

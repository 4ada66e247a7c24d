package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for Firebase Authentication's FirebaseUser: the signed-in user's uid, name and email,
// and whether it is anonymous.
public class FirebaseUser {
    private final FirebaseAuth auth;
    public final UserData userData;
    private boolean anonymous;

    public FirebaseUser(FirebaseAuth auth, String uid, String displayName, String email, boolean anonymous) {
        this.auth = auth;
        this.userData = new UserData(uid, displayName, email);
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean j() {
        return isAnonymous();
    }

    /** The stand-in keeps no photos. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** The name of the app the user belongs to. */
    public String m() {
        return auth.a;
    }

    /** Links this user to an email: the uid stays and the user is no longer anonymous. */
    public Task<AuthResult> k(EmailCredential credential) {
        // Firebase fails the link when the email already belongs to another account; no such check
        // is made here.
        userData.email = credential.email;
        anonymous = false;
        auth.link(credential.email, userData.uid);
        return Tasks.forResult(new AuthResult(this));
    }

    /** Deletes this account: its email no longer signs in to it, and it is signed out. */
    public Task<Void> delete() {
        auth.delete(this);
        return Tasks.forResult(null);
    }
}

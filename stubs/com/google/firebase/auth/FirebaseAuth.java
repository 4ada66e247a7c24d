package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Stand-in for Firebase Authentication (no sign-in service is rebuilt here): there is no user
// until the app's own sign-in flow runs; anonymous and email sign-in make a user with a generated
// uid and the email as given, and sign-out clears it. Accounts, with their uid and name, last for
// the life of the process.
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The name of the app this instance belongs to. */
    public final String a = "[DEFAULT]";
    /** Listeners to the signed-in state; the stand-in never adds any. */
    public final List d = new ArrayList();
    public final Backend e = new Backend();
    /** The signed-in user, or null. */
    public FirebaseUser f;
    /** The uid of each email that has signed in. */
    private final Map<String, String> accounts = new HashMap<>();
    /** The name of each account (by uid) that has one: an account keeps its name. */
    private final Map<String, String> names = new HashMap<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** There is one app, so every app name gives the same instance. */
    public static FirebaseAuth getInstance(String appName) {
        return getInstance();
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Signs in a new anonymous user. */
    public Task<AuthResult> f() {
        // Firebase returns the signed-in anonymous user when there is one; this always makes a new
        // one.
        return signIn(new FirebaseUser(this, newUid(), null, null, true));
    }

    /** Signs in with an email and password; an email seen before keeps its uid. */
    public Task<AuthResult> h(String email, String password) {
        // The password is ignored: unlike Firebase, which rejects a wrong password or an unknown
        // email, any email signs in.
        return signInWithEmail(email, null);
    }

    /** Signs in with an email credential. */
    public Task<AuthResult> g(EmailCredential credential) {
        return signInWithEmail(credential.email, null);
    }

    public Task<AuthResult> signInWithEmail(String email, String displayName) {
        String uid;
        synchronized (accounts) {
            uid = accounts.get(email);
            if (uid == null) {
                uid = newUid();
                accounts.put(email, uid);
            }
            if (displayName == null) {
                displayName = names.get(uid);
            }
        }
        return signIn(new FirebaseUser(this, uid, displayName, email, false));
    }

    /** The ways an email can sign in: "password" once it has signed in here, else none. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        synchronized (accounts) {
            if (accounts.containsKey(email)) {
                methods.add("password");
            }
        }
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    public void signOut() {
        if (f != null && f.userData.displayName != null) {
            synchronized (accounts) {
                names.put(f.userData.uid, f.userData.displayName);
            }
        }
        f = null;
    }

    /** Records that an email now belongs to the uid (an anonymous user linked to it). */
    void link(String email, String uid) {
        synchronized (accounts) {
            accounts.put(email, uid);
        }
    }

    /** Forgets a deleted user's email and clears the user if it is the signed-in one. */
    void delete(FirebaseUser user) {
        synchronized (accounts) {
            accounts.values().remove(user.userData.uid);
        }
        if (f == user) {
            f = null;
        }
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        signOut();
        f = user;
        return Tasks.forResult(new AuthResult(user));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    /** The calls that go to the sign-in service. */
    public static final class Backend {
        /** Reloads the user's profile: here it is already current. */
        public Task<Void> zzw(String appName, FirebaseUser user, Object callback) {
            return Tasks.forResult(null);
        }
    }
}

package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

// Stand-in for Firebase Cloud Messaging (no messaging service here): it keeps whether messaging
// starts by itself, and gives this install a registration token generated once.
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit e = new AutoInit();
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, made on the first call and kept for the life of the process. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // Firebase Messaging fetches the token from its servers, keeps it across restarts, and
            // its task can fail. Here the token is a random UUID that is always ready and is lost
            // when the process ends.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    /** Whether messaging starts by itself. */
    public static final class AutoInit {
        public boolean enabled = true;

        public boolean j() {
            return enabled;
        }
    }
}

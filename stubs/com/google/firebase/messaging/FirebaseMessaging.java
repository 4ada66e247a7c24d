package com.google.firebase.messaging;

// Stand-in for Firebase Cloud Messaging (no messaging service here): it keeps whether messaging
// starts by itself.
public class FirebaseMessaging {
    public final AutoInit e = new AutoInit();

    /** Whether messaging starts by itself. */
    public static final class AutoInit {
        public boolean enabled = true;

        public boolean j() {
            return enabled;
        }
    }
}

package com.google.firebase.storage;

// Stand-in for Cloud Storage for Firebase's listener call: hands a snapshot to one listener.
public interface o_2 {
    void b(Object listener, k_2 snapshot);
}

package com.google.firebase.firestore;

import app.loader.PayloadHolder;
import database.CollectionReference;

// Stand-in for Cloud Firestore's entry point (no Firestore service here): one document store kept
// in memory for the life of the process, so what one job writes another reads back.
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Parses the maps that write batches set (g) and applies the committed batches (i). */
    public final MemoryStore g = new MemoryStore();
    public final MemoryStore i = g;
    /** The settings the app applies at start; kept as given. */
    public Object settings;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore d() {
        return getInstance();
    }

    /** The top-level collection at path. */
    public CollectionReference b(String path) {
        return new CollectionReference(MemoryStore.trimPath(path), this);
    }

    /** A new write batch on this store. */
    public PayloadHolder a() {
        return new PayloadHolder(this);
    }

    /** The in-memory store is always ready, so there is no client to set up. */
    public void c() {
    }

    /**
     * Firebase throws once the instance has started; here settings are stored at any time and
     * never applied.
     */
    public void setFirestoreSettings(Object settings) {
        this.settings = settings;
    }
}

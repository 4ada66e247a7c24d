package com.google.firebase.storage;

// Stand-in for Cloud Storage for Firebase's task snapshot: the state of a storage task.
public abstract class k_2 {
}

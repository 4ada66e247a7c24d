package com.google.firebase.storage;

// Stand-in for Cloud Storage for Firebase's upload snapshot: bytes sent so far (b) of the upload
// task (c).
public class p_2 extends k_2 {
    public final long b;
    public final l_2 c;

    public p_2(long bytesTransferred, l_2 task) {
        this.b = bytesTransferred;
        this.c = task;
    }
}

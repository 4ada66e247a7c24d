package com.google.firebase.storage;

import com.seltavik.ld.lang.application.GlobalApplication;

import java.io.File;

// Stand-in for Cloud Storage for Firebase (no storage service here): uploads are copied into the
// app's files folder, under storage/ and the path given.
public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** Where the file at path is kept. */
    private File getFile(String path) {
        return new File(new File(GlobalApplication.getInstance().getFilesDir(), "storage"), path);
    }

    /** Starts uploading file to path; the task reports progress, success and failure. */
    public l_2 putFile(String path, File file) {
        l_2 task = new l_2(file, getFile(path));
        task.start();
        return task;
    }
}

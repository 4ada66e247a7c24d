/*
 * Runs package downloads started by intents on worker threads. onStartCommand reads the extras and
 * spawns a thread that either fetches the image package or runs the audio package task, then ends
 * that start when the thread finishes. The image path shares state with the extraction through a
 * preferences flag, which is set before the download and cleared if no zip appears.
 */
package com.seltavik.ld.lang.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.File;

import app.words.AppDataManager;
import app.words.AudioPackageDownloadTask;

/**
 * Downloads a missing package in the background and has it extracted. With "isImage" it is the
 * image package; otherwise "productId" names the language whose audio package is fetched
 * ("isUpdateOrOriginal" true for an update). Each start runs on its own worker thread, and the
 * service stops once that download has ended.
 */
public class DownloadPackageService extends Service {
    static final String IMAGE_PACKAGE = "images";
    static final String IMAGE_PACKAGE_URL = "https://media.example/images.zip";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent carries no extras, so this start is ended at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final boolean isImage = intent.getBooleanExtra("isImage", false);
        final String productId = intent.getStringExtra("productId");
        final boolean isUpdate = intent.getBooleanExtra("isUpdateOrOriginal", false);
        new Thread(() -> {
            try {
                if (isImage) {
                    downloadImages();
                } else if (productId != null && !productId.equals("")) {
                    // The task's own work runs on this worker thread: it asks the package server
                    // for a key, downloads the zip and hands it to the extraction.
                    new AudioPackageDownloadTask(this, productId, isUpdate).doInBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // stopSelf with this start's id stops the service only when it is the latest
                // start, so a thread that ends early leaves a newer download running; being in
                // finally, it also runs after an exception.
                stopSelf(startId);
            }
        }).start();
        // Not sticky: if the process is killed, the system does not recreate the service just to
        // deliver a null intent.
        return START_NOT_STICKY;
    }

    /**
     * The extraction reads "isImage" to treat the zip as the image package; a download that left
     * no zip behind clears it again.
     */
    private void downloadImages() {
        SharedPreferences prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the download and extraction
        // begin.
        prefs.edit().putBoolean("isImage", true).commit();
        File zip = new File(prefs.getString("mainDBextractionPath", "") + IMAGE_PACKAGE + ".zip");
        AppDataManager.startPackageDownload(this, IMAGE_PACKAGE_URL, IMAGE_PACKAGE);
        if (!zip.exists()) {
            prefs.edit().putBoolean("isImage", false).apply();
        }
    }
}

/*
 * Shows a yes/no prompt with a localized message and hands the choice back to the home screen when
 * it closes. The two buttons get ExitClickListener instances of different kinds. finish() is
 * overridden to read isExiting only at close time, so whatever sets that field must do so before
 * the screen finishes.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import app.listeners.ExitClickListener;
import app.words.AppDataManager;

/**
 * The exit prompt of the home screen (request 810). However it closes, the home screen gets
 * RESULT_OK with IS_TO_APP_EXIT telling whether the user chose to leave the app.
 */
public class AppExitActivity extends ActionBarHomeActivity {
    public Button exitButton;
    public Button cancelButton;
    public SharedPreferences.Editor editor;
    /**
     * False unless set before finish runs; finish copies it into the IS_TO_APP_EXIT extra.
     */
    public boolean isExiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // A launchState of 0 redirects to the splash screen and closes before any view exists; the
        // result still goes out through finish with isExiting false.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_app_exit);
        editor = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE).edit();
        HashMap<String, String> labels = getLabels();
        TextView message = (TextView) findViewById(R.id.tv_exit_message);
        exitButton = (Button) findViewById(R.id.btn_exit);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        applyBaseFont(this, message, labels.get("msgExit"));
        applyBaseFont(this, exitButton, labels.get("lblYesAlert"));
        applyBaseFont(this, cancelButton, labels.get("lblNoAlert"));
        // Kind 0 leaves the app, any other kind only closes the prompt.
        exitButton.setOnClickListener(new ExitClickListener(this, 0));
        cancelButton.setOnClickListener(new ExitClickListener(this, 1));
    }

    @Override
    public void finish() {
        // The result is set here rather than in the click handlers, so back presses and the early
        // return in onCreate report too. It must come before super.finish to reach the caller.
        setResult(RESULT_OK, new Intent().putExtra("IS_TO_APP_EXIT", isExiting));
        super.finish();
    }
}

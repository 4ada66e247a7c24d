/*
 * Hosts the guess-the-word game fragment and confirms before leaving. onCreate redirects to the
 * splash when launchState is 0, otherwise it inflates the layout and loads labels and banner ads.
 * The "selCategory" extra picks the fragment: 1 gives GuessWordFragment with the challenge title,
 * and any other value gives GuessWordFragment2 with the normal title. The chosen fragment replaces
 * whatever is in rl_fragment, and the title feeds setupToolbar. Back always opens a Yes/No dialog
 * instead of leaving at once.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.listeners.DialogCancelListener2;
import app.listeners.ExitDialogClickListener;

import app.words.AppDataManager;

import com.seltavik.ld.lang.punjabi.R;

import app.guessword.GuessWordFragment;
import app.guessword.GuessWordFragment2;

import java.util.HashMap;

/**
 * Guess the word game. It has two modes: Normal and Challenge.
 */

public class GuessTheWordActivity extends ActionBarHomeActivity {

    // fragment
    public FragmentTransaction fragmentTransaction;
    public Fragment gameFragment;
    public HashMap labels;
    public String title;
    /**
     * Used when the "selCategory" extra is missing, which selects the normal mode.
     */
    public static final int defaultMode = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();

        if(AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(GuessTheWordActivity.this);
            finish();
            return;
        }


        setContentView(R.layout.activity_scramble);
        labels = getLabels();
        loadBannerAds();

        if (getIntent().getIntExtra("selCategory", defaultMode) == 1) {
            //Challenge
            gameFragment= new GuessWordFragment();
            FragmentManager fm = getSupportFragmentManager();
            fragmentTransaction = d_2.h(fm,fm);
            // When the activity is re-created, replace removes any fragment the manager restored,
            // so the game starts over with a new instance.
            fragmentTransaction.replace(R.id.rl_fragment,gameFragment, null);
            fragmentTransaction.commit();
            title = (String)labels.get("lblChallengeGuessTheWord");
        }else{
            gameFragment= new GuessWordFragment2();
            FragmentManager fm = getSupportFragmentManager();
            fragmentTransaction = d_2.h(fm,fm);
            fragmentTransaction.replace(R.id.rl_fragment,gameFragment,null);
            title = (String)labels.get("lblGameGuessTheWord");
            fragmentTransaction.commit();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        // The title was chosen in the branch above, so the toolbar must be set up after the
        // fragment choice.
        setupToolbar(title, toolbar);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onBackPressed() {
        // The dialog is not cancelable, so only Yes (ExitDialogClickListener, code 0) or No
        // (DialogCancelListener2, code 3) closes it.
        new AlertDialog.Builder(this)
                .setMessage((CharSequence) labels.get("msgExit"))
                .setPositiveButton((CharSequence) labels.get("lblYesAlert"), new ExitDialogClickListener(this,0 ))
                .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(3)).setCancelable(false).show();
    }

}

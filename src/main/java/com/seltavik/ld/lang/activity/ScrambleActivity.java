/*
 * Hosts one of two scramble fragments in R.id.rl_fragment, chosen by the "selCategory" Intent
 * extra, and sets the toolbar title to match. When the app has not been launched normally, it
 * sends the user to the splash screen and stops before building any views. Pressing back asks the
 * user to confirm instead of leaving at once.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;

import java.util.HashMap;

import app.listeners.ExitDialogClickListener;
import app.listeners.DialogCancelListener2;

import app.guessword.ScrambleGameFragment;
import app.guessword.ScrambleFragment;

public class ScrambleActivity extends ActionBarHomeActivity {

    public static final int LAYOUT = 0;

    public Fragment gameFragment;
    public FragmentTransaction fragmentTransaction;

    public HashMap labels;
    public String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // launchState 0 means the rest of setup is skipped; the return stops onCreate right after
        // finish().
        if(AppDataManager.launchState==0){
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_scramble);
        labels = ActionBarHomeActivity.getLabels();

        loadBannerAds();

        // A category of 1 loads ScrambleGameFragment with the challenge title. Any other value,
        // including a missing extra that reads as 0, loads ScrambleFragment with the plain game
        // title. replace swaps out whatever fragment already sits in the container.
        if (getIntent().getIntExtra("selCategory", 0) == 1) {
            gameFragment = new ScrambleGameFragment();

            FragmentManager fragMgr = getSupportFragmentManager();
            fragmentTransaction = d_2.h(fragMgr, fragMgr);
            fragmentTransaction.replace(R.id.rl_fragment, gameFragment, null);
            title = (String) labels.get("lblChallengeScramble");
            fragmentTransaction.commit();
        } else {
            gameFragment = new ScrambleFragment();

            FragmentManager fragMgr = getSupportFragmentManager();
            fragmentTransaction = d_2.h(fragMgr, fragMgr);
            fragmentTransaction.replace(R.id.rl_fragment, gameFragment, null);
            fragmentTransaction.commit();
            title = (String) labels.get("lblGameScramble");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setupToolbar(title, toolbar);

    }

    @Override
    public final void onBackPressed() {

        // super.onBackPressed is not called, so back alone never closes the screen. The dialog
        // cannot be dismissed without choosing, and what happens next is left to the two
        // listeners, created with codes 4 and 7.
        new AlertDialog.Builder(this)
                .setMessage((CharSequence) labels.get("msgExit"))
                .setPositiveButton((CharSequence) labels.get("lblYesAlert"), new ExitDialogClickListener(this, 4))
                .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(7))
                .setCancelable(false).show();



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
}

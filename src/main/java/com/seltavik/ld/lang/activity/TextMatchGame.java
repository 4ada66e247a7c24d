/*
 * Hosts the word-match game by putting one of two fragments into R.id.rl_fragment. The intent
 * extra "selCategory" equal to 1 picks WordMatchChallengeFragment with the word-match label plus
 * the challenge label as its title; any other value picks WordMatchFragment. A launchState of 0
 * sends the user to the splash screen before any layout is set. Back press always shows a
 * non-cancelable exit confirmation.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.words.AppDataManager;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import app.listeners.DialogCancelListener2;
import app.listeners.ExitDialogClickListener;

import app.guessword.WordMatchChallengeFragment;
import app.guessword.WordMatchFragment;

public class TextMatchGame extends ActionBarHomeActivity{

	public Fragment fragment;
	public FragmentTransaction transaction;
	public static final int DEFAULT_SELECTION = 0;
	public String title;

	/**
	 * Localized labels from ActionBarHomeActivity.getLabels(), used for the title and the exit
	 * dialog.
	 */
	public HashMap labels;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		preferences.edit();
		AppDataManager.setCrashHandler();

		AppDataManager.setCrashHandler();
		// A launchState of 0 finishes the activity before labels is assigned, so onBackPressed
		// relies on this method having run past this point.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(TextMatchGame.this);
			TextMatchGame.this.finish();
			return;
		}

		setContentView(R.layout.activity_scramble);

		// Getting the labels

		labels = ActionBarHomeActivity.getLabels();

		loadBannerAds();

		// A missing extra reads as 0 and selects the standard word-match fragment.
		if (getIntent().getIntExtra("selCategory", 0) == 1) {

			fragment = new WordMatchChallengeFragment();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			title = (String) labels.get("lblWordMatch") + " " + (String) labels.get("lblGameCategoryChallenge");
		}
		else {
			fragment = new WordMatchFragment();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			title = (String) labels.get("lblWordMatch");
		}

		// A single commit after the branch applies whichever replace was prepared.
		transaction.commit();

		// Getting the custom toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);

		// Setting the title to the toolbar
		setupToolbar(title, toolbar);

	}

    @Override
    public final void onBackPressed(){
        //Exit Dialog
        new AlertDialog.Builder(this)
                .setMessage((CharSequence)labels.get("msgExit"))
                .setPositiveButton((CharSequence)labels.get("lblYesAlert"),new ExitDialogClickListener(TextMatchGame.this,6))
                .setNegativeButton((CharSequence)labels.get("lblNoAlert"),new DialogCancelListener2(12)).setCancelable(false).show();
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

/*
 * Hosts the "guess the visual for the word" game by putting one of two fragments into
 * R.id.rl_fragment. The intent extra "selCategory" equal to 1 picks TextImageGameFragment2 and a
 * title with the challenge label; any other value picks TextImageGameFragment. As in the other
 * game screens, a launchState of 0 redirects to the splash screen before any layout is set. Back
 * press may cancel tagged image requests and always asks for confirmation before exiting.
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

import tracking.ImageLoader;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import app.listeners.DialogCancelListener2;
import app.listeners.ExitDialogClickListener;

import app.guessword.TextImageGameFragment;
import app.guessword.TextImageGameFragment2;

public class TextImagesGameActivity extends ActionBarHomeActivity{

	public Fragment fragment;
	public FragmentTransaction transaction;
	public static final int DEFAULT_SELECTION = 0;
	/**
	 * Toolbar title, built from labels in whichever fragment branch runs.
	 */
	public String title;

	public HashMap labels;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = ActionBarHomeActivity.appContext.getSharedPreferences(
				"com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		preferences.edit();
		AppDataManager.setCrashHandler();

		AppDataManager.setCrashHandler();
		// A launchState of 0 sends the user to the splash screen and finishes here, so labels and
		// fragment are never set in that case.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(TextImagesGameActivity.this);
			TextImagesGameActivity.this.finish();
			return;
		}

		setContentView(R.layout.activity_scramble);

		// Getting the labels

		labels = ActionBarHomeActivity.getLabels();

		loadBannerAds();

		// A missing extra reads as 0, so the standard fragment is the default.
		if (getIntent().getIntExtra("selCategory", 0) == 1) {

			fragment = new TextImageGameFragment2();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			// The challenge title joins two labels with a space, e.g. the word-game label followed
			// by the challenge label.
			title = (String) labels.get("lblGuessVisualForWord") + " " + (String) labels.get("lblGameCategoryChallenge");
		}
		else {
			fragment = new TextImageGameFragment();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			title = (String) labels.get("lblGuessVisualForWord");
		}


		// Both branches only prepare the transaction, and this single commit applies whichever
		// replace was chosen.
		transaction.commit();

		// Getting the custom toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);


		// Setting the title to the toolbar
		setupToolbar(title, toolbar);

	}

    @Override
    public final void onBackPressed(){
        // Only when no network is reported are pending ImageLoader requests tagged
        // "TextImageGametag" cancelled; the exit dialog below is shown in every case.
        if(!AppDataManager.isNetworkConnected(TextImagesGameActivity.this))
        ImageLoader.get().cancelTag("TextImageGametag");
        //Exit Dialog
        new AlertDialog.Builder(this)
                .setMessage((CharSequence)labels.get("msgExit"))
                .setPositiveButton((CharSequence)labels.get("lblYesAlert"),new ExitDialogClickListener(TextImagesGameActivity.this,5))
                .setNegativeButton((CharSequence)labels.get("lblNoAlert"), new DialogCancelListener2(11)).setCancelable(false).show();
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

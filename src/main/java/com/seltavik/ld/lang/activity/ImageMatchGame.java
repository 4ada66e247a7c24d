/*
 * Hosts one image matching game screen. After the launchState guard it inflates activity_scramble,
 * loads banner ads, and places a matching fragment chosen by the selCategory extra into
 * rl_fragment, with a toolbar title built from the labels map. Back press shows a non-cancelable
 * exit confirmation and, when offline, first cancels ImageLoader requests tagged
 * ImageMatchGametag. The same layout and preference file as ImageGame are used.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.DialogCancelListener2;
import app.listeners.ExitDialogClickListener;
import app.words.AppDataManager;

import java.util.HashMap;

import tracking.ImageLoader;

import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageMatchGameFragment;

public class ImageMatchGame extends ActionBarHomeActivity {
	public FragmentTransaction transaction;
	public Fragment fragment;

	/**
	 * Filled by getLabels in onCreate; supplies the toolbar title and the exit dialog's message
	 * and button texts.
	 */
	public HashMap labels;
	public String title;
	public static final int defaultCategory = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = appContext.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();


		AppDataManager.setCrashHandler();

		AppDataManager.setCrashHandler();
		// Returns before setContentView, so no fragment or title is set on this path.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(this);
			finish();
			return;
		}
		setContentView(R.layout.activity_scramble);
		labels  = getLabels();
		loadBannerAds();

		int selCategory = getIntent().getIntExtra("selCategory", 0);

		// Only selCategory 1 gives the category challenge fragment and combined title. Any other
		// value, including a missing extra (default 0), gives ImageMatchGameFragment.
		if (selCategory == 1) {
			fragment = new ImageMatchChallengeFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			transaction = d_2.h(fragmentManager, fragmentManager);
			transaction.replace(R.id.rl_fragment, fragment, null);
			// Title is the match label, a space, then the challenge label; a missing label shows
			// as the text null through string concatenation.
			title = (String) labels.get("lblIMageMatch") + " "+(String) labels.get("lblGameCategoryChallenge");

		} else {
			fragment = new ImageMatchGameFragment();
			FragmentManager fragmentManager = getSupportFragmentManager();
			transaction = d_2.h(fragmentManager, fragmentManager);
			transaction.replace(R.id.rl_fragment, fragment, null);
			title = (String) labels.get("lblIMageMatch");

		}

		// Committed after either branch, so one fragment replaces the contents of rl_fragment.
		transaction.commit();

		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
		setupToolbar(title,toolbar);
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
	public final void onResume() {
		super.onResume();
	}


	@Override
	public final void onBackPressed() {

		if(!AppDataManager.isNetworkConnected(ImageMatchGame.this)){
			// Offline, pending image requests under this tag are cancelled before asking.
			ImageLoader.get().cancelTag("ImageMatchGametag");
		}
		// Does not call super.onBackPressed, so the screen closes only through the dialog's
		// positive button; the cancel flag stops back and outside taps from dismissing the dialog.
		new AlertDialog.Builder(ImageMatchGame.this)
				.setMessage((CharSequence) labels.get("msgExit"))
				.setPositiveButton((CharSequence) labels.get("lblYesAlert"),new ExitDialogClickListener(ImageMatchGame.this, 2))
				.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(5))
				.setCancelable(false).show();

	}

}

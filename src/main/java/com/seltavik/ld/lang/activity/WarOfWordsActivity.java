/*
 * Hosts the army-of-categories word game in R.id.rl_fragment. The intent extra "selCategory" equal
 * to 1 commits GameScreenI with the challenge title; any other value, including a missing extra,
 * commits GameScreenJ with the game title. A launchState of 0 first redirects to the splash
 * screen. Back press always asks for confirmation before exiting.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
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

import app.guessword.GameScreenI;
import app.guessword.GameScreenJ;

public class WarOfWordsActivity extends ActionBarHomeActivity {

	public Fragment fragment;
	public FragmentTransaction transaction;
	public static final int DEFAULT_SELECTION = 0;
	public String title;

	public HashMap labels;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppDataManager.setCrashHandler();
		// A launchState of 0 finishes before setContentView, leaving labels, fragment and title
		// unset.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(WarOfWordsActivity.this);
			WarOfWordsActivity.this.finish();
			return;
		}

		setContentView(R.layout.activity_scramble);

		// Getting the labels

		labels = ActionBarHomeActivity.getLabels();

		loadBannerAds();

		// Each branch commits its own transaction, so the toolbar setup below always runs with a
		// fragment already committed.
		if (getIntent().getIntExtra("selCategory", 0) == 1) {

			fragment = new GameScreenI();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			transaction.commit();
			title = (String) labels.get("lblChallengeArmyOfCategories");
		}
		else {
			fragment = new GameScreenJ();
			FragmentManager fm = getSupportFragmentManager();
			transaction = d_2.h(fm, fm);
			transaction.replace(R.id.rl_fragment, fragment, null);
			transaction.commit();
			title = (String) labels.get("lblGameArmyOfCategories");
		}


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
                .setPositiveButton((CharSequence)labels.get("lblYesAlert"),new ExitDialogClickListener(WarOfWordsActivity.this,7))
                .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(13)).setCancelable(false).show();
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

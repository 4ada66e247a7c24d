/*
 * Shows one word's translation in an activity, loading it from the masterword table by the set id
 * passed in the launching intent. onCreate reads the intent and takes one of two paths: a
 * notification launch (fromGcm), which takes the target language from preferences, or a normal
 * launch, which may add a super-category filter for the word of the day. Each matching row is
 * parsed into a WordEntry2. Only the first entry fills the views, sets the favourite icon and
 * decides whether the audio button shows. The three buttons share WordDialogClickListener, while
 * onPause, onDestroy and onBackPressed use audioPlaying and mediaPlayer to release playback and to
 * hold back navigation while it runs.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import analytics.AnalyticsTracker;

import app.listeners.WordDialogClickListener;

import app.words.AppDataManager;
import app.words.WordDatabase;

import ui.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.config.LanguageConstants;

import model.WordEntry2;

public class WordDialog extends ActionBarHomeActivity {
	
	public TextView titleView, phoneticView, renderingView, renderingLabelView, phoneticLabelView;
	public Button shareButton, audioButton, edubankButton;
	public ActionBarHomeActivity actionBarActivity;
	
	/**
	 * Set id from the intent, or -1 when the extra is absent; it is concatenated into every query
	 * and passed to hasKeyTag.
	 */
	public int wordId;
	public String categoryName, wordName, wodCategoryName, categoryType = null;
	public ArrayList words;
	public HashMap labels;
	
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public MediaPlayer mediaPlayer;
	/**
	 * Checked by onPause, onDestroy and onBackPressed to decide whether to release the player and
	 * whether back is allowed.
	 */
	public boolean audioPlaying = false;
	public boolean fromWod = false;
	public boolean fromGcm = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		AppDataManager.setCrashHandler();
		int launchStatus = AppDataManager.launchState;
		// A launch state of 0 sends the user to the splash screen; the return keeps the rest of
		// onCreate from running on an activity that is already finishing.
		if (launchStatus == 0) {
			AppDataManager.navigateToSplash(this);
			finish();
			return;
		}
		prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		try {
			AnalyticsTracker.getInstance(this).logScreen("word_detail_dialog_page");
		} catch (Exception e) {
			e.printStackTrace();
		}
        getDelegate().requestWindowFeature(1);
		setContentView(R.layout.dialog_word);
		if(getSupportActionBar() != null){
			getSupportActionBar().hide();
		}
		// Labels come from getLabels in the parent class and are cast to CharSequence when the two
		// caption views are filled below.
		labels = getLabels();
		// A separate ActionBarHomeActivity instance, used below only to call applyTargetFont on
		// this activity's rendering view.
		actionBarActivity = new ActionBarHomeActivity();
		fromGcm = getIntent().getBooleanExtra("fromGcm", false);
		if(fromGcm){
			wordId = getIntent().getIntExtra("wordId", -1);
			categoryName = getIntent().getStringExtra("categoryName");
		}else{
			wordId = getIntent().getIntExtra("wordId", -1);
			categoryName = getIntent().getStringExtra("categoryName");
			wordName = getIntent().getStringExtra("wordName");
			System.out.println("Wod category name : = "+getIntent().getStringExtra("wordCategoryName"));
			wodCategoryName = getIntent().getStringExtra("wordCategoryName");
			categoryType = getIntent().getStringExtra("categoryType");
			fromWod = getIntent().getBooleanExtra("fromWod", false);
			// Records in the shared preference file that the word-of-the-day dialog was shown;
			// apply writes it asynchronously.
			if (fromWod) {
				prefsEditor.putBoolean("word_of_the_day_dialog_showed", true).apply();
			}
		}
		titleView = (TextView) findViewById(R.id.tv_title);
		phoneticView = (TextView) findViewById(R.id.tv_phonetic);
		renderingView = (TextView) findViewById(R.id.tv_rendring);
		shareButton = (Button) findViewById(R.id.btn_share);
		audioButton = (Button) findViewById(R.id.btn_audio);
		Button rateButton = (Button) findViewById(R.id.btn_rate);
		edubankButton = (Button)findViewById(R.id.btn_edubank);
		// Notification launches hide the favourite button.
		if(fromGcm){
			edubankButton.setVisibility(View.GONE);
		}
		renderingLabelView = (TextView) findViewById(R.id.tv_rendring_txt);
		phoneticLabelView = (TextView) findViewById(R.id.tv_phonetic_txt);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		audioButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.ic_audio_disable));
		edubankButton.setBackground(DrawableUtils.getDrawable(WordDialog.this, R.drawable.favourite_off));
		
		renderingLabelView.setText((CharSequence) labels.get("lblRendering"));
		phoneticLabelView.setText((CharSequence) labels.get("lblPhonetic"));

		if(fromGcm){
			titleView.setText(categoryName);
			WordDatabase.getInstance(this);
			SharedPreferences sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			sharedPreferences.getString("mainDBextractionPath", "");
			sharedPreferences.getString("dbName", "pkg_iLP_ldprodlangpkg");
			words = new ArrayList<>();
			// Unlike the normal path, which uses AppDataManager.targetLanguageName, this branch
			// reads the target language from preferences. Its query does not select
			// new_word_status, so newWordStatus is never assigned here.
			String targetLanguage = sharedPreferences.getString("target_language_name", null);
			String query = "select [" + AppDataManager.baseLanguageName + "] , [" + targetLanguage
					+ "],image from masterword where set_id =" + wordId;
			// Columns 0 and 1 are the bracketed base and target language columns; image is
			// selected but not read below.
			Cursor cursor = WordDatabase.database.rawQuery(query, null);
			cursor.moveToFirst();
			String rendering = null;
			String phonetic = null;
			String audio = null;
			while (!cursor.isAfterLast()) {
				WordEntry2 entry = new WordEntry2();
				if (cursor.getString(0).contains("|")) {
					String basePart = cursor.getString(0).split("\\|")[0];
					if (basePart != null) {
						String baseValue = basePart.split("=")[1];
					}
				}
				// Target column holds "key=rendering|key=phonetic|key=audio"
				if (cursor.getString(1).contains("|")) {
					// Parsing example: a target value of a=x|b=y|c=z splits on the pipe into three
					// parts, and the piece after the first equals sign in each gives rendering x,
					// phonetic y and audio z. The three variables are declared outside the loop,
					// so a row without a pipe keeps the previous row's values, or null for the
					// first row.
					String[] parts = cursor.getString(1).split("\\|");
					String renderingPart = parts[0];
					if (renderingPart != null) {
						rendering = renderingPart.split("\\=")[1];
					}
					String phoneticPart = parts[1];
					if (phoneticPart != null) {
						phonetic = phoneticPart.split("\\=")[1];
					}
					String audioPart = parts[2];
					if (audioPart != null) {
						audio = audioPart.split("\\=")[1];
					}
				}
				entry.rendering = rendering;
				entry.phonetic = phonetic;
				entry.audio = audio;
				words.add(entry);
				cursor.moveToNext();
			}
			cursor.close();
		}else{
			titleView.setText(categoryName+" '"+wordName+"'");
			WordDatabase.getInstance(this);
			SharedPreferences sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			sharedPreferences.getString("mainDBextractionPath", "");
			sharedPreferences.getString("dbName", "pkg_iLP_ldprodlangpkg");
			String targetLanguage = AppDataManager.targetLanguageName;
			words = new ArrayList<>();
			String query;
			String[] selectionArgs = null;
			// For the word of the day, a category of animals becomes ANIMALS and the query ends
			// with where super_category = ? and set_id =7, with ANIMALS bound through
			// selectionArgs. A null or empty category leaves selectionArgs null and filters by set
			// id alone.
			if (fromWod) {
				String selection = "select [" + AppDataManager.baseLanguageName + "] , [" + targetLanguage
						+ "],image, new_word_status from masterword where ";
				System.out.println("getWordInAllLanguage WODCategoryName :- " + wodCategoryName);
				String superCategory = wodCategoryName == null ? null : wodCategoryName.toUpperCase(Locale.ENGLISH);
				System.out.println("getWordInAllLanguage WODCategoryName1 :- " + superCategory);
				if (superCategory != null && !superCategory.equalsIgnoreCase("")) {
					selection = selection + "super_category = ? and ";
					selectionArgs = new String[] { superCategory };
				}
				query = selection + "set_id =" + wordId;
			} else {
				query = "select [" + AppDataManager.baseLanguageName + "] , [" + targetLanguage
						+ "] ,image, new_word_status from masterword where set_id =" + wordId;
			}
			System.out.println("getWordInAllLanguage query :- " + query);
			Cursor cursor = WordDatabase.database.rawQuery(query, selectionArgs);
			cursor.moveToFirst();
			String phonetic = null;
			String rendering = null;
			String audio = null;
			while (!cursor.isAfterLast()) {
				WordEntry2 entry = new WordEntry2();
				if (cursor.getString(0).contains("|")) {
					String basePart = cursor.getString(0).split("\\|")[0];
					if (basePart != null) {
						String baseValue = basePart.split("=")[1];
					}
				}
				// Target column holds "key=rendering|key=phonetic|key=audio"
				if (cursor.getString(1).contains("|")) {
					String[] parts = cursor.getString(1).split("\\|");
					String renderingPart = parts[0];
					if (renderingPart != null) {
						rendering = renderingPart.split("\\=")[1];
					}
					String phoneticPart = parts[1];
					if (phoneticPart != null) {
						phonetic = phoneticPart.split("\\=")[1];
					}
					String audioPart = parts[2];
					if (audioPart != null) {
						audio = audioPart.split("\\=")[1];
					}
				}
				entry.rendering = rendering;
				entry.phonetic = phonetic;
				entry.audio = audio;
				// Column 3 is new_word_status, which both queries on this path select.
				entry.newWordStatus = cursor.getInt(3);
				words.add(entry);
				cursor.moveToNext();
			}
			cursor.close();
		}

		// At least one matching row is required here: with none, words.get(0) throws
		// IndexOutOfBoundsException.
		phoneticView.setText(((WordEntry2) words.get(0)).phonetic);
		 actionBarActivity.applyTargetFont(this, renderingView,((WordEntry2) words.get(0)).rendering);
	
		// The favourite state comes from hasKeyTag for this set id and is mirrored both on the
		// button drawable and on the first entry's isFavourite.
		if(AppDataManager.getInstance(this).hasKeyTag(wordId)){
			edubankButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.favourite_on));
			((WordEntry2) words.get(0)).isFavourite = true;
		}else{
			edubankButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.favourite_off));
			((WordEntry2) words.get(0)).isFavourite = false;
		}

		// Hide the audio button for a new word in one of the listed languages,
		// or when the word has no audio
		boolean isAudioTarget = false;
		// Checks the first 13 entries of LanguageConstants.supportedLanguages. The urdu test sits
		// inside the loop, so it also sets the flag whenever the target is urdu. Example: with an
		// urdu target and new_word_status 1, the audio button is hidden.
		for (int i = 0; i < 13; ++i) {
			if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i])) {
				isAudioTarget = true;
			}
			if (AppDataManager.targetLanguageName.equalsIgnoreCase("urdu")) {
				isAudioTarget = true;
			}
		}

		// audio is compared with the four-letter string null, not with a Java null.
		if ((isAudioTarget && ((WordEntry2) words.get(0)).newWordStatus == 1)
				|| ((WordEntry2) words.get(0)).audio.equalsIgnoreCase("null")) {
			audioButton.setVisibility(View.GONE);
		} else {
			audioButton.setVisibility(View.VISIBLE);
		}

		// Share button callback
		shareButton.setOnClickListener(new WordDialogClickListener(this, 0));
		// Audio button callback
		audioButton.setOnClickListener(new WordDialogClickListener(this,1));
		
		// Edubank button
		edubankButton.setOnClickListener(new WordDialogClickListener(this,2));
	}
	
	@Override
	public final void onStart() {
		super.onStart();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
	}
	
	@Override
	public final void onPause() {
		// The player is reset and released only while audioPlaying is set. Clearing the field and
		// the flag makes a later onDestroy skip a second release.
		if (audioPlaying && mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			audioPlaying = false;
		}
		super.onPause();
	}
	
	@Override
	public final void onStop() {
		super.onStop();
	}
	
	@Override
	public final void onDestroy() {
		// Same release as in onPause, for a destroy that arrives while playback is still flagged.
		if (audioPlaying && mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			audioPlaying = false;
		}
		super.onDestroy();
	}
	
	@Override
	public final void onBackPressed() {
		// Back is ignored while audioPlaying is true, so the activity stays open until the flag is
		// cleared.
		if (!audioPlaying) {
			super.onBackPressed();
		}
	}
	
}

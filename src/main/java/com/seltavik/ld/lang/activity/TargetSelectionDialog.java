/*
 * Shows the screen where the user picks a target language once a base language is already set. If
 * the app has not been launched yet (launchState 0), onCreate sends the user to the splash screen
 * and stops. Otherwise it loads localized labels and the saved preferences, then reads the
 * languages for the current base language from WordDatabase. It drops the base language and
 * English, sorts the rest, and lists them in a popup window that is built here but not shown. Five
 * views get a TargetSelectionClickListener, each built with this activity and its own index;
 * through the activity's public fields those listeners can reach the views, the popup and the
 * lists. Pressing back does not leave the screen but asks whether to change the base language.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j3_2;

import app.adapters.WordListAdapter;
import listeners.BaseLanguageDialogListener;
import app.listeners.TargetSelectionClickListener;
import app.words.AppDataManager;
import app.words.WordDatabase;

import analytics.AnalyticsTracker;

import ui.DrawableUtils;

import sorting.LanguageComparator;

import model.LanguageItem;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TargetSelectionDialog extends ActionBarHomeActivity {

	/**
	 * Label keys requested in one batch in onCreate; labels maps each key to its localized text,
	 * which is used for the view texts and the back-press dialog.
	 */
	public ArrayList labelKeys;
	public HashMap labels;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public ArrayList languages = null;
	public ArrayList targetLanguages = null;
	public Button baseButton, targetButton, submitButton;
	public TextView baseMsgView, targetMsgView, titleView;
	/**
	 * screenWidth is read from the preference "screenWidth" and is 0 if that was never saved;
	 * widthSeventh and widthFifth are integer fractions of it, e.g. 1080 gives 154 and 216.
	 */
	public int screenWidth, widthSeventh, widthFifth;
	public static boolean dialogShown = false;
	/**
	 * Popup holding the sorted target-language list; onCreate only builds and stores it, so it is
	 * shown from elsewhere.
	 */
	public PopupWindow languagePopup;
	public ImageView editButton, arrowView;
	public RelativeLayout targetLayout;
	public ProgressBar progressBar;
	/**
	 * A separate instance, used here only to call applyBaseFont on the labelled views.
	 */
	public ActionBarHomeActivity activityHelper;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppDataManager.setCrashHandler();
		// With launchState 0 the activity finishes before setContentView, so none of the view
		// fields are assigned; onDestroy has to allow for that.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(this);
			this.finish();
			return;
		}
		// Android requires window features to be requested before setContentView, so this must
		// stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		labelKeys = new ArrayList();
		labelKeys.add("lblSettingSelectionCategory");
		labelKeys.add("lblSelectLanguage");
		labelKeys.add("msgExit");
		labelKeys.add("lblYesAlert");
		labelKeys.add("lblNoAlert");
		labelKeys.add("lblSelectTargetLanguageTitle");
		labelKeys.add("lblSelectedBaseLanguageMsg");
		labelKeys.add("lblTargetLanguageButton");
		labelKeys.add("lblSelectDiffLangMsg");
		labelKeys.add("lblSelectBothLangMsg");
		labelKeys.add("lblChangeBaseLangMsg");
		labelKeys.add("lblEditWordSubmit");

		labels = new HashMap();
		// The result replaces the empty map above, and every labels.get below depends on the keys
		// listed just before it.
		labels = AppDataManager.getInstance(getApplicationContext()).getStringValues(labelKeys);
		preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// Getting the instance of analytics tracker to track the events
		AnalyticsTracker.getInstance(this).logScreen("target_selection_dialog_page");

		setContentView(R.layout.target_dialog_selection);

		// Loading the labels
		ActionBarHomeActivity.getLabels();

		int displayWidth = getResources().getDisplayMetrics().widthPixels;

		titleView = (TextView) findViewById(R.id.tv_title);
		TextView message1 = (TextView) findViewById(R.id.msg1);
		targetLayout = (RelativeLayout) findViewById(R.id.target_layout);
		baseButton = (Button) findViewById(R.id.Base_button);
		targetButton = (Button) findViewById(R.id.Target_button);
		submitButton = (Button) findViewById(R.id.btn_submit);
		baseMsgView = (TextView) findViewById(R.id.base_msg);
		targetMsgView = (TextView) findViewById(R.id.target_msg);
		arrowView = (ImageView) findViewById(R.id.arrow);
		editButton = (ImageView) findViewById(R.id.edit_btn);

		// Assigning progress bar
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Disabling the base button
		baseButton.setEnabled(false);

		// Assigning the drawables to the views
		editButton.setImageDrawable(DrawableUtils.getDrawable(TargetSelectionDialog.this, R.drawable.edit_stencil));

		arrowView.setImageDrawable(DrawableUtils.getDrawable(TargetSelectionDialog.this, R.drawable.down_arrow_front));

		activityHelper = new ActionBarHomeActivity();
		System.out.println("base language1 name : " + AppDataManager.baseLanguageName + preferences.getString("base_language_name", ""));
		WordDatabase.getInstance(TargetSelectionDialog.this);
		// The full language list for the current base language; targetLanguages is filtered from
		// it just below.
		languages = WordDatabase.getLanguages(TargetSelectionDialog.this, AppDataManager.baseLanguageName);
		targetLanguages = new ArrayList<>();

		for (int i = 0; i < languages.size(); i++) {
			// The base language (by lowercased name) and English are never offered as targets.
			// Only the name side is lowercased, so baseLanguageName must already be lowercase
			// to be excluded.
			if ((!((LanguageItem) languages.get(i)).name.toLowerCase().equals(AppDataManager.baseLanguageName)) && !((LanguageItem) languages.get(i)).name.equalsIgnoreCase("english")) {
				// A new LanguageItem is built from each field, so targetLanguages holds its own
				// objects rather than references to the entries in languages.
				targetLanguages.add(new LanguageItem(((LanguageItem) languages.get(i)).id, ((LanguageItem) languages.get(i)).name, ((LanguageItem) languages.get(i)).image, ((LanguageItem) languages.get(i)).code, ((LanguageItem) languages.get(i)).translation, ((LanguageItem) languages.get(i)).localName));
			}
		}

		// sorting the languages
		Collections.sort(targetLanguages, new LanguageComparator(4));

		// The title and the target message (two lines below) both use the label
		// lblSelectTargetLanguageTitle.
		activityHelper.applyBaseFont(TargetSelectionDialog.this, titleView, (String) labels.get("lblSelectTargetLanguageTitle"));
		activityHelper.applyBaseFont(TargetSelectionDialog.this, baseMsgView, (String) labels.get("lblSelectedBaseLanguageMsg"));
		activityHelper.applyBaseFont(TargetSelectionDialog.this, targetMsgView, (String) labels.get("lblSelectTargetLanguageTitle"));
		activityHelper.applyBaseFont(TargetSelectionDialog.this, targetButton, (String) labels.get("lblTargetLanguageButton"));
		activityHelper.applyBaseFont(TargetSelectionDialog.this, submitButton, (String) labels.get("lblEditWordSubmit"));

		screenWidth = preferences.getInt("screenWidth", 0);

		/* Creates Popup Layout for listing target languages */

		// Initialize a new instance of popup window
		PopupWindow popupWindow = new PopupWindow(this);

		// Create a new listview, setting the adapter and click listener
		ListView listView = new ListView(this);
		// The list shows targetLanguages as it stands after sorting, so any change to its order or
		// filtering must happen before this line.
		listView.setAdapter(new WordListAdapter(targetLanguages, this, true));

		listView.setOnItemClickListener(new j3_2(this, 3));
		// With focus, the popup receives touches and key events while it is shown.
		popupWindow.setFocusable(true);
		int width = preferences.getInt("screenWidth", 0);
		// Half the saved screen width is treated as dp and converted to pixels, then 200 px are
		// added; e.g. 1080 at density 2.0 gives 540 dp, 1080 px, and a width of 1280, while a
		// missing screenWidth of 0 gives 200.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width / 2, getResources().getDisplayMetrics());
		popupWindow.setWidth(px + 200);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(listView);
		// Stored in a field so the click listeners, which receive this activity, can reach the
		// same popup.
		languagePopup = popupWindow;

		baseButton.setTypeface(null, android.graphics.Typeface.NORMAL);
		// The base button only displays the saved translated base-language name, and it was
		// disabled above; if no name was saved, the default null is passed to setText.
		baseButton.setText(preferences.getString("base_language_translation_name", null));
		widthSeventh = screenWidth / 7;
		widthFifth = screenWidth / 5;
        /*Adding onclick listeners to views*/
        baseButton.setOnClickListener(new TargetSelectionClickListener(TargetSelectionDialog.this, 0));
        // Each listener gets a distinct index (0 to 4), so one listener class serves the base
        // button, target layout, target button, submit button and edit icon.
        targetLayout.setOnClickListener(new TargetSelectionClickListener(TargetSelectionDialog.this, 1));
        targetButton.setOnClickListener(new TargetSelectionClickListener(TargetSelectionDialog.this, 2));
        submitButton.setOnClickListener(new TargetSelectionClickListener(TargetSelectionDialog.this, 3));
        editButton.setOnClickListener(new TargetSelectionClickListener(TargetSelectionDialog.this, 4));

	}

	@Override
	public final void onBackPressed() {
		// Back asks whether to change the base language instead of closing;
		// BaseLanguageDialogListener handles Yes with index 0 and No with index 1.
		AlertDialog.Builder builder = new AlertDialog.Builder(TargetSelectionDialog.this);
		builder.setMessage((CharSequence) labels.get("lblChangeBaseLangMsg"));
		builder.setPositiveButton((CharSequence) labels.get("lblYesAlert"), new BaseLanguageDialogListener(this, 0));
		builder.setNegativeButton((CharSequence) labels.get("lblNoAlert"), new BaseLanguageDialogListener(this, 1));

		// show dialog
		AlertDialog dialog = builder.show();

		// The message view and the buttons exist only after the dialog is shown, so these lookups
		// and the typeface changes must follow builder.show().
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		TextView buttonOk = (TextView) dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		TextView buttonCancel = (TextView) dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

		messageText.setTypeface(null, android.graphics.Typeface.NORMAL);
		buttonOk.setTypeface(null, android.graphics.Typeface.NORMAL);
		buttonCancel.setTypeface(null, android.graphics.Typeface.NORMAL);

		dialog.show();

	}

	@Override
	public final void onDestroy() {
		// progressBar stays null when onCreate returned early for launchState 0, hence the check
		// before hiding it.
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		super.onDestroy();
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

/*
 * Holds process-wide static state for the app and sets it up at startup. onCreate stores itself as
 * instance, gives WebView a separate data directory in processes other than the main one, runs
 * AppInitializer, creates Firestore with local persistence and Firebase Storage, then applies the
 * saved theme choice. getPreferences caches one SharedPreferences handle for the shared preference
 * file, and getBillingLifecycle hands out a single NewBillingClientLifecycle.
 */
package com.seltavik.ld.lang.application;

import androidx.multidex.MultiDex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import appinit.AppInitializer;

import firestore.FirestoreSettingsBuilder;
import firestore.FirestoreSettings;

import lifecycle.ProcessCallbacks;

public class GlobalApplication extends Application implements ProcessCallbacks{
	
	public static GlobalApplication instance;
	public static SharedPreferences preferences;
	public static boolean flag = false, flagS = false, flagT = false, flagU = true;
	public static FirebaseFirestore firestore;
	public static FirebaseStorage storage;
	public static Activity currentActivity;
	/** The sign-in session that the login screen starts from; cleared when the login screen opens. */
	public static Object sessionData;
	public boolean darkModeEnabled = false;
	public GlobalApplication() {
	}
	
	/**
	 * Returns the object that onCreate stored. If called before onCreate, it builds a plain
	 * instance with the constructor, and that instance is not attached to any context.
	 */
	public static GlobalApplication getInstance() {
		if (instance == null) {
			instance = new GlobalApplication();
		}
		return instance;
	}
	
	public static SharedPreferences getPreferences(Context context) {
		// The first successful lookup is cached. If the lookup throws, the error is printed, null
		// is returned and the next call tries again.
		if (preferences == null) {
			try {
				preferences = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return preferences;
	}

	@Override
	public final void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		try {
			// MultiDex.install runs after super.attachBaseContext so the base context is in place;
			// a RuntimeException is printed and startup continues.
			MultiDex.install(this);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	public final NewBillingClientLifecycle getBillingLifecycle() {
		// Lazily created shared instance, double-checked under the class lock
		if (NewBillingClientLifecycle.instance == null) {
			synchronized (NewBillingClientLifecycle.class) {
				if (NewBillingClientLifecycle.instance == null) {
					NewBillingClientLifecycle.instance = new NewBillingClientLifecycle(this);
				}
			}
		}
		return NewBillingClientLifecycle.instance;
	}
	
	@Override
	public final void onCreate() {
		super.onCreate();
		// Assigned first so that getInstance, used in the theme block below, returns this object
		// rather than building a new one.
		instance = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			String processName = Application.getProcessName();
			System.out.println("process name :- "+processName+" -- package name :- "+getPackageName());
			// From Android P on, each process that uses WebView needs its own data directory, so
			// every process other than the main package process uses its name as the suffix.
			if (!getPackageName().equals(processName)) {
				WebView.setDataDirectorySuffix(processName);
			}
		}
		AppInitializer.initialize(this);
			try{
				// Each static client is created once per process; a failure is printed and leaves
				// the field null.
				if(firestore == null){
					firestore = FirebaseFirestore.getInstance();
					FirestoreSettingsBuilder settingsBuilder = new FirestoreSettingsBuilder();
					settingsBuilder.persistenceEnabled = true;
					FirestoreSettings settings = settingsBuilder.build();
					firestore.setFirestoreSettings(settings);
				}
			} catch (Exception e){
				e.printStackTrace();
			}

			try{
				if(storage == null){
					storage = FirebaseStorage.getInstance();
				}
			} catch (Exception e){
				e.printStackTrace();
			}


			SharedPreferences preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			darkModeEnabled = preferences.getBoolean("is_dark_mode_enabled", false);
			boolean isFallowSystemTheme = preferences.getBoolean("is_theme_system_default",true);
			// When the user has not chosen to follow the system theme, the saved dark mode flag
			// selects night mode yes or no, and SYSTEMDEFAULT records DARKMODE or LIGHTMODE.
			// Otherwise night mode is left as it is and SYSTEMDEFAULT stores SYSTEMDEFAULT.
			if(!isFallowSystemTheme){
				if (getInstance().darkModeEnabled){
					editor.putString("SYSTEMDEFAULT", "DARKMODE");
					editor.apply();
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
				}else{
					editor.putString("SYSTEMDEFAULT","LIGHTMODE");
					editor.apply();
					AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
				}
			}else {
				editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
				editor.apply();
			}
			// Resets migrate_in_main to false on every process start, through the cached
			// preferences handle.
			GlobalApplication.getPreferences(this).edit().putBoolean("migrate_in_main", false).apply();
	}
}

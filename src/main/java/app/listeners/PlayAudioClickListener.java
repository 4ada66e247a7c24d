/*
 * Handles clicks for two kinds of buttons, chosen by mode: play buttons on rows of the potpurri
 * word table, and the confirm button of the home screen's language-update dialog. Modes 0 and 1
 * play one word's audio file from the extracted voice folder through the activity's single shared
 * MediaPlayer. They are guarded by the activity's isAudioPlaying and turboPlayActive flags, and
 * differ only in icon, idle background, the language offered for download and the mode given to
 * AudioCompletionListener. Any other mode runs applyLanguageChanges, which rewrites
 * installed_audio_package rows and starts DownloadPackageService.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.d_2;

import com.seltavik.ld.lang.activity.ActionBarPopupActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Locale;

import analytics.AnalyticsTracker;
import ui.DrawableUtils;
import helpers.DebugLog;
import model.CategoryItem2;
import model.WordEntry;
import app.words.AppDataManager;
import app.words.WordDatabase;

public final class PlayAudioClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the two play-button variants; every other value runs applyLanguageChanges.
     * The meaning of payload, container and target depends on this value.
     */
    public final int mode;
    /**
     * Declared as the common base type and cast in each branch to PotpurriTableActivity or
     * HomeActivity. The caller must pass the subclass that matches mode, or a ClassCastException
     * follows.
     */
    public final ActionBarPopupActivity activity;
    /**
     * For modes 0 and 1, payload is the WordEntry to play, container is the row's LinearLayout and
     * target is its play ImageView. Otherwise they are the image-update CheckBox, the list of
     * CategoryItem2 language choices and the Dialog to dismiss.
     */
    public final Object payload;
    public final Object container;
    /**
     * Typed as KeyEvent.Callback because View and Dialog both implement that interface, so one
     * field can hold either an ImageView or a Dialog.
     */
    public final KeyEvent.Callback target;

    public PlayAudioClickListener(ActionBarPopupActivity activity, Object payload, Object container, KeyEvent.Callback target, int i) {
        this.mode = i;
        this.activity = activity;
        this.payload = payload;
        this.container = container;
        this.target = target;
    }

    /**
     * Runs when the language-update dialog is confirmed. It applies the user's choices to the
     * pending download list and the installed_audio_package table, then starts at most one
     * DownloadPackageService request, for audio or for images.
     */
    private final void applyLanguageChanges() {
        HomeActivity homeActivity = (HomeActivity) this.activity;
        CheckBox checkBox = (CheckBox) this.payload;
        ArrayList arrayList = (ArrayList) this.container;
        Dialog dialog = (Dialog) this.target;
        SharedPreferences sharedPreferences = HomeActivity.sharedPrefs;
        homeActivity.getClass();
        // An unchecked box withdraws the pending image update first, so every later
        // is_image_update_available check in this method reads false.
        if (!checkBox.isChecked()) {
            homeActivity.editor.putBoolean("is_image_update_available", false).apply();
        }
        // Nothing is changed while a download or extraction is running or the device is offline.
        // Only the offline case shows a message, yet the stop flag is still cleared and the dialog
        // still closes at the end.
        if (AppDataManager.isDownloadInProgress(homeActivity) || AppDataManager.isExtracting(homeActivity) || !AppDataManager.isNetworkConnected(homeActivity)) {
            if (!AppDataManager.isNetworkConnected(homeActivity)) {
                AppDataManager.showLongToast(homeActivity, (String) homeActivity.labels4.get("msgInternetErrorAlert"));
            }
        } else {
            // A pending audio package change first clears its own flag, then marks every installed
            // row with isAudioDelete = 1. A failed update is only printed, and the flag stays
            // cleared.
            if (HomeActivity.sharedPrefs.getBoolean("toChangeAudioPackage", false)) {
                homeActivity.editor.putBoolean("toChangeAudioPackage", false).apply();
                AppDataManager appDataManager2 = AppDataManager.getInstance(homeActivity);
                appDataManager2.getClass();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("isAudioDelete", (Integer) 1);
                    AppDataManager.database.update("installed_audio_package", contentValues, " installed = 1 ", null);
                    System.out.println(":- update installed_audio_package set isAudioDelete = 1 where  installed = 1 ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // SplashActivity.langNameListToDownload is a static list of language names waiting to
            // be fetched, shared with other screens. When it is null or empty, only the image
            // update can be started.
            ArrayList arrayList2 = SplashActivity.langNameListToDownload;
            if (arrayList2 == null || arrayList2.size() <= 0) {
                if (HomeActivity.sharedPrefs.getBoolean("is_image_update_available", false)) {
                    homeActivity.editor.putBoolean("is_image_update_available", false).apply();
                    Intent intent = new Intent(homeActivity, (Class<?>) DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    homeActivity.startService(intent);
                    homeActivity.editor.putLong("sp_date_last_lauch_audio_version", homeActivity.lastSendTime);
                    homeActivity.editor.apply();
                }
            } else {
                // drop languages the user unchecked from the pending download list
                for (int i = 0; i < arrayList.size(); i++) {
                    if (!((CategoryItem2) arrayList.get(i)).selected) {
                        PrintStream printStream = System.out;
                        DebugLog.log(new StringBuilder("remove language name : "), ((CategoryItem2) arrayList.get(i)).name, printStream);
                        // Each unchecked choice's languageId is turned into an upper-case name
                        // through WordDatabase and compared with every pending name. A match is
                        // removed from the shared list in place.
                        for (int i2 = 0; i2 < SplashActivity.langNameListToDownload.size(); i2++) {
                            System.out.println("remove language name : " + ((CategoryItem2) arrayList.get(i)).name + " " + ((String) SplashActivity.langNameListToDownload.get(i2)));
                            WordDatabase wordDatabase = WordDatabase.getInstance(homeActivity);
                            int i3 = ((CategoryItem2) arrayList.get(i)).languageId;
                            wordDatabase.getClass();
                            String languageName = WordDatabase.getLanguageNameUpper(i3);
                            PrintStream printStream2 = System.out;
                            DebugLog.log(d_2.u("remove language name : ", languageName, " "), (String) SplashActivity.langNameListToDownload.get(i2), printStream2);
                            // The comparison ignores case, so a pending name of hindi matches an
                            // id whose name resolves to HINDI.
                            if (((String) SplashActivity.langNameListToDownload.get(i2)).equalsIgnoreCase(languageName)) {
                                SplashActivity.langNameListToDownload.remove(i2);
                            }
                        }
                    }
                }
                ArrayList arrayList3 = SplashActivity.langNameListToDownload;
                // If any selected language survives the pruning, the audio path runs. Otherwise
                // the image update may run in its place.
                if (arrayList3 != null && arrayList3.size() > 0) {
                    AppDataManager appDataManager3 = AppDataManager.getInstance(homeActivity);
                    ArrayList arrayList4 = SplashActivity.langNameListToDownload;
                    appDataManager3.getClass();
                    StringBuilder sb = new StringBuilder("");
                    String str = "installed = 1";
                    if (arrayList4 != null && arrayList4.size() > 0) {
                        for (int i4 = 0; i4 < arrayList4.size(); i4++) {
                            PrintStream printStream3 = System.out;
                            DebugLog.log(new StringBuilder("list item name"), (String) arrayList4.get(i4), printStream3);
                            if (i4 > 0) {
                                sb.append(",");
                            }
                            // Builds an SQL IN list from the lower-cased names, doubling single
                            // quotes so a name cannot end the literal early. For example, Hindi
                            // and Urdu give installed = 1 and lower(name) in ('hindi','urdu'). The
                            // bare installed = 1 fallback applies only to an empty list.
                            sb.append("'" + ((String) arrayList4.get(i4)).toLowerCase().replaceAll("'", "''") + "'");
                        }
                        str = "installed = 1 and lower(name) in (" + sb.toString() + ")";
                    }
                    try {
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("installed", (Integer) 0);
                        // Sets installed = 0 on the installed rows whose name is in the pending
                        // list, before the new download is requested.
                        AppDataManager.database.update("installed_audio_package", contentValues2, str, null);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // This reset must come before the loop below, which sets isUpdated = 1 only on
                    // rows for pending languages. Afterwards, only those rows carry the flag.
                    AppDataManager appDataManager4 = AppDataManager.getInstance(homeActivity);
                    appDataManager4.getClass();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("isUpdated", (Integer) 0);
                    try {
                        // Resets isUpdated = 0 on every existing row.
                        AppDataManager.database.update("installed_audio_package", contentValues3, null, null);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    AppDataManager appDataManager5 = AppDataManager.getInstance(homeActivity);
                    ArrayList arrayList5 = SplashActivity.langNameListToDownload;
                    appDataManager5.getClass();
                    // Walks every row and prints column 2 twice. Nothing read from the cursor
                    // feeds any later step.
                    Cursor rawQuery = AppDataManager.database.rawQuery("select * from installed_audio_package", null);
                    rawQuery.moveToFirst();
                    while (!rawQuery.isAfterLast()) {
                        String string = rawQuery.getString(2);
                        System.out.println(d_2.u("name language in table audio :  ", string, " ").append(rawQuery.getString(2)).toString());
                        rawQuery.moveToNext();
                    }
                    for (int i5 = 0; i5 < arrayList5.size(); i5++) {
                        System.out.println("list item name" + ((String) arrayList5.get(i5)));
                        // Names are matched lower-cased with all spaces removed on both sides,
                        // through a bound argument. A pending Old Church therefore matches a row
                        // named oldchurch or Old Church.
                        String str2 = " lower(replace(name, ' ', '')) = ?";
                        String[] whereArgs = {((String) arrayList5.get(i5)).toLowerCase().replaceAll(" ", "")};
                        System.out.println("lang : " + ((String) arrayList5.get(i5)).toLowerCase().replaceAll(" ", "") + "'");
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("isUpdated", (Integer) 1);
                        try {
                            AppDataManager.database.update("installed_audio_package", contentValues4, str2, whereArgs);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    AppDataManager.getInstance(homeActivity).getClass();
                    AppDataManager.printUpdatedAudioPackages();
                    homeActivity.editor.putBoolean("download_audio_update", true).apply();
                    Intent intent2 = new Intent(homeActivity, (Class<?>) DownloadPackageService.class);
                    // Only the first pending name is sent as productId, even when several rows
                    // were flagged with isUpdated = 1 above. Both boolean extras are false.
                    intent2.putExtra("productId", (String) SplashActivity.langNameListToDownload.get(0));
                    intent2.putExtra("isPackageOrAudio", false);
                    intent2.putExtra("isUpdateOrOriginal", false);
                    homeActivity.startService(intent2);
                } else if (HomeActivity.sharedPrefs.getBoolean("is_image_update_available", false)) {
                    homeActivity.editor.putBoolean("is_image_update_available", false).apply();
                    Intent intent3 = new Intent(homeActivity, (Class<?>) DownloadPackageService.class);
                    intent3.putExtra("isImage", true);
                    homeActivity.startService(intent3);
                    homeActivity.editor.putLong("sp_date_last_lauch_audio_version", homeActivity.lastSendTime);
                    homeActivity.editor.apply();
                }
                // The shared list is emptied and then set to null. Later readers must treat null
                // as no pending downloads, as the null checks above do.
                SplashActivity.langNameListToDownload.clear();
                SplashActivity.langNameListToDownload = null;
                // The flag can still be true here only when the audio download was started, since
                // each image branch clears it. In that case the last-launch time is stored without
                // starting the image service.
                if (HomeActivity.sharedPrefs.getBoolean("is_image_update_available", false)) {
                    homeActivity.editor.putLong("sp_date_last_lauch_audio_version", homeActivity.lastSendTime);
                    homeActivity.editor.apply();
                }
            }
        }
        // Reached on the early offline exit as well as the download paths, so the stop flag is
        // reset and the dialog closed whenever the method gets this far.
        homeActivity.editor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false).apply();
        dialog.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Play-button variant whose idle look is the bg_icons_app background and the
                // transparent_audio icon. A missing file offers the download for the word's own
                // language.
                PotpurriTableActivity activity = (PotpurriTableActivity) this.activity;
                WordEntry wordEntry = (WordEntry) this.payload;
                LinearLayout linearLayout = (LinearLayout) this.container;
                ImageView imageView = (ImageView) this.target;
                // Refuses to start while a clip or turbo play is running, so only one playback
                // uses the shared mediaPlayer at a time.
                if (activity.isAudioPlaying || activity.turboPlayActive) {
                    AppDataManager.showLongToast(activity, (String) activity.labels.get("msgStopAudioOfTurboPlay"));
                } else {
                    AnalyticsTracker.getInstance(activity).getClass();
                    AnalyticsTracker.logEvent("user_action", "word_play_button_clicked", "from_potpurri_table");
                    String str = wordEntry.audioName;
                    try {
                        // The playing flag and row highlight are set before the file is checked,
                        // so every failure path below restores them. The missing-file branch and
                        // both catch blocks each do so.
                        activity.isAudioPlaying = Boolean.TRUE;
                        linearLayout.setBackgroundResource(R.color.color2);
                        imageView.setImageDrawable(DrawableUtils.getDrawable(activity, R.drawable.transparent_audio));
                        // The path is extractionPath from the named preference file, then voice/,
                        // then the entry's audioName. For example, /files/pack/ and w1.mp3 give
                        // /files/pack/voice/w1.mp3.
                        File file = new File(activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/" + str);
                        if (file.exists()) {
                            Uri fromFile = Uri.fromFile(file);
                            MediaPlayer mediaPlayer = activity.mediaPlayer;
                            // The previous player is released before it is replaced, so its native
                            // resources are freed and only one player exists at a time.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                activity.mediaPlayer = null;
                            }
                            // MediaPlayer.create returns null when the file cannot be prepared.
                            // The next call on the player then throws NullPointerException, which
                            // the generic catch turns into the msgAudioNotFound toast.
                            activity.mediaPlayer = MediaPlayer.create(activity, fromFile);
                            // pitch can only be applied through PlaybackParams from API 23 on
                            if (Build.VERSION.SDK_INT >= 23) {
                                PlaybackParams playbackparams = null;
                                try {
                                    System.out.println("potpurri pitch value :- " + activity.voiceSettings.pitchValue);
                                    playbackparams = new PlaybackParams();
                                    // pitchValue goes to setSpeed, so it changes tempo. For
                                    // example, 1.5 plays the clip at one and a half times normal
                                    // speed.
                                    playbackparams.setSpeed(activity.voiceSettings.pitchValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                activity.mediaPlayer.setPlaybackParams(playbackparams);
                            }
                            // Completion is handed to AudioCompletionListener with mode 1,
                            // together with the same activity, row and icon this click changed.
                            activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(activity, linearLayout, imageView, 1));
                            activity.mediaPlayer.start();
                        } else {
                            // A missing file is not treated as an error. The user is prompted to
                            // download audio for the word's language, named through WordDatabase
                            // from languageId and lower-cased with Locale.ENGLISH, so the result
                            // does not depend on the device locale.
                            AppDataManager.showDownloadPrompt(activity, WordDatabase.getInstance(activity).getLanguageNameUpper(wordEntry.languageId).toLowerCase(Locale.ENGLISH));
                            activity.isAudioPlaying = Boolean.FALSE;
                            linearLayout.setBackgroundResource(R.color.bg_icons_app);
                            imageView.setImageDrawable(DrawableUtils.getDrawable(activity, R.drawable.transparent_audio));
                            System.out.println("Missing Audio:" + file.toString() + " Lang:" + wordEntry.language);
                        }
                        return;
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e3) {
                        activity.isAudioPlaying = Boolean.FALSE;
                        linearLayout.setBackgroundResource(R.color.bg_icons_app);
                        imageView.setImageDrawable(DrawableUtils.getDrawable(activity, R.drawable.transparent_audio));
                        e3.printStackTrace();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        AppDataManager.showLongToast(activity, (String) activity.labels.get("msgAudioNotFound"));
                        activity.isAudioPlaying = Boolean.FALSE;
                        linearLayout.setBackgroundResource(R.color.bg_icons_app);
                        imageView.setImageDrawable(DrawableUtils.getDrawable(activity, R.drawable.transparent_audio));
                        return;
                    }
                }
                return;
            case 1:
                // Same flow as mode 0, with four differences: the transparent_audio_single icon, a
                // white idle background, AudioCompletionListener mode 0, and a missing file
                // prompting for AppDataManager.targetLanguageName.
                PotpurriTableActivity activity2 = (PotpurriTableActivity) this.activity;
                WordEntry wordEntry2 = (WordEntry) this.payload;
                LinearLayout linearLayout2 = (LinearLayout) this.container;
                ImageView imageView2 = (ImageView) this.target;
                if (activity2.isAudioPlaying || activity2.turboPlayActive) {
                    AppDataManager.showLongToast(activity2, (String) activity2.labels.get("msgStopAudioOfTurboPlay"));
                } else {
                    AnalyticsTracker.getInstance(activity2).getClass();
                    AnalyticsTracker.logEvent("user_action", "word_play_button_clicked", "from_potpurri_table");
                    String str2 = wordEntry2.audioName;
                    try {
                        activity2.isAudioPlaying = Boolean.TRUE;
                        linearLayout2.setBackgroundResource(R.color.color2);
                        imageView2.setImageDrawable(DrawableUtils.getDrawable(activity2, R.drawable.transparent_audio_single));
                        File file2 = new File(activity2.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/" + str2);
                        if (file2.exists()) {
                            Uri fromFile2 = Uri.fromFile(file2);
                            MediaPlayer mediaPlayer2 = activity2.mediaPlayer;
                            if (mediaPlayer2 != null) {
                                mediaPlayer2.release();
                                activity2.mediaPlayer = null;
                            }
                            activity2.mediaPlayer = MediaPlayer.create(activity2, fromFile2);
                            // pitch can only be applied through PlaybackParams from API 23 on
                            if (Build.VERSION.SDK_INT >= 23) {
                                PlaybackParams playbackparams2 = null;
                                try {
                                    System.out.println("potpurri pitch value :- " + activity2.voiceSettings.pitchValue);
                                    playbackparams2 = new PlaybackParams();
                                    playbackparams2.setSpeed(activity2.voiceSettings.pitchValue);
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                activity2.mediaPlayer.setPlaybackParams(playbackparams2);
                            }
                            activity2.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(activity2, linearLayout2, imageView2, 0));
                            activity2.mediaPlayer.start();
                        } else {
                            // The prompt here always names the app's target language, whatever
                            // languageId the entry holds.
                            AppDataManager.showDownloadPrompt(activity2, AppDataManager.targetLanguageName.toLowerCase(Locale.ENGLISH));
                            activity2.isAudioPlaying = Boolean.FALSE;
                            // The row returns to white here and in both catch blocks, matching
                            // this variant's idle background rather than bg_icons_app.
                            linearLayout2.setBackgroundResource(R.color.white);
                            imageView2.setImageDrawable(DrawableUtils.getDrawable(activity2, R.drawable.transparent_audio_single));
                            System.out.println("Missing Audio:" + file2.toString() + " Lang:" + wordEntry2.language);
                        }
                        return;
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e6) {
                        activity2.isAudioPlaying = Boolean.FALSE;
                        linearLayout2.setBackgroundResource(R.color.white);
                        imageView2.setImageDrawable(DrawableUtils.getDrawable(activity2, R.drawable.transparent_audio_single));
                        e6.printStackTrace();
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        AppDataManager.showLongToast(activity2, (String) activity2.labels.get("msgAudioNotFound"));
                        activity2.isAudioPlaying = Boolean.FALSE;
                        linearLayout2.setBackgroundResource(R.color.white);
                        imageView2.setImageDrawable(DrawableUtils.getDrawable(activity2, R.drawable.transparent_audio_single));
                        return;
                    }
                }
                return;
            default:
                // Every mode other than 0 and 1 goes to the dialog handler, which relies on the
                // HomeActivity, CheckBox, ArrayList and Dialog casts succeeding.
                applyLanguageChanges();
                return;
        }
    }
}

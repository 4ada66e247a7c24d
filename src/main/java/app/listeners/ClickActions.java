/*
 * Handles clicks for many unrelated views through one View.OnClickListener, whose kind picks the
 * branch and fixes the types of host and arg. The branches cover marking downloaded audio packages
 * as installed, showing a language alert, and opening turbo-play delay popups. Others play a
 * word's audio file from the extracted voice folder, forward a list row's position to its adapter
 * or listener, open sign-in help, or run a message-bar action. Each branch reads only its own host
 * and arg, so a kind paired with the wrong objects fails on the cast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.adapters.AudioCompletionListener;
import app.adapters.LanguageAdapter;
import app.adapters.ItemViewHolder;
import app.adapters.ScoreImageAdapter;
import app.adapters.VideoListAdapter;
import app.adapters.WordListAdapter;
import app.words.AppDataManager;
import app.words.TurboPlayActivity;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.firebase.ui.auth.ui.email.EmailActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import androidx.core.content.ContextCompat;
import emailsignin.EmailPromptFragment;
import emailsignin.SignInHelpFragment;
import messagebar.BaseMessageBar;
import messagebar.MessageBar;
import popup.ActionPopup;
import signin.BaseSignInActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class ClickActions implements View.OnClickListener {
    /**
     * Kinds 0 to 9 each have their own branch; any other value is handled as a MessageBar action
     * click.
     */
    public final int kind;
    public final Object host;
    public final Object arg;

    public ClickActions(int kind, Object host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object arg = this.arg;
        Object host = this.host;
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) host;
                Dialog dialog = (Dialog) arg;
                SharedPreferences sharedPreferences = HomeActivity.sharedPrefs;
                homeActivity.getClass();
                AppDataManager db = AppDataManager.getInstance(homeActivity);
                ArrayList list = SplashActivity.langNameListToDownload;
                db.getClass();
                // Builds an SQL IN list from the names queued for download, lowercased and with
                // single quotes doubled, because the values go into the WHERE text rather than
                // whereArgs. For example, ["Punjabi", "Hindi"] gives " lower(name) in
                // ('punjabi','hindi')", and a name O'x becomes 'o''x'.
                StringBuilder builder = new StringBuilder("");
                // With a null or empty list no row is updated, but the dialog is still dismissed
                // and the preferences are still written.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i > 0) {
                            builder.append(",");
                        }
                        builder.append("'" + ((String) list.get(i)).toLowerCase().replaceAll("'", "''") + "'");
                    }
                    String str = " lower(name) in (" + builder.toString() + ")";
                    // A failed update is only printed, and the click goes on to dismiss the
                    // dialog.
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("installed", (Integer) 1);
                        AppDataManager.database.update("installed_audio_package", contentValues, str, null);
                        System.out.println(":- update installed_audio_package set installed =1 where " + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
                // Both edits go through the same editor and are committed by the single apply
                // below. The last-launch audio value is reset to 0 on every click.
                if (HomeActivity.sharedPrefs.getBoolean("is_image_update_available", false)) {
                    homeActivity.editor.putBoolean("IMAGE_UPDATE_LATER", true);
                }
                homeActivity.editor.putLong("sp_date_last_lauch_audio_version", 0);
                homeActivity.editor.apply();
                break;
            case 1:
                PotpurriTableActivity potpurri = (PotpurriTableActivity) host;
                String str2 = (String) arg;
                int RESPONSE_OK = PotpurriTableActivity.selectedPosition;
                // Shows the host's lblLanguage label followed by the clicked name, for example
                // "Language: Punjabi" when the label is "Language".
                AppDataManager.showAlertDialog(potpurri, ((String) potpurri.labels.get("lblLanguage") + ": " + str2));
                break;
            case 2:
                PlaybackState playbackState = (PlaybackState) host;
                ActionPopup delayPopup = (ActionPopup) arg;
                // Marks playback as initialized, logs the delay-button event, opens the delay
                // popup anchored to the clicked view, and shows the repeat and pitch controls.
                // Kind 7 does the same for TurboPlayActivity with its own event label.
                playbackState.initialized = true;
                AnalyticsTracker.getInstance(playbackState.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_potpurri", "time_delay_button_clicked");
                delayPopup.show(view);
                System.out.println(playbackState.turboRepeatCount);
                playbackState.pitchController.setRepeatVisible(true);
                playbackState.pitchController.setPitchVisible(true);
                break;
            case 3 :
                WordListAdapter adapter = (WordListAdapter) host;
                String[] dataStrings = (String[]) arg;
                Context activity = adapter.context;
                // showTargetLanguage doubles as a busy flag. It is set before playback starts, so
                // further clicks do nothing until it is cleared. This branch clears it itself when
                // the file is missing or playback fails.
                if (!adapter.showTargetLanguage) {
                    String voiceTitle = dataStrings[1];
                    try {
                        adapter.showTargetLanguage = true;
                        // The path is extractionPath from preferences, then "voice/", then
                        // dataStrings[1]; for example "/files/" and "a.mp3" give
                        // "/files/voice/a.mp3".
                        File audioFile = new File(activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/" + voiceTitle);
                        if (audioFile.exists()) {
                            view.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_answer_disable_audio));
                            Uri x = Uri.fromFile(audioFile);
                            // Any previous player is released first, so the adapter holds at most
                            // one MediaPlayer.
                            if (adapter.player != null) {
                                ((MediaPlayer) adapter.player).release();
                                adapter.player = null;
                            }
                            // MediaPlayer.create returns null when it cannot prepare the file. The
                            // next call then throws NullPointerException, which the generic catch
                            // reports with the msgAudioNotFound toast.
                            adapter.player = MediaPlayer.create(activity, x);

                            ((MediaPlayer) adapter.player).setOnCompletionListener(new AudioCompletionListener(adapter,view,0));

                            ((MediaPlayer) adapter.player).start();
                        } else {
                            view.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_answr_audio));
                            AppDataManager.showDownloadPrompt(activity, AppDataManager.targetLanguageName);
                            adapter.showTargetLanguage = false;
                        }
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e4) {
                        adapter.showTargetLanguage = false;
                        view.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_answer_disable_audio));
                        e4.printStackTrace();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        AppDataManager.showToast(activity, (String) ((HashMap) adapter.prefs).get("msgAudioNotFound"));
                        adapter.showTargetLanguage = false;
                        view.setBackground(ContextCompat.getDrawable(activity, R.drawable.game_answer_disable_audio));
                    }
                }
                break;
            case 4:
                VideoListAdapter  videoListAdapter =(VideoListAdapter) host;
                ViewHolder itemViewHolder =  (ItemViewHolder) arg;
                // getLayoutPosition is read at click time, so the listener gets the row's current
                // position rather than the one it was bound with.
                videoListAdapter.listener.applyBaseLanguage(
                        itemViewHolder.getLayoutPosition());
                break;
            case 5:
                ScoreImageAdapter  scoreImageAdapter =(ScoreImageAdapter) host;
                String[] scoreDataStrings = (String[]) arg;
                Context context = scoreImageAdapter.context;
                // Follows the same flow as kind 3 for ScoreImageAdapter, with playing as the busy
                // flag and extras supplying the toast text.
                if (!scoreImageAdapter.playing) {
                    String voiceTitle = scoreDataStrings[1];
                    try {
                        scoreImageAdapter.playing = true;
                        File audioFile = new File(context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/" + voiceTitle);
                        if (audioFile.exists()) {
                            view.setBackground(ContextCompat.getDrawable(context, R.drawable.game_answer_disable_audio));
                            Uri x = Uri.fromFile(audioFile);
                            if (scoreImageAdapter.mediaPlayer != null) {
                                scoreImageAdapter.mediaPlayer.release();
                                scoreImageAdapter.mediaPlayer = null;
                            }
                            scoreImageAdapter.mediaPlayer = MediaPlayer.create(context, x);

                            scoreImageAdapter.mediaPlayer.setOnCompletionListener(
                                    new AudioCompletionListener(scoreImageAdapter,view,1));
                            scoreImageAdapter.mediaPlayer.start();
                        } else {
                            view.setBackground(ContextCompat.getDrawable(context, R.drawable.game_answr_audio));
                            AppDataManager.showDownloadPrompt(context, AppDataManager.targetLanguageName);
                            scoreImageAdapter.playing = false;
                        }
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e4) {
                        scoreImageAdapter.playing = false;
                        view.setBackground(ContextCompat.getDrawable(context, R.drawable.game_answer_disable_audio));
                        e4.printStackTrace();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        AppDataManager.showToast(context, (String) scoreImageAdapter.extras.get("msgAudioNotFound"));
                        scoreImageAdapter.playing = false;
                        view.setBackground(ContextCompat.getDrawable(context, R.drawable.game_answer_disable_audio));
                    }
                }
                break;
            case 6:
                LanguageAdapter listAdapter = (LanguageAdapter) host;
                ViewHolder itemViewHolder2 =  (ItemViewHolder) arg;
                // As in kind 4, the clicked row's layout position goes to the adapter's own
                // onItemClick.
                listAdapter.onItemClick(
                        itemViewHolder2.getLayoutPosition());
                break;
            case 7:
                TurboPlayActivity turboPlay = (TurboPlayActivity) host;
                ActionPopup turboDelayPopup = (ActionPopup) arg;
                turboPlay.initialized = true;
                AnalyticsTracker.getInstance(turboPlay.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_word_detail", "time_delay_button_clicked");
                turboDelayPopup.show(view);
                System.out.println(turboPlay.turboRepeatCount);
                turboPlay.pitchController.setRepeatVisible(true);
                turboPlay.pitchController.setPitchVisible(true);
                break;
            case 8:
                EmailPromptFragment promptFragment = (EmailPromptFragment) host;
                String str3 = (String) arg;
                BaseSignInActivity signInActivity = (EmailActivity) promptFragment.hostActivity;
                signInActivity.getClass();
                // Opens the sign-in help fragment with the clicked email under "extra_email" and
                // the tag "TroubleSigningInFragment".
                SignInHelpFragment helpFragment = new SignInHelpFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_email", str3);
                helpFragment.setArguments(bundle);
                signInActivity.showFragment(helpFragment, "TroubleSigningInFragment", true, true);
                break;
            case 9:
                WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt) host;
                String str4 = (String) arg;
                welcomeBackIdpPrompt.J.i(welcomeBackIdpPrompt.M().b, welcomeBackIdpPrompt, str4);
                break;
            default:
                BaseMessageBar messageBar = (MessageBar) host;
                View.OnClickListener onClickListener = (View.OnClickListener) arg;
                int[] styleAttrs = MessageBar.BUTTON_STYLE_ATTRS;
                messageBar.getClass();
                // The wrapped listener runs first, so its action runs while the bar is still
                // shown; the bar is then dismissed with event code 1.
                onClickListener.onClick(view);
                messageBar.dismissWithEvent(1);
                break;
        }
    }
}

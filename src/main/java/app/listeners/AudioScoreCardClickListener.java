/*
 * Handles the buttons of an audio quiz score card, with one listener per button told apart by the
 * action code passed in. Code 0 swaps to the high-score panel and fills up to three score slots,
 * and code 1 swaps back. Code 2 captures the screen to an image file and offers it through a share
 * chooser. Any other code restarts an audio game with the original settings. All state lives on
 * the score-card activity, whose fields the listener reads and writes directly.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioQuizScoreCardActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.punjabi.R;
import checks.FileUtils;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

public final class AudioScoreCardClickListener implements View.OnClickListener {
    public final int action;
    public final AudioQuizScoreCardActivity activity;

    public AudioScoreCardClickListener(AudioQuizScoreCardActivity audioQuizScoreCardActivity, int action) {
        this.action = action;
        this.activity = audioQuizScoreCardActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent retryIntent;
        Uri uri;
        AudioQuizScoreCardActivity audioQuizScoreCardActivity = this.activity;
        switch (this.action) {
            case 0:
                AnalyticsTracker.getInstance(audioQuizScoreCardActivity).logEvent("score_card_check_high_score_button_clicked");
                // The panels are swapped with INVISIBLE rather than GONE, so the hidden panel
                // keeps its layout space.
                audioQuizScoreCardActivity.rl2Layout.setVisibility(View.INVISIBLE);
                audioQuizScoreCardActivity.rl3Layout.setVisibility(View.VISIBLE);
                // highScores holds Float values, and each shown score is rounded to the nearest
                // whole number, e.g. 87.5 shows as 88.
                int size = audioQuizScoreCardActivity.highScores.size();
                // With no scores all three slots are blanked and both trophy layouts are left as
                // they are.
                if (size == 0) {
                    audioQuizScoreCardActivity.firstScoreText.setText("");
                    audioQuizScoreCardActivity.secondScoreText.setText("");
                    audioQuizScoreCardActivity.thirdScoreText.setText("");
                    return;
                }
                if (size != 1) {
                    // With three or more scores only the first three entries are shown, later ones
                    // are ignored, and the silver and bronze trophies are left untouched.
                    if (size != 2) {
                        audioQuizScoreCardActivity.firstScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(0)).floatValue()));
                        audioQuizScoreCardActivity.secondScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(1)).floatValue()));
                        audioQuizScoreCardActivity.thirdScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(2)).floatValue()));
                        return;
                    }
                    // With exactly two scores the third slot keeps whatever text it had, and only
                    // the bronze trophy is hidden below.
                    audioQuizScoreCardActivity.firstScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(0)).floatValue()));
                    audioQuizScoreCardActivity.secondScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(1)).floatValue()));
                } else {
                    // With one score the silver trophy is hidden here, and control then falls
                    // through so the bronze trophy is hidden too.
                    audioQuizScoreCardActivity.firstScoreText.setText("" + Math.round(((Float) audioQuizScoreCardActivity.highScores.get(0)).floatValue()));
                    audioQuizScoreCardActivity.silverTrophyLayout.setVisibility(View.GONE);
                }
                audioQuizScoreCardActivity.bronzeTrophyLayout.setVisibility(View.GONE);
                return;
            case 1:
                audioQuizScoreCardActivity.rl3Layout.setVisibility(View.INVISIBLE);
                audioQuizScoreCardActivity.rl2Layout.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Sharing needs a network connection. Without one an alert is shown instead and
                // nothing is captured.
                if (AppDataManager.isNetworkConnected(audioQuizScoreCardActivity)) {
                    AnalyticsTracker.getInstance(audioQuizScoreCardActivity).logEvent("score_card_share_button_clicked");
                    // deleteScreenshots runs before the new file is created, so it cannot remove
                    // the image about to be shared.
                    audioQuizScoreCardActivity.deleteScreenshots();
                    try {
                        // The file name is screenshotPrefix, then the current time in
                        // milliseconds, then screenshotSuffix, which gives each capture its own
                        // name.
                        audioQuizScoreCardActivity.outputFile = new File(audioQuizScoreCardActivity.screenshotDir.getAbsolutePath(), audioQuizScoreCardActivity.screenshotPrefix + System.currentTimeMillis() + audioQuizScoreCardActivity.screenshotSuffix);
                        FileUtils.saveImage(FileUtils.captureScreen(audioQuizScoreCardActivity), audioQuizScoreCardActivity.outputFile.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    File file = audioQuizScoreCardActivity.outputFile;
                    // From API 26 the URI comes from FileProvider.getUriForFile with the app's file-provider
                    // authority. Earlier versions share a plain file URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        uri = FileProvider.getUriForFile(audioQuizScoreCardActivity, audioQuizScoreCardActivity.getString(R.string.authority_fileprovider), file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder("uri :- ");
                    sb.append(uri);
                    printStream.println(sb.toString());
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "Speak Punjabi");
                    StringBuilder sb2 = new StringBuilder();
                    // The posted text is the msgFBPostScore label with every @ replaced by a
                    // space, then a space and the numeric score, then a fixed store page address.
                    sb2.append(((String) audioQuizScoreCardActivity.labels.get("msgFBPostScore")).replaceAll("@", " "));
                    sb2.append(" ");
                    sb2.append(audioQuizScoreCardActivity.score);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(sb2.toString());
                    sb3.append(" https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.punjabi");
                    intent.putExtra("android.intent.extra.TEXT", sb3.toString());
                    intent.setFlags(1);
                    intent.addFlags(2);
                    // The captured image's URI goes in as the stream extra, so the chosen app
                    // receives the screenshot along with the text.
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // A chooser titled with the lblSharingTitle label lets the user pick the
                    // target app, instead of the intent going straight to a default handler.
                    Intent createChooser = Intent.createChooser(intent, (CharSequence) audioQuizScoreCardActivity.labels.get("lblSharingTitle"));
                    audioQuizScoreCardActivity.startActivity(createChooser);
                    return;
                }
                AppDataManager.showAlertDialog(audioQuizScoreCardActivity, (String) audioQuizScoreCardActivity.labels.get("msgInternetErrorAlert"));
                return;
            default:
                // screenshotPending works here as a one-shot guard. It is set before the retry
                // launches, so repeated clicks start the game only once.
                if (!audioQuizScoreCardActivity.screenshotPending) {
                    audioQuizScoreCardActivity.screenshotPending = true;
                    AnalyticsTracker.getInstance(audioQuizScoreCardActivity).logEvent("score_card_retry_button_clicked");
                    // Only category 2 picks a game screen: game 6 goes to AudioGameSample2, game 8
                    // to AudioSpeechGame, and game 5 or any other value to AudioGameSample1.
                    if (audioQuizScoreCardActivity.selCategory != 2) {
                        retryIntent = null;
                    } else {
                        switch (audioQuizScoreCardActivity.selGame) {
                            case 5:
                                retryIntent = new Intent(audioQuizScoreCardActivity, AudioGameSample1.class);
                                break;
                            case 6:
                                retryIntent = new Intent(audioQuizScoreCardActivity, AudioGameSample2.class);
                                break;
                            case 8:
                                retryIntent = new Intent(audioQuizScoreCardActivity, AudioSpeechGame.class);
                                break;
                            default:
                                retryIntent = new Intent(audioQuizScoreCardActivity, AudioGameSample1.class);
                                break;
                        }
                    }
                    // The flag is written with apply(), which saves it asynchronously, before the
                    // game starts. It records that the launch came from the score card.
                    audioQuizScoreCardActivity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    PrintStream printStream2 = System.out;
                    StringBuilder sb4 = new StringBuilder("selected category : ");
                    sb4.append(audioQuizScoreCardActivity.selCategory);
                    printStream2.println(sb4.toString());
                    // The new game gets the same category, game, level, question count, sound
                    // setting and audio category list. Level and both sound extras are copied from
                    // this activity's own launch intent, with level defaulting to 1 and the sound
                    // setting to false.
                    retryIntent.putExtra("selCategory", audioQuizScoreCardActivity.selCategory);
                    retryIntent.putExtra("selGame", audioQuizScoreCardActivity.selGame);
                    retryIntent.putExtra("level", audioQuizScoreCardActivity.getIntent().getIntExtra("level", 1));
                    retryIntent.putExtra("totalQuestions", audioQuizScoreCardActivity.totalQuestions);
                    retryIntent.putExtra("praticular_game_sound_set", audioQuizScoreCardActivity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    retryIntent.putExtra("select_audio_cat", (ArrayList) audioQuizScoreCardActivity.getIntent().getSerializableExtra("select_audio_cat"));
                    audioQuizScoreCardActivity.startActivity(retryIntent);
                    // The score card finishes, so back navigation from the new game does not
                    // return to it.
                    audioQuizScoreCardActivity.finish();
                }
                return;
        }
    }
}

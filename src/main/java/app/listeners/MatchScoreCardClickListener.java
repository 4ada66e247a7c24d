/*
 * Handles the score card's two buttons, chosen by the action code. Code 0 shares a screenshot of
 * the score, and any other code restarts the game that was just played. Sharing captures the
 * screen into a new file, turns the file into a URI, and sends it with a text message through a
 * system chooser. Retry maps the activity's selectedCategory and selectedGame to a game activity
 * and copies the game settings into extras. It also records in preferences that the launch came
 * from the score card, then finishes the score card.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import checks.FileUtils;
import app.words.AppDataManager;
import analytics.AnalyticsTracker;

import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageMatchGame;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextMatchGame;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;

public final class MatchScoreCardClickListener implements View.OnClickListener {
    public final int action;
    public final MatchScoreCardActivity activity;

    public MatchScoreCardClickListener(MatchScoreCardActivity matchScoreCardActivity, int i) {
        this.action = i;
        this.activity = matchScoreCardActivity;
    }

    @Override
    public final void onClick(View view) {
        MatchScoreCardActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int state = MatchScoreCardActivity.scoreCardState;
                // Sharing is offered only when online. Otherwise an alert with the internet error
                // label is shown and nothing is captured.
                if (AppDataManager.isNetworkConnected(activity)) {
                    AnalyticsTracker.getInstance(activity);
                    AnalyticsTracker.logEvent("score_card_share_button_clicked");
                    activity.prepareScreenshot();
                    try {
                        // Each share writes a new file in screenshotDir, named screenshotPrefix,
                        // then the current milliseconds, then screenshotExtension, so a later
                        // share does not reuse an earlier image file.
                        activity.screenshotFile = new File(activity.screenshotDir.getAbsolutePath(),
                                activity.screenshotPrefix + System.currentTimeMillis() + activity.screenshotExtension);
                        FileUtils.saveImage(FileUtils.captureScreen(activity), activity.screenshotFile.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    File file = activity.screenshotFile;
                    Uri uri;
                    // From API 26 the file is exposed as a content URI through the FileProvider
                    // authority read from resources. Older versions send a plain file URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        uri = FileProvider.getUriForFile(activity, activity.getString(R.string.authority_fileprovider), file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    System.out.println("uri :- " + uri);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "Speak Punjabi");
                    intent.putExtra("android.intent.extra.TEXT",
                            ((String) activity.labels.get("msgFBPostScore")).replaceAll("@", " ") + " " + activity.score
                            + " https://play.google.com/store/apps/details?id=com.example.lang.punjabi");
                    // setFlags replaces any earlier flags with the read grant, then addFlags adds
                    // the write grant, so the receiving app gets both on the shared URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(Intent.createChooser(intent, (CharSequence) activity.labels.get("lblSharingTitle")));
                } else {
                    AppDataManager.showAlertDialog(activity, (String) activity.labels.get("msgInternetErrorAlert"));
                }
                return;
            }
            default:
                // retryClicked is set and never cleared here, so a second tap before the activity
                // finishes launches nothing more.
                if (!activity.retryClicked) {
                    activity.retryClicked = true;
                    AnalyticsTracker.getInstance(activity);
                    AnalyticsTracker.logEvent("score_card_retry_button_clicked");
                    int category = activity.selectedCategory;
                    Intent intent;
                    // Category 0 sends games 10, 11 and 12 to the image, image-match and
                    // text-match games and every other game to WarOfWordsActivity. For example,
                    // category 0 with game 3 opens WarOfWordsActivity, while category 1 with game
                    // 3 opens GuessTheWordActivity.
                    if (category == 0) {
                        switch (activity.selectedGame) {
                            case 10:
                                intent = new Intent(activity, ImageGame.class);
                                break;
                            case 11:
                                intent = new Intent(activity, ImageMatchGame.class);
                                break;
                            case 12:
                                intent = new Intent(activity, TextMatchGame.class);
                                break;
                            default:
                                intent = new Intent(activity, WarOfWordsActivity.class);
                                break;
                        }
                    } else if (category == 1) {
                        // In category 1, games 0 to 2 go to WarOfWordsActivity, 3 to
                        // GuessTheWordActivity, 10 to 12 to the image games, and any other game to
                        // ScrambleActivity.
                        switch (activity.selectedGame) {
                            case 0:
                            case 1:
                            case 2:
                                intent = new Intent(activity, WarOfWordsActivity.class);
                                break;
                            case 3:
                                intent = new Intent(activity, GuessTheWordActivity.class);
                                break;
                            case 10:
                                intent = new Intent(activity, ImageGame.class);
                                break;
                            case 11:
                                intent = new Intent(activity, ImageMatchGame.class);
                                break;
                            case 12:
                                intent = new Intent(activity, TextMatchGame.class);
                                break;
                            default:
                                intent = new Intent(activity, ScrambleActivity.class);
                                break;
                        }
                    } else if (category == 3 && activity.selectedGame == 3) {
                        intent = new Intent(activity, GuessTheWordActivity.class);
                    } else {
                        intent = new Intent(activity, ScrambleActivity.class);
                    }
                    activity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    intent.putExtra("selCategory", activity.selectedCategory);
                    intent.putExtra("selGame", activity.selectedGame);
                    // level and the sound setting are copied from the intent that started the
                    // score card, and default to 1 and false when absent.
                    intent.putExtra("level", activity.getIntent().getIntExtra("level", 1));
                    intent.putExtra("totalQuestions", activity.totalQuestions);
                    intent.putExtra("praticular_game_sound_set",
                            activity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    activity.startActivity(intent);
                    // Finishing takes the score card off the back stack, so going back from the
                    // restarted game does not return to it.
                    activity.finish();
                }
                return;
        }
    }
}

/*
 * Handles the buttons of the image score card screen, and the action number fixed at construction
 * chooses the behaviour on every click. Action 0 swaps the result panel rl2 for the high-score
 * panel rl3 and fills up to three trophy texts, and action 1 swaps the panels back. Action 2
 * captures the screen to a file and offers it through a share chooser. Any other value restarts
 * the matching game screen and finishes the score card. Every branch reads and writes fields of
 * the single ImageScoreCardActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;

import checks.FileUtils;

public final class ScoreCardClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 select their own case; every other value, negative ones included, is
     * treated as retry.
     */
    public final int action;
    public final ImageScoreCardActivity activity;


    public ScoreCardClickListener(ImageScoreCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int defaultValue = ImageScoreCardActivity.defaultValue;
        switch (this.action) {
            case 0:
                activity.getClass();
                AnalyticsTracker.getInstance(activity).logEvent("score_card_check_high_score_button_clicked");
                activity.rl2.setVisibility(View.INVISIBLE);
                activity.rl3.setVisibility(View.VISIBLE);
                // Only the first three entries of highScores are shown, in list order, each
                // rounded by Math.round, so 12.6 shows as 13. An empty list blanks all three
                // texts. One entry hides the silver and bronze layouts, two entries hide only
                // bronze, and three or more fill every text.
                int size = activity.highScores.size();
                if (size != 0) {
                    if (size == 1) {
                        activity.firstScoreText.setText(Math.round(activity.highScores.get(0)) + "");
                        activity.silverTrophyLayout.setVisibility(View.GONE);
                        activity.bronzeTrophyLayout.setVisibility(View.GONE);
                        return;
                    } else if (size == 2) {
                        activity.firstScoreText.setText(Math.round(activity.highScores.get(0)) + "");
                        activity.secondScoreText.setText(Math.round(activity.highScores.get(1)) + "");
                        activity.bronzeTrophyLayout.setVisibility(View.GONE);
                        return;
                    }
                    activity.firstScoreText.setText(Math.round(activity.highScores.get(0)) + "");
                    activity.secondScoreText.setText(Math.round(activity.highScores.get(1)) + "");
                    activity.thirdScoreText.setText(Math.round(activity.highScores.get(2)) + "");
                    return;
                }
                activity.firstScoreText.setText("");
                activity.secondScoreText.setText("");
                activity.thirdScoreText.setText("");
                return;
            case 1:
                activity.rl3.setVisibility(View.INVISIBLE);
                activity.rl2.setVisibility(View.VISIBLE);
                return;
            case 2:
                activity.getClass();
                // Without a network connection no screenshot is taken and an alert with the
                // internet error label is shown instead.
                if (AppDataManager.isNetworkConnected(activity)) {
                    AnalyticsTracker.getInstance(activity).logEvent("score_card_share_button_clicked");
                    activity.deleteOldScreenshots();
                    try {
                        // The file name is the prefix, the current time in milliseconds and the
                        // suffix, so shares made in different milliseconds get distinct files.
                        String mPath = activity.screenshotDirectory.getAbsolutePath();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(activity.screenshotPrefix);
                        stringBuilder.append(System.currentTimeMillis());
                        stringBuilder.append(activity.screenshotSuffix);
                        activity.screenshotFile = new File(mPath, stringBuilder.toString());
                        FileUtils.saveImage(FileUtils.captureScreen(activity), activity.screenshotFile.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    Uri uriToImage;
                    // On API 26 and later the file is exposed as a content URI through
                    // FileProvider, using the authority from resources; older versions pass a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        uriToImage = FileProvider.getUriForFile(activity, activity.getString(R.string.authority_fileprovider), activity.screenshotFile);
                    } else {
                        uriToImage = Uri.fromFile(activity.screenshotFile);
                    }
                    System.out.println("uri :- " + uriToImage);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Speak Punjabi");
                    // The share text is the msgFBPostScore label with every '@' replaced by a
                    // space, followed by the score and the store page address, each separated by a
                    // space.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, activity.labels.get("msgFBPostScore").replaceAll("@", " ") + " " + activity.score + " https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.punjabi");
                    // setFlags replaces any earlier flags with read permission, and addFlags then
                    // adds write permission, so the receiving app is granted both for the image
                    // URI.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
                    activity.startActivity(Intent.createChooser(shareIntent, activity.labels.get("lblSharingTitle")));
                    return;
                }
                AppDataManager.showAlertDialog(activity, activity.labels.get("msgInternetErrorAlert"));
                return;
            default:
                // isResumed is set before the intent is built and is not reset here, so repeated
                // taps launch the game only once and later retry taps on this screen do nothing.
                if (!activity.isResumed) {
                    activity.isResumed = true;
                    Intent intent;
                    AnalyticsTracker.getInstance(activity).logEvent("score_card_retry_button_clicked");
                    // Choose the game screen to restart from the category and game ids
                    int category = activity.selectedCategory;
                    // Category 0 sends game 10 to ImageGame, game 13 to TextImagesGameActivity and
                    // all others to WarOfWordsActivity. Category 1 sends games 0 to 2 to
                    // WarOfWordsActivity, 3 to GuessTheWordActivity, 10 to ImageGame, 13 to
                    // TextImagesGameActivity and the rest to ScrambleActivity. Category 3 sends
                    // game 3 to GuessTheWordActivity and the rest to ScrambleActivity, and any
                    // other category goes to ScrambleActivity. For example, category 1 with game
                    // 10 opens ImageGame.
                    if (category != 0) {
                        if (category != 1) {
                            if (category != 3) {
                                intent = new Intent(activity, ScrambleActivity.class);
                            } else {
                                int game = activity.selectedGame;
                                if (game != 3) {
                                    if (game != 4) {
                                        intent = new Intent(activity, ScrambleActivity.class);
                                    } else {
                                        intent = new Intent(activity, ScrambleActivity.class);
                                    }
                                } else {
                                    intent = new Intent(activity, GuessTheWordActivity.class);
                                }
                            }
                        } else {
                            int game = activity.selectedGame;
                            if (game != 0) {
                                if (game != 1) {
                                    if (game != 2) {
                                        if (game != 3) {
                                            if (game != 4) {
                                                if (game != 10) {
                                                    if (game != 13) {
                                                        intent = new Intent(activity, ScrambleActivity.class);
                                                    } else {
                                                        intent = new Intent(activity, TextImagesGameActivity.class);
                                                    }
                                                } else {
                                                    intent = new Intent(activity, ImageGame.class);
                                                }
                                            } else {
                                                intent = new Intent(activity, ScrambleActivity.class);
                                            }
                                        } else {
                                            intent = new Intent(activity, GuessTheWordActivity.class);
                                        }
                                    } else {
                                        intent = new Intent(activity, WarOfWordsActivity.class);
                                    }
                                } else {
                                    intent = new Intent(activity, WarOfWordsActivity.class);
                                }
                            } else {
                                intent = new Intent(activity, WarOfWordsActivity.class);
                            }
                        }
                    } else {
                        int game = activity.selectedGame;
                        if (game != 0) {
                            if (game != 1) {
                                if (game != 2) {
                                    if (game != 10) {
                                        if (game != 13) {
                                            intent = new Intent(activity, WarOfWordsActivity.class);
                                        } else {
                                            intent = new Intent(activity, TextImagesGameActivity.class);
                                        }
                                    } else {
                                        intent = new Intent(activity, ImageGame.class);
                                    }
                                } else {
                                    intent = new Intent(activity, WarOfWordsActivity.class);
                                }
                            } else {
                                intent = new Intent(activity, WarOfWordsActivity.class);
                            }
                        } else {
                            intent = new Intent(activity, WarOfWordsActivity.class);
                        }
                    }
                    // The flag is stored before startActivity, so it is already saved when the
                    // game screen is created.
                    activity.preferencesEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    // The restarted game gets the same category, game, question count and sound
                    // flag, plus the level from the incoming intent, which defaults to 1 when the
                    // intent has none.
                    intent.putExtra("selCategory", activity.selectedCategory);
                    intent.putExtra("selGame", activity.selectedGame);
                    intent.putExtra("level", activity.getIntent().getIntExtra("level", 1));
                    intent.putExtra("totalQuestions", activity.totalQuestions);
                    intent.putExtra("praticular_game_sound_set", activity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    activity.startActivity(intent);
                    // finish() removes the score card, so going back from the restarted game does
                    // not return to it.
                    activity.finish();
                    return;
                }
                return;
        }
    }
}

/*
 * Responds to the score card buttons, chosen by action: 0 restarts the game just played, 1 shows
 * up to three previous scores, 2 returns from that view, and any other value shares a screenshot
 * of the card. Retry picks the game activity from selectedCategory and selectedGame and forwards
 * level, question count and sound setting as extras. Sharing saves a screenshot under shareDir and
 * sends it, with a score message, through a chooser.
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
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.punjabi.R;
import checks.FileUtils;

import java.io.File;
import java.io.PrintStream;

public final class ScoreCardClickListener2 implements View.OnClickListener {
    public final int action;
    public final ScoreCardActivity activity;

    public ScoreCardClickListener2(ScoreCardActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScoreCardActivity scoreCardActivity = this.activity;
        Intent intent;
        View hiddenView;
        switch (this.action) {
            case 0:
                // shareInProgress is set on the first retry and never cleared here, so later taps
                // on this screen return at once instead of starting the game twice.
                if (scoreCardActivity.shareInProgress) {
                    return;
                }
                scoreCardActivity.shareInProgress = true;
                AnalyticsTracker.getInstance(scoreCardActivity).getClass();
                AnalyticsTracker.logEvent("score_card_retry_button_clicked");
                int category = scoreCardActivity.selectedCategory;
                // Category 1 sends games 0 to 2 to WarOfWordsActivity, 3 to GuessTheWordActivity
                // and any other to ScrambleActivity. Category 3 sends game 3 to
                // GuessTheWordActivity and the rest to ScrambleActivity. Any other nonzero
                // category, such as 2, goes to ScrambleActivity, and category 0 is handled after
                // this block.
                if (category != 0) {
                    if (category != 1) {
                        if (category != 3) {
                            intent = new Intent(scoreCardActivity, ScrambleActivity.class);
                        } else {
                            int game = scoreCardActivity.selectedGame;
                            if (game != 3) {
                                if (game != 4) {
                                    intent = new Intent(scoreCardActivity, ScrambleActivity.class);
                                } else {
                                    intent = new Intent(scoreCardActivity, ScrambleActivity.class);
                                }
                            } else {
                                intent = new Intent(scoreCardActivity, GuessTheWordActivity.class);
                            }
                        }
                    } else {
                        int game = scoreCardActivity.selectedGame;
                        if (game != 0) {
                            if (game != 1) {
                                if (game != 2) {
                                    if (game != 3) {
                                        if (game != 4) {
                                            intent = new Intent(scoreCardActivity, ScrambleActivity.class);
                                        } else {
                                            intent = new Intent(scoreCardActivity, ScrambleActivity.class);
                                        }
                                    } else {
                                        intent = new Intent(scoreCardActivity, GuessTheWordActivity.class);
                                    }
                                } else {
                                    intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                                }
                            } else {
                                intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                            }
                        } else {
                            intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                        }
                    }
                    // Records in preferences that the launch came from the score card. level falls
                    // back to 1 and the sound flag to false when the original intent lacks them.
                    scoreCardActivity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                    intent.putExtra("selCategory", scoreCardActivity.selectedCategory);
                    intent.putExtra("selGame", scoreCardActivity.selectedGame);
                    intent.putExtra("level", scoreCardActivity.getIntent().getIntExtra("level", 1));
                    intent.putExtra("totalQuestions", scoreCardActivity.totalQuestions);
                    intent.putExtra("praticular_game_sound_set", scoreCardActivity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                    scoreCardActivity.startActivity(intent);
                    // Finishing removes the score card from the back stack, so Back from the new
                    // game does not return to it.
                    scoreCardActivity.finish();
                    return;
                }
                // Category 0: every game value leads to WarOfWordsActivity, with the same extras
                // as above.
                int selectedGame = scoreCardActivity.selectedGame;
                if (selectedGame != 0) {
                    if (selectedGame != 1) {
                        if (selectedGame != 2) {
                            intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                        } else {
                            intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                        }
                    } else {
                        intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                    }
                } else {
                    intent = new Intent(scoreCardActivity, WarOfWordsActivity.class);
                }
                scoreCardActivity.prefsEditor.putBoolean("activity_call_by_scorecard", true).apply();
                intent.putExtra("selCategory", scoreCardActivity.selectedCategory);
                intent.putExtra("selGame", scoreCardActivity.selectedGame);
                intent.putExtra("level", scoreCardActivity.getIntent().getIntExtra("level", 1));
                intent.putExtra("totalQuestions", scoreCardActivity.totalQuestions);
                intent.putExtra("praticular_game_sound_set", scoreCardActivity.getIntent().getBooleanExtra("praticular_game_sound_set", false));
                scoreCardActivity.startActivity(intent);
                scoreCardActivity.finish();
                return;
            case 1: {
                int initialMode = ScoreCardActivity.LAYOUT;
                this.activity.getClass();
                AnalyticsTracker.getInstance(scoreCardActivity).getClass();
                AnalyticsTracker.logEvent("score_card_check_high_score_button_clicked");
                // INVISIBLE (4) hides the current row but keeps its space, and VISIBLE (0) shows
                // the high-score row; action 2 swaps them back.
                scoreCardActivity.scoreRow2.setVisibility(4);
                scoreCardActivity.scoreRow3.setVisibility(0);
                // Scores are Floats rounded with Math.round, so 7.5f shows as 8 and 7.4f as 7.
                // With none, all three texts are cleared; with one or two, the unused trophy
                // layouts are set GONE (8). With three or more, only the first three are shown.
                int size = scoreCardActivity.previousScores.size();
                if (size == 0) {
                    scoreCardActivity.firstScore.setText("");
                    scoreCardActivity.secondScore.setText("");
                    scoreCardActivity.thirdScore.setText("");
                    return;
                } else if (size != 1) {
                    if (size != 2) {
                        scoreCardActivity.firstScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(0)).floatValue()));
                        scoreCardActivity.secondScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(1)).floatValue()));
                        scoreCardActivity.thirdScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(2)).floatValue()));
                        return;
                    }
                    scoreCardActivity.firstScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(0)).floatValue()));
                    scoreCardActivity.secondScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(1)).floatValue()));
                    hiddenView = scoreCardActivity.bronzeTrophyLayout;
                } else {
                    scoreCardActivity.firstScore.setText("" + Math.round(((Float) scoreCardActivity.previousScores.get(0)).floatValue()));
                    scoreCardActivity.silverTrophyLayout.setVisibility(8);
                    hiddenView = scoreCardActivity.bronzeTrophyLayout;
                }
                hiddenView.setVisibility(8);
                return;
            }
            case 2:
                scoreCardActivity.scoreRow3.setVisibility(4);
                scoreCardActivity.scoreRow2.setVisibility(0);
                return;
            default: {
                int initialMode = ScoreCardActivity.LAYOUT;
                this.activity.getClass();
                // Sharing needs a network connection; otherwise an alert with
                // msgInternetErrorAlert is shown and nothing is captured.
                if (AppDataManager.isNetworkConnected(scoreCardActivity)) {
                    AnalyticsTracker.getInstance(scoreCardActivity).getClass();
                    AnalyticsTracker.logEvent("score_card_share_button_clicked");
                    // Old screenshots are deleted first. The new name is prefix plus current
                    // milliseconds plus suffix, so each share writes a distinct file.
                    scoreCardActivity.deleteOldScreenshots();
                    try {
                        File file = new File(scoreCardActivity.shareDir.getAbsolutePath(), scoreCardActivity.screenshotPrefix + System.currentTimeMillis() + scoreCardActivity.screenshotSuffix);
                        scoreCardActivity.screenshotFile = file;
                        FileUtils.saveImage(FileUtils.captureScreen(scoreCardActivity), file.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    File screenshotFile = scoreCardActivity.screenshotFile;
                    // From API 26 the file is exposed as a content URI through FileProvider, using
                    // the authority from resources; older versions use a file URI.
                    Uri uri = Build.VERSION.SDK_INT >= 26 ? FileProvider.getUriForFile(scoreCardActivity, scoreCardActivity.getString(R.string.authority_fileprovider), screenshotFile) : Uri.fromFile(screenshotFile);
                    PrintStream printStream = System.out;
                    printStream.println("uri :- " + uri);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Speak Punjabi");
                    // The text is the msgFBPostScore label with every @ replaced by a space,
                    // followed by the score and a store link.
                    shareIntent.putExtra("android.intent.extra.TEXT", ((String) scoreCardActivity.labels.get("msgFBPostScore")).replaceAll("@", " ") + scoreCardActivity.score + " https://play.google.com/store/apps/details?id=com.seltavik.ld.lang.punjabi");
                    // Flags 1 and 2 grant the receiving app read and write access to the attached
                    // URI.
                    shareIntent.setFlags(1);
                    shareIntent.addFlags(2);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    scoreCardActivity.startActivity(Intent.createChooser(shareIntent, (CharSequence) scoreCardActivity.labels.get("lblSharingTitle")));
                    return;
                }
                AppDataManager.showAlertDialog(scoreCardActivity, (String) scoreCardActivity.labels.get("msgInternetErrorAlert"));
                return;
            }
        }
    }
}

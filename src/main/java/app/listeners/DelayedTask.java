/*
 * Runs deferred work for many screens from one Runnable: the mode fixed at construction picks a
 * branch of run, and that branch casts target to the type it expects, so a mismatched pairing
 * throws ClassCastException. Most branches read and write fields on the screen reached through
 * target, such as countdown or elapsed-time counters, question indexes, loading flags and
 * score-card guards, so they share that state with the screen's own code. Modes 2 and 5 post a
 * second DelayedTask that wraps themselves, and the follow-up branch unwraps it to reach the
 * activity. The countdown and elapsed-time branches other than mode 23 catch any exception and
 * only print its stack trace.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.guessword.GameChildClickListener;
import app.guessword.GuessWordFragment;
import app.guessword.GuessWordFragment2;
import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageMatchGameFragment;
import app.guessword.ImageQuizFragment;
import app.guessword.ImageQuizFragment2;
import app.guessword.QuizClickHandler;
import app.guessword.ScrambleFragment;
import app.guessword.ScrambleGameFragment;
import app.guessword.TileDropListener;
import app.guessword.WordMatchOptionListener;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.punjabi.R;
import helpers.DebugLog;
import tracking.ImageLoader;

import java.util.ArrayList;

public final class DelayedTask implements Runnable {

    /**
     * Selects the branch of run; fixed for the life of the task.
     */
    public final int mode;
    /**
     * Untyped so one class can serve every screen; its runtime type depends on mode, and for some
     * modes it is a wrapper, such as a UiDelayTask, TileDropListener or another DelayedTask, from
     * which the branch reaches the real screen.
     */
    public final Object target;

    // mode 0: SingleLanguageBePro, query the in-app product
    // mode 1: SingleTabActivity, subscription expiry check
    // mode 2: SingleTabActivity, resume then schedule mode 1
    // mode 3: SplashUpdateTask, download failure toast
    // mode 4: StaplesActivity, subscription expiry check
    // mode 5: StaplesActivity, resume then schedule mode 4
    // mode 7: WordsActivity, subscription expiry check
    // modes 8-11: GameChildClickListener, hide the loading view
    // mode 12: GuessWordFragment, next question
    // mode 13: GuessWordFragment, countdown tick
    // mode 14: GuessWordFragment2, elapsed-time tick
    // mode 15: GuessWordFragment2, next question
    // mode 16: ImageQuizFragment, image load check
    // mode 17: ImageQuizFragment, countdown tick
    // mode 18: ImageQuizFragment2, image load check
    // mode 19: ImageQuizFragment2, elapsed-time tick
    // mode 20: ImageMatchChallengeFragment, countdown tick
    // mode 21: ImageMatchChallengeFragment, image load check
    // mode 22: ImageMatchChallengeFragment, open score card
    // mode 23: ImageMatchGameFragment, elapsed-time tick
    // mode 24: ImageMatchGameFragment, image load check
    // mode 25: ImageMatchGameFragment, open score card
    // mode 26: ScrambleGameFragment, next question
    // mode 27: ScrambleGameFragment, countdown tick
    // mode 28: ScrambleFragment, elapsed-time tick
    // any other mode: ScrambleFragment, next question
    public DelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case first casts target, or the wrapper's field, to the type its mode expects
        // before touching any screen state.
        switch (mode) {
            case 0: {
                Log.d("Handler", "Running Handler");
                SingleLanguageBePro act = (SingleLanguageBePro) target;
                try {
                    // The handler is stored on the activity before the query so that it is already
                    // in place when the query runs.
                    act.purchaseHelper = new MultiTaskHandler(act, 1);
                    System.out.println("pkg Id = " + act.targetLanguageConvertAction);
                    Log.d("InApp", "Quering Inventory");
                    // The single product id is wrapped in a list because querySkuDetails takes a
                    // list of ids.
                    ArrayList lst = new ArrayList();
                    lst.add(act.targetLanguageConvertAction);
                    act.querySkuDetails(lst, act.purchaseHelper);
                } catch (Exception e) {
                    // Any failure while building the handler or querying, including a missing
                    // product id, shows the in-app problem message from the activity's message
                    // map.
                    AppDataManager.showStyledToast(act, (String) act.messages.get("msgInAppProblem"));
                }
                break;
            }
            case 1: {
                // checks the subscription once a language has been selected
                DelayedTask outer = (DelayedTask) target;
                // Here target is the mode-2 task that posted this one, so its own target is the
                // activity.
                SingleTabActivity act = (SingleTabActivity) outer.target;
                // Defaults to false, so nothing is checked until that preference has been written
                // as true.
                boolean toCheckLanguageSelectedFlag = act.prefs.getBoolean("to_check_language_selected", false);
                if (toCheckLanguageSelectedFlag) {
                    System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
                    AppDataManager.checkSubscriptionExpiry((SingleTabActivity) outer.target);
                }
                break;
            }
            case 2: {
                // re-runs onResume, then schedules the subscription check (mode 1)
                SingleTabActivity act = (SingleTabActivity) target;
                // The flag is set before onResume so that this resume pass sees it.
                act.suppressSubscriptionCheck = true;
                act.onResume();
                // Passes this task, not the activity, as the target; mode 1 unwraps it through
                // outer.target. new Handler() binds to the calling thread's Looper, and the check
                // runs 2300 ms later.
                new Handler().postDelayed(new DelayedTask(this, 1), 2300L);
                break;
            }
            case 3: {
                // show failure toast
                SplashUpdateTask dt = (SplashUpdateTask) target;
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(dt.activity,
                        "Unable to download Language messages, please try again!", 1).show();
                break;
            }
            case 4: {
                // Target is the mode-5 task that scheduled this one; its target is the
                // StaplesActivity.
                DelayedTask outer = (DelayedTask) target;
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from StaplesActivity.");
                AppDataManager.checkSubscriptionExpiry((StaplesActivity) outer.target);
                break;
            }
            case 5: {
                // re-runs onResume, then schedules the subscription check (mode 4)
                StaplesActivity act = (StaplesActivity) target;
                act.resumeFlag = true;
                act.onResume();
                // Same pattern as mode 2: this task becomes the target of the mode-4 check, which
                // runs 2300 ms later.
                new Handler().postDelayed(new DelayedTask(this, 4), 2300L);
                break;
            }
            case 7: {
                System.out.println("NewSubscriptions call checkSubIsExpireOrNot from WordsActivity.");
                // Here target is a SpeechStartRunnable, and the activity passed on is its activity
                // field.
                AppDataManager.checkSubscriptionExpiry(((SpeechStartRunnable) target).activity);
                break;
            }
            case 8: {
                Log.d("Handler", "Running Handler");
                GameChildClickListener listener = (GameChildClickListener) target;
                // 8 is View.GONE, so the progress bar stops taking layout space.
                listener.fragment.progressBar.setVisibility(8);
                ((GameActivity) listener.fragment.getActivity()).delayedNavigation = false;
                break;
            }
            case 9: {
                Log.d("Handler", "Running Handler");
                GameChildClickListener listener = (GameChildClickListener) target;
                listener.fragment.progressBar.setVisibility(8);
                ((GameActivity) listener.fragment.getActivity()).delayedNavigation = false;
                break;
            }
            case 10: {
                Log.d("Handler", "Running Handler");
                GameChildClickListener listener = (GameChildClickListener) target;
                listener.fragment.progressBar.setVisibility(8);
                ((GameActivity) listener.fragment.getActivity()).delayedNavigation = false;
                break;
            }
            case 11: {
                Log.d("Handler", "Running Handler");
                GameChildClickListener listener = (GameChildClickListener) target;
                listener.fragment.progressBar.setVisibility(8);
                ((GameActivity) listener.fragment.getActivity()).delayedNavigation = false;
                break;
            }
            case 12: {
                // The fragment is reached through the TileDropListener that posted this task.
                GuessWordFragment main4Fragment = (GuessWordFragment) ((TileDropListener) target).fragment;
                main4Fragment.showNextQuestion();
                break;
            }
            case 13: {
                // countdown; on timeout the current question is recorded as wrong and the game ends
                GuessWordFragment fragment = (GuessWordFragment) ((LoadTask) ((UiDelayTask) target).target).payload;
                try {
                    if (fragment.totalTime > 0) {
                        // The value is shown before it is decremented, so from 3 the display reads
                        // 3, 2, 1 and the tick that finds 0 takes the timeout branch.
                        fragment.timeView.setText("" + fragment.totalTime);
                        fragment.totalTime--;
                        // The test uses the value after decrementing: when 10 is shown, totalTime
                        // becomes 9, so the clock sound starts on that tick.
                        if (fragment.soundOn && fragment.totalTime < 10) {
                            fragment.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // Replaces the entry at the current index with a four-field record whose
                        // third field is false.
                        fragment.details.set(fragment.questionIndex, fragment.translatedQuestion + "|" + fragment.answerWord + "|false|" + fragment.currentQuestion.word);
                        AppDataManager.disableViews(fragment.parentLayout);
                        fragment.timeView.setText("");
                        // The flag is set only when questions were still left at timeout.
                        if (fragment.questionIndex < fragment.totalQuestions) {
                            fragment.msgFlag = true;
                        }
                        // Moving the index to totalQuestions marks every question as used before
                        // showNextQuestion runs.
                        fragment.questionIndex = fragment.totalQuestions;
                        fragment.scoreView.setText("" + Math.round(fragment.scoreTracker.total));
                        fragment.showNextQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                // counts elapsed seconds until all questions are done
                GuessWordFragment2 gw = (GuessWordFragment2) ((UiDelayTask) target).target;
                try {
                    if (gw.questionIndex < gw.totalQuestions) {
                        // timeStep counts up from its current value: shown first, then
                        // incremented, so a start of 0 reads 0, 1, 2.
                        gw.timeText.setText("" + gw.timeStep);
                        gw.timeStep++;
                    } else {
                        // Once every question is answered the counter stops advancing and
                        // showNextQuestion is called on each tick instead.
                        gw.showNextQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                GuessWordFragment2 gf2 = (GuessWordFragment2) ((TileDropListener) target).fragment;
                gf2.showNextQuestion();
                break;
            }
            case 16: {
                Log.d("Handler", "Running Handler");
                ImageQuizFragment fragment = (ImageQuizFragment) target;
                // Runs as a timeout check: if the fragment is still not ready, the pending image
                // requests tagged ImageGametag are cancelled and the internet error dialog opens.
                if (!fragment.isReady) {
                    ImageLoader.get().cancelTag("ImageGametag");
                    ImageQuizFragment.showInternetErrorDialog(fragment);
                }
                break;
            }
            case 17: {
                // countdown; on timeout the current question is recorded as wrong and the game ends
                ImageQuizFragment imgQuizFragment = (ImageQuizFragment) ((UiDelayTask) target).target;
                try {
                    // Same show-then-decrement countdown as mode 13, with the sound starting once
                    // the remaining value drops below 10.
                    if (imgQuizFragment.questionCounter > 0) {
                        imgQuizFragment.timeText.setText("" + imgQuizFragment.questionCounter);
                        imgQuizFragment.questionCounter--;
                        if (imgQuizFragment.soundEnabled && imgQuizFragment.questionCounter < 10) {
                            imgQuizFragment.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // Unlike mode 13 this inserts at currentIndex, shifting later entries, and
                        // the record has six fields with false in the fourth place.
                        imgQuizFragment.details.add(imgQuizFragment.currentIndex,
                                imgQuizFragment.currentQuestion.word + "|" + imgQuizFragment.currentQuestion.translation + "|" + imgQuizFragment.currentQuestion.phonetic + "|false|" + imgQuizFragment.currentQuestion.imageName + "|" + imgQuizFragment.currentQuestion.id);
                        if (imgQuizFragment.currentIndex < imgQuizFragment.totalQuestions) {
                            imgQuizFragment.allowShortGame = true;
                        }
                        // Moving the index to totalQuestions marks every question as used before
                        // loadNextQuestion runs.
                        imgQuizFragment.currentIndex = imgQuizFragment.totalQuestions;
                        imgQuizFragment.loadNextQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 18: {
                Log.d("Handler", "Running Handler");
                ImageQuizFragment2 imgQuizFragment2 = (ImageQuizFragment2) target;
                // The error dialog appears only if the score card has not been launched by the
                // time this check runs.
                if (!imgQuizFragment2.scoreCardLaunched) {
                    ImageLoader.get().cancelTag("ImageGametag");
                    ImageQuizFragment2.showErrorDialog(imgQuizFragment2);
                }
                break;
            }
            case 19: {
                // counts elapsed seconds until all questions are done
                ImageQuizFragment2 imgQuizFragment2 = (ImageQuizFragment2) ((UiDelayTask) target).target;
                try {
                    if (imgQuizFragment2.questionIndex < imgQuizFragment2.questionCount) {
                        // questionNumber is the value shown as elapsed time here and advances by
                        // one on each tick.
                        imgQuizFragment2.timeText.setText("" + imgQuizFragment2.questionNumber);
                        imgQuizFragment2.questionNumber++;
                    } else {
                        // After the last question the index is advanced again before nextQuestion
                        // is called.
                        imgQuizFragment2.questionIndex++;
                        imgQuizFragment2.nextQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 20: {
                // countdown; on timeout the score card opens
                try {
                    // The fragment is reached through the UiDelayTask's target on every access in
                    // this branch.
                    if (((ImageMatchChallengeFragment) ((UiDelayTask) target).target).leftTime > 0) {
                        ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).timeView.setText("" + ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).leftTime);
                        ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).leftTime--;
                        // The clock sound plays through the fragment's pageAdapter, not a separate
                        // sound player.
                        if (((ImageMatchChallengeFragment) ((UiDelayTask) target).target).soundOn && ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).leftTime < 10) {
                            ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).pageAdapter.play(R.raw.clock_sound);
                        }
                    } else {
                        ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).hintsUsed = ((ImageMatchChallengeFragment) ((UiDelayTask) target).target).totalQuestions;
                        ImageMatchChallengeFragment.openScoreCard((ImageMatchChallengeFragment) ((UiDelayTask) target).target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 21: {
                Log.d("Handler", "Running Handler");
                ImageMatchChallengeFragment mainFragment = (ImageMatchChallengeFragment) target;
                // If resultSaved is still false when this check runs, image requests tagged
                // ImageMatchGametag are cancelled and the no-internet dialog shows.
                if (!mainFragment.resultSaved) {
                    ImageLoader.get().cancelTag("ImageMatchGametag");
                    mainFragment.showNoInternetDialog();
                }
                break;
            }
            case 22: {
                // Here target is a QuizClickHandler, and the fragment is its screen field.
                ImageMatchChallengeFragment.openScoreCard(((QuizClickHandler) target).screen);
                break;
            }
            case 23: {
                // shows the elapsed step count, then advances it
                DebugLog.setNumberText(new StringBuilder(""), ((ImageMatchGameFragment) ((UiDelayTask) target).target).gameStep, ((ImageMatchGameFragment) ((UiDelayTask) target).target).tvTimer);
                ((ImageMatchGameFragment) ((UiDelayTask) target).target).gameStep++;
                break;
            }
            case 24: {
                Log.d("Handler", "Running Handler");
                ImageMatchGameFragment fragment = (ImageMatchGameFragment) target;
                // When resultPending is false, the pending match-game images are cancelled and the
                // error dialog shows.
                if (!fragment.resultPending) {
                    ImageLoader.get().cancelTag("ImageMatchGametag");
                    fragment.showInternetErrorDialog();
                }
                break;
            }
            case 25: {
                // stops the timer and opens the score card once
                ImageMatchGameFragment outer = ((WordMatchOptionListener) target).owner;
                // With a timer, its current step is stored as the round time and the timer is
                // stopped; with none, currentRound keeps its earlier value.
                if (outer.timer != null) {
                    outer.currentRound = outer.gameStep;
                    outer.timer.cancel();
                }
                // The count from gameHelper is rounded to an int to form the score.
                int score = Math.round(outer.gameHelper.getNonNegativeCount());
                Intent resultIntent = new Intent(outer.activity, MatchScoreCardActivity.class);
                resultIntent.putExtra("totalQuestions", outer.totalQuestions);
                resultIntent.putExtra("level", outer.level);
                resultIntent.putExtra("totalTime", outer.currentRound);
                resultIntent.putExtra("score", score);
                resultIntent.putExtra("wrongAttempts", outer.wrongAttempts);
                resultIntent.putExtra("totalAttempts", outer.totalAttempts);
                // The extra key must stay spelled as it is, since the score card reads it by that
                // exact string.
                resultIntent.putExtra("praticular_game_sound_set", outer.soundOn);
                // The category is forwarded from the intent that started this activity, defaulting
                // to 0 when absent.
                resultIntent.putExtra("selCategory", outer.activity.getIntent().getIntExtra("selCategory", 0));
                resultIntent.putExtra("selGame", outer.selectedGame);
                // The intent is always built, but the guard makes only the first run finish the
                // game and open the score card.
                if (!outer.scoreCardOpened) {
                    outer.scoreCardOpened = true;
                    outer.activity.finish();
                    outer.startActivity(resultIntent);
                }
                break;
            }
            case 26: {
                // Same pattern as modes 12 and 15, for ScrambleGameFragment.
                ScrambleGameFragment sgf = (ScrambleGameFragment) ((TileDropListener) target).fragment;
                sgf.showNextQuestion();
                break;
            }
            case 27: {
                // countdown; on timeout the current question is recorded as wrong and the game ends
                ScrambleGameFragment fragment = (ScrambleGameFragment) ((LoadTask) ((UiDelayTask) target).target).payload;
                try {
                    if (fragment.totalTime > 0) {
                        fragment.timeView.setText("" + fragment.totalTime);
                        fragment.totalTime--;
                        if (fragment.soundOn && fragment.totalTime < 10) {
                            fragment.soundPlayer.play(R.raw.clock_sound);
                        }
                    } else {
                        // The scramble record has three fields: question text, current word and
                        // false.
                        fragment.details.set(fragment.questionIndex, fragment.questionText + "|" + fragment.currentWord + "|false");
                        AppDataManager.disableViews(fragment.rootLayout);
                        fragment.timeView.setText("");
                        if (fragment.questionIndex < fragment.totalQuestions) {
                            // Set only when questions remained at timeout, before the index is
                            // forced to the end.
                            fragment.skipMinCheck = true;
                        }
                        fragment.questionIndex = fragment.totalQuestions;
                        fragment.scoreView.setText("" + Math.round(fragment.scoreTracker.total));
                        fragment.showNextQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 28: {
                // counts elapsed seconds until all questions are done
                ScrambleFragment sf = (ScrambleFragment) ((UiDelayTask) target).target;
                try {
                    if (sf.questionIndex < sf.totalQuestions) {
                        // secondsElapsed is shown first and then advanced, while unanswered
                        // questions remain.
                        sf.timeText.setText("" + sf.secondsElapsed);
                        sf.secondsElapsed++;
                    } else {
                        sf.showQuestion();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Modes not listed above land here, and target must then be a TileDropListener
                // holding a ScrambleFragment.
                ScrambleFragment sf3 = (ScrambleFragment) ((TileDropListener) target).fragment;
                sf3.showQuestion();
                break;
            }
        }
    }
}

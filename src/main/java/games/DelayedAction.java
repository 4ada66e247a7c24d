/*
 * Runs one of many deferred actions, chosen by the integer action fixed at construction, against a
 * target whose expected type differs from case to case. A target of the wrong type for its action
 * fails with ClassCastException when run() casts it. Many cases are per-tick timer steps for game
 * screens: each run shows the value, then either counts on or, when time or questions run out,
 * records the result and moves the game forward. Other cases sync the quick list with Firestore,
 * notify ad callbacks, time out a pending task, handle the app going to the background, release a
 * wake lock, settle a bottom sheet, show the keyboard or set a thread-local flag. Any action value
 * not listed falls through to the default branch, which resets a state machine.
 */
package games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbxq;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import sync.AppLifecycleTracker;
import sync.AppSessionTracker;
import sync.BackgroundEvent;
import sync.EventLogger;
import app.sync.ServiceContext;
import app.sync.ServiceLogs;
import sync.SessionManager;
import sync.SyncConfig;

import rpc.core.ParcelReader;
import rpc.core.FirestoreErrorCode;

import ads.AdCompleteHolder;
import ads.AdLoadHolder;
import ads.AdLoadListener;
import ads.AdRequestHolder;

import app.words.AppDataManager;
import app.words.QuickListSyncListener;
import app.words.RewardedAdManager;
import app.words.SyncCompleteListener;

import app.multiplex.ArrayStoreWriter;
import app.multiplex.QuickListUploader;
import app.multiplex.ThreadLocalHolder;

import app.guessword.AnswerClickListener;
import app.guessword.GameButtonListener;
import app.guessword.GameButtonListener2;
import app.guessword.GameScreenI;
import app.guessword.GameScreenJ;
import app.guessword.TextImageGameFragment;
import app.guessword.TextImageGameFragment2;
import app.guessword.WarWordClickListener;
import app.guessword.WordMatchChallengeFragment;
import app.guessword.WordMatchFragment;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;

import analytics.AnalyticsTracker;
import helpers.DebugLog;
import tracking.ImageLoader;
import drawer.FragmentRef;
import quicklist.QuickListEntry;
import model.WordItem;
import adapters.AdController;
import workers.TaskRunner;
import workers.ThreadGuard;
import callbacks.SyncListener;
import wakelock.WakeLockHolder;
import streams.MachineState;
import streams.StateMachine;
import androidx.customview.widget.ViewDragHelper;

/**
 * Runnable that performs one of several deferred actions on {@code target}, chosen by {@code action}.
 */
public final class DelayedAction implements Runnable {
    /**
     * Selects the branch of run(); it is final, so each instance always performs the same action.
     */
    public final int action;
    /**
     * Object the action works on; each case casts it, sometimes through one or two wrapper objects
     * whose own target field holds the real screen.
     */
    public final Object target;

    /**
     * No check ties target to action here, so a mismatch only surfaces as a ClassCastException
     * when run() executes.
     */
    public DelayedAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns, so the switch never falls through from one case into the next.
        switch (this.action) {
            // Toggles on a stored flag that defaults to true: the first run clears it and opens
            // word selection, the next only sets it back to true, so launches alternate between
            // runs.
            case 0:
                FragmentRef fragmentRef = (FragmentRef) this.target;
                // The tracker is obtained with the host activity before the event is logged
                // through the static logEvent call.
                AnalyticsTracker.getInstance(((StaplesPhoneFragment) fragmentRef.owner).hostActivity);
                AnalyticsTracker.logEvent("open_word_selection_page");
                if (((StaplesPhoneFragment) fragmentRef.owner).prefs.getBoolean("open_word_selection_page", true)) {
                    ((StaplesPhoneFragment) fragmentRef.owner).prefsEditor.putBoolean("open_word_selection_page", false).apply();
                    Intent intent = new Intent(((StaplesPhoneFragment) fragmentRef.owner).requireActivity(), WordsSelectionActivity.class);
                    // An empty category name is passed to the word selection screen.
                    intent.putExtra("categoryName", "");
                    intent.addFlags(603979776);
                    ((StaplesPhoneFragment) fragmentRef.owner).hostActivity.startActivity(intent);
                    System.out.println("QUICK LIST :- send call to wordsSelectionActivity.");
                    return;
                }
                ((StaplesPhoneFragment) fragmentRef.owner).prefsEditor.putBoolean("open_word_selection_page", true).apply();
                System.out.println("QUICK LIST :- send call to wordsSelectionActivity second time click.");
                return;
            // Acts only if the score was not yet submitted: pending image requests with this tag
            // are cancelled and an error dialog is shown, otherwise nothing happens.
            case 1:
                Log.d("Handler", "Running Handler");
                TextImageGameFragment2 imageGameFragment2 = (TextImageGameFragment2) this.target;
                if (!imageGameFragment2.scoreSubmitted) {
                    ImageLoader.get().cancelTag("TextImageGametag");
                    TextImageGameFragment2.showErrorDialog(imageGameFragment2);
                    return;
                }
                return;
            // One countdown tick: the current value is shown and then decremented, so with
            // totalTime 3 the runs show 3, 2, 1 and the fourth run takes the time-up path below.
            case 2:
                TextImageGameFragment2 countdownGame = (TextImageGameFragment2) ((UiDelayTask) this.target).target;
                try {
                    if (countdownGame.totalTime > 0) {
                        countdownGame.timeText.setText("" + countdownGame.totalTime);
                        countdownGame.totalTime--;
                        // The clock sound plays only when paused is set and fewer than ten seconds
                        // remain after the decrement.
                        if (countdownGame.paused && countdownGame.totalTime < 10) {
                            countdownGame.soundPlayer.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    // On time-up a pipe-separated record with false as the answer flag is inserted
                    // at questionIndex; add shifts later entries, and an index past the list size
                    // throws and is caught below, skipping the rest.
                    countdownGame.details.add(countdownGame.questionIndex, countdownGame.currentQuestion.word + "|" + countdownGame.currentQuestion.translation + "|" + countdownGame.currentQuestion.imageName + "|" + false + "|" + countdownGame.currentQuestion.phonetic + "|" + countdownGame.currentQuestion.id);
                    // insufficientAllowed is set only when questions remained at the moment time
                    // ran out.
                    if (countdownGame.questionIndex < countdownGame.totalQuestions) {
                        countdownGame.insufficientAllowed = true;
                    }
                    // The index nextQuestion reads now equals totalQuestions, whatever question
                    // was on screen.
                    countdownGame.questionIndex = countdownGame.totalQuestions;
                    countdownGame.nextQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same guard as action 1 but for the other image game screen, keyed on its reserved
            // flag.
            case 3:
                Log.d("Handler", "Running Handler");
                TextImageGameFragment textImageGameFragment = (TextImageGameFragment) this.target;
                if (!textImageGameFragment.reserved) {
                    ImageLoader.get().cancelTag("TextImageGametag");
                    TextImageGameFragment.showErrorDialog(textImageGameFragment);
                    return;
                }
                return;
            // Counts time upward instead of down: while questions remain the elapsed seconds are
            // shown and incremented.
            case 4:
                TextImageGameFragment textImageGameFragment2 = (TextImageGameFragment) ((UiDelayTask) this.target).target;
                try {
                    int imageQuestionIndex = textImageGameFragment2.questionIndex;
                    if (imageQuestionIndex < textImageGameFragment2.totalQuestions) {
                        textImageGameFragment2.timeText.setText("" + textImageGameFragment2.elapsedSeconds);
                        textImageGameFragment2.elapsedSeconds++;
                        return;
                    }
                    // Once questionIndex reaches totalQuestions it is pushed one past it before
                    // loading, e.g. with 10 questions the index goes from 10 to 11.
                    textImageGameFragment2.questionIndex = imageQuestionIndex + 1;
                    textImageGameFragment2.loadNextQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Countdown like action 2 for the challenge screen; every field access re-casts the
            // wrapped target.
            case 5:
                Object obj = this.target;
                try {
                    if (((WordMatchChallengeFragment) ((UiDelayTask) obj).target).leftTime > 0) {
                        ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).timeView.setText("" + ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).leftTime);
                        ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).leftTime--;
                        // Sound plays only with soundOn set and fewer than ten seconds left after
                        // the decrement.
                        if (((WordMatchChallengeFragment) ((UiDelayTask) obj).target).soundOn && ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).leftTime < 10) {
                            ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).soundPlayer.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).correctCount = ((WordMatchChallengeFragment) ((UiDelayTask) obj).target).totalQuestions;
                    WordMatchChallengeFragment.openScoreCard((WordMatchChallengeFragment) ((UiDelayTask) obj).target);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Opens the score card for the quiz held by the answer listener, without any time
            // check.
            case 6:
                WordMatchChallengeFragment.openScoreCard(((AnswerClickListener) this.target).quiz);
                return;
            // Elapsed-time tick for the match screen: shows the count, then increments it; this
            // branch has no stop condition of its own.
            case 7:
                TextView textView = ((WordMatchFragment) ((UiDelayTask) this.target).target).timeView;
                DebugLog.setNumberText(new StringBuilder(""), ((WordMatchFragment) ((UiDelayTask) this.target).target).elapsedSeconds, textView);
                ((WordMatchFragment) ((UiDelayTask) this.target).target).elapsedSeconds++;
                return;
            // Ends a match round and opens its score card.
            case 8:
                WordMatchFragment wordMatchFragment = ((GameButtonListener) this.target).screen;
                // When a timer exists, elapsedSeconds is copied into totalTime before it is
                // cancelled, so the card receives the elapsed time; without a timer totalTime
                // keeps its earlier value.
                if (wordMatchFragment.countdownTimer != null) {
                    wordMatchFragment.totalTime = wordMatchFragment.elapsedSeconds;
                    wordMatchFragment.countdownTimer.cancel();
                }
                // The score passed on is the data store's non-negative count rounded to the
                // nearest whole number.
                int round = Math.round(wordMatchFragment.dataStore.getNonNegativeCount());
                Intent intent2 = new Intent(wordMatchFragment.activity, MatchScoreCardActivity.class);
                intent2.putExtra("totalQuestions", wordMatchFragment.totalQuestions);
                intent2.putExtra("level", wordMatchFragment.level);
                intent2.putExtra("totalTime", wordMatchFragment.totalTime);
                intent2.putExtra("score", round);
                intent2.putExtra("praticular_game_sound_set", wordMatchFragment.soundEnabled);
                intent2.putExtra("wrongAttempts", wordMatchFragment.wrongAttempts);
                // The totalAttempts extra is filled from the screen's score field.
                intent2.putExtra("totalAttempts", wordMatchFragment.score);
                // The category is forwarded from the intent that launched the activity, defaulting
                // to 0 when absent.
                intent2.putExtra("selCategory", wordMatchFragment.activity.getIntent().getIntExtra("selCategory", 0));
                intent2.putExtra("selGame", wordMatchFragment.selectedGame);
                // scoreCardOpened makes only the first run finish the activity and start the card;
                // later runs build the intent and return without using it.
                if (!wordMatchFragment.scoreCardOpened) {
                    wordMatchFragment.scoreCardOpened = true;
                    wordMatchFragment.activity.finish();
                    wordMatchFragment.startActivity(intent2);
                    return;
                }
                return;
            // Countdown tick for the quick game screen reached through two wrappers; on time-up it
            // writes a failed result line and ends the round.
            case 9:
                GameScreenI quickListQuickGamesTypeD = (GameScreenI) ((QuizLoadTask) ((UiDelayTask) this.target).target).target;
                try {
                    if (quickListQuickGamesTypeD.remainingSeconds > 0) {
                        quickListQuickGamesTypeD.timerView.setText("" + quickListQuickGamesTypeD.remainingSeconds);
                        quickListQuickGamesTypeD.remainingSeconds--;
                        if (quickListQuickGamesTypeD.soundOn && quickListQuickGamesTypeD.remainingSeconds < 10) {
                            quickListQuickGamesTypeD.soundPlayer.play(R.raw.clock_sound);
                            return;
                        }
                        return;
                    }
                    // The result line format depends on wordType: 0 uses prefix plus three correct
                    // words, 1 a category-count sentence, and any other value an "in language
                    // called" sentence.
                    int questionType = quickListQuickGamesTypeD.wordType;
                    if (questionType == 0) {
                        // Example for type 0: prefix "P " with words a, b, c gives "P a, b,
                        // c|false". Fewer than three correct words throws, and the catch then
                        // skips the remaining steps.
                        ArrayList<String> results = quickListQuickGamesTypeD.resultLog;
                        int resultIndex = quickListQuickGamesTypeD.questionIndex;
                        StringBuilder builder = new StringBuilder();
                        builder.append(quickListQuickGamesTypeD.prefix);
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(0)).word);
                        builder.append(", ");
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(1)).word);
                        builder.append(", ");
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(2)).word);
                        builder.append("|");
                        builder.append(false);
                        // set replaces the entry at questionIndex, so the log must already hold an
                        // entry at that position.
                        results.set(resultIndex, builder.toString());
                    } else if (questionType != 1) {
                        // Example: category Fruits, language L, words a, b, c gives "'Fruits' in L
                        // called |a, b, c|false".
                        quickListQuickGamesTypeD.resultLog.set(quickListQuickGamesTypeD.questionIndex, "'" + quickListQuickGamesTypeD.currentQuestion.categoryName + "' in " + quickListQuickGamesTypeD.languageName + " called |" + ((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(0)).word + ", " + ((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(1)).word + ", " + ((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(2)).word + "|" + false);
                    } else {
                        ArrayList<String> results = quickListQuickGamesTypeD.resultLog;
                        int resultIndex = quickListQuickGamesTypeD.questionIndex;
                        StringBuilder builder = new StringBuilder();
                        // Type 1 begins with the word of the first category item, e.g. "3 words
                        // from 'Fruits' category -|a, b, c|false" when that word is 3.
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.categoryItems.get(0)).word);
                        builder.append(" words from '");
                        builder.append(quickListQuickGamesTypeD.currentQuestion.categoryName);
                        builder.append("' category -|");
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(0)).word);
                        builder.append(", ");
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(1)).word);
                        builder.append(", ");
                        builder.append(((WordItem) quickListQuickGamesTypeD.currentQuestion.correctWords.get(2)).word);
                        builder.append("|");
                        builder.append(false);
                        results.set(resultIndex, builder.toString());
                    }
                    // After the result is stored the game views are disabled and the timer text
                    // cleared before moving on.
                    AppDataManager.disableViews(quickListQuickGamesTypeD.gameLayout);
                    quickListQuickGamesTypeD.timerView.setText("");
                    int answeredIndex = quickListQuickGamesTypeD.questionIndex;
                    int lastIndex = quickListQuickGamesTypeD.totalQuestions;
                    // skippedByTimeout is set only when questions remained when time ran out.
                    if (answeredIndex < lastIndex) {
                        quickListQuickGamesTypeD.skippedByTimeout = true;
                    }
                    quickListQuickGamesTypeD.questionIndex = lastIndex;
                    // The score view shows the tracker total rounded to a whole number before the
                    // next question loads.
                    quickListQuickGamesTypeD.scoreView.setText("" + Math.round(quickListQuickGamesTypeD.scoreTracker.total));
                    quickListQuickGamesTypeD.loadNextQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Loads the next question on the screen that owns the clicked listener.
            case 10:
                WarWordClickListener wordGameWrapper = (WarWordClickListener) this.target;
                wordGameWrapper.owner.loadNextQuestion();
                return;
            // Elapsed-time tick like action 4, counting questionTime up until the index reaches
            // totalQuestions.
            case 11:
                GameScreenJ gameScreenJ = (GameScreenJ) ((UiDelayTask) this.target).target;
                try {
                    int matchQuestionIndex = gameScreenJ.questionIndex;
                    if (matchQuestionIndex < gameScreenJ.totalQuestions) {
                        gameScreenJ.timeView.setText("" + gameScreenJ.questionTime);
                        gameScreenJ.questionTime++;
                        return;
                    }
                    // Past the last question the index moves one beyond totalQuestions before the
                    // next question is shown.
                    gameScreenJ.questionIndex = matchQuestionIndex + 1;
                    gameScreenJ.showNextQuestion();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Shows the next question on the screen held by the button listener.
            case 12:
                GameScreenJ playMatchWordKnish = ((GameButtonListener2) this.target).gpf_;
                playMatchWordKnish.showNextQuestion();
                return;
            // Starts a quick-list sync: either uploads local categories to Firestore or fetches
            // the remote list to update the local database.
            case 13:
                StringBuilder syncLog = new StringBuilder();
                syncLog.append("SyncQuickList: ");
                syncLog.append("call this method syncQuickListCategoriesWithFirestore.");
                System.out.println(syncLog.toString());
                // The category names come from the service instance, while the listener and
                // activity are read from static fields of the same service.
                ArrayList categories = ((SyncQuickListWithFirebaseService) ((androidx.appcompat.widget.j_2) this.target).c).quickList;
                SyncListener syncListener = SyncQuickListWithFirebaseService.listener;
                Activity activity = SyncQuickListWithFirebaseService.activity;
                // onSyncStarted() always runs first, so onSyncFailed() below follows it when no user
                // id is available.
                syncListener.onSyncStarted();
                // A null user id skips all Firestore work and ends in onSyncFailed below.
                String userId = AppDataManager.getUserId();
                if (userId != null) {
                    FirebaseFirestore firestore = GlobalApplication.firestore;
                    // Local categories are uploaded only when there is at least one and the quick
                    // list has not been synced yet. In every other case the remote quick list is
                    // fetched instead.
                    if (categories != null && categories.size() > 0 && !GlobalApplication.flagS) {
                        StringBuilder uploadLog = new StringBuilder();
                        uploadLog.append("SyncQuickList: ");
                        uploadLog.append("call this method addNonSynQuickListCategoryToFireStore.");
                        System.out.println(uploadLog.toString());
                        // The user id is read a second time here, and this value is used for the
                        // document paths in the loop.
                        String userId2 = AppDataManager.getUserId();
                        // One uploader is shared by every category's completion listener in the
                        // loop.
                        QuickListUploader uploader = new QuickListUploader(userId, firestore, syncListener, activity);
                        for (int categoryIndex = 0; categoryIndex < categories.size(); categoryIndex++) {
                            // The id list is iterated directly, so a null list would throw here.
                            ArrayList<Integer> setIdsForWord = AppDataManager.getInstance(activity).getSetIdsForWord((String) categories.get(categoryIndex));
                            // Comma-separated word ids of this category; stays null when it has none.
                            String joinedIds = null;
                            for (int wordIndex = 0; wordIndex < setIdsForWord.size(); wordIndex++) {
                                StringBuilder entryLog = new StringBuilder();
                                entryLog.append("SyncQuickList: nonSync Category :- ");
                                entryLog.append((String) categories.get(categoryIndex));
                                entryLog.append(" -- wordID :- ");
                                entryLog.append(setIdsForWord.get(wordIndex));
                                System.out.println(entryLog.toString());
                                // Joins ids with commas and no trailing comma: [7] gives "7", and
                                // [4, 9, 12] grows "4," then "4,9," then "4,9,12".
                                if (wordIndex == 0 && wordIndex == setIdsForWord.size() - 1) {
                                    StringBuilder single = new StringBuilder();
                                    single.append("");
                                    single.append(setIdsForWord.get(wordIndex));
                                    joinedIds = single.toString();
                                } else if (wordIndex == 0) {
                                    StringBuilder first = new StringBuilder();
                                    first.append("");
                                    first.append(setIdsForWord.get(wordIndex));
                                    first.append(",");
                                    joinedIds = first.toString();
                                } else {
                                    int lastWordIndex = setIdsForWord.size() - 1;
                                    // concatBuilder is given the text built so far, so each later
                                    // id extends the earlier ones.
                                    StringBuilder next = DebugLog.concatBuilder(joinedIds, "");
                                    next.append(setIdsForWord.get(wordIndex));
                                    // Only the last id is written without a following comma.
                                    if (wordIndex != lastWordIndex) {
                                        next.append(",");
                                    }
                                    joinedIds = next.toString();
                                }
                            }
                            // The category name is lower-cased with Locale.ROOT so the key does
                            // not vary with the device language; a category with no ids is still
                            // written with a null id string.
                            QuickListEntry quickListEntry = new QuickListEntry(1, ((String) categories.get(categoryIndex)).toLowerCase(Locale.ROOT), joinedIds);
                            // Each category is written as its own document under quick_list; the
                            // completion listener gets the category list, this index and the
                            // shared uploader.
                            ParcelReader.userDocument(GlobalApplication.firestore, userId2).collection("quick_list").document(((String) categories.get(categoryIndex)).toLowerCase(Locale.ROOT)).set(quickListEntry.toMap()).addOnCompleteListener(new SyncCompleteListener(activity, categories, categoryIndex, uploader, 1));
                        }
                        // The upload path returns here, so the fetch below never runs in the same
                        // pass.
                        return;
                    }
                    StringBuilder fetchLog = new StringBuilder();
                    fetchLog.append("SyncQuickList: ");
                    fetchLog.append("call this method getQuickListAndUpdateLocalDB.");
                    System.out.println(fetchLog.toString());
                    // Reads the whole quick_list collection of the user and hands the result to a
                    // listener with the activity and sync listener.
                    ParcelReader.userDocument(firestore, userId).collection("quick_list").get().addOnCompleteListener(new QuickListSyncListener(activity, syncListener, 0));
                    return;
                }
                syncListener.onSyncFailed();
                return;
            // Reloads the rewarded ad only when its status equals 2, passing the stored argument
            // as the Context.
            case 14:
                ArrayStoreWriter arrayStoreWriter = (ArrayStoreWriter) this.target;
                if (((RewardedAdManager) arrayStoreWriter.owner).getAdStatus() == 2) {
                    ((RewardedAdManager) arrayStoreWriter.owner).reloadAd((Context) arrayStoreWriter.argument);
                    return;
                }
                return;
            // Notifies the load listener with zze(1) when one is set; a RemoteException is logged
            // rather than thrown.
            case 15:
                AdLoadListener failedListener = ((AdRequestHolder) this.target).loader.listener;
                if (failedListener != null) {
                    try {
                        // Keeps the RemoteException catch valid when zze declares no checked exception.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        failedListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            // Same notification as action 15, but the listener is read directly from the load
            // holder.
            case 16:
                AdLoadListener loadListener = ((AdLoadHolder) this.target).listener;
                if (loadListener != null) {
                    try {
                        // Keeps the RemoteException catch valid when zze declares no checked exception.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        loadListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            // Reports completion with an empty list when a callback is set; delivery failures are
            // only logged.
            case 17:
                zzbmh completeCallback = ((AdCompleteHolder) this.target).callback;
                if (completeCallback != null) {
                    try {
                        completeCallback.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        zzcbn.zzk("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            // Calls zze(1) on the target when it is not null, logging any RemoteException.
            case 18:
                zzbxq rewardedCallback = (zzbxq) this.target;
                if (rewardedCallback != null) {
                    try {
                        rewardedCallback.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzcbn.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            // Delegates to the controller's zzc.
            case 19:
                ((AdController) this.target).zzc();
                return;
            // The current thread is handed to zzc before zza runs, so zza executes after this
            // thread has been passed in.
            case 20:
                ThreadGuard threadGuard = (ThreadGuard) this.target;
                ThreadGuard.zzc(threadGuard, Thread.currentThread());
                threadGuard.zza();
                return;
            // Runs the task runner's execute on the thread running this action.
            case 21:
                ((TaskRunner) this.target).execute();
                return;
            // trySetException succeeds only if the task is still pending, so "No response" is
            // logged only when the timeout wins; a result that arrived first is left untouched.
            case 22:
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            // Handles the app moving to the background: marks it, logs it, updates session state,
            // may end the session and then records the background time.
            case 23:
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ArrayStoreWriter writer = backgroundEvent.writer;
                long timestampMillis = backgroundEvent.timestampMillis;
                ((AppLifecycleTracker) writer.owner).markBackground();
                ServiceLogs logs = ((ServiceContext) ((AppLifecycleTracker) writer.owner).context).logs;
                // Each service-context member is checked with its ready method before first use
                // here.
                ServiceContext.checkLogsReady(logs);
                logs.logger.info("Application going to the background");
                AppSessionTracker sessions = ((ServiceContext) ((AppLifecycleTracker) writer.owner).context).sessions;
                ServiceContext.checkSessionsReady(sessions);
                // Session state is enabled before the tracker's background flag is set.
                sessions.sessionState.setEnabled(true);
                AppLifecycleTracker tracker = (AppLifecycleTracker) writer.owner;
                tracker.markBackground();
                tracker.inBackground = true;
                // Unless settings report disabled, the pending timeout task is cancelled before
                // the session is ended with the event's timeout, so the ended session is not acted
                // on again by that task.
                if (!((ServiceContext) ((AppLifecycleTracker) writer.owner).context).settings.isDisabled()) {
                    SessionManager sessionManager = ((AppLifecycleTracker) writer.owner).sessionManager;
                    long timeout = backgroundEvent.timeout;
                    sessionManager.timeoutTask.cancel();
                    ((AppLifecycleTracker) writer.owner).sessionManager.endSession(timeout, false, false);
                }
                zzqo.zzc();
                // The timestamp goes to the events log when the backgroundTimestamp flag is on;
                // otherwise it is logged as an "_ab" event under origin "auto" with the same
                // timestamp.
                if (((ServiceContext) ((AppLifecycleTracker) writer.owner).context).settings.isFlagEnabled(null, SyncConfig.backgroundTimestamp)) {
                    ServiceLogs backgroundLogs = ((ServiceContext) ((AppLifecycleTracker) writer.owner).context).logs;
                    ServiceContext.checkLogsReady(backgroundLogs);
                    backgroundLogs.events.record(Long.valueOf(timestampMillis), "Application backgrounded at: timestamp_millis");
                } else {
                    EventLogger eventLogger = ((ServiceContext) ((AppLifecycleTracker) writer.owner).context).eventLogger;
                    ServiceContext.checkEventLoggerReady(eventLogger);
                    eventLogger.logEvent("auto", "_ab", new Bundle(), timestampMillis);
                }
                return;
            // Force-releases a wake lock on timeout, holding its lock object so no other acquire
            // or release interleaves.
            case 24:
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // One release may leave the lock held when it was acquired more than once;
                        // e.g. with a count of 3 the lock stays held, the count is forced to 1 and
                        // resetLock runs.
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.resetLock();
                        }
                    }
                }
                return;
            // Clears flag c, then reads the sheet behavior's private viewDragHelper field through
            // a reflection helper.
            case 25:
                com.google.android.gms.common.api.internal.v_2 bottomSheetHolder = (com.google.android.gms.common.api.internal.v_2) this.target;
                bottomSheetHolder.c = false;
                ViewDragHelper dragHelper = (ViewDragHelper) app.util.ObjectUtil.field(bottomSheetHolder.e, BottomSheetBehavior.class, "viewDragHelper");
                // While the drag helper keeps settling, the holder's b method is called again with
                // its stored value b.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    bottomSheetHolder.b(bottomSheetHolder.b);
                    return;
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) bottomSheetHolder.e;
                    // Once settling has stopped, a behavior still in state 2 is set to the stored
                    // value b; any other state is left unchanged.
                    if (behavior.getState() == 2) {
                        behavior.setState(bottomSheetHolder.b);
                        return;
                    }
                    return;
                }
            // Asks the input method service to show the soft keyboard for this view.
            case 26:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 27:
                Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    androidx.activity.d_2.w(iterator.next());
                    throw null;
                }
                return;
            // The flag is set only for the thread running this action, as ThreadLocal keeps one
            // value per thread.
            case 28:
                ((ThreadLocal) ((ThreadLocalHolder) this.target).threadLocal).set(Boolean.TRUE);
                return;
            // Every action value outside 0 to 28 lands here; the state machine moves to Initial
            // with the DEFAULT code only when it reports ready.
            default:
                StateMachine stateMachine = (StateMachine) this.target;
                if (stateMachine.isReady()) {
                    stateMachine.transition(MachineState.Initial, FirestoreErrorCode.DEFAULT);
                    return;
                }
                return;
        }
    }
}

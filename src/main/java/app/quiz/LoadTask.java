/*
 * Runs one of several background jobs on an AsyncTask, chosen by the integer mode fixed at
 * construction, with payload being the screen, queue or loader that the job reads from and writes
 * to. doInBackground sends modes 0 to 13 into runWork and any other mode into building an ad
 * request URL; onPreExecute shows a loading dialog for most quiz modes, and onPostExecute passes
 * modes 0, 1 and 3 to 11 to applyResult and mode 14 to a WebView. Data moves only through the
 * payload's public fields: runWork fills fields such as questions, wordPairs, cards or wordGrid
 * off the UI thread, and applyResult later reads them on the UI thread to fill views, dismiss
 * dialogs and start timers. The payload type must therefore match the mode, or the cast in each
 * callback throws a ClassCastException. Mode 12 instead starts asynchronous Firestore reads
 * through migrateUserData and returns before they finish.
 */
package app.quiz;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import app.words.AppDataManager;
import app.words.QuickListSyncListener2;
import app.words.UserDataMigrator;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.ld.lang.service.SyncCrossAppFirebaseService;
import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.listeners.DelayedTask;
import app.listeners.MultiTaskHandler;
import app.listeners.UiDelayTask;

import app.guessword.GuessWordFragment;
import app.guessword.GuessWordFragment2;
import app.guessword.ImageMatchChallengeFragment;
import app.guessword.ImageMatchGameFragment;
import app.guessword.ScrambleGameFragment;
import app.guessword.ScrambleFragment;
import app.guessword.WordMatchChallengeFragment;
import app.guessword.WordMatchFragment;
import app.guessword.AnswerClickListener;
import app.guessword.GameButtonListener;
import app.guessword.HintTouchListener;
import app.guessword.MultiTypeDelegate;
import app.guessword.QuizClickHandler;
import app.guessword.QuizGameCallbacks;
import app.guessword.WordMatchOptionListener;

import lingo.LanguageLoadParams;
import helpers.DebugLog;
import model.LanguageItem;
import model.WordEntry;
import model.WordPair;
import sorting.LanguageComparator;
import database.CollectionReference;
import hints.HintBuilder;
import ads.AdUrlLoader;
import adrequest.AdRequestParams;
import tracking.ImageLoader;
import tracking.ImageRequest;

/**
 * A single task class covers every mode, so each callback switches on mode and casts payload to
 * the type that mode expects. Mode 0 expects an ActionQueue, 1 a PotpurriTableActivity, 2 a
 * SwitchLingo, 3 a LanguageLoadParams, 4 to 11 the matching quiz fragments, 12 a
 * MigrateAnonymousUserDataToPrimary, 13 a SyncCrossAppFirebaseService and 14 an AdUrlLoader.
 */
public final class LoadTask extends AsyncTask {
    /**
     * Read by doInBackground, onPreExecute, onPostExecute, onCancelled, runWork and applyResult to
     * pick their branch; the field is public and not final, so changing it after execute() makes
     * the later callbacks take a different branch from the earlier ones.
     */
    public int mode;
    /**
     * The job's single input and output; it is never replaced, but most branches write results
     * into its fields, so the same object must stay alive from onPreExecute to onPostExecute.
     */
    public final Object payload;

    /**
     * Mode 2 reloads string values in the background; onPostExecute has no case for mode 2, so
     * nothing is pushed back to the activity when the task ends.
     */
    public LoadTask(SwitchLingo switchLingo) {
        this(switchLingo, 2);
    }

    /**
     * The other constructors all delegate here with a fixed mode, so a caller using this one
     * directly must pair the mode with the payload type listed on the class.
     */
    public LoadTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Called only from doInBackground, so every branch here runs off the UI thread and must not
     * touch views; results are left in payload fields for applyResult. Most branches catch and
     * print exceptions, leaving the payload fields unchanged, and onPostExecute still runs
     * afterwards.
     */
    public final void runWork() {
        switch (mode) {
            case 0:
                // Drains the queue until no action is left; each action is handled and completed
                // before the next one is fetched, so actions finish in the order they are taken.
                while (true) {
                    ActionQueue queue = (ActionQueue) payload;
                    ItemSource source = queue.itemSource;
                    QueuedAction action;
                    // An attached itemSource takes precedence; only without one does the loop take
                    // the head of pendingItems. The lock on pendingItems guards the size check and
                    // the removal together, so another thread adding or removing at the same time
                    // cannot leave them out of step.
                    if (source != null) {
                        action = source.nextItem();
                    } else {
                        synchronized (queue.pendingItems) {
                            action = queue.pendingItems.size() > 0 ? (QueuedAction) queue.pendingItems.remove(0) : null;
                        }
                    }
                    // A null action is the only way out of the loop; onPostExecute and onCancelled
                    // then both call onProcessingFinished, so the queue hears about the end
                    // whether or not the task was cancelled.
                    if (action == null) {
                        break;
                    }
                    ((ActionQueue) payload).handleIntent(action.getIntent());
                    // complete() is reached only after handleIntent returns normally; an exception
                    // thrown by handleIntent escapes the loop with this action left uncompleted.
                    action.complete();
                }
                break;
            case 1:
                try {
                    // With the full-package flag set, languageMap is filled with every language
                    // returned by checkKeyTypeDB, each upper-cased name mapped to itself, and then
                    // the entry keyed by baseLanguageName is removed. The current target language
                    // is added in either case, so the map is never left without it.
                    if (((PotpurriTableActivity) payload).preferences.getBoolean("to_check_if_full_package_inapp", false)) {
                        WordDatabase.getInstance((PotpurriTableActivity) payload);
                        ArrayList<LanguageItem> languages = WordDatabase.checkKeyTypeDB((PotpurriTableActivity) payload, AppDataManager.baseLanguageName);
                        for (int i = 0; i < languages.size(); i++) {
                            ((PotpurriTableActivity) payload).languageMap.put(languages.get(i).name.toString().toUpperCase(), languages.get(i).name.toString().toUpperCase());
                        }
                        ((PotpurriTableActivity) payload).languageMap.remove(AppDataManager.baseLanguageName);
                    }
                    ((PotpurriTableActivity) payload).languageMap.put(AppDataManager.targetLanguageName.toUpperCase(), AppDataManager.targetLanguageName.toUpperCase());
                    // In English mode the grid comes from buildWordGrid with ENGLISH added to the
                    // filter; otherwise buildWordTable is called with languageMap, and only the
                    // English path goes on to the row compaction below.
                    if (((PotpurriTableActivity) payload).isEnglishMode) {
                        ((PotpurriTableActivity) payload).wordFilter.addLanguage("ENGLISH");
                        PotpurriTableActivity potpurriTableActivity = (PotpurriTableActivity) payload;
                        potpurriTableActivity.wordGrid = WordDatabase.getInstance(((PotpurriTableActivity) payload).getApplicationContext()).buildWordGrid(((PotpurriTableActivity) payload).category, ((PotpurriTableActivity) payload).wordFilter, ((PotpurriTableActivity) payload).includeAll, ((PotpurriTableActivity) payload).wordHelper, AppDataManager.targetLanguageName, AppDataManager.baseLanguageName);
                        System.out.println(" wordDesc : " + ((PotpurriTableActivity) payload).wordGrid.length);
                        // Only for the targets urdu, sanskrit, oriya and latin, compared without
                        // case, does the grid get compacted; for any other target the method
                        // returns here and keeps the grid exactly as built.
                        if (!AppDataManager.targetLanguageName.equalsIgnoreCase("urdu")) {
                            if (!AppDataManager.targetLanguageName.equalsIgnoreCase("sanskrit")) {
                                if (!AppDataManager.targetLanguageName.equalsIgnoreCase("oriya")) {
                                    if (!AppDataManager.targetLanguageName.equalsIgnoreCase("latin")) {
                                        return;
                                    }
                                }
                            }
                        }
                        // Rows are counted from index 1, because row 0 is copied unconditionally
                        // below. For a five-row grid whose rows 2 and 4 have the word "null" in
                        // column 0, count ends at 2 and the new grid gets 3 rows.
                        int count = 0;
                        for (int i2 = 1; i2 < ((PotpurriTableActivity) payload).wordGrid.length; i2++) {
                            if (!((PotpurriTableActivity) payload).wordGrid[i2][0].word.equalsIgnoreCase("null")) {
                                count++;
                            }
                        }
                        // The column count is taken from row 0, so every row of the source grid is
                        // assumed to be at least that wide when copied.
                        WordEntry[][] wordEntryArr = (WordEntry[][]) Array.newInstance(WordEntry.class, count + 1, ((PotpurriTableActivity) payload).wordGrid[0].length);
                        ((PotpurriTableActivity) payload).rowCount = 0;
                        // rowCount is the destination row index and ends equal to the number of
                        // kept rows. Tracing the five-row example: row 0 goes to slot 0 and
                        // rowCount becomes 1, row 1 goes to slot 1 and rowCount becomes 2, row 2
                        // is skipped, row 3 goes to slot 2 and rowCount becomes 3, row 4 is
                        // skipped.
                        for (int i3 = 0; i3 < ((PotpurriTableActivity) payload).wordGrid.length; i3++) {
                            for (int i4 = 0; i4 < ((PotpurriTableActivity) payload).wordGrid[0].length; i4++) {
                                // Row 0 is copied by its own index, bypassing the "null" test;
                                // every later row is judged solely by its column-0 word, so one
                                // marker cell drops the whole row.
                                if (i3 != 0) {
                                    // The literal text "null", compared without case, marks an
                                    // empty row here; a word that is an actual null reference
                                    // would throw instead, and the catch below would leave
                                    // wordGrid unchanged.
                                    if (((PotpurriTableActivity) payload).wordGrid[i3][0].word.equalsIgnoreCase("null")) {
                                        continue;
                                    } else {
                                        wordEntryArr[((PotpurriTableActivity) payload).rowCount][i4] = ((PotpurriTableActivity) payload).wordGrid[i3][i4];
                                        System.out.println("temp words :- " + ((PotpurriTableActivity) payload).wordGrid[i3][i4].word + " i = " + ((PotpurriTableActivity) payload).rowCount + " j = " + i4);
                                    }
                                } else {
                                    wordEntryArr[i3][i4] = ((PotpurriTableActivity) payload).wordGrid[i3][i4];
                                    System.out.println("temp words :- " + ((PotpurriTableActivity) payload).wordGrid[i3][i4] + " i = " + i3 + " j = " + i4);
                                }
                            }
                            // Incremented only for kept rows, so the destination index skips
                            // nothing and the new array has no gaps.
                            if (!((PotpurriTableActivity) payload).wordGrid[i3][0].word.equalsIgnoreCase("null")) {
                                ((PotpurriTableActivity) payload).rowCount++;
                            }
                        }
                        ((PotpurriTableActivity) payload).wordGrid = null;
                        ((PotpurriTableActivity) payload).wordGrid = wordEntryArr;
                        System.out.println("temp words :- " + ((PotpurriTableActivity) payload).wordGrid.length);
                        return;
                    }
                    // Non-English mode builds the table from languageMap, the map filled above, so
                    // its contents decide which language columns appear.
                    PotpurriTableActivity potpurriTableActivity2 = (PotpurriTableActivity) payload;
                    potpurriTableActivity2.wordGrid = WordDatabase.getInstance(((PotpurriTableActivity) payload).getApplicationContext()).buildWordTable(((PotpurriTableActivity) payload).category, ((PotpurriTableActivity) payload).languageMap, ((PotpurriTableActivity) payload).includeAll);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Mode 2 runs replaceStringValues over the activity's translationsList in the
                    // background; replaceStringValues is static, and the instance is fetched with
                    // the activity as argument just before it.
                    AppDataManager config = AppDataManager.getInstance((SwitchLingo) this.payload);
                    ArrayList translationsList = ((SwitchLingo) this.payload).translationsList;
                    // getClass() only dereferences config, so a null instance throws here and the
                    // exception is caught and printed below instead of reaching
                    // replaceStringValues.
                    config.getClass();
                    AppDataManager.replaceStringValues(translationsList);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    new ArrayList();
                    LanguageLoadParams languageLoadParams = (LanguageLoadParams) this.payload;
                    WordDatabase instance = WordDatabase.getInstance((Context) languageLoadParams.context);
                    // The base language id comes from SELECT_BASE_LANG_ID, defaulting to 0 when
                    // never stored, and is turned into an upper-case name with spaces removed, so
                    // a name such as "A B" becomes "AB" before being used as the lookup key.
                    int baseLanguageId = ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SELECT_BASE_LANG_ID", 0);
                    instance.getClass();
                    String baseLanguage = WordDatabase.getLanguageNameUpper(baseLanguageId).replace(" ", "");
                    System.out.println("baselang : " + baseLanguage);
                    LanguageLoadParams languageLoadParams2 = (LanguageLoadParams) this.payload;
                    WordDatabase.getInstance((Context) languageLoadParams2.context).getClass();
                    // translations is assigned before the size check, so applyResult receives the
                    // map even when it is empty.
                    languageLoadParams2.translations = WordDatabase.getMessageMap(baseLanguage);
                    // A non-empty map ends the job. An empty one resets the
                    // to_check_first_base_language_translation and changeDefaultLanguageCalled
                    // flags to false.
                    if (((HashMap) ((LanguageLoadParams) this.payload).translations).size() > 0) {
                        System.out.println("in print size of arrayList " + ((HashMap) ((LanguageLoadParams) this.payload).translations).size());
                        return;
                    }
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor = ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.edit();
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putBoolean("to_check_first_base_language_translation", false);
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putBoolean("changeDefaultLanguageCalled", false);
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.commit();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                GuessWordFragment guessWordFragment = (GuessWordFragment) payload;
                // totalQuestions is replaced by the number of words actually returned, which can be
                // fewer than the number requested.
                guessWordFragment.questions = WordDatabase.getInstance(guessWordFragment.activity).getCategoryWords(guessWordFragment.levelLimit, guessWordFragment.totalQuestions, guessWordFragment.activity, guessWordFragment.selectedCat);
                guessWordFragment.totalQuestions = guessWordFragment.questions.size();
                return;
            // Mode 5 follows the same pattern as mode 4 for GuessWordFragment2, passing wordLimit
            // and categoryListBuffer, and shrinks totalQuestions to the number of words actually
            // returned so showNextQuestion never runs past the list.
            case 5:
                GuessWordFragment2 guessWordFragment2 = (GuessWordFragment2) payload;
                guessWordFragment2.words = WordDatabase.getInstance(guessWordFragment2.activity).getCategoryWords(guessWordFragment2.wordLimit, guessWordFragment2.totalQuestions, guessWordFragment2.activity, guessWordFragment2.categoryListBuffer);
                guessWordFragment2.totalQuestions = guessWordFragment2.words.size();
                return;
            // The number of words requested equals the number of option text views, and
            // applyResult later reads cards by index up to imageViews.length, so the database must
            // return at least that many items.
            case 6:
                try {
                    ((ImageMatchChallengeFragment) payload).cards = WordDatabase.getInstance(((ImageMatchChallengeFragment) payload).activity).getImageMatchWords(((ImageMatchChallengeFragment) payload).minLimit, ((ImageMatchChallengeFragment) payload).maxLimit, ((ImageMatchChallengeFragment) payload).textViewArray.length, ((ImageMatchChallengeFragment) payload).activity, ((ImageMatchChallengeFragment) payload).wordBuffer);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Mode 7 mirrors mode 6 for ImageMatchGameFragment, requesting one word per entry of
            // tvOptions between the lower and upper level bounds.
            case 7:
                try {
                    ((ImageMatchGameFragment) payload).questionList = WordDatabase.getInstance(((ImageMatchGameFragment) payload).activity).getImageMatchWords(((ImageMatchGameFragment) payload).jpLevelLimitLowerBound, ((ImageMatchGameFragment) payload).jpLevelLimitUpperBound, ((ImageMatchGameFragment) payload).tvOptions.length, ((ImageMatchGameFragment) payload).activity, ((ImageMatchGameFragment) payload).wordStringBuffer);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Modes 8 and 9 load scramble questions through loadQuestions and, like modes 4 and 5,
            // overwrite totalQuestions with the size of the returned list.
            case 8:
                ScrambleGameFragment scrambleGameFragment = (ScrambleGameFragment) payload;
                scrambleGameFragment.questions = WordDatabase.getInstance(scrambleGameFragment.activity).loadQuestions(scrambleGameFragment.levelUpperLimit, scrambleGameFragment.totalQuestions, scrambleGameFragment.activity, scrambleGameFragment.selectedCategories);
                scrambleGameFragment.totalQuestions = scrambleGameFragment.questions.size();
                return;
            case 9:
                ScrambleFragment scrambleFragment = (ScrambleFragment) payload;
                scrambleFragment.questions = WordDatabase.getInstance(scrambleFragment.activity).loadQuestions(scrambleFragment.levelQuestionLimit, scrambleFragment.totalQuestions, scrambleFragment.activity, scrambleFragment.categoriesText);
                scrambleFragment.totalQuestions = scrambleFragment.questions.size();
                System.out.println("total questions : " + scrambleFragment.totalQuestions);
                return;
            // Requests one word pair per option view; applyResult indexes wordPairs by both
            // wordViews.length and optionViews.length, so the result must be at least as long as
            // either array.
            case 10:
                try {
                    ((WordMatchChallengeFragment) payload).wordPairs = WordDatabase.getInstance(((WordMatchChallengeFragment) payload).activity).getRandomWords(((WordMatchChallengeFragment) payload).levelLowerLimit, ((WordMatchChallengeFragment) payload).levelUpperLimit, ((WordMatchChallengeFragment) payload).optionViews.length, ((WordMatchChallengeFragment) payload).activity, ((WordMatchChallengeFragment) payload).selectedCategoriesText);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                try {
                    ((WordMatchFragment) payload).wordPairs = WordDatabase.getInstance(((WordMatchFragment) payload).activity).getRandomWords(((WordMatchFragment) payload).lowerLimit, ((WordMatchFragment) payload).upperLimit, ((WordMatchFragment) payload).optionViews.length, ((WordMatchFragment) payload).activity, ((WordMatchFragment) payload).categoryString);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                // When migration is requested, migrateUserData is called three times with exactly
                // one flag set each time: quick list, then favourites, then the remaining data.
                // Each call increments attemptCount, so a full pass adds 3. Without the flag,
                // success is reported straight away and no Firestore work starts.
                if (MigrateAnonymousUserDataToPrimary.isMigrateAnonymousBasedData) {
                    try {
                        migrateUserData(MigrateAnonymousUserDataToPrimary.anonymousUserId, MigrateAnonymousUserDataToPrimary.primaryUserId, true, false, false);
                        migrateUserData(MigrateAnonymousUserDataToPrimary.anonymousUserId, MigrateAnonymousUserDataToPrimary.primaryUserId, false, true, false);
                        migrateUserData(MigrateAnonymousUserDataToPrimary.anonymousUserId, MigrateAnonymousUserDataToPrimary.primaryUserId, false, false, true);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                MigrateAnonymousUserDataToPrimary.migrationHelper.onMigrationSuccess();
                return;
            default:
                return;
        }
    }


    /**
     * Only starts asynchronous work: each Firestore fetch reports through a listener holding the
     * same MultiTaskHandler, so this method returns long before any data is copied, and the task's
     * onPostExecute (default for mode 12) carries no result of it.
     */
    public final void migrateUserData(final String oldUserId, final String newUserId, boolean migrateQuickList, boolean migrateFavourites, boolean migrateRest) {
        ((MigrateAnonymousUserDataToPrimary) this.payload).attemptCount++;
        Context context = MigrateAnonymousUserDataToPrimary.appContext;
        MultiTaskHandler callback = new MultiTaskHandler(this, 11);
        try {
            FirebaseFirestore firestore = GlobalApplication.firestore;
            // The old and new references below differ only in the user document id, so data moves
            // from oldUserId's favourite_collection and quick_list to the same subcollections
            // under newUserId.
            final CollectionReference userCollection = firestore.b("user_contribution").document("language").collection("user_collection");
            final CollectionReference oldFavourites = userCollection.document(oldUserId).collection("favourite_collection");
            final CollectionReference newFavourites = userCollection.document(newUserId).collection("favourite_collection");
            final CollectionReference oldQuickList = userCollection.document(oldUserId).collection("quick_list");
            final CollectionReference newQuickList = userCollection.document(newUserId).collection("quick_list");
            System.out.println("oldUserId :- " + oldUserId + " -- newUserId :- " + newUserId);
            // The quick-list listener receives both user ids, the context and both collection
            // references, so the copy and any later cleanup happen inside its completion callback,
            // not here.
            if (migrateQuickList) {
                oldQuickList.fetch().addOnCompleteListener(new QuickListSyncListener2(firestore, oldUserId, newUserId, context, newQuickList, oldQuickList, callback));
            }
            if (migrateFavourites) {
                oldFavourites.fetch().addOnCompleteListener(new UserDataMigrator(firestore, oldUserId, newFavourites, oldFavourites, callback));
            }
            // The remaining data is handed to AppDataManager with the same callback, so all three
            // parts report through one MultiTaskHandler.
            if (migrateRest) {
                AppDataManager.migrateRemainingData(context, callback);
            }
        } catch (Exception e) {
            // A failure while building references or starting fetches is only printed; in that
            // case no listener is attached for that part.
            e.printStackTrace();
        }
    }

    /**
     * Called from onPostExecute on the UI thread; each branch reads the fields runWork filled and
     * updates the payload's views. Mode 2, 12 and 13 tasks never reach this method.
     */
    public final void applyResult(Void result) {
        switch (this.mode) {
            case 0:
                ((ActionQueue) this.payload).onProcessingFinished();
                break;
            case 1:
                ((PotpurriTableActivity) this.payload).runOnUiThread(new androidx.activity.e_2(this, 29));
                break;
            // Mode 3 adopts the loaded map as the activity's labels, appends it to
            // translationsList, fills four texts from fixed label keys, and then rebuilds the base
            // and target language lists.
            case 3:
                StringBuilder sb = new StringBuilder("in print size of arrayList ");
                sb.append(((HashMap) ((LanguageLoadParams) this.payload).translations).size());
                sb.append(" ");
                DebugLog.log(sb, (String) ((HashMap) ((LanguageLoadParams) this.payload).translations).get("lblSelectedBaseLanguageMsg"), System.out);
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels = (HashMap) ((LanguageLoadParams) this.payload).translations;
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).translationsList.add((HashMap) ((LanguageLoadParams) this.payload).translations);
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguageMsgText.setText((CharSequence) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels.get("lblSelectedBaseLanguageMsg"));
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguageText.setText((CharSequence) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels.get("lblTargetLanguageButton"));
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).submitText.setText((CharSequence) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels.get("lblEditWordSubmit"));
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).skipText.setText((CharSequence) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels.get("lblGameSkip"));
                // The dialog is dismissed only when showing, because onPreExecute skips show()
                // while the activity is finishing.
                if (((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).isShowing()) {
                    ((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).dismiss();
                }
                // The submit button is animated only while a base or target language change is in
                // progress.
                if (((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getBoolean("IS_CHANGE_BASE_LANG", false) || ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).submitButton.setAnimation(AnimationUtils.loadAnimation(((SwitchLingo) ((LanguageLoadParams) this.payload).activity), R.anim.submit_btn_zoomin));
                }
                // This block is skipped only when both remove-ads and the global subscription are
                // owned. A negative counter is raised by one, so -2 becomes -1; any value of 0 or
                // more resets it to 0.
                if (!((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getBoolean("to_check_remove_ads_inapp", false) || !((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getBoolean("subs_for_global_package", false)) {
                    int factCounter = ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SP_APP_FACT_COUNTER", 0);
                    SharedPreferences navigationPreferences = ActionBarWithNavigationActivity.userPrefs;
                    SharedPreferences.Editor editor;
                    if (factCounter < 0) {
                        System.out.println("Fact interval below");
                        editor = ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putInt("SP_APP_FACT_COUNTER", ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SP_APP_FACT_COUNTER", 0) + 1);
                    } else {
                        System.out.println("Fact called");
                        editor = ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putInt("SP_APP_FACT_COUNTER", 0);
                    }
                    editor.apply();
                }
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages = WordDatabase.getInstance(((SwitchLingo) ((LanguageLoadParams) this.payload).activity)).getLanguages(((SwitchLingo) ((LanguageLoadParams) this.payload).activity), ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getString("SELECT_BASE_LANG_NAME", null));
                ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages = WordDatabase.getInstance(((SwitchLingo) ((LanguageLoadParams) this.payload).activity)).getLanguages(((SwitchLingo) ((LanguageLoadParams) this.payload).activity), ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getString("SELECT_BASE_LANG_NAME", null));
                // An entry named english, compared without case, is removed from both lists at the
                // same index i.
                for (int i = 0; i < ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.size(); i++) {
                    DebugLog.log(new StringBuilder("base language name : "), ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i)).name, System.out);
                    if (((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i)).name.equalsIgnoreCase("english")) {
                        ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.remove(i);
                        ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.remove(i);
                    }
                }
                SwitchLingo switchLingo = (SwitchLingo) ((LanguageLoadParams) this.payload).activity;
                // When the stored target and base names match ignoring case, the target button
                // shows the generic label text, both_target_and_base_same is set true and
                // calling_for_target_language false. Otherwise the target whose id matches
                // target_language_id is shown by its local name and unlocked.
                if (switchLingo.preferences.getString("target_language_name", null).equalsIgnoreCase(((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getString("SELECT_BASE_LANG_NAME", null))) {
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguageName.setText(SwitchLingo.formatLabel((String) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).labels.get("lblTargetLanguageButton")));
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putBoolean("both_target_and_base_same", true).apply();
                    ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).editor.putBoolean("calling_for_target_language", false).apply();
                    for (int i2 = 0; i2 < ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.size(); i2++) {
                        // Upper-casing with Locale.ENGLISH keeps the store key independent of the
                        // device locale, where default-locale casing of letters such as i can
                        // differ.
                        if (((SwitchLingo) ((LanguageLoadParams) this.payload).activity).purchaseStore.isStored(((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i2)).name.toUpperCase(Locale.ENGLISH))) {
                            ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i2)).unlocked = true;
                        }
                        // Any non-zero subscription count unlocks every target language, whatever
                        // the purchase store holds.
                        if (((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("subs_for_target_lang_purchased_count", 0) != 0) {
                            ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i2)).unlocked = true;
                        }
                    }
                } else {
                    for (int i3 = 0; i3 < ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.size(); i3++) {
                        DebugLog.log(new StringBuilder("lang id target : ").append(((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SELECT_BASE_LANG_ID", 0)).append(" "), ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).id, System.out);
                        if (((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).id == ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("target_language_id", 0)) {
                            ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguageName.setText(SwitchLingo.formatLabel(((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).localName));
                            ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).unlocked = true;
                        }
                        if (((SwitchLingo) ((LanguageLoadParams) this.payload).activity).purchaseStore.isStored(((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).name.toUpperCase(Locale.ENGLISH))) {
                            ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).unlocked = true;
                        }
                        if (((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("subs_for_target_lang_purchased_count", 0) != 0) {
                            ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages.get(i3)).unlocked = true;
                        }
                    }
                }
                // Sorting happens after unlock flags are set, so the comparator can see them; the
                // base list gets its own comparator argument later.
                Collections.sort(((SwitchLingo) ((LanguageLoadParams) this.payload).activity).targetLanguages, new LanguageComparator(5));
                for (int i4 = 0; i4 < ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.size(); i4++) {
                    DebugLog.log(new StringBuilder("base language name : "), ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i4)).name, System.out);
                    System.out.println("lang id : " + ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SELECT_BASE_LANG_ID", 0) + " " + ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i4)).id + " " + ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", ""));
                    // The base label shows the local name of the entry whose id equals
                    // SELECT_BASE_LANG_ID; with no match the text keeps its previous value.
                    if (((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i4)).id == ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("SELECT_BASE_LANG_ID", 0)) {
                        DebugLog.log(new StringBuilder("lang name :"), ((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i4)).localName, System.out);
                        ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguageName.setText(SwitchLingo.formatLabel(((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i4)).localName));
                    }
                }
                // Drops the entry whose id equals target_language_id, so the base list no longer
                // offers the language already chosen as target.
                for (int i5 = 0; i5 < ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.size(); i5++) {
                    if (((LanguageItem) ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.get(i5)).id == ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).preferences.getInt("target_language_id", 0)) {
                        ((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages.remove(i5);
                    }
                }
                Collections.sort(((SwitchLingo) ((LanguageLoadParams) this.payload).activity).baseLanguages, new LanguageComparator(4));
                break;
            // The overlay, resume button and paused view are set to 4, View.INVISIBLE. The new
            // timer first fires after 500 ms and then every 1000 ms; showNextQuestion runs after
            // the timer is scheduled, so the first tick can fall during the first question.
            case 4:
                ((GuessWordFragment) this.payload).progressDialog.dismiss();
                ((GuessWordFragment) this.payload).isLoading = false;
                ((GuessWordFragment) this.payload).transparentImage.setVisibility(4);
                ((GuessWordFragment) this.payload).resumeButton.setVisibility(4);
                ((GuessWordFragment) this.payload).pausedView.setVisibility(4);
                ((GuessWordFragment) this.payload).timer = new Timer();
                ((GuessWordFragment) this.payload).timer.scheduleAtFixedRate(new UiDelayTask(this, 3), 500L, 1000L);
                ((GuessWordFragment) this.payload).showNextQuestion();
                break;
            // Mode 5 hides the same kind of views as mode 4 but schedules no timer, so this screen
            // runs without a per-second tick.
            case 5:
                ((GuessWordFragment2) this.payload).progressDialog.dismiss();
                ((GuessWordFragment2) this.payload).isLoading = false;
                ((GuessWordFragment2) this.payload).transparentImage.setVisibility(4);
                ((GuessWordFragment2) this.payload).resumeButton.setVisibility(4);
                ((GuessWordFragment2) this.payload).pausedText.setVisibility(4);
                ((GuessWordFragment2) this.payload).showNextQuestion();
                break;
            case 6:
                // AsyncTask's own onPostExecute does nothing, so this call has no effect on the
                // result.
                super.onPostExecute(result);
                ((ImageMatchChallengeFragment) this.payload).progressDialog.dismiss();
                // The ^ true terms negate the two tests: the no-internet dialog is shown only when
                // the device is offline and the complete flag has not been stored. With the flag
                // set, images are loaded even offline.
                if (((AppDataManager.isNetworkConnected(((ImageMatchChallengeFragment) this.payload).activity) ^ true) && (((ImageMatchChallengeFragment) this.payload).prefs.getBoolean("complete", false) ^ true))) {
                    ((ImageMatchChallengeFragment) this.payload).showNoInternetDialog();
                    break;
                } else {
                    ((ImageMatchChallengeFragment) this.payload).currentIndex = 0;
                    // The network test is repeated for every image, so losing connectivity midway
                    // shows the dialog and stops the loop, leaving later image views without
                    // pictures or listeners.
                    int i6 = 0;
                    while (i6 < ((ImageMatchChallengeFragment) this.payload).imageViews.length) {
                        if ((AppDataManager.isNetworkConnected(((ImageMatchChallengeFragment) this.payload).activity) ^ true) && (((ImageMatchChallengeFragment) this.payload).prefs.getBoolean("complete", false) ^ true)) {
                            ((ImageMatchChallengeFragment) this.payload).showNoInternetDialog();
                            return;
                        }
                        WordPair wordPair = (WordPair) ((ImageMatchChallengeFragment) this.payload).cards.get(i6);
                        System.out.println(wordPair.imageName);
                        ((ImageMatchChallengeFragment) this.payload).loadedImageNames.add(wordPair.imageName);
                        ((ImageMatchChallengeFragment) this.payload).imageViews[i6].setOnClickListener(new QuizClickHandler((ImageMatchChallengeFragment) this.payload, 3, 0));
                        // A file at voicePath plus the image name is used when present; otherwise
                        // the image is fetched remotely with each space replaced by %20, so "red
                        // apple.png" is requested as "red%20apple.png". The two sources get
                        // different completion callbacks.
                        File file = new File(((ImageMatchChallengeFragment) this.payload).voicePath + wordPair.imageName);
                        ImageRequest request;
                        if (file.exists()) {
                            request = ImageLoader.get().loadFile(file);
                            request.tag("ImageMatchGametag");
                            request.into(((ImageMatchChallengeFragment) this.payload).imageViews[i6], new MultiTaskHandler((ImageMatchChallengeFragment) this.payload, 6));
                        } else {
                            request = ImageLoader.get().loadUrl("https://storage.googleapis.com/media_bucket/" + wordPair.imageName.replaceAll(" ", "%20"));
                            request.tag("ImageMatchGametag");
                            request.into(((ImageMatchChallengeFragment) this.payload).imageViews[i6], new QuizGameCallbacks((ImageMatchChallengeFragment) this.payload));
                        }
                        // A new Handler is created per image on the UI thread, so one DelayedTask
                        // is posted 2000 ms later for every image view.
                        new Handler().postDelayed(new DelayedTask((ImageMatchChallengeFragment) this.payload, 21), 2000L);
                        i6++;
                    }
                    break;
                }
            // Mode 7 repeats mode 6 for ImageMatchGameFragment, resetting tickCount instead of
            // currentIndex, recording names in optionList and using its own click and load
            // callbacks.
            case 7:
                super.onPostExecute(result);
                ((ImageMatchGameFragment) this.payload).progressDialog.dismiss();
                if (((AppDataManager.isNetworkConnected(((ImageMatchGameFragment) this.payload).activity) ^ true) && (((ImageMatchGameFragment) this.payload).pref.getBoolean("complete", false) ^ true))) {
                    ((ImageMatchGameFragment) this.payload).showInternetErrorDialog();
                    break;
                } else {
                    ((ImageMatchGameFragment) this.payload).tickCount = 0;
                    int i7 = 0;
                    while (i7 < ((ImageMatchGameFragment) this.payload).imageViews.length) {
                        if ((AppDataManager.isNetworkConnected(((ImageMatchGameFragment) this.payload).activity) ^ true) && (((ImageMatchGameFragment) this.payload).pref.getBoolean("complete", false) ^ true)) {
                            ((ImageMatchGameFragment) this.payload).showInternetErrorDialog();
                            return;
                        }
                        WordPair wordPair2 = (WordPair) ((ImageMatchGameFragment) this.payload).questionList.get(i7);
                        System.out.println(wordPair2.imageName);
                        ((ImageMatchGameFragment) this.payload).optionList.add(wordPair2.imageName);
                        ((ImageMatchGameFragment) this.payload).imageViews[i7].setOnClickListener(new WordMatchOptionListener((ImageMatchGameFragment) this.payload, 3, 0));
                        File file2 = new File(((ImageMatchGameFragment) this.payload).voicePath + wordPair2.imageName);
                        ImageRequest request2;
                        if (file2.exists()) {
                            request2 = ImageLoader.get().loadFile(file2);
                            request2.tag("ImageMatchGametag");
                            request2.into(((ImageMatchGameFragment) this.payload).imageViews[i7], new MultiTypeDelegate((ImageMatchGameFragment) this.payload, 2));
                        } else {
                            request2 = ImageLoader.get().loadUrl("https://storage.googleapis.com/media_bucket/" + wordPair2.imageName.replaceAll(" ", "%20"));
                            request2.tag("ImageMatchGametag");
                            request2.into(((ImageMatchGameFragment) this.payload).imageViews[i7], new HintTouchListener((ImageMatchGameFragment) this.payload));
                        }
                        new Handler().postDelayed(new DelayedTask((ImageMatchGameFragment) this.payload, 24), 2000L);
                        i7++;
                    }
                    break;
                }
            case 8:
                ((ScrambleGameFragment) this.payload).loadingDialog.dismiss();
                ((ScrambleGameFragment) this.payload).isLoading = false;
                ((ScrambleGameFragment) this.payload).overlayImage.setVisibility(4);
                ((ScrambleGameFragment) this.payload).btnResume.setVisibility(4);
                ((ScrambleGameFragment) this.payload).pausedView.setVisibility(4);
                ((ScrambleGameFragment) this.payload).countdownTimer = new Timer();
                ((ScrambleGameFragment) this.payload).countdownTimer.scheduleAtFixedRate(new UiDelayTask(this, 9), 500L, 1000L);
                ((ScrambleGameFragment) this.payload).showNextQuestion();
                break;
            case 9:
                ((ScrambleFragment) this.payload).progressDialog.dismiss();
                ((ScrambleFragment) this.payload).isLoading = false;
                ((ScrambleFragment) this.payload).transparentImage.setVisibility(4);
                ((ScrambleFragment) this.payload).resumeButton.setVisibility(4);
                ((ScrambleFragment) this.payload).pausedText.setVisibility(4);
                ((ScrambleFragment) this.payload).showQuestion();
                break;
            // Words are placed in fetched order first and the list is then shuffled, so answers on
            // the option views no longer line up with the words above them. With pairs A, B, C
            // shown in that order, a shuffle to C, A, B puts C's answer under word A.
            case 10:
                super.onPostExecute(result);
                ((WordMatchChallengeFragment) this.payload).progressDialog.dismiss();
                for (int i8 = 0; i8 < ((WordMatchChallengeFragment) this.payload).wordViews.length; i8++) {
                    WordPair wordPair3 = (WordPair) ((WordMatchChallengeFragment) this.payload).wordPairs.get(i8);
                    System.out.println(wordPair3.word);
                    ((WordMatchChallengeFragment) this.payload).wordViews[i8].setText(wordPair3.word);
                    ((WordMatchChallengeFragment) this.payload).wordViews[i8].setOnClickListener(new AnswerClickListener((WordMatchChallengeFragment) this.payload, 3, 0));
                }
                Collections.shuffle(((WordMatchChallengeFragment) this.payload).wordPairs);
                for (int i9 = 0; i9 < ((WordMatchChallengeFragment) this.payload).optionViews.length; i9++) {
                    ((WordMatchChallengeFragment) this.payload).optionViews[i9].setText(((WordPair) ((WordMatchChallengeFragment) this.payload).wordPairs.get(i9)).answer);
                }
                ((WordMatchChallengeFragment) this.payload).leftTime = 50;
                ((WordMatchChallengeFragment) this.payload).totalTime = 50;
                // The preference defaults to true and is stored false right away, so the hint
                // appears once per install. While it is shown no countdown timer starts;
                // resetOnResume is set instead.
                if (((WordMatchChallengeFragment) this.payload).prefs.getBoolean("HINT_CALL_FOR_TEXT_MATCH_CHALLENGE", true)) {
                    ((WordMatchChallengeFragment) this.payload).prefsEditor.putBoolean("HINT_CALL_FOR_TEXT_MATCH_CHALLENGE", false).apply();
                    ((WordMatchChallengeFragment) this.payload).hintBuilder = new HintBuilder(((WordMatchChallengeFragment) this.payload).activity);
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.text = (String) ((WordMatchChallengeFragment) this.payload).labels.get("lblWordHintFirst");
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.position = 2;
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.style = 1;
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.target = ((WordMatchChallengeFragment) this.payload).wordViews[0];
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.listener = new MultiTaskHandler((WordMatchChallengeFragment) this.payload, 10);
                    ((WordMatchChallengeFragment) this.payload).getClass();
                    ((WordMatchChallengeFragment) this.payload).hintBuilder.build().show();
                    ((WordMatchChallengeFragment) this.payload).resetOnResume = true;
                    break;
                } else {
                    ((WordMatchChallengeFragment) this.payload).countdownTimer = new Timer();
                    ((WordMatchChallengeFragment) this.payload).countdownTimer.scheduleAtFixedRate(new UiDelayTask((WordMatchChallengeFragment) this.payload, 13), 500L, 1000L);
                    break;
                }
            // Mode 11 repeats mode 10 for WordMatchFragment: words first, shuffle, then answers,
            // with currentRound set to 1 and the one-time hint keyed by
            // HINT_CALL_FOR_TEXT_MATCH_GAME.
            case 11:
                super.onPostExecute(result);
                ((WordMatchFragment) this.payload).progressDialog.dismiss();
                for (int i10 = 0; i10 < ((WordMatchFragment) this.payload).imageViews.length; i10++) {
                    WordPair wordPair4 = (WordPair) ((WordMatchFragment) this.payload).wordPairs.get(i10);
                    System.out.println(wordPair4.word);
                    ((WordMatchFragment) this.payload).imageViews[i10].setText(wordPair4.word);
                    ((WordMatchFragment) this.payload).imageViews[i10].setOnClickListener(new GameButtonListener((WordMatchFragment) this.payload, 3, 0));
                }
                Collections.shuffle(((WordMatchFragment) this.payload).wordPairs);
                for (int i11 = 0; i11 < ((WordMatchFragment) this.payload).optionViews.length; i11++) {
                    ((WordMatchFragment) this.payload).optionViews[i11].setText(((WordPair) ((WordMatchFragment) this.payload).wordPairs.get(i11)).answer);
                }
                ((WordMatchFragment) this.payload).currentRound = 1;
                // When the hint is shown, no countdown starts here and wasHidden is set; otherwise
                // a timer ticks every 1000 ms after a 500 ms delay.
                if (((WordMatchFragment) this.payload).preferences.getBoolean("HINT_CALL_FOR_TEXT_MATCH_GAME", true)) {
                    ((WordMatchFragment) this.payload).preferencesEditor.putBoolean("HINT_CALL_FOR_TEXT_MATCH_GAME", false).apply();
                    ((WordMatchFragment) this.payload).hintBuilder = new HintBuilder(((WordMatchFragment) this.payload).activity);
                    ((WordMatchFragment) this.payload).hintBuilder.text = (String) ((WordMatchFragment) this.payload).labels.get("lblWordHintFirst");
                    ((WordMatchFragment) this.payload).hintBuilder.position = 2;
                    ((WordMatchFragment) this.payload).hintBuilder.style = 1;
                    ((WordMatchFragment) this.payload).hintBuilder.target = ((WordMatchFragment) this.payload).imageViews[0];
                    ((WordMatchFragment) this.payload).hintBuilder.listener = new MultiTypeDelegate((WordMatchFragment) this.payload, 5);
                    ((WordMatchFragment) this.payload).hint = ((WordMatchFragment) this.payload).hintBuilder.build();
                    ((WordMatchFragment) this.payload).hint.show();
                    ((WordMatchFragment) this.payload).wasHidden = true;
                    break;
                } else {
                    ((WordMatchFragment) this.payload).countdownTimer = new Timer();
                    ((WordMatchFragment) this.payload).countdownTimer.scheduleAtFixedRate(new UiDelayTask((WordMatchFragment) this.payload, 14), 500L, 1000L);
                    break;
                }
        }
    }

    /**
     * Modes 0 to 13 do their work in runWork and return null; any other mode, which in practice is
     * 14 from the AdUrlLoader constructor, returns the built ad URL string.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                runWork();
                return null;
            default:
                // Waits at most 1000 ms for the signal future. On interruption, failure or timeout
                // the error is passed to zzcbn.zzk and signalProcessor keeps whatever value it
                // held before.
                try {
                    ((AdUrlLoader) this.payload).signalProcessor = (zzasi) ((AdUrlLoader) this.payload).signalFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    zzcbn.zzk("", e);
                }
                AdUrlLoader adUrlLoader = (AdUrlLoader) this.payload;
                adUrlLoader.getClass();
                // The query, pubId and mappver parameters are added first, followed by every entry
                // of extraParams in the map's own iteration order.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) zzbej.zzd.zze());
                AdRequestParams adRequestParams = adUrlLoader.requestParams;
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.pubId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.mappVersion);
                Map map = (Map) adRequestParams.extraParams;
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                Uri build = builder.build();
                zzasi processor = adUrlLoader.signalProcessor;
                // Without a processor the unprocessed URI is used. If zzb throws zzasj, the error
                // goes to zzcbn.zzk and build still holds the URI as it was before the call.
                if (processor != null) {
                    try {
                        build = processor.zzb(build, adUrlLoader.context);
                    } catch (zzasj e) {
                        zzcbn.zzk("Unable to process ad data", e);
                    }
                }
                // The returned string becomes the result that onPostExecute case 14 loads into the
                // WebView.
                return androidx.activity.d_2.y(adUrlLoader.zzq(), "#", build.getEncodedQuery());
        }
    }

    /**
     * Mode 0 calls onProcessingFinished here as well as after normal completion, so the queue
     * owner is told the processing has ended either way.
     */
    @Override
    public final void onCancelled(Object result) {
        switch (this.mode) {
            default:
                super.onCancelled(result);
                break;
            case 0:
                ((ActionQueue) this.payload).onProcessingFinished();
                break;
        }
    }

    /**
     * Modes 0, 1 and 3 to 11 go to applyResult. Mode 14 loads the URL only when both the WebView
     * and the URL are non-null; modes 2, 12 and 13 fall to the superclass, which does nothing.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: applyResult((Void) result);
                break;
            case 1: applyResult((Void) result);
                break;
            case 3: applyResult((Void) result);
                break;
            case 4: applyResult((Void) result);
                break;
            case 5: applyResult((Void) result);
                break;
            case 6: applyResult((Void) result);
                break;
            case 7: applyResult((Void) result);
                break;
            case 8: applyResult((Void) result);
                break;
            case 9: applyResult((Void) result);
                break;
            case 10: applyResult((Void) result);
                break;
            case 11: applyResult((Void) result);
                break;
            case 14: {
                AdUrlLoader adUrlLoader = (AdUrlLoader) payload;
                String url = (String) result;
                WebView webView = adUrlLoader.webView;
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                return;
            }
            default:
                super.onPostExecute(result);
                break;
        }

    }

    /**
     * Runs on the UI thread before doInBackground; each dialog is stored on the payload so
     * applyResult can dismiss it. Dialogs are indeterminate and cancelable by back, and only mode
     * 1 also allows dismissal by touching outside.
     */
    @Override
    public final void onPreExecute() {
        int action = this.mode;
        switch(action){
            case 1: {
                PotpurriTableActivity activity = (PotpurriTableActivity) payload;
                // Mode 1 lets the dialog be dismissed both by back and by touching outside it,
                // unlike the quiz modes below.
                activity.progressDialog = ProgressDialog.show((Context) activity, (CharSequence) null, (CharSequence) activity.labels.get("msgDataLoading"), true);
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.setCanceledOnTouchOutside(true);
                super.onPreExecute();
                return;
            }
            // Mode 3 reuses the dialog already held by LanguageLoadParams and shows it only while
            // the activity is not finishing; any failure during setup is printed, and the task
            // still proceeds.
            case 3: {
                try {
                    ((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).setCancelable(true);
                    ((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).setCanceledOnTouchOutside(false);
                    ((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).setMessage("loading..");
                    if (!((SwitchLingo) ((LanguageLoadParams) this.payload).activity).isFinishing()) {
                        ((ProgressDialog) ((LanguageLoadParams) this.payload).progressDialog).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
                return;
            }
            case 4:{
                GuessWordFragment guessWordFragment = (GuessWordFragment) payload;
                guessWordFragment.progressDialog = ProgressDialog.show((Context) guessWordFragment.activity, (CharSequence) null, (CharSequence) guessWordFragment.strings.get("msgDataLoading"), true);
                guessWordFragment.progressDialog.setCancelable(true);
                guessWordFragment.progressDialog.setCanceledOnTouchOutside(false);
                // 0 is View.VISIBLE; the overlay stays shown during loading and applyResult sets
                // it back to 4, View.INVISIBLE.
                guessWordFragment.transparentImage.setVisibility(0);
                super.onPreExecute();
                return;
            }
            case 5:{
                GuessWordFragment2 guessWordFragment2 = (GuessWordFragment2) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) guessWordFragment2.activity, (CharSequence) null, (CharSequence) guessWordFragment2.labels.get("msgDataLoading"), true);
                guessWordFragment2.progressDialog = dialog;
                dialog.setCancelable(true);
                guessWordFragment2.progressDialog.setCanceledOnTouchOutside(false);
                guessWordFragment2.transparentImage.setVisibility(0);
                super.onPreExecute();
                return;
            }
            // The image and word match modes show only the dialog and change no overlay view
            // before loading.
            case 6:{
                ImageMatchChallengeFragment imageMatchChallengeFragment = (ImageMatchChallengeFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) imageMatchChallengeFragment.activity, (CharSequence) null, (CharSequence) imageMatchChallengeFragment.labelMap.get("msgDataLoading"), true);
                imageMatchChallengeFragment.progressDialog = dialog;
                dialog.setCancelable(true);
                imageMatchChallengeFragment.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                return;
            }
            case 7:{
                ImageMatchGameFragment imageMatchGameFragment = (ImageMatchGameFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) imageMatchGameFragment.activity, (CharSequence) null, (CharSequence) imageMatchGameFragment.labels.get("msgDataLoading"), true);
                imageMatchGameFragment.progressDialog = dialog;
                dialog.setCancelable(true);
                imageMatchGameFragment.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                return;
            }
            case 8: {
                ScrambleGameFragment scrambleGameFragment = (ScrambleGameFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) scrambleGameFragment.activity, (CharSequence) null, (CharSequence) scrambleGameFragment.labels.get("msgDataLoading"), true);
                scrambleGameFragment.loadingDialog = dialog;
                dialog.setCancelable(true);
                scrambleGameFragment.loadingDialog.setCanceledOnTouchOutside(false);
                scrambleGameFragment.overlayImage.setVisibility(0);
                super.onPreExecute();
                return;
            }
            case 9: {
                ScrambleFragment scrambleFragment = (ScrambleFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) scrambleFragment.activity, (CharSequence) null, (CharSequence) scrambleFragment.labels.get("msgDataLoading"), true);
                scrambleFragment.progressDialog = dialog;
                dialog.setCancelable(true);
                scrambleFragment.progressDialog.setCanceledOnTouchOutside(false);
                scrambleFragment.transparentImage.setVisibility(0);
                super.onPreExecute();
                return;
            }
            case 10: {
                WordMatchChallengeFragment wordMatchChallengeFragment = (WordMatchChallengeFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) wordMatchChallengeFragment.activity, (CharSequence) null, (CharSequence) wordMatchChallengeFragment.labels.get("msgDataLoading"), true);
                wordMatchChallengeFragment.progressDialog = dialog;
                dialog.setCancelable(true);
                wordMatchChallengeFragment.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                return;
            }
            case 11:{
                WordMatchFragment wordMatchFragment = (WordMatchFragment) payload;
                ProgressDialog dialog = ProgressDialog.show((Context) wordMatchFragment.activity, (CharSequence) null, (CharSequence) wordMatchFragment.labels.get("msgDataLoading"), true);
                wordMatchFragment.progressDialog = dialog;
                dialog.setCancelable(true);
                wordMatchFragment.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                return;
            }
            default:  super.onPreExecute();
        }
    }

    /**
     * Mode 12: runWork either starts the three-part Firestore migration or reports success at
     * once, depending on isMigrateAnonymousBasedData.
     */
    public LoadTask(MigrateAnonymousUserDataToPrimary migrateAnonymousUserDataToPrimary) {
        this(migrateAnonymousUserDataToPrimary, 12);
    }

    /**
     * Mode 14 is the only mode that takes the ad URL branch of doInBackground and the WebView
     * branch of onPostExecute.
     */
    public LoadTask(AdUrlLoader adUrlLoader) {
        this(adUrlLoader, 14);
    }

    /**
     * Mode 13 is passed to runWork by doInBackground, and runWork's switch has no case for it.
     */
    public LoadTask(SyncCrossAppFirebaseService syncCrossAppFirebaseService) {
        this(syncCrossAppFirebaseService, 13);
    }

    /**
     * Mode 6 loads image match words for the challenge fragment and fills its image views in
     * applyResult.
     */
    public LoadTask(ImageMatchChallengeFragment imageMatchChallengeFragment) {
        this(imageMatchChallengeFragment, 6);
    }

    public LoadTask(ImageMatchGameFragment imageMatchGameFragment) {
        this(imageMatchGameFragment, 7);
    }

    /**
     * Mode 10 loads random word pairs for the challenge fragment, with a 50-second time limit set
     * in applyResult.
     */
    public LoadTask(WordMatchChallengeFragment wordMatchChallengeFragment) {
        this(wordMatchChallengeFragment, 10);
    }

    public LoadTask(WordMatchFragment wordMatchFragment) {
        this(wordMatchFragment, 11);
    }
}

/*
 * Handles three clicks, chosen by the action code given to the constructor, with the three Object
 * arguments cast to different types in each case. Code 0 turns voice input on or off for a word
 * row of a WordsAdapter and keeps that state in the call_to_listener preference. Code 1 plays the
 * word's audio file from the extraction folder through the adapter's single MediaPlayer, and the
 * adapter's isHighlighted flag blocks a second play while one is running. Any other code creates a
 * custom category from a dialog's text field: it checks the name, stores the category locally,
 * saves the selected words, and sends a quick-list entry when a user id is present.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import callbacks.AudioPlayerController;
import app.listeners.MediaCompletionListener;
import quicklist.QuickListEntry;
import ui.DrawableUtils;
import app.words.AppDataManager;
import app.words.CategorySaveListener;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.textfield.TextInputEditText;

import analytics.AnalyticsTracker;
import helpers.DebugLog;
import model.WordEntry;
import rpc.core.ParcelReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class WordActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the microphone, 1 for audio playback, and any other
     * value for category creation.
     */
    public final int action;
    public final Object target;
    public final Object data;
    public final Object holder;

    public WordActionClickListener(Object target, Object data, Object holder, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String selectedIds = null;
        int action = this.action;
        Object holder = this.holder;
        Object data = this.data;
        Object target = this.target;
        int index = 0;
        switch (action) {
            case 0: {
                WordsAdapter adapter = (WordsAdapter) target;
                // A word that is not free (isSample other than 1) only shows the locked or
                // premium prompt, unless the adapter is in edit mode.
                if (!adapter.isEditMode && ((WordEntry) data).isSample != 1) {
                    WordsAdapter.showLockedOrPremium(adapter);
                    break;
                } else {
                    AnalyticsTracker.getInstance(adapter.context).getClass();
                    AnalyticsTracker.logEvent("user_action", "microphone_button_clicked", "from_words_detail");
                    SharedPreferences prefs = adapter.prefs;
                    // The saved preference, not the view, decides whether this click starts or
                    // stops listening, so the button works as a toggle across redraws.
                    boolean listening = prefs.getBoolean("call_to_listener", false);
                    AudioPlayerController controller = adapter.callback;
                    SharedPreferences.Editor editor;
                    if (!listening) {
                        System.out.println("error msg callback.askInputToUserAudio ");
                        // A Serbian target language matches the spoken text against the phonetic
                        // form, and any other language against the rendering.
                        boolean isSerbian = prefs.getString("target_language_name", "")
                                .equalsIgnoreCase("serbian");
                        WordEntry entry = (WordEntry) data;
                        String wordName = isSerbian ? entry.phonetic : entry.rendering;
                        controller.askInputToUserAudio(((WordViewHolder) holder).insideImage, wordName);
                        editor = adapter.prefsEditor.putBoolean("call_to_listener", true);
                    } else {
                        System.out.println("error msg callback.cancelListener ");
                        controller.cancelListener();
                        editor = adapter.prefsEditor.putBoolean("call_to_listener", false);
                    }
                    // commit writes the preference at once, so the next click reads the state it
                    // set.
                    editor.commit();
                    break;
                }
            }
            case 1: {
                WordsAdapter adapter = (WordsAdapter) target;
                // A running listener is cancelled before anything else, even when the word is
                // locked.
                if (adapter.prefs.getBoolean("is_listener_on", false)) {
                    adapter.callback.cancelListener();
                }
                if (!adapter.isEditMode && ((WordEntry) data).isSample != 1) {
                    WordsAdapter.showLockedOrPremium(adapter);
                    break;
                } else {
                    Context context = adapter.context;
                    AnalyticsTracker.getInstance(context).getClass();
                    AnalyticsTracker.logEvent("user_action", "word_play_button_clicked", "from_words_detail");
                    // While audio downloads are still pending, the click only records the
                    // analytics event.
                    if (!AppDataManager.isAudioDownloadPending) {
                        // isHighlighted tells whether playback is already running, and a second
                        // tap only shows the stop message.
                        boolean highlighted = adapter.isHighlighted;
                        HashMap labels = adapter.lockedLabels;
                        if (!highlighted) {
                            String audioName = ((WordEntry) data).audioName;
                            DebugLog.log("Target audio name :- ", audioName, System.out);
                            try {
                                ((WordsAdapter) target).isHighlighted = true;
                                ((WordViewHolder) holder).audioButton.setImageDrawable(
                                        DrawableUtils.getDrawable(((WordsAdapter) target).context, R.drawable.ic_audio));
                                // The path is the extractionPath preference, then voice/, then the
                                // word's audio name; for example, an audio name of a1.mp3 gives
                                // extractionPath plus voice/a1.mp3.
                                File file = new File(((WordsAdapter) target).context
                                        .getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                        .getString("extractionPath", "") + "voice/" + audioName);
                                System.out.println("Target audio name :- " + file);
                                if (file.exists()) {
                                    Uri uri = Uri.fromFile(file);
                                    // Releases the previous player before creating a new one, so
                                    // the adapter holds only one player, and the callback gets the
                                    // same instance.
                                    if (((WordsAdapter) target).player != null) {
                                        ((WordsAdapter) target).player.release();
                                        ((WordsAdapter) target).player = null;
                                    }
                                    ((WordsAdapter) target).player = MediaPlayer.create(((WordsAdapter) target).context, uri);
                                    ((WordsAdapter) target).callback.setMediaPlayer(((WordsAdapter) target).player);
                                    ((WordsAdapter) target).player.setOnCompletionListener(new MediaCompletionListener(this, 6));
                                    ((WordsAdapter) target).player.start();
                                } else {
                                    // A missing file prompts for the language download and sets
                                    // the flag and icon back so the word can be tried again.
                                    AppDataManager.showDownloadPrompt(((WordsAdapter) target).context, AppDataManager.targetLanguageName);
                                    ((WordsAdapter) target).isHighlighted = false;
                                    ((WordViewHolder) holder).audioButton.setImageDrawable(
                                            DrawableUtils.getDrawable(((WordsAdapter) target).context, R.drawable.ic_audio_new));
                                }
                            } catch (IllegalArgumentException | SecurityException | IllegalStateException ex1) {
                                adapter.isHighlighted = false;
                                ((WordViewHolder) holder).audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
                                ex1.printStackTrace();
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                                AppDataManager.showLongToast(context, (String) labels.get("msgAudioNotFound"));
                                adapter.isHighlighted = false;
                                ((WordViewHolder) holder).audioButton.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_audio_new));
                            }
                        } else {
                            AppDataManager.showLongToast(context, (String) labels.get("msgStopAudioOfTurboPlay"));
                        }
                    }
                    break;
                }
            }
            default: {
                WordsSelectionActivity activity = (WordsSelectionActivity) target;
                AnalyticsTracker.getInstance(activity).getClass();
                AnalyticsTracker.logEvent("create_custom_category_button_clicked");
                String rawName = ((TextInputEditText) data).getText().toString();
                System.out.println(androidx.activity.d_2.u("Staple new category name :- ", rawName, " - ")
                        .append(rawName.length()).toString());
                // Removes runs of carriage returns and line feeds and then trims, so " Food\n"
                // becomes "Food".
                String trimmedName = rawName.replaceAll("[\\\r\\\n]+", "").trim();
                System.out.println(androidx.activity.d_2.u("Staple new category name after trim :- ", trimmedName, " - ")
                        .append(trimmedName.length()).toString());
                HashMap labelMap;
                String labelKey;
                if (!trimmedName.equalsIgnoreCase("")) {
                    ArrayList list = activity.unusedWordList;
                    if (list != null && list.size() > 0) {
                        // Compares the name with every string in unusedWordList, ignoring case.
                        // The flag is reset before the toast so the next attempt starts clear.
                        for (int j = 0; j < activity.unusedWordList.size(); j++) {
                            if (((String) activity.unusedWordList.get(j)).equalsIgnoreCase(trimmedName)) {
                                activity.unusedFlag = true;
                            }
                        }
                        if (activity.unusedFlag) {
                            activity.unusedFlag = false;
                            labelMap = activity.labels;
                            labelKey = "msgAlreadyExist";
                            AppDataManager.showLongToast(activity, (String) labelMap.get(labelKey));
                            break;
                        }
                    }
                    Dialog dialog = (Dialog) holder;
                    System.out.println("Staple new category name :- ".concat(trimmedName));
                    AppDataManager.getInstance(activity).getClass();
                    AppDataManager.addCategoryColumn(trimmedName);
                    // The stored id defaults to 100, so the first category saved gets 101. The
                    // value read back from preferences becomes the row's cat_id.
                    activity.prefsEditor.putInt("new_category_id", activity.preferences.getInt("new_category_id", 100) + 1).apply();
                    AppDataManager appData = AppDataManager.getInstance(activity);
                    int newCategoryId = activity.preferences.getInt("new_category_id", 100);
                    appData.getClass();
                    ContentValues values = new ContentValues();
                    values.put("cat_id", Integer.valueOf(newCategoryId));
                    values.put("cat_name", trimmedName);
                    values.put("new_category_status", Integer.valueOf(1));
                    AppDataManager.database.insert("user_staple_category", null, values);
                    activity.saveSelectedWords(trimmedName);
                    // Marks the staples screen to reload its categories the next time it is shown.
                    StaplesPhoneFragment.needsRefresh = true;
                    String userId = AppDataManager.getUserId();
                    if (userId != null) {
                        AppDataManager.getInstance(activity).getClass();
                        ArrayList setIds = AppDataManager.getSetIdsForWord(trimmedName);
                        // Joins the word ids into a comma-separated list
                        for (; index < setIds.size(); index++) {
                            System.out.println("quick list selected words id :- " + setIds.get(index));
                            StringBuilder builder;
                            if (index != 0 || index != setIds.size() - 1) {
                                if (index == 0) {
                                    builder = new StringBuilder("");
                                    builder.append(setIds.get(index));
                                    builder.append(",");
                                } else if (index == setIds.size() - 1) {
                                    builder = DebugLog.concatBuilder(selectedIds, "");
                                    builder.append(setIds.get(index));
                                } else {
                                    builder = DebugLog.concatBuilder(selectedIds, "");
                                    builder.append(setIds.get(index));
                                    builder.append(",");
                                }
                            } else {
                                builder = new StringBuilder("");
                                builder.append(setIds.get(index));
                            }
                            selectedIds = builder.toString();
                        }
                        System.out.println("quick list selected words id :- " + selectedIds);
                        Locale locale;
                        // Locale.ROOT keeps the lowercased name the same on every device locale,
                        // so the entry and the document key match the same text.
                        HashMap quickListMap = new QuickListEntry(1, trimmedName.toLowerCase(locale = Locale.ROOT), selectedIds).toMap();
                        ParcelReader.userDocument(GlobalApplication.firestore, userId).a("quick_list").d(trimmedName.toLowerCase(locale)).e(quickListMap)
                                .addOnCompleteListener(new CategorySaveListener(activity, trimmedName, 1));
                    }
                    // The dialog closes and the activity finishes without waiting for the save
                    // listener attached above.
                    dialog.dismiss();
                    activity.finish();
                    break;
                } else {
                    System.out.println("Staple new category name is null :- ".concat(trimmedName));
                    labelMap = activity.labels;
                    labelKey = "msgEnterCarName";
                    AppDataManager.showLongToast(activity, (String) labelMap.get(labelKey));
                    break;
                }
            }
        }
    }
}

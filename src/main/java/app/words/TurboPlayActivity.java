/*
 * Runs hands-free audio playback over a grid of words. Each playable word's file under the
 * extraction path's voice folder is played through a single MediaPlayer while its grid cell is
 * highlighted. bindViews must run first, since it sets labels and every view the playback methods
 * touch. playNextWord chooses the next playable word from currentPosition. playCurrent plays
 * currentAudioName while wordIndex is below repeatLimit and then advances. resetPlayback ends a
 * session by restoring the grid and controls and zeroing both counters. The purchase and premium
 * flags from the constructor decide which words count as playable.
 */
package app.words;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.n2_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.adapters.WordsAdapter;
import callbacks.TimerSelectionCallback;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.appbar.AppBarLayout;

import ui.DrawableUtils;
import handlers.PopupDismissListener;
import helpers.DebugLog;
import app.config.LanguageConstants;
import app.listeners.ClickActions;
import app.listeners.RepeatPitchPanel;
import model.WordEntry;
import popup.ActionItem;
import popup.ActionPopup;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class TurboPlayActivity extends ActionBarHomeActivity {
    /**
     * Static, so shared by every instance. At the end of the list playNextWord recounts it as the
     * number of words whose isSample is 0.
     */
    public static int unlockedCount;
    public TextView pitchText;
    public ImageView repeatArrow;
    public ImageView repeatButton;
    public ImageView shuffleButton;
    public RepeatPitchPanel pitchController;
    public ImageView pitchButton;
    public RelativeLayout turboRepeatLayout;
    public LinearLayout turboPlayLayout;
    public ToggleButton playToggle;
    public TextView timerSpinner;
    public TextView turboPlayText;
    public TextView shuffleText;
    public TextView repeatText;
    public TextView timerText;
    public TextView playText;
    public File audioFile;
    /**
     * Display strings read by key, such as lblPlay. It is null until bindViews fills it, so
     * resetPlayback and playNextWord need bindViews to have run.
     */
    public HashMap labels;
    public RelativeLayout pitchLayout;
    /**
     * Set in the constructor from isTargetPurchased and the purchased language list. Together with
     * premium and freeMode, it unlocks every word that playNextWord reaches.
     */
    public boolean purchased;
    /**
     * True when either isPremium or subs_for_global_package is set in prefs.
     */
    public boolean premium;
    public boolean initialized;
    /**
     * playCurrent plays only while wordIndex is below this value; with the default 1, only
     * wordIndex 0 plays.
     */
    public int repeatLimit;
    public int turboRepeatCount;
    /**
     * Index into words of the current word. Minus getGridOffset, it also gives that word's child
     * in the grid.
     */
    public int currentPosition;
    /**
     * Zeroed whenever playNextWord starts a word, so the comparison with repeatLimit in
     * playCurrent starts over for each word.
     */
    public int wordIndex;
    /**
     * Gate for both play methods: when false, playCurrent starts nothing and playNextWord only
     * removes the touch listener.
     */
    public boolean playing;
    public String currentAudioName;
    public MediaPlayer mediaPlayer;
    public boolean stopped;
    public boolean freeMode;
    public boolean paused;
    /**
     * When set, reaching the end of words starts a new pass from position 0, but only if the pass
     * just finished started a player.
     */
    public boolean repeatAll;
    /**
     * Applied through PlaybackParams to each new player, and only on API 23 and later.
     */
    public float playbackSpeed;
    /**
     * Set by bindViews from the language names; when true, words whose newWordStatus is 1 are
     * skipped.
     */
    public boolean skipLockedWords;
    /**
     * Set once a player starts in playNextWord and cleared when a repeat pass begins. A pass that
     * plays nothing therefore ends the session instead of restarting forever.
     */
    private boolean playedInPass;
    /**
     * The caller's list of WordEntry. playNextWord writes isSample into its entries, so the caller
     * sees those changes.
     */
    public final ArrayList words;
    public final Activity activity;
    public final RecyclerView recyclerView;
    public final WordsAdapter adapter;
    public final AppBarLayout appBar;
    /**
     * When true, every word is a candidate whatever its isSample, and the end-of-list lock count
     * is skipped.
     */
    public final boolean showAll;
    public final RelativeLayout layout;
    public final SharedPreferences prefs;
    /**
     * A single EmptyTouchListener, removed from the grid on reset and when playNextWord runs while
     * stopped.
     */
    public final EmptyTouchListener scrollListener;

    /**
     * Only stores references and derives purchased and premium from shared preferences; views are
     * looked up later in bindViews.
     */
    public TurboPlayActivity(Activity activity2, ArrayList arrayList, RecyclerView recyclerView2, WordsAdapter sourceAdapter, boolean z, AppBarLayout appBarLayout, boolean z2, RelativeLayout relativeLayout) {
        this.purchased = false;
        this.premium = false;
        this.initialized = false;
        this.repeatLimit = 1;
        this.turboRepeatCount = 1;
        this.currentPosition = 0;
        this.wordIndex = 0;
        this.playing = false;
        this.currentAudioName = "";
        this.mediaPlayer = null;
        this.stopped = false;
        this.freeMode = false;
        this.paused = false;
        this.repeatAll = false;
        this.playbackSpeed = 1.0f;
        this.skipLockedWords = false;
        this.words = arrayList;
        this.activity = activity2;
        this.recyclerView = recyclerView2;
        this.adapter = sourceAdapter;
        this.appBar = appBarLayout;
        this.showAll = z;
        this.freeMode = z2;
        this.layout = relativeLayout;
        this.prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        this.scrollListener = new EmptyTouchListener();
        this.prefs.edit();
        if (this.prefs.getBoolean("isTargetPurchased", false)) {
            this.purchased = true;
        }
        new HashMap();
        // A non-null entry for the upper-case name of target_language_id in
        // purchased_target_language_list marks the target as purchased, whatever isTargetPurchased
        // said.
        HashMap hashMap2 = (HashMap) appContext.getSharedPreferences("purchased_target_language_list", 0).getAll();
        // A null map is replaced by an empty one, so the lookup below simply misses.
        hashMap2 = hashMap2 == null ? new HashMap() : hashMap2;
        WordDatabase.getInstance(appContext).getClass();
        if (hashMap2.get(WordDatabase.getLanguageNameUpper(this.prefs.getInt("target_language_id", 0))) != null) {
            this.purchased = true;
        } else {
            // Without such an entry, a target equal to default_language_id or
            // vedio_watch_target_language_id clears purchased, even if isTargetPurchased set it.
            // For example, target 5 and default 5 gives false. All three ids default to 0, so with
            // none stored they match and purchased is false.
            if (this.prefs.getInt("target_language_id", 0) == this.prefs.getInt("default_language_id", 0)) {
                this.purchased = false;
            }
            if (this.prefs.getInt("target_language_id", 0) == this.prefs.getInt("vedio_watch_target_language_id", 0)) {
                this.purchased = false;
            }
        }
        this.premium = this.prefs.getBoolean("isPremium", false) || this.prefs.getBoolean("subs_for_global_package", false);
    }

    /**
     * Must run before playback or resetPlayback, because it assigns labels, every control view and
     * the pitch panel.
     */
    public final void bindViews() {
        this.labels = getLabels();
        this.turboPlayLayout = (LinearLayout) this.activity.findViewById(R.id.ll_turbo_play);
        this.playToggle = (ToggleButton) this.activity.findViewById(R.id.tbtn_play);
        this.shuffleButton = (ImageView) this.activity.findViewById(R.id.btn_shuffle);
        this.turboPlayText = (TextView) this.activity.findViewById(R.id.tv_turbo_play);
        this.timerSpinner = (TextView) this.activity.findViewById(R.id.spinner_timer);
        this.playText = (TextView) this.activity.findViewById(R.id.tv_play);
        this.shuffleText = (TextView) this.activity.findViewById(R.id.tv_shuffle_txt);
        this.repeatText = (TextView) this.activity.findViewById(R.id.tv_repeat_txt);
        this.timerText = (TextView) this.activity.findViewById(R.id.tv_timer);
        this.turboRepeatLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_turbo_repeat);
        this.repeatButton = (ImageView) this.activity.findViewById(R.id.rl_btn_repeat);
        this.repeatArrow = (ImageView) this.activity.findViewById(R.id.repeat_arrow);
        this.pitchButton = (ImageView) this.activity.findViewById(R.id.pitch_btn);
        this.pitchText = (TextView) this.activity.findViewById(R.id.txt_pitch);
        this.pitchLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_pitch);
        // The panel receives this object and the repeat and pitch views; its own bindViews runs
        // right after construction.
        RepeatPitchPanel controller = new RepeatPitchPanel(this.activity, this.repeatButton, this.repeatArrow, this.pitchButton, this);
        this.pitchController = controller;
        controller.bindViews();
        // Pitch control is hidden below API 23, matching applyPlaybackSpeed, which only sets
        // PlaybackParams from API 23 on.
        if (Build.VERSION.SDK_INT < 23) {
            this.pitchLayout.setVisibility(View.GONE);
        }
        this.turboPlayText.setText((CharSequence) this.labels.get("lblTurboPlay"));
        this.playText.setText((CharSequence) this.labels.get("lblPlay"));
        this.shuffleText.setText((CharSequence) this.labels.get("lblShuffle"));
        this.repeatText.setText((CharSequence) this.labels.get("lblTurboPlayRepeat"));
        this.pitchText.setText((CharSequence) this.labels.get("lblPitch"));
        this.timerText.setText((CharSequence) this.labels.get("lblTurboPlayDelaytime"));
        // This method creates ten TurboPlayClickListener instances, and each of the codes 0 to 9
        // is used once, so a code identifies the clicked view.
        this.playText.setOnClickListener(new TurboPlayClickListener(this, 0));
        this.shuffleText.setOnClickListener(new TurboPlayClickListener(this, 4));
        this.repeatText.setOnClickListener(new TurboPlayClickListener(this, 5));
        this.timerText.setOnClickListener(new TurboPlayClickListener(this, 6));
        this.pitchText.setOnClickListener(new TurboPlayClickListener(this, 7));
        this.playToggle.setBackground(DrawableUtils.getDrawable(this.activity.getBaseContext(), (int) R.drawable.btn_audio_play));
        DebugLog.setBackground(this.activity, R.drawable.spinner, this.timerSpinner);
        this.repeatButton.setImageDrawable(DrawableUtils.getDrawable(this.activity.getBaseContext(), (int) R.drawable.btn_repeat_off));
        this.pitchButton.setImageDrawable(DrawableUtils.getDrawable(this.activity.getBaseContext(), (int) R.drawable.pitch_disable_white));
        // Starts at 1, the first value in the delay popup below.
        this.timerSpinner.setText(Integer.toString(1));
        // Checks the first 13 supportedLanguages entries against the target and base language
        // names; the Urdu test does not depend on i2. Nothing here clears the flag, so one match
        // keeps it true.
        for (int i2 = 0; i2 < 13; i2++) {
            if (AppDataManager.targetLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i2]) || AppDataManager.targetLanguageName.equalsIgnoreCase("Urdu") || AppDataManager.baseLanguageName.equalsIgnoreCase(LanguageConstants.supportedLanguages[i2])) {
                this.skipLockedWords = true;
            }
        }
        // Popup offering the delay values 1 to 5
        final ActionPopup timerPopup = new ActionPopup(this.activity);
        timerPopup.addItem(new ActionItem(1, "1"));
        timerPopup.addItem(new ActionItem(2, "2"));
        timerPopup.addItem(new ActionItem(3, "3"));
        timerPopup.addItem(new ActionItem(4, "4"));
        timerPopup.addItem(new ActionItem(5, "5"));
        // The popup is made the window's dismiss listener and holds PopupDismissListener(3) in its
        // own field. Item choices go to TimerSelectionCallback with this object.
        PopupDismissListener dismissListener = new PopupDismissListener(3);
        timerPopup.window.setOnDismissListener(timerPopup);
        timerPopup.dismissListener = dismissListener;
        timerPopup.itemClickListener = new TimerSelectionCallback(this, 9);
        this.playToggle.setOnClickListener(new TurboPlayClickListener(this, 8));
        this.shuffleButton.setOnClickListener(new TurboPlayClickListener(this, 9));
        // Tapping the spinner goes through ClickActions with timerPopup, which is why the popup is
        // built before this line.
        this.timerSpinner.setOnClickListener(new ClickActions(7, this, timerPopup));
        this.turboRepeatLayout.setOnClickListener(new TurboPlayClickListener(this, 1));
        this.pitchButton.setOnClickListener(new TurboPlayClickListener(this, 2));
        this.recyclerView.setOnTouchListener(new n2_2(this, 5));
        this.repeatButton.setOnClickListener(new TurboPlayClickListener(this, 3));
    }

    /**
     * Leaves mediaPlayer untouched; callers that need audio stopped, such as onBackPressed,
     * release it first.
     */
    public final void resetPlayback() {
        this.playing = false;
        this.adapter.isHighlighted = false;
        // Grid children are counted from the first visible item, so the word's child is
        // currentPosition minus the offset. For example, word 12 with item 8 first visible is
        // child 4. A null child means the cell is off-screen, and it is skipped.
        if (this.recyclerView.getChildAt(this.currentPosition - getGridOffset()) != null) {
            this.recyclerView.getChildAt(this.currentPosition - getGridOffset()).setBackgroundResource(R.color.shadow_end);
        }
        // Removes the touch blocker so the grid takes touches again.
        this.recyclerView.removeOnItemTouchListener(this.scrollListener);
        AppDataManager.enableViewsExcept(this.turboPlayLayout, this.playToggle);
        this.recyclerView.setEnabled(true);
        this.recyclerView.setAlpha(1.0f);
        // ViewGroup children go to enableViews; plain views are enabled directly.
        for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
            View childAt = this.recyclerView.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                AppDataManager.enableViews((ViewGroup) childAt);
            } else {
                childAt.setEnabled(true);
            }
        }
        this.playToggle.setBackground(DrawableUtils.getDrawable(this.activity.getBaseContext(), (int) R.drawable.btn_audio_play));
        this.playText.setText((CharSequence) this.labels.get("lblPlay"));
        this.playToggle.setChecked(false);
        // Zeroed after the cell background was restored, since that step needs the old
        // currentPosition.
        this.currentPosition = 0;
        this.wordIndex = 0;
    }

    /**
     * Requires a GridLayoutManager, or the cast throws. Returns RecyclerView.NO_POSITION (-1) when
     * no item is visible.
     */
    public final int getGridOffset() {
        return ((GridLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * While wordIndex is below repeatLimit, plays currentAudioName again. Once wordIndex reaches
     * the limit, it restores the cell's background, advances currentPosition and hands over to
     * playNextWord.
     */
    public final void playCurrent() {
        if (this.playing) {
            DebugLog.log(new StringBuilder("audioFile name :- "), this.currentAudioName, System.out);
        }
        // The path ends in currentAudioName, which playNextWord takes from audioName. When
        // playback has stopped, nothing plays.
        if (this.wordIndex < this.repeatLimit) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.prefs.getString("extractionPath", ""));
            sb2.append("voice/");
            sb2.append(this.currentAudioName);
            this.audioFile = new File(sb2.toString());
            if (this.playing) {
                if (this.audioFile.exists()) {
                    Uri fromFile = Uri.fromFile(this.audioFile);
                    // Releases any earlier player before creating the next, so at most one
                    // MediaPlayer is held.
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.release();
                        this.mediaPlayer = null;
                    }
                    this.mediaPlayer = MediaPlayer.create(this.activity, fromFile);
                    // MediaPlayer.create returns null when the file cannot be opened as media; the
                    // session then ends.
                    if (this.mediaPlayer == null) {
                        resetPlayback();
                        return;
                    }
                    applyPlaybackSpeed();
                    PrintStream printStream2 = System.out;
                    StringBuilder sb3 = new StringBuilder("mediaplayer : ");
                    sb3.append(this.mediaPlayer);
                    printStream2.println(sb3.toString());
                    // Listeners are built with code 1 here and 0 in playNextWord, so they receive
                    // which method started the player.
                    this.mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, 1));
                    this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 1));
                    this.mediaPlayer.start();
                    return;
                }
                // A missing file ends the session and prompts a download naming the target
                // language.
                resetPlayback();
                AppDataManager.showDownloadPrompt(this.activity, AppDataManager.targetLanguageName);
            }
            return;
        }
        // The second setBackgroundResource overrides the first, leaving
        // activity_bg_white_dark_grey.
        if (this.recyclerView.getChildAt(this.currentPosition - getGridOffset()) != null) {
            this.recyclerView.getChildAt(this.currentPosition - getGridOffset()).setBackgroundResource(R.color.shadow_end);
            this.recyclerView.getChildAt(this.currentPosition - getGridOffset()).setBackgroundResource(R.color.activity_bg_white_dark_grey);
        }
        // Advances past this word; playNextWord then skips any word that cannot play.
        this.currentPosition++;
        playNextWord();
    }

    /**
     * Both callers make mediaPlayer non-null first. PlaybackParams exists only from API 23, hence
     * the version check.
     */
    private void applyPlaybackSpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            PlaybackParams playbackParams = null;
            try {
                playbackParams = new PlaybackParams();
                playbackParams.setSpeed(this.playbackSpeed);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    /**
     * Skips locked, flagged and audio-less words by advancing and calling itself, so each skipped
     * word adds one stack frame. Past the end it restarts when repeatAll is set and the pass played
     * a word, otherwise resets.
     */
    public final void playNextWord() {
        if (this.playing) {
            if (this.currentPosition < this.words.size()) {
                DebugLog.log(new StringBuilder("turboplay list for words detail :- ").append(this.currentPosition).append(" _ "), ((WordEntry) this.words.get(this.currentPosition)).isSample, System.out);
                // With premium, freeMode or purchased, isSample is set to 1 in the shared entry.
                // The check below then passes for every word reached, and later lock counts see it
                // as unlocked.
                if (this.premium || this.freeMode || this.purchased) {
                    ((WordEntry) this.words.get(this.currentPosition)).isSample = 1;
                }
                // Skip locked words, words flagged for this language and words without audio
                if (this.showAll || ((WordEntry) this.words.get(this.currentPosition)).isSample == 1) {
                    // Words with newWordStatus 1 are skipped only when skipLockedWords is set.
                    if (this.skipLockedWords && ((WordEntry) this.words.get(this.currentPosition)).newWordStatus == 1) {
                        this.currentPosition++;
                        playNextWord();
                    } else if (((WordEntry) this.words.get(this.currentPosition)).audioName.equalsIgnoreCase("null")) {
                        this.currentPosition++;
                        playNextWord();
                    } else {
                        PrintStream printStream2 = System.out;
                        StringBuilder sb2 = new StringBuilder("is repeat value:- ");
                        sb2.append(this.repeatAll);
                        printStream2.println(sb2.toString());
                        // Both terms call findFirstVisibleItemPosition, so their difference is 0
                        // and the scroll target is currentPosition. For example, position 20
                        // scrolls to 20.
                        this.recyclerView.scrollToPosition(((((GridLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - getGridOffset()) / 2) + this.currentPosition);
                        StringBuilder sb3 = new StringBuilder("Position ");
                        sb3.append(getGridOffset());
                        DebugLog.log(sb3, this.currentPosition, System.out);
                        // Starts the repeat count over for the new word, which playCurrent
                        // compares with repeatLimit.
                        this.wordIndex = 0;
                        // Saved so playCurrent can rebuild the same path for repeats.
                        this.currentAudioName = ((WordEntry) this.words.get(this.currentPosition)).audioName;
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(this.prefs.getString("extractionPath", ""));
                        sb4.append("voice/");
                        sb4.append(((WordEntry) this.words.get(this.currentPosition)).audioName);
                        this.audioFile = new File(sb4.toString());
                        if (this.audioFile.exists()) {
                            if (this.recyclerView.getChildAt(this.currentPosition - getGridOffset()) != null) {
                                this.recyclerView.getChildAt(this.currentPosition - getGridOffset()).setBackgroundResource(R.color.highlight_words);
                            }
                            // A new scroll listener is added each time a word starts.
                            this.recyclerView.addOnScrollListener(new m_2(this, 4));
                            Uri fromFile = Uri.fromFile(this.audioFile);
                            if (this.mediaPlayer != null) {
                                this.mediaPlayer.release();
                                this.mediaPlayer = null;
                            }
                            this.mediaPlayer = MediaPlayer.create(this.activity, fromFile);
                            if (this.mediaPlayer == null) {
                                resetPlayback();
                                return;
                            }
                            applyPlaybackSpeed();
                            // Set only after a player exists, so skipped or failed words do not
                            // count as played.
                            this.playedInPass = true;
                            PrintStream printStream3 = System.out;
                            StringBuilder sb5 = new StringBuilder("mediaplayer : ");
                            sb5.append(this.mediaPlayer);
                            printStream3.println(sb5.toString());
                            this.mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, 0));
                            this.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this, 0));
                            this.mediaPlayer.start();
                        } else {
                            resetPlayback();
                            // A missing file ends the session; here the prompt names the base
                            // language.
                            AppDataManager.showDownloadPrompt(this.activity, AppDataManager.baseLanguageName);
                        }
                    }
                } else {
                    // A locked word while showAll is off is skipped.
                    this.currentPosition++;
                    playNextWord();
                }
            } else {
                if (!this.showAll) {
                    // If every word has isSample 0, none could play, so repeat-all is switched
                    // off and the branch below ends playback instead of restarting a pass that
                    // plays nothing.
                    unlockedCount = 0;
                    // Counts entries still at isSample 0. For example, 10 words all at 0 gives 10,
                    // so repeat is switched off, while one unlocked word gives 9 and leaves
                    // repeatAll alone. An empty list also matches, since 0 equals 0, and shows the
                    // toast.
                    for (int i = 0; i < this.words.size(); i++) {
                        if (((WordEntry) this.words.get(i)).isSample == 0) {
                            unlockedCount++;
                        }
                    }
                    if (unlockedCount == this.words.size()) {
                        this.currentPosition = 0;
                        this.repeatAll = false;
                        this.repeatButton.setImageDrawable(DrawableUtils.getDrawable(this.activity.getBaseContext(), (int) R.drawable.btn_repeat_off));
                        AppDataManager.showLongToast(this.activity, ((String) this.labels.get("lblLockedContent")) + " : " + ((String) this.labels.get("msgAudioNotFound")));
                    }
                }
                // Restarts from 0 only when repeat is on and this pass started a player.
                // playedInPass is cleared first, so the next pass must play again to repeat.
                if (this.repeatAll && this.playedInPass) {
                    this.playedInPass = false;
                    this.currentPosition = 0;
                    playNextWord();
                } else {
                    resetPlayback();
                    // Cleared at the normal end of a session, as onBackPressed also does.
                    AppDataManager.isAudioDownloadPending = false;
                }
                // Runs after the restart or reset returns, using whatever currentPosition they
                // left. After resetPlayback that is 0, so the grid returns to the top.
                this.recyclerView.scrollToPosition(this.currentPosition);
            }
        } else {
            // Playback was stopped: only the touch listener is removed.
            this.recyclerView.removeOnItemTouchListener(this.scrollListener);
        }
    }

    /**
     * Releases the player first because resetPlayback does not touch it, then resets the grid and
     * controls and clears isAudioDownloadPending.
     */
    @Override
    public final void onBackPressed() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        resetPlayback();
        AppDataManager.isAudioDownloadPending = false;
    }
}

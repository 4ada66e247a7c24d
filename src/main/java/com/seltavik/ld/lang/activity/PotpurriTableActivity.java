/*
 * Builds a scrolling word table in two steps: onCreate reads the intent, the access flags and the
 * stored potpourri languages into fields and starts LoadTask, whose result in wordGrid showTable
 * turns into views. showTable makes a fixed corner, a header row, a first column and a body, links
 * their scrolling through this activity, and keeps each row and cell view so renderRow and
 * renderCell can recolor them while audio plays. Turbo play gets the grid and the bar's views
 * through a PlaybackState; onPause stops it and releases a single cell's player.
 */
package com.seltavik.ld.lang.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import analytics.AnalyticsTracker;
import app.callbacks.PotpurriCallback;
import app.config.LanguageStore;
import app.listeners.ClickActions;
import app.listeners.MarkerInterface;
import app.listeners.PlayAudioClickListener;
import app.listeners.PlaybackState;
import app.listeners.PotpurriTableTouchListener;
import app.listeners.RepeatPitchPanel;
import app.listeners.ScrollSyncHost;
import app.listeners.ScrollSyncView;
import app.listeners.SyncScrollView;
import app.listeners.TurboPlayButtonListener;
import app.multiplex.ThreadLocalHolder;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import app.words.WordDatabase;
import model.WordEntry;
import ui.DrawableUtils;

/**
 * The potpourri table of a category: one row per word, its word in the base language in the
 * fixed first column and its translations in the chosen potpourri languages (and always the
 * target language) in the columns beside it. The columns scroll sideways under their header and
 * the rows scroll together with the first column. A cell plays its word's audio; turbo play plays
 * the whole table. The action bar's language item opens the choice of the potpourri languages.
 */
public class PotpurriTableActivity extends ActionBarPopupActivity implements ScrollSyncHost, MarkerInterface, PotpurriCallback {
    public static final int selectedPosition = 0;

    public HashMap labels;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;

    // What LoadTask (mode 1) reads to build the table, and the table it builds.
    public String category;
    public Boolean includeAll;
    public boolean isEnglishMode;
    /** The table's languages, keyed and valued by upper-case name. */
    public HashMap languageMap = new HashMap();
    /**
     * Loaded from the stored choice and passed to WordDatabase to pick the table's languages.
     */
    public LanguageStore wordFilter;
    public ThreadLocalHolder wordHelper;
    /** Row 0 holds the languages, column 0 the words. */
    public WordEntry[][] wordGrid;
    public int rowCount;

    public MediaPlayer mediaPlayer;
    public Boolean isAudioPlaying = Boolean.FALSE;
    public Boolean turboPlayStarted = Boolean.FALSE;
    public Boolean turboPlayActive = Boolean.FALSE;
    /** Turbo play of the table; its pitch applies to a single cell's audio too. */
    public PlaybackState voiceSettings;
    public MenuState menuState;

    /** The header row and the body scroll sideways together, as do the first column and the body up and down. */
    public ScrollSyncView tableMainLeft, tableMainRight;
    public SyncScrollView leftScrollView, rightScrollView;

    /**
     * The first-column view of each row, indexed by grid row; index 0 stays empty.
     */
    private View[] rowCells;
    /**
     * Each body cell by grid row and column, empty cells included, so renderCell can recolor any
     * of them.
     */
    private View[][] cells;
    /**
     * The grid column whose header is the target language; it stays -1 until showTable finds one,
     * so no column is treated as the target.
     */
    private int targetColumn = -1;

    public PotpurriTableActivity() {
        super(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).logScreen("potpurri_table_page");
        setContentView(R.layout.activity_potpurri_table);
        labels = getLabels();
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        setupToolbar(getIntent().getStringExtra("categoryName"), (Toolbar) findViewById(R.id.custom_toolbar));

        category = getIntent().getStringExtra("categoryNameEnglish");
        // Premium, a purchase of the target language or a rewarded video of the last hour show
        // every word; otherwise only the sample words.
        boolean videoRewarded = System.currentTimeMillis() < preferences.getLong("rewarded_video_watch_time", 0) + 60 * 60 * 1000 + 1;
        // The reward window lasts up to and including one hour after the stored time: watched at
        // T, it is open at T + 3,600,000 ms and closed at T + 3,600,001 ms; with no stored time
        // the default 0 keeps it closed.
        includeAll = preferences.getBoolean("isPremium", false) || preferences.getBoolean("subs_for_global_package", false)
                || preferences.getBoolean("isTargetPurchased", false) || videoRewarded;
        // English is the app's default language and no column of the usual table, so an English
        // target gets the table built around it.
        isEnglishMode = "english".equalsIgnoreCase(AppDataManager.targetLanguageName);
        wordFilter = new LanguageStore(this, 3);
        wordFilter.load(this);
        wordHelper = new ThreadLocalHolder(this);
        // Each language maps to itself, so a name listed twice ends up once.
        for (Object language : WordDatabase.getPotpourriLanguages(wordFilter)) {
            languageMap.put(language, language);
        }
        // Created after setContentView, since its constructor looks up the panels in this layout.
        menuState = new MenuState(this);
        new LoadTask(this, 1).execute();
    }

    /**
     * Builds the table once LoadTask has read it.
     */
    public final void showTable() {
        // The dialog is dismissed on every outcome, the empty table included.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        int rows = 0;
        // Counts filled rows from 1 until the first row with no word or the grid's end; in a grid
        // of 6 rows whose rows 1 to 3 hold words and row 4 has none, rows is 3 and row 5 is never
        // looked at.
        while (wordGrid != null && rows + 1 < wordGrid.length && wordGrid[rows + 1][0] != null) {
            rows++;
        }
        // A null grid or one without words shows the no-words message and builds nothing, so
        // rowCells and cells stay null.
        if (rows == 0) {
            TextView empty = (TextView) findViewById(R.id.tv_no_words);
            empty.setText((CharSequence) labels.get("msgNoWordsFound"));
            empty.setVisibility(View.VISIBLE);
            return;
        }
        // The column count comes from the language row, so every word row read below must be at
        // least this long.
        int columns = wordGrid[0].length;
        // Column 0 of the language row sits above the words and is skipped; if several headers
        // match the target, the last one wins.
        for (int column = 1; column < columns; column++) {
            if (wordGrid[0][column] != null && AppDataManager.targetLanguageName.equalsIgnoreCase(wordGrid[0][column].word)) {
                targetColumn = column;
            }
        }
        // Sized one past rows so grid indices can be used directly; row 0 of both and column 0 of
        // cells are never filled.
        rowCells = new View[rows + 1];
        cells = new View[rows + 1][columns];

        // The corner sits above the first column outside every scroll view; a missing label leaves
        // it blank.
        TextView corner = cellText(labelOr("lblWord", ""), true);
        ((FrameLayout) findViewById(R.id.fl_table_corner)).addView(corner);

        LinearLayout header = new LinearLayout(this);
        for (int column = 1; column < columns; column++) {
            // A null header gets an empty title, so the header columns still line up.
            String language = wordGrid[0][column] == null ? "" : AppDataManager.capitalizeWords(wordGrid[0][column].word);
            TextView cell = cellText(language, true);
            cell.setOnClickListener(new ClickActions(1, this, language));
            header.addView(cell);
        }
        tableMainLeft = new ScrollSyncView(this);
        tableMainLeft.setHorizontalScrollBarEnabled(false);
        tableMainLeft.addView(header);
        ((FrameLayout) findViewById(R.id.fl_table_header)).addView(tableMainLeft);

        // The first column and the body are filled row by row in the same loop at the same cell
        // height, so row i of one lines up with row i of the other.
        LinearLayout firstColumn = new LinearLayout(this);
        firstColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        for (int row = 1; row <= rows; row++) {
            TextView word = cellText(wordGrid[row][0].word, false);
            rowCells[row] = word;
            firstColumn.addView(word);
            LinearLayout line = new LinearLayout(this);
            for (int column = 1; column < columns; column++) {
                line.addView(translationCell(row, column));
            }
            body.addView(line);
        }
        leftScrollView = new SyncScrollView(this);
        leftScrollView.setVerticalScrollBarEnabled(false);
        leftScrollView.addView(firstColumn);
        ((FrameLayout) findViewById(R.id.fl_table_left)).addView(leftScrollView);
        rightScrollView = new SyncScrollView(this);
        rightScrollView.addView(body);
        // The body's up-and-down view sits inside its sideways one, so the body takes part in both
        // links.
        tableMainRight = new ScrollSyncView(this);
        tableMainRight.addView(rightScrollView);
        ((FrameLayout) findViewById(R.id.fl_table_body)).addView(tableMainRight);

        leftScrollView.scrollListener = this;
        rightScrollView.scrollListener = this;
        tableMainLeft.host = this;
        tableMainRight.host = this;
        // Touching the table closes the open option panel of turbo play.
        leftScrollView.setOnTouchListener(new PotpurriTableTouchListener(this, 0));
        rightScrollView.setOnTouchListener(new PotpurriTableTouchListener(this, 1));
        // Runs last, as turbo play takes the finished wordGrid and looks up the bar's views.
        bindTurboPlay();
    }

    /**
     * Builds one body cell; a null entry still gets a sized, colored cell, so the row keeps its
     * columns aligned.
     */
    private View translationCell(int row, int column) {
        WordEntry entry = wordGrid[row][column];
        LinearLayout cell = new LinearLayout(this);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setLayoutParams(new LinearLayout.LayoutParams(dp(CELL_WIDTH), dp(CELL_HEIGHT)));
        cell.setPadding(dp(4), 0, dp(4), 0);
        boolean target = column == targetColumn;
        cell.setBackgroundResource(target ? R.color.white : R.color.bg_icons_app);
        // Registered before the null check, so empty cells can be recolored too.
        cells[row][column] = cell;
        if (entry == null) {
            return cell;
        }
        TextView text = new TextView(this);
        // Width 0 with weight 1 lets the text take the width left beside the audio icon.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // A null phonetic or the literal text "null" shows none; otherwise it goes on a second
        // line, so rendering "x" with phonetic "y" shows "x" above "y".
        String phonetic = entry.phonetic == null || entry.phonetic.equalsIgnoreCase("null") ? "" : "\n" + entry.phonetic;
        text.setText(entry.rendering + phonetic);
        ImageView audio = new ImageView(this);
        audio.setImageDrawable(DrawableUtils.getDrawable(this, target ? R.drawable.transparent_audio_single : R.drawable.transparent_audio));
        cell.addView(text);
        cell.addView(audio);
        // The target language's cells play in mode 1, the others in their own language (mode 0).
        cell.setOnClickListener(new PlayAudioClickListener(this, entry, cell, audio, target ? 1 : 0));
        return cell;
    }

    private static final int CELL_WIDTH = 150;
    private static final int CELL_HEIGHT = 64;

    private TextView cellText(String text, boolean header) {
        TextView view = new TextView(this);
        // Header cells are 40 dp tall and body cells 64 dp; all are 150 dp wide, so header and
        // body columns line up.
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(CELL_WIDTH), dp(header ? 40 : CELL_HEIGHT)));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(4), 0, dp(4), 0);
        view.setText(text);
        if (header) {
            view.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    /**
     * Converts dp to pixels by screen density and rounds: at density 2.0, 150 dp gives 300 px; at
     * 1.5, 4 dp gives 6 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Falls back when the label map lacks the key, so the view never gets a null text.
     */
    private String labelOr(String key, String fallback) {
        Object label = labels.get(key);
        return label == null ? fallback : (String) label;
    }

    /**
     * Hands the table to turbo play and wires its bar: play, repeat and pitch.
     */
    private void bindTurboPlay() {
        // A fresh state each time the table is built, starting at one repeat and pitch 1.0.
        voiceSettings = new PlaybackState();
        voiceSettings.activity = this;
        voiceSettings.callback = this;
        voiceSettings.entries = wordGrid;
        voiceSettings.labels = labels;
        voiceSettings.enabled = true;
        voiceSettings.repeatLimit = 1;
        voiceSettings.pitchValue = 1.0f;
        voiceSettings.buttonLayout = (ViewGroup) findViewById(R.id.ll_turbo_play);
        voiceSettings.playButton = (ToggleButton) findViewById(R.id.tbtn_play);
        voiceSettings.playLabel = (TextView) findViewById(R.id.tv_play);
        voiceSettings.hintView = findViewById(R.id.tv_turbo_hint);
        applyBaseFont(this, (TextView) findViewById(R.id.tv_turbo_play), (String) labels.get("lblTurboPlay"));
        applyBaseFont(this, voiceSettings.playLabel, (String) labels.get("lblPlay"));
        voiceSettings.playButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_audio_play));
        ImageView pitchButton = (ImageView) findViewById(R.id.pitch_btn);
        voiceSettings.pitchController = new RepeatPitchPanel(this, (ImageView) findViewById(R.id.repeat_arrow),
                (ImageView) findViewById(R.id.pitch_arrow), pitchButton, voiceSettings);
        // bindViews runs after the panel is built with the state, which by now holds the bar's
        // views.
        voiceSettings.pitchController.bindViews();
        // 0 plays or stops, 1 is repeat, 2 is pitch.
        voiceSettings.playButton.setOnClickListener(new TurboPlayButtonListener(voiceSettings, 0));
        findViewById(R.id.rl_btn_repeat).setOnClickListener(new TurboPlayButtonListener(voiceSettings, 1));
        pitchButton.setOnClickListener(new TurboPlayButtonListener(voiceSettings, 2));
    }

    /**
     * Marks the word of a row: active while it plays, red when its audio is missing, plain otherwise.
     */
    public final void renderRow(int row, boolean active, boolean missing) {
        // Calls before the table exists, or with a row past its end, change nothing; row 0 has no
        // view.
        if (rowCells != null && row < rowCells.length && rowCells[row] != null) {
            paint(rowCells[row], active, missing, R.color.white);
        }
    }

    /**
     * Marks a cell as renderRow marks a row.
     */
    public final void renderCell(int row, int column, boolean active, boolean missing) {
        // Restores the plain color the cell was built with, white for the target column, so it
        // matches translationCell.
        if (cells != null && row < cells.length && column < cells[row].length && cells[row][column] != null) {
            paint(cells[row][column], active, missing, column == targetColumn ? R.color.white : R.color.bg_icons_app);
        }
    }

    /**
     * Active wins over missing: a view that is both shows the active color.
     */
    private static void paint(View view, boolean active, boolean missing, int plain) {
        view.setBackgroundResource(active ? R.color.color2 : missing ? android.R.color.holo_red_light : plain);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opened from the potpourri, the language item chooses the table's languages.
        if (item.getItemId() == R.id.language_selection && getIntent().getBooleanExtra("boolean_to_show_potpurri_language_page", false)) {
            startActivity(new Intent(this, PotpurriLanguageSelection.class));
            return true;
        }
        // Without the extra, the language item falls through to the parent's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so sound stops as the activity leaves the foreground.
        if (voiceSettings != null && voiceSettings.isPlaying) {
            voiceSettings.stopTurboPlay(false);
        }
        // Only a player that is playing is released here; setting it to null keeps later code from
        // reusing the released player.
        if (mediaPlayer != null && isAudioPlaying) {
            mediaPlayer.release();
            mediaPlayer = null;
            isAudioPlaying = Boolean.FALSE;
        }
        super.onPause();
    }

    /**
     * The two option panels under the turbo-play bar, repeat times (primary) and pitch
     * (secondary); a touch on the table closes the open one.
     */
    public static final class MenuState {
        public final MenuState menuView = this;
        /**
         * Updated by the layout listener, so they reflect what showed at the last layout pass, not
         * at the moment of a call.
         */
        public boolean primaryOpen, secondaryOpen;
        private final PotpurriTableActivity activity;

        MenuState(PotpurriTableActivity activity) {
            this.activity = activity;
            View repeatTimes = activity.findViewById(R.id.ll_repeat_times);
            View pitch = activity.findViewById(R.id.ll_pitch);
            // The panels are opened by turbo play's own buttons; their state follows what shows.
            repeatTimes.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // isShown is true only while the view and all its ancestors are visible and
                // attached to a window.
                primaryOpen = repeatTimes.isShown();
                secondaryOpen = pitch.isShown();
            });
        }

        public void closePrimary(boolean collapse) {
            activity.voiceSettings.pitchController.setRepeatVisible(collapse);
        }

        public void closeSecondary(boolean collapse) {
            activity.voiceSettings.pitchController.setPitchVisible(collapse);
        }
    }
}

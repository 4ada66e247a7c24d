/*
 * Reads the finished round from the intent extras and fills the card's labels and values. It
 * compares the score with the stored top scores before storing it, then lists the refreshed top
 * scores. The share and retry buttons get listeners that hold this activity; prepareScreenshot
 * clears the directory created here of earlier share images.
 */
package com.seltavik.ld.lang.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;
import app.listeners.MatchScoreCardClickListener;
import app.words.AppDataManager;

/**
 * Score card of the image and word match games (games 11 and 12): shows the round's score, the
 * time it took and the wrong attempts, stores a nonzero score among the top scores of its category
 * and game, and wires the share and retry buttons.
 */
public class MatchScoreCardActivity extends ActionBarHomeActivity {
    public static final int scoreCardState = 0;

    /** Screenshots for sharing are named with this prefix and extension, so prepareScreenshot can remove them. */
    public final String screenshotPrefix = "score_screenShot_";
    public final String screenshotExtension = ".jpg";
    public File screenshotDir;
    public File screenshotFile;

    public HashMap labels;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int score, totalQuestions, selectedCategory, selectedGame;
    /** Set by the first tap on retry, so a second tap starts no second game. */
    public boolean retryClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // A launch state of 0 redirects to the splash screen; returning right after finish keeps
        // the rest of onCreate from running.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).logScreen("match_score_card_page");
        setContentView(R.layout.activity_match_score_card);
        labels = getLabels();
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Missing extras read as 0; with totalTime 60 and leftTime 15 the card shows 45 s.
        score = getIntent().getIntExtra("score", 0);
        totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
        selectedCategory = getIntent().getIntExtra("selCategory", 0);
        selectedGame = getIntent().getIntExtra("selGame", 0);
        // The round counts down from totalTime; what is left over was not used.
        int timeTaken = getIntent().getIntExtra("totalTime", 0) - getIntent().getIntExtra("leftTime", 0);
        int wrongAttempts = getIntent().getIntExtra("wrongAttempts", 0);

        applyBaseFont(this, (TextView) findViewById(R.id.tvScoredetail), (String) labels.get("lblScoreCard"));
        applyBaseFont(this, (TextView) findViewById(R.id.tv_score_text), (String) labels.get("lblGameScore"));
        applyBaseFont(this, (TextView) findViewById(R.id.tv_totaltime_text), (String) labels.get("lblGameScoreCardTotalTime"));
        applyBaseFont(this, (TextView) findViewById(R.id.tv_wrongatempt_text), (String) labels.get("lblGameWrongAtempt"));
        applyBaseFont(this, (TextView) findViewById(R.id.tvHighscore), (String) labels.get("lblGameScoreCardHighScore"));
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(score));
        ((TextView) findViewById(R.id.tv_total_time)).setText(timeTaken + " s");
        ((TextView) findViewById(R.id.tv_wrong_attempts)).setText(String.valueOf(wrongAttempts));

        // A score above every stored one (or the first one) is a new record; zero is never stored.
        ArrayList<Float> topScores = AppDataManager.getTopScores(selectedCategory, selectedGame);
        // The check runs before insertHighScore, or the new score would be compared with itself;
        // with stored scores 9, 7 and 5, a score of 10 shows the record badge and 9 does not.
        if (score != 0 && (topScores.isEmpty() || score > topScores.get(0))) {
            findViewById(R.id.iv_newrecord).setVisibility(View.VISIBLE);
            // The sound extra defaults to true, so only an explicit false silences the record
            // sound.
            if (getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                MediaPlayer player = MediaPlayer.create(this, R.raw.highscore);
                // MediaPlayer.create returns null when the player can't be prepared; the player
                // releases itself on completion, so no field has to keep it.
                if (player != null) {
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            }
        }
        if (score != 0) {
            AppDataManager.insertHighScore(selectedCategory, score, selectedGame);
        }
        StringBuilder best = new StringBuilder();
        // The list is read again after the insert, so it includes this round's score.
        for (Float topScore : AppDataManager.getTopScores(selectedCategory, selectedGame)) {
            // Scores come back as floats and are shown rounded and comma-separated, e.g. 9.0, 7.0
            // and 5.0 become "9, 7, 5".
            best.append(best.length() > 0 ? ", " : "").append(Math.round(topScore));
        }
        ((TextView) findViewById(R.id.tv_high_scores)).setText(best.toString());

        // Any game other than 11 gets the word-match title; category 1 adds the challenge label
        // after a space.
        String title = (String) labels.get(selectedGame == 11 ? "lblIMageMatch" : "lblWordMatch");
        if (selectedCategory == 1) {
            title = title + " " + labels.get("lblGameCategoryChallenge");
        }
        setupToolbar(title, (Toolbar) findViewById(R.id.custom_toolbar));

        // App-specific external storage; mkdirs creates the subdirectory and any missing parents
        // on first use.
        screenshotDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "score_screenshot_sharing_files/");
        if (!screenshotDir.exists()) {
            screenshotDir.mkdirs();
        }
        // 0 shares a screenshot of the card, 1 plays the game again.
        ((ImageView) findViewById(R.id.btn_share)).setOnClickListener(new MatchScoreCardClickListener(this, 0));
        ((ImageView) findViewById(R.id.btn_retry)).setOnClickListener(new MatchScoreCardClickListener(this, 1));
    }

    /**
     * Removes the screenshots of earlier shares before a new one is taken.
     */
    public final void prepareScreenshot() {
        File[] files = screenshotDir.listFiles();
        // listFiles returns null when the directory is missing or can't be read, leaving nothing
        // to remove.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only files with both the prefix and the extension are deleted; anything else in the
            // directory stays.
            if (file.getName().startsWith(screenshotPrefix) && file.getName().endsWith(screenshotExtension)) {
                file.delete();
            }
        }
    }
}

/*
 * Plays the image and audio games in Robolectric from the game menu to their score cards, and
 * checks scores, wrong attempts and listed answers, plus what the image score card does
 * afterwards. startGame reaches each game with the level screen's defaults. The play loops read
 * the right answer from the game's fragment or activity fields, tap it, and run the device a step
 * after each move until the activity is no longer the game. A full game here is five questions:
 * 500.0 when all are right, 400.0 when one is lost to three wrong picks and 0.0 when all are
 * skipped. Shadow media players and a shadow speech recognizer stand in for sound.
 */
package jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioQuizScoreCardActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.punjabi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.guessword.ImageQuizFragment2;
import app.guessword.TextImageGameFragment;
import app.listeners.AudioOptionClickListener;
import app.words.AppDataManager;
import host.Device;
import host.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image and audio games and the score cards. */
@RunWith(RobolectricTestRunner.class)
public class GamesBTest {
    /**
     * The option buttons of the image and audio games, indexed the way the game lists its options.
     */
    private static final int[] OPTIONS = {R.id.btn_option0, R.id.btn_option1, R.id.btn_option3, R.id.btn_option4};

    /** Starts a game from the game menu, reached from home as a first-time guest: its list and row. */
    private static Activity startGame(int list, int row) throws Exception {
        Activity home = Steps.toHome("AMERICAN ENGLISH");
        // A dialog left showing on the home screen is dismissed with its negative button; when
        // none shows, nothing is pressed.
        Dialog permission = ShadowDialog.getLatestDialog();
        if (permission != null && permission.isShowing()) {
            Steps.press(AlertDialog.BUTTON_NEGATIVE);
        }
        Activity level = Steps.toGameLevel(Steps.toGameMenu(home), list, row);
        // Start is pressed with the level screen's default mode, difficulty and question count.
        level.findViewById(R.id.btn_start).performClick();
        return Device.run(level, 3);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int answers(Activity card) {
        // The score card lists one row per question asked.
        return ((ListView) card.findViewById(R.id.lv_answers)).getAdapter().getCount();
    }

    /** Taps the shown option button whose text is the given word, if one is. */
    private static void tapOption(Activity game, String word) {
        for (int id : OPTIONS) {
            Button option = game.findViewById(id);
            // Text is matched ignoring case and every matching option is clicked; when none is
            // shown and enabled nothing happens, and the caller's loop just runs the device again.
            if (option.isShown() && option.isEnabled() && option.getText().toString().equalsIgnoreCase(word)) {
                option.performClick();
            }
        }
    }

    /** Plays the image quiz to its end, tapping for each picture the option that names it. */
    private static Activity playImageQuiz(Activity game) throws Exception {
        // The 60-step bound stops a stuck quiz; the loop ends as soon as the activity is no longer
        // the image game.
        for (int step = 0; step < 60 && game instanceof ImageGame; step++) {
            tapOption(game, ((ImageQuizFragment2) ((ImageGame) game).fragment).currentQuestion.word);
            game = Device.run(game, 1);
        }
        return game;
    }

    /** The player plays the clip of the word's audio file, which the audio package installed. */
    private static void assertPlays(Activity game, MediaPlayer player, String audio) {
        // The clip path joins the extractionPath preference, voice/ and the question's audio file
        // name.
        File clip = new File(game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/" + audio);
        // The expected and actual sources are compared as DataSource values, the expected one
        // built from the clip file's URI.
        assertEquals(DataSource.toDataSource(game, Uri.fromFile(clip)), ShadowMediaPlayer.class.cast(Shadow.extract(player)).getDataSource());
    }

    /** The user says a word to the recognizer that the speech game listens with. */
    private static void say(String... guesses) {
        Bundle results = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, guesses);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list);
        // The results go to the recognizer created last, which is the one the game's mic tap set
        // listening.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    /** The speech game, with the microphone allowed when the game first asks for it. */
    private static AudioSpeechGame startSpeechGame() throws Exception {
        AudioSpeechGame game = (AudioSpeechGame) startGame(R.id.elv_audio, 0);
        // The first mic tap makes the game ask for the microphone, which is checked below.
        game.findViewById(R.id.iv_mic).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted in the shadow application, and the game's result callback is
        // then called with the same grant.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        game.onRequestPermissionsResult(503, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        return game;
    }

    @Test
    public void guessTheVisualEndsOnItsScoreCard() throws Exception {
        Activity game = startGame(R.id.elv_image, 2);
        for (int step = 0; step < 60 && game instanceof TextImagesGameActivity; step++) {
            TextImageGameFragment fragment = (TextImageGameFragment) ((TextImagesGameActivity) game).fragment;
            // The right picture's button is the one at the position of the question's image name
            // in optionNames, and the question text must quote the word, as in 'cat'.
            View picture = game.findViewById(OPTIONS[fragment.optionNames.indexOf(fragment.currentQuestion.imageName)]);
            if (picture.isShown() && picture.isEnabled()) {
                assertTrue(text(game, R.id.tv_question).contains("'" + fragment.currentQuestion.word + "'"));
                picture.performClick();
            }
            game = Device.run(game, 1);
        }

        assertTrue(game instanceof ImageScoreCardActivity);
        assertEquals("500.0", text(game, R.id.tv_score));
        assertEquals(5, answers(game));
    }

    @Test
    public void soundChampPlaysEachWordAfterTheAudioIsInstalled() throws Exception {
        Activity game = startGame(R.id.elv_audio, 1);
        // The word's audio is not installed yet: the game offers it, and the user takes it.
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        // The install is given a few steps before play begins.
        game = Device.run(game, 3);
        for (int step = 0; step < 60 && game instanceof AudioGameSample1; step++) {
            AudioGameSample1 quiz = (AudioGameSample1) game;
            // Each word's sound is played and checked before its option is tapped.
            game.findViewById(R.id.btn_sound).performClick();
            assertPlays(game, quiz.mediaPlayer, quiz.currentQuestion.audio);
            Device.run(game, 1);
            tapOption(game, quiz.currentQuestion.word);
            game = Device.run(game, 1);
        }

        assertTrue(game instanceof AudioQuizScoreCardActivity);
        assertEquals("500.0", text(game, R.id.tv_score));
        assertEquals(5, answers(game));
    }

    @Test
    public void soundDicePicksTheSoundOfEachWord() throws Exception {
        Activity game = startGame(R.id.elv_audio, 2);
        int[] dice = OPTIONS;
        int[] picks = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        // The first die tap brings up the dialog that the positive button accepts, and the audio
        // is then given a few steps.
        game.findViewById(dice[0]).performClick();
        Steps.press(AlertDialog.BUTTON_POSITIVE);
        game = Device.run(game, 3);
        for (int step = 0; step < 20 && game instanceof AudioGameSample2; step++) {
            AudioGameSample2 quiz = (AudioGameSample2) game;
            // The listener on the first pick holds audioFiles, and the current audio's index in it
            // is taken as the place of both the die and the pick; if the current audio is third,
            // for example, dice[2] and picks[2] are tapped.
            AudioOptionClickListener pick = (AudioOptionClickListener) ShadowView.class.cast(Shadow.extract(game.findViewById(picks[0]))).getOnClickListener();
            int right = pick.audioFiles.indexOf(quiz.currentQuestion.audio);
            game.findViewById(dice[right]).performClick();
            assertPlays(game, quiz.mediaPlayer, quiz.currentQuestion.audio);
            Device.run(game, 1);
            game.findViewById(picks[right]).performClick();
            game = Device.run(game, 2);
        }

        assertTrue(game instanceof AudioQuizScoreCardActivity);
        assertEquals("500.0", text(game, R.id.tv_score));
        assertEquals(5, answers(game));
    }

    @Test
    public void speechGameScoresEachWordSaidRight() throws Exception {
        Activity game = startSpeechGame();
        for (int step = 0; step < 20 && game instanceof AudioSpeechGame; step++) {
            game.findViewById(R.id.iv_mic).performClick();
            // The word the screen asks for is said back exactly, which the game scores as right.
            say(text(game, R.id.tv_target_word));
            game = Device.run(game, 2);
        }

        assertTrue(game instanceof AudioQuizScoreCardActivity);
        assertEquals("500.0", text(game, R.id.tv_score));
        assertEquals("0", text(game, R.id.tv_wrong_attempts));
        assertEquals(5, answers(game));
    }

    @Test
    public void imageQuizEndsOnItsScoreCardWhichSavesTheHighScoreSharesAScreenshotAndRetries() throws Exception {
        Activity card = playImageQuiz(startGame(R.id.elv_image, 0));

        assertTrue(card instanceof ImageScoreCardActivity);
        assertEquals("500.0", text(card, R.id.tv_score));
        assertEquals("0", text(card, R.id.tv_wrong_attempts));
        assertEquals(5, answers(card));
        // The 500 is saved as the top score, and the high-score view shows it without a decimal.
        assertEquals(500f, AppDataManager.getTopScores(0, 10).get(0), 0);
        card.findViewById(R.id.btn_highscore).performClick();
        assertEquals("500", text(card, R.id.tv_firstscore));

        card.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser whose wrapped SEND intent carries the screenshot as a content
        // URI from the app's file provider.
        Intent chooser = shadowOf(card.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri screenshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File shot = ((ImageScoreCardActivity) card).screenshotFile;
        assertEquals(card.getString(R.string.authority_fileprovider), screenshot.getAuthority());
        assertEquals(shot.getName(), screenshot.getLastPathSegment());
        // The screenshot file must have been written, not just named.
        assertTrue(shot.length() > 0);

        card.findViewById(R.id.btn_retry).performClick();
        // Retry leads back to a fresh image game.
        assertTrue(Device.run(card, 3) instanceof ImageGame);
    }

    @Test
    public void threeWrongPicturesCountTheQuestionWrong() throws Exception {
        Activity game = startGame(R.id.elv_image, 0);
        String word = ((ImageQuizFragment2) ((ImageGame) game).fragment).currentQuestion.word;
        // With four options and one right word, three wrong ones are tapped, which uses up the
        // question.
        for (int id : OPTIONS) {
            Button option = game.findViewById(id);
            if (option.isShown() && !option.getText().toString().equalsIgnoreCase(word)) {
                option.performClick();
            }
        }
        // The rest of the quiz is played right, so only this question is lost: 3 wrong attempts
        // and 400.0 instead of 500.0.
        Activity card = playImageQuiz(Device.run(game, 2));

        assertEquals("3", text(card, R.id.tv_wrong_attempts));
        assertEquals("400.0", text(card, R.id.tv_score));
    }

    @Test
    public void skippingEveryPictureScoresNothingAndSavesNoHighScore() throws Exception {
        Activity game = startGame(R.id.elv_image, 0);
        // Every question is skipped, and the loop ends once the score card replaces the game.
        for (int step = 0; step < 20 && game instanceof ImageGame; step++) {
            game.findViewById(R.id.btn_skip).performClick();
            game = Device.run(game, 1);
        }

        assertEquals("0.0", text(game, R.id.tv_score));
        assertEquals(5, answers(game));
        // A zero score is not saved, so no top score exists and the high-score button is hidden.
        assertTrue(AppDataManager.getTopScores(0, 10).isEmpty());
        assertEquals(View.GONE, game.findViewById(R.id.btn_highscore).getVisibility());
    }

    @Test
    public void threeWrongWordsEndTheSpeechQuestion() throws Exception {
        AudioSpeechGame game = startSpeechGame();
        // Three wrong phrases in a row use up the question's tries.
        for (int i = 0; i < 3; i++) {
            game.findViewById(R.id.iv_mic).performClick();
            say("nothing like it");
            Device.run(game, 1);
        }
        // After two more steps the game shows its second question, numbered "2. ".
        Device.run(game, 2);

        assertEquals("3", text(game, R.id.tv_wrong_attempts));
        assertTrue(text(game, R.id.tv_question).startsWith("2. "));
    }
}

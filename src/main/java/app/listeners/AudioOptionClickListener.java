/*
 * Handles clicks and playback events for the four audio options of the audio quiz in
 * AudioGameSample2, with the mode chosen at construction picking one action. Modes 6, default, 0
 * and 1 play the audio of options 0, 1, 2 and 3 from the extracted voice folder, and modes 2 to 5
 * compare one option's audio with the current question's and mark it right or wrong. The listener
 * reads and writes the game's public state directly: questionAnswered gates playback, the
 * *OptionUsed flags pick text colours, and mediaPlayer holds the one shared player. Each play
 * attaches a MediaCompletionListener built with this listener and a code from 2 to 5.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import helpers.DebugLog;
import ui.DrawableUtils;

import java.io.File;
import java.util.ArrayList;

public final class AudioOptionClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 to 5 have their own cases, 6 plays option 0, and any other
     * value plays option 1.
     */
    public final int mode;
    public final AudioGameSample2 game;
    /**
     * Raw list of the four option file names, read by index 0 to 3 and cast to String. With fewer
     * than four entries, a play or check for a missing index throws IndexOutOfBoundsException, and
     * that get sits outside any try block.
     */
    public final ArrayList audioFiles;

    public AudioOptionClickListener(AudioGameSample2 game, ArrayList audioFiles, int mode) {
        this.mode = mode;
        this.game = game;
        this.audioFiles = audioFiles;
    }

    /**
     * Plays option 0's file only when nothing is under way, and otherwise only shows the
     * msgStopAudioOfTurboPlay toast. On success the option's button gets the disabled background
     * and the player's completion listener gets code 4. A missing file or any exception resets
     * questionAnswered, so the option can be tapped again.
     */
    private void playFirstAudio(View view) {
        if (!game.questionAnswered) {
            String fileName = (String) audioFiles.get(0);
            DebugLog.log("btn0 audio ", fileName, System.out);

            try {
                // Set before any other work, so a second tap on this or any other option reaches
                // the else branch while this one is in progress. Each failure path below sets it
                // back to false.
                game.questionAnswered = true;

                // White when an earlier wrong check set firstOptionUsed, dark grey on the first
                // try.
                int colorResId = game.firstOptionUsed ?
                        R.color.white :
                        R.color.audio_text_darkgrey_white;
                game.optionTextViews[0].setTextColor(game.getResources().getColor(colorResId));
                game.optionTextViews[0].setVisibility(View.VISIBLE);

                // The path is extractionPath plus "voice/" plus the file name, with no separator
                // added, so extractionPath must end with one: "/x/" and "a.mp3" give
                // "/x/voice/a.mp3".
                File file = new File(game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                        .getString("extractionPath", "") + "voice/" + fileName);

                if (file.exists()) {
                    game.optionButtons[0].setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_options_disable));
                    Uri uri = Uri.fromFile(file);

                    // The shared player is released before a new one is made, so at most one clip
                    // holds a player. Nulling it means that if create throws, the field is not
                    // left pointing at a released player.
                    if (game.mediaPlayer != null) {
                        game.mediaPlayer.release();
                        game.mediaPlayer = null;
                    }
                    // MediaPlayer.create returns null when it cannot prepare the file. The next
                    // line then throws NullPointerException, which the generic catch turns into
                    // the msgAudioNotFound toast.
                    game.mediaPlayer = MediaPlayer.create(game, uri);
                    game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 4));
                    game.mediaPlayer.start();
                } else {
                    // For a missing file, the download prompt is given the target language name
                    // from preferences, and questionAnswered is cleared because nothing is
                    // playing.
                    AppDataManager.showDownloadPrompt(game, game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                            .getString("target_language_name", ""));
                    game.questionAnswered = false;
                }

            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                // Java needs these narrower types caught before Exception. This group recovers
                // with only a stack trace, while the block below also shows a toast. Both restore
                // the enabled background on the tapped view.
                game.questionAnswered = false;
                view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                AppDataManager.showLongToast(game, (String) game.labels.get("msgAudioNotFound"));
                game.questionAnswered = false;
                view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
            }
        } else {
            AppDataManager.showLongToast(game, (String) game.labels.get("msgStopAudioOfTurboPlay"));
        }
    }

    /**
     * Mirrors playFirstAudio for option 1, using secondOptionUsed and completion code 5. It is the
     * only play path that also marks the option's text view as selected.
     */
    private void playSecondAudio(View view) {
        if (!game.questionAnswered) {
            String fileName = (String) audioFiles.get(1);
            DebugLog.log("btn1 audio ", fileName, System.out);

            try {
                game.questionAnswered = true;

                int colorResId = game.secondOptionUsed ?
                        R.color.white :
                        R.color.audio_text_darkgrey_white;
                game.optionTextViews[1].setTextColor(game.getResources().getColor(colorResId));
                game.optionTextViews[1].setVisibility(View.VISIBLE);
                game.optionTextViews[1].setSelected(true);

                File file = new File(game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                        .getString("extractionPath", "") + "voice/" + fileName);

                if (file.exists()) {
                    game.optionButtons[1].setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_options_disable));
                    Uri uri = Uri.fromFile(file);

                    if (game.mediaPlayer != null) {
                        game.mediaPlayer.release();
                        game.mediaPlayer = null;
                    }
                    game.mediaPlayer = MediaPlayer.create(game, uri);
                    game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 5));
                    game.mediaPlayer.start();
                } else {
                    AppDataManager.showDownloadPrompt(game, game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                            .getString("target_language_name", ""));
                    game.questionAnswered = false;
                }

            } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                game.questionAnswered = false;
                view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                AppDataManager.showLongToast(game, (String) game.labels.get("msgAudioNotFound"));
                game.questionAnswered = false;
                view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
            }
        } else {
            AppDataManager.showLongToast(game, (String) game.labels.get("msgStopAudioOfTurboPlay"));
        }
    }

    @Override
    public void onClick(View view) {

        // Cases 0 and 1 repeat the playback steps inline for options 2 and 3, with completion
        // codes 2 and 3. Cases 2 to 5 judge options 0 to 3.
        switch (this.mode) {
            case 0: {
                if (!game.questionAnswered) {
                    // Option 2's file: the steps below match playFirstAudio except for the index,
                    // thirdOptionUsed and completion code 2.
                    String fileName = (String) audioFiles.get(2);
                    DebugLog.log("btn2 audio ", fileName, System.out);
                    try {
                        game.questionAnswered = true;

                        // Change text color based on whether the option was used before
                        int colorResId = game.thirdOptionUsed ? R.color.white : R.color.audio_text_darkgrey_white;
                        game.optionTextViews[2].setTextColor(game.getResources().getColor(colorResId));
                        game.optionTextViews[2].setVisibility(View.VISIBLE);

                        // Prepare the file path
                        File file = new File(game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                                .getString("extractionPath", "") + "voice/" + fileName);

                        if (file.exists()) {
                            game.optionButtons[2].setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_options_disable));
                            Uri uri = Uri.fromFile(file);

                            // Stop and release any existing media player instance
                            if (game.mediaPlayer != null) {
                                game.mediaPlayer.release();
                                game.mediaPlayer = null;
                            }

                            // Create a new media player instance
                            game.mediaPlayer = MediaPlayer.create(game, uri);
                            game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 2));
                            game.mediaPlayer.start();

                        } else {
                            AppDataManager.showDownloadPrompt(game, game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("target_language_name", ""));
                            game.questionAnswered = false;
                        }

                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                        game.questionAnswered = false;
                        view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDataManager.showLongToast(game, (String) game.labels.get("msgAudioNotFound"));
                        game.questionAnswered = false;
                        view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                    }
                } else {
                    AppDataManager.showLongToast(game, (String) game.labels.get("msgStopAudioOfTurboPlay"));
                }
                break;
            }

            case 1: {
                if (!game.questionAnswered) {
                    // Same steps for option 3, with fourthOptionUsed and completion code 3.
                    String fileName = (String) audioFiles.get(3);
                    DebugLog.log("btn3 audio ", fileName, System.out);
                    try {
                        game.questionAnswered = true;

                        // Change text color based on whether the option was used before
                        int colorResId = game.fourthOptionUsed ? R.color.white : R.color.audio_text_darkgrey_white;
                        game.optionTextViews[3].setTextColor(game.getResources().getColor(colorResId));
                        game.optionTextViews[3].setVisibility(View.VISIBLE);

                        // Prepare the file path
                        File file = new File(game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE)
                                .getString("extractionPath", "") + "voice/" + fileName);

                        if (file.exists()) {
                            game.optionButtons[3].setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_options_disable));
                            Uri uri = Uri.fromFile(file);

                            // Stop and release any existing media player instance
                            if (game.mediaPlayer != null) {
                                game.mediaPlayer.release();
                                game.mediaPlayer = null;
                            }

                            // Create a new media player instance
                            game.mediaPlayer = MediaPlayer.create(game, uri);
                            game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 3));
                            game.mediaPlayer.start();

                        } else {
                            AppDataManager.showDownloadPrompt(game, game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("target_language_name", ""));
                            game.questionAnswered = false;
                        }

                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                        game.questionAnswered = false;
                        view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDataManager.showLongToast(game, (String) game.labels.get("msgAudioNotFound"));
                        game.questionAnswered = false;
                        view.setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_option_enable));
                    }
                } else {
                    AppDataManager.showLongToast(game, (String) game.labels.get("msgStopAudioOfTurboPlay"));
                }
                break;
            }

            case 2: {
                // == compares references, so this holds when the list entry and
                // currentQuestion.audio are the same String object.
                if (audioFiles.get(0) == game.currentQuestion.audio) {
                    game.optionTextViews[0].setBackground(DrawableUtils.getDrawable(game, R.drawable.right_answer_box));
                    game.optionTextViews[0].setTextColor(game.getResources().getColor(R.color.white));
                    // Replaces the option's text with the lblAudioGameRightAnswer label in the
                    // base font, then hands off to onCorrectAnswer.
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[0], (String) game.labels.get("lblAudioGameRightAnswer"));
                    AudioGameSample2.onCorrectAnswer(game);
                } else {
                    // Marks option 0 as used, so its next play shows white text instead of dark
                    // grey.
                    game.firstOptionUsed = true;
                    // Read before setEnabled(false) below, so it reports whether the option was
                    // still enabled before this wrong answer: 1 if it was, 0 if an earlier wrong
                    // check already disabled it.
                    int enabled = game.optionTextViews[0].isEnabled() ? 1 : 0;

                    game.optionTextViews[0].setBackground(DrawableUtils.getDrawable(game, R.drawable.wrong_answer_box));
                    game.optionTextViews[0].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[0], (String) game.labels.get("lblAudioGameWrongButton"));
                    // Once the view is disabled, any later wrong check of this option passes 0 to
                    // onWrongAnswer.
                    game.optionTextViews[0].setEnabled(false);

                    AudioGameSample2.onWrongAnswer(game, enabled);
                }
                break;
            }


            case 3: {
                // Same check for option 1. This wrong branch sets its background by resource id
                // rather than through DrawableUtils, as do cases 4 and 5.
                if (audioFiles.get(1) == game.currentQuestion.audio) {
                    game.optionTextViews[1].setBackground(DrawableUtils.getDrawable(game, R.drawable.right_answer_box));
                    game.optionTextViews[1].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[1], (String) game.labels.get("lblAudioGameRightAnswer"));
                    AudioGameSample2.onCorrectAnswer(game);
                } else {
                    game.secondOptionUsed = true;
                    int enabled = game.optionTextViews[1].isEnabled() ? 1 : 0;

                    game.optionTextViews[1].setBackgroundResource(R.drawable.wrong_answer_box);
                    game.optionTextViews[1].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[1], (String) game.labels.get("lblAudioGameWrongButton"));
                    game.optionTextViews[1].setEnabled(false);

                    AudioGameSample2.onWrongAnswer(game, enabled);
                }
                break;
            }


            case 4: {
                // Option 2 check, using thirdOptionUsed in the wrong branch.
                if (audioFiles.get(2) == game.currentQuestion.audio) {
                    game.optionTextViews[2].setBackground(DrawableUtils.getDrawable(game, R.drawable.right_answer_box));
                    game.optionTextViews[2].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[2], (String) game.labels.get("lblAudioGameRightAnswer"));
                    AudioGameSample2.onCorrectAnswer(game);
                } else {
                    game.thirdOptionUsed = true;
                    int enabled = game.optionTextViews[2].isEnabled() ? 1 : 0;

                    game.optionTextViews[2].setBackgroundResource(R.drawable.wrong_answer_box);
                    game.optionTextViews[2].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[2], (String) game.labels.get("lblAudioGameWrongButton"));
                    game.optionTextViews[2].setEnabled(false);

                    AudioGameSample2.onWrongAnswer(game, enabled);
                }
                break;
            }

            case 5: {
                // Option 3 check, using fourthOptionUsed in the wrong branch.
                if (audioFiles.get(3) == game.currentQuestion.audio) {
                    game.optionTextViews[3].setBackground(DrawableUtils.getDrawable(game, R.drawable.right_answer_box));
                    game.optionTextViews[3].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[3], (String) game.labels.get("lblAudioGameRightAnswer"));
                    AudioGameSample2.onCorrectAnswer(game);
                } else {
                    game.fourthOptionUsed = true;
                    int isOptionEnabled = game.optionTextViews[3].isEnabled() ? 1 : 0;

                    game.optionTextViews[3].setBackgroundResource(R.drawable.wrong_answer_box);
                    game.optionTextViews[3].setTextColor(game.getResources().getColor(R.color.white));
                    ActionBarHomeActivity.applyBaseFont(game, game.optionTextViews[3], (String) game.labels.get("lblAudioGameWrongButton"));
                    game.optionTextViews[3].setEnabled(false);

                    AudioGameSample2.onWrongAnswer(game, isOptionEnabled);
                }
                break;
            }

            case 6: {
                playFirstAudio(view);
                break;
            }

            // Any mode other than 0 to 6 ends here and plays option 1.
            default:
                playSecondAudio(view);
                break;
        }
    }
}

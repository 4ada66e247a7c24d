/*
 * Handles the two buttons of the image-matching game's connection-error dialog. Action 0 retries
 * loading every card image into its view, and any other action closes the activity. Both paths
 * clear errorShown so that a later error can show the dialog again.
 */
package app.guessword;

import android.content.DialogInterface;
import android.os.Handler;

import java.io.File;

import app.listeners.DelayedTask;
import app.listeners.MultiTaskHandler;
import app.words.AppDataManager;
import model.WordPair;
import tracking.ImageLoader;

public final class ImageGameDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final ImageMatchChallengeFragment game;

    public ImageGameDialogListener(ImageMatchChallengeFragment imageMatchChallengeFragment, int mode) {
        action = mode;
        game = imageMatchChallengeFragment;
    }

    @Override
    public final void onClick(DialogInterface di, int whichButton) {
        switch (action) {
            case 0:
                di.dismiss();
                game.errorShown = false;
                // A retry goes ahead only with a network connection or when the "complete"
                // preference is true. Otherwise the no-internet dialog is shown again.
                if (AppDataManager.isNetworkConnected(game.activity) || game.prefs.getBoolean("complete", false)) {
                    game.currentIndex = 0;
                    for (int i = 0; i < game.imageViews.length; i++) {
                        // Connectivity is checked again for each image. A failure part-way shows
                        // the dialog and stops the loop, while earlier images keep loading.
                        if (AppDataManager.isNetworkConnected(game.activity) || game.prefs.getBoolean("complete", false)) {
                            // Card i fills imageViews[i], so cards needs at least as many entries
                            // as imageViews.
                            WordPair pair = (WordPair) game.cards.get(i);
                            System.out.println(pair.imageName);
                            game.loadedImageNames.add(pair.imageName);
                            game.imageViews[i].setOnClickListener(new QuizClickHandler(game, 3, 0));
                            // A locally stored image is used if present, otherwise it is downloaded
                            File file = new File(game.voicePath + pair.imageName);
                            if (file.exists()) {
                                ImageLoader.get().loadFile(file).tag("ImageMatchGametag").into(game.imageViews[i], new MultiTaskHandler(game, 6));
                            } else {
                                // Spaces in the image name are encoded as %20 for the URL. Other
                                // characters pass through unchanged.
                                ImageLoader.get().loadUrl("https://storage.googleapis.com/app_media_bucket/" + pair.imageName.replaceAll(" ", "%20")).tag("ImageMatchGametag").into(game.imageViews[i], new QuizGameCallbacks(game));
                            }
                            // One delayed task is posted per image, each running two seconds
                            // later.
                            new Handler().postDelayed(new DelayedTask(game, 21), 2000);
                        } else {
                            game.showNoInternetDialog();
                            return;
                        }
                    }
                    return;
                }
                game.showNoInternetDialog();
                return;
            default:
                di.dismiss();
                game.errorShown = false;
                game.activity.finish();
                return;
        }
    }
}

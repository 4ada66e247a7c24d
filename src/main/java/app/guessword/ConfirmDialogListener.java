/*
 * Handles the buttons of a confirm dialog shown over the image match game, working only through
 * the host fragment's public fields. Mode 0 dismisses the dialog and, when the network is
 * connected or the "complete" preference is true, adds each question card's image name to
 * optionList and loads its image into the matching image view. The image comes from a local file
 * under voicePath when that file exists, otherwise from a remote URL. Any other mode dismisses the
 * dialog and finishes the host activity.
 */
package app.guessword;

import android.content.DialogInterface;
import android.os.Handler;

import java.io.File;

import app.listeners.DelayedTask;
import model.WordPair;
import tracking.ImageLoader;
import tracking.ImageRequest;
import app.words.AppDataManager;

public final class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
	public final ImageMatchGameFragment host;

    public ConfirmDialogListener(ImageMatchGameFragment host, int mode){
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
        case 0:
            dialog.dismiss();
            host.dialogShown = false;
            // Images can load only from the network or, with "complete" set, from local files;
            // with neither, the error dialog is shown instead.
            if(( AppDataManager.isNetworkConnected(host.activity) || host.pref.getBoolean("complete",false))){
                host.tickCount = 0;

                // questionList must hold at least one card per image view, or get throws
                // IndexOutOfBoundsException.
                for(int i = 0; i < host.imageViews.length; i++){
                    // The check is repeated on each pass, so a connection lost mid-loop stops it,
                    // leaving the views already handled loaded and the rest empty.
                    if((!AppDataManager.isNetworkConnected(host.activity)) && !host.pref.getBoolean("complete",false)){

                        host.showInternetErrorDialog();

                        return;
                    }

                    WordPair card = (WordPair) host.questionList.get(i);
                    System.out.println(card.imageName);
                    host.optionList.add(card.imageName);

                    host.imageViews[i].setOnClickListener(new WordMatchOptionListener(host,3,0));


                    File dir = new File(host.voicePath+ card.imageName);
                    if(dir.exists()){
                        ImageRequest request = ImageLoader.get().loadFile(dir);
                        request.tag("ImageMatchGametag");
                        request.into(host.imageViews[i], new MultiTypeDelegate(host,2));

                    }else{
                        // Spaces in the name are escaped for the URL, so "red apple.png" becomes
                        // "red%20apple.png".
                        ImageRequest request = ImageLoader.get().loadUrl("https://media.example/images/"+card.imageName.replaceAll(" ", "%20"));
                        request.tag("ImageMatchGametag");
                        request.into(host.imageViews[i], new HintTouchListener(host));
                    }
                    // One delayed task is posted per image view, each firing two seconds after its
                    // own iteration.
                    new Handler().postDelayed(new DelayedTask(host,24), 2000);
                }
            }else{
                host.showInternetErrorDialog();
            }
            break;
        // Covers every mode other than 0.
        default:
            dialog.dismiss();
                host.dialogShown = false;
                host.activity.finish();
                break;

        }
    }

}

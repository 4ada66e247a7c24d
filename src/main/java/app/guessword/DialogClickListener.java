/*
 * Handles a dialog button click using an action code fixed at construction. Codes 0 to 9 cancel
 * the dialog, launch the stored Intent from one specific game or quiz fragment, and then finish
 * that fragment's activity. Any other code shares text through a system chooser. The fragment
 * constructor stores the fragment in target and the Intent in data, while the share constructor
 * stores the text in target and a ShareContent in data. Every cast in onClick therefore relies on
 * the action code matching the object types that were passed in.
 */
package app.guessword;

import android.content.DialogInterface;
import android.content.Intent;

import core.AppContext;
import share.ShareContent;

/**
 * This class listens for click events on dialog
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the onClick branch: each code from 0 to 9 expects one fragment class, and any other
     * value selects sharing.
     */
    public final int action;
    public final Object target;
    public final Object data;

    public DialogClickListener(androidx.fragment.app.Fragment fragment, Intent intent, int action) {
        this.action = action;
        target = fragment;
        data = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // Cases 0, 1, 4, 5, 8 and 9 launch with startActivityForResult and request code 709, while
        // cases 2, 3, 6 and 7 use plain startActivity; each cancels the dialog first.
        switch (action) {
        case 0:
            dialogInterface.cancel();
            ((GuessWordFragment) target).startActivityForResult((Intent) data, 709);
            ((GuessWordFragment) target).activity.finish();
            break;
        case 1:
            dialogInterface.cancel();
            ((GuessWordFragment2) target).startActivityForResult((Intent) data, 709);
            ((GuessWordFragment2) target).activity.finish();
            break;

        case 8:
            dialogInterface.cancel();
            ((GameScreenI) target).startActivityForResult((Intent) data, 709);
            ((GameScreenI) target).activity.finish();
            break;
        case 9:
            dialogInterface.cancel();
            ((GameScreenJ) target).startActivityForResult((Intent) data, 709);
            ((GameScreenJ) target).activity.finish();
            break;
        
        
        case 2:
            dialogInterface.cancel();
            ((ImageQuizFragment) target).startActivity((Intent) data);
            ((ImageQuizFragment) target).activity.finish();
            break;
        case 3:
            dialogInterface.cancel();
            ((ImageQuizFragment2) target).startActivity((Intent) data);
            ((ImageQuizFragment2) target).activity.finish();
            break;
        case 4:
            dialogInterface.cancel();
            ((ScrambleGameFragment) target).startActivityForResult((Intent) data, 709);
            ((ScrambleGameFragment) target).activity.finish();
            break;
        case 5:
            dialogInterface.cancel();
            ((ScrambleFragment) target).startActivityForResult((Intent) data, 709);
            ((ScrambleFragment) target).activity.finish();
            break;
        case 6:
            dialogInterface.cancel();
            ((TextImageGameFragment2) target).startActivity((Intent) data);
            ((TextImageGameFragment2) target).activity.finish();
            break;
        case 7:
            dialogInterface.cancel();
            ((TextImageGameFragment) target).startActivity((Intent) data);
            ((TextImageGameFragment) target).activity.finish();
            break;
        default:
            // share the text through a chooser
            ShareContent shareContent = (ShareContent) data;
            String text = (String) target;
            // Wraps a plain-text ACTION_SEND carrying the text as EXTRA_TEXT in a chooser titled
            // "Share via".
            Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", text), "Share via");
            // The launch goes through the app-wide share helper, using the context held by the
            // ShareContent.
            AppContext.instance.shareHelper.startActivity(shareContent.context, chooser);
            break;
        }
    }

    /**
     * Action 10 matches no fragment case, so onClick takes the default share branch, with the text
     * held in target and the ShareContent in data.
     */
    public DialogClickListener(ShareContent shareContent, String content) {
        action = 10;
        data = shareContent;
        target = content;
    }

}

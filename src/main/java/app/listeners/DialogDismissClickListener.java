/*
 * Dismisses the FavouriteActivity's pronounce dialog when clicked. Mode 1 also starts speech
 * listening, and mode 0 and every other mode only dismiss.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.FavouriteActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final FavouriteActivity activity;
    public final int mode;

    public DialogDismissClickListener(FavouriteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch(this.mode){

            case 0:{
                activity.pronounceDialog.dismiss();
                break;
            }

            case 1:{
                // The dialog is dismissed first, so it is already closed when listening begins.
                activity.pronounceDialog.dismiss();
                activity.startSpeechListening();
                break;

            }

            default:{
                activity.pronounceDialog.dismiss();
            }

        }

    }
}

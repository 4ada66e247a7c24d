/*
 * Handles a dialog button on the favourites screen. Kind 0 destroys the speech recognizer, cancels
 * the dialog and finishes the activity. Any other kind cancels recognition and opens the system
 * settings screen without finishing the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.FavouriteActivity;

public final class FavouriteDialogListener implements android.content.DialogInterface.OnClickListener {
	
	public final int kind;
	public final FavouriteActivity activity;
	
	public FavouriteDialogListener(FavouriteActivity favouriteActivity, int i) {
		this.kind = i;
		this.activity = favouriteActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		FavouriteActivity favouriteActivity = this.activity;
		switch (this.kind) {
			case 0:
				// speechRecognizer must be non-null here. TimerDismissListener nulls it after destroying
				// it.
				favouriteActivity.speechRecognizer.destroy();
				dialogInterface.cancel();
				favouriteActivity.finish();
				return;
			default:
				// Like kind 0, this branch needs speechRecognizer to be non-null.
				favouriteActivity.speechRecognizer.cancel();
				favouriteActivity.startActivity(new Intent("android.settings.SETTINGS"));
				return;
		}
	}
}

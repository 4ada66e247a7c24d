/*
 * Handles button presses for the splash activity's dialogs, with the action picked by the mode
 * given at construction. Mode 0 sets extractionPath to the internal files directory plus "/" and
 * leaves the activity open. Mode 1 and unknown modes close it, and mode 2 stores two preference
 * flags before closing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.SplashActivity;

public final class SplashDialogListener
  implements DialogInterface.OnClickListener
{
  public final int mode; // selects which dialog action onClick performs
  public final SplashActivity activity;

  public SplashDialogListener(SplashActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (mode) {
      case 0: {
        dialogInterface.dismiss();
        activity.extractionPath = (activity.getFilesDir().toString() + "/");
        break;
      }
      case 1: {
        dialogInterface.dismiss();
        activity.finish();
        break;
      }
      case 2: {
        dialogInterface.dismiss();
        activity.prefsEditor = activity.prefs.edit();
        // This flag is written by apply(); isExit goes into the same editor and is written by the
        // commit() below.
        activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", true).apply();
        activity.prefsEditor.putBoolean("isExit", true);
        activity.prefsEditor.commit();
        activity.finish();
        break;
      }
      default: {
        dialogInterface.dismiss();
        activity.finish();
      }
    }
  }
}

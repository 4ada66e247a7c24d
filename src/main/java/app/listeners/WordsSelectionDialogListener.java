/*
 * Acts on button presses for dialogs shown by WordsSelectionActivity, choosing the action from the
 * mode passed in. Mode 0 opens WordsActivity for the current category in the active language and
 * closes the selection screen. Mode 1 opens this app's system settings page for a result, and any
 * other mode shows the record-permission message as a long toast and closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.words.AppDataManager;
import app.words.WordDatabase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import model.LanguageItem;

public final class WordsSelectionDialogListener
  implements DialogInterface.OnClickListener
{
  public final int mode;
  public final WordsSelectionActivity activity;

  public WordsSelectionDialogListener(WordsSelectionActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i)
  {
    switch (mode) {
      case 0: {
        int zero = WordsSelectionActivity.DEFAULT_STATE;
        activity.getClass();
        dialogInterface.cancel();
        WordDatabase.getInstance(activity).getClass();
        // lang's id and name are read for the extras below, so a null result here would throw.
        LanguageItem lang = WordDatabase.getActiveLanguage();

        Intent intent = new Intent(ActionBarHomeActivity.appContext, WordsActivity.class);
        // categoryId is copied from the intent that opened the selection screen, and becomes 0
        // when that extra is absent.
        intent.putExtra("categoryId", activity.getIntent().getIntExtra("categoryId", 0));
        intent.putExtra("categoryName", activity.categoryName);
        intent.putExtra("isExistingCategory", 0);
        intent.putExtra("fromStaple", true);
        intent.putExtra("selLangId", lang.id);
        intent.putExtra("language", lang.name);
        activity.startActivity(intent);
        activity.finish();
        break;
      }
      case 1: {
        int zero = WordsSelectionActivity.DEFAULT_STATE;
        activity.getClass();
        dialogInterface.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // 12345 is the request code that the activity's onActivityResult receives back.
        activity.startActivityForResult(intent, 12345);
        break;
      }
      default: {
        int zero = WordsSelectionActivity.DEFAULT_STATE;
        activity.getClass();
        dialogInterface.dismiss();
        AppDataManager.showLongToast(activity, (String) activity.labels.get("lblRecordPermissionMessage"));
        activity.finish();
      }
    }
  }
}

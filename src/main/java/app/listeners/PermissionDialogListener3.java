/*
 * Handles the two buttons of the search screen's permission dialog: mode 0 opens this app's system
 * details page, and any other mode dismisses the dialog and explains with a long toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.SearchActivity;

public final class PermissionDialogListener3 implements DialogInterface.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public PermissionDialogListener3(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        SearchActivity searchActivity = this.activity;
        switch (mode) {
            case 0: {
                int defaultState = SearchActivity.DEFAULT_STATE;
                searchActivity.getClass();
                dialogInterface.dismiss();
                // The intent targets this package through a package URI. startActivityForResult
                // with request code 12345 delivers the return from settings to the activity's
                // onActivityResult.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", searchActivity.getPackageName(), null));
                searchActivity.startActivityForResult(intent, 12345);
                return;
            }
            default: {
                int defaultState = SearchActivity.DEFAULT_STATE;
                searchActivity.getClass();
                dialogInterface.dismiss();
                // The message is looked up in labels; a missing key passes null to showLongToast.
                AppDataManager.showLongToast(searchActivity, (String) searchActivity.labels.get("lblRecordPermissionMessage"));
                return;
            }
        }
    }
}

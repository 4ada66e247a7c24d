/*
 * Handles a button press on a dialog owned by GameTabFragment, with actionType choosing between
 * two paths. Case 0 starts DownloadPackageService with "isImage" set and opens GameLevelActivity
 * for the fragment's pendingIndex, but only when the network is connected. Any other actionType
 * shows a download reminder toast and opens the same level without starting the service. Each path
 * that opens the level also stores "image_dialog_counter" as true in the fragment's preferences.
 */
package app.guessword;

import android.content.DialogInterface;
import android.content.Intent;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GameTabFragment;

public final class DownloadDialogListener2 implements DialogInterface.OnClickListener {

    public final int actionType;
    public final GameTabFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionType) {
            case 0: {
                boolean flag = GameTabFragment.tabFlag;
                dialogInterface.dismiss();
                Intent intent3;
                // First branch: no download or extraction is running and the network is connected,
                // so a fresh image download service is started before the level opens.
                if (!AppDataManager.isDownloadInProgress(fragment.getActivity()) && !AppDataManager.isExtracting(fragment.getActivity()) && AppDataManager.isNetworkConnected(fragment.getActivity())) {
                    Intent intent4 = new Intent(fragment.getActivity(), DownloadPackageService.class);
                    intent4.putExtra("isImage", true);
                    fragment.getActivity().startService(intent4);
                    intent3 = new Intent(fragment.getActivity(), GameLevelActivity.class);
                    intent3.putExtra("selGame", fragment.pendingIndex);
                } else if (AppDataManager.isNetworkConnected(fragment.getActivity()) && (AppDataManager.isDownloadInProgress(fragment.getActivity()) || AppDataManager.isExtracting(fragment.getActivity()))) {
                    Intent intent5 = new Intent(fragment.getActivity(), DownloadPackageService.class);
                    intent5.putExtra("isImage", true);
                    fragment.getActivity().startService(intent5);
                    intent3 = new Intent(fragment.getActivity(), GameLevelActivity.class);
                    intent3.putExtra("selGame", fragment.pendingIndex);
                    GameTabFragment.tabFlag = true;
                } else {
                    AppDataManager.showLongToast(fragment.getContext(), (String) fragment.labels.get("msgInternetErrorAlert"));
                    return;
                }
                fragment.startActivity(intent3);
                // Save a boolean value in preferences
                fragment.prefsEditor = fragment.prefs.edit();
                fragment.prefsEditor.putBoolean("image_dialog_counter", true);
                // commit() writes synchronously, so the flag is stored before onClick returns.
                fragment.prefsEditor.commit();
                return;
            }
            default: {
                // Save a boolean value in preferences
                fragment.prefsEditor = fragment.prefs.edit();
                fragment.prefsEditor.putBoolean("image_dialog_counter", true);
                fragment.prefsEditor.commit();
                // Unlike case 0, the preference is written before the level opens, and no network
                // check is made.
                AppDataManager.showLongToast(fragment.getActivity(), (String) fragment.labels.get("lblDownloadImagesPackageAlert"));
                Intent intent3 = new Intent(fragment.getActivity(), GameLevelActivity.class);
                intent3.putExtra("selGame", fragment.pendingIndex);
                fragment.startActivity(intent3);
                return;
            }
        }
    }

    public DownloadDialogListener2(GameTabFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}

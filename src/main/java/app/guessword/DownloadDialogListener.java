/*
 * Handles the two buttons of a dialog about the image package, for the GamePhoneFragment it holds.
 * Action 0 dismisses the dialog. Unless the network is down, it then starts DownloadPackageService
 * with isImage set and opens GameLevelActivity for the fragment's pendingIndex. Any other action
 * shows a notice toast and opens that level. Both paths write image_dialog_counter through the
 * fragment's shared prefsEditor: each path replaces the editor with a fresh one, writes to it and
 * commits.
 */
package app.guessword;

import android.content.DialogInterface;
import android.content.Intent;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GamePhoneFragment;

public final class DownloadDialogListener implements DialogInterface.OnClickListener {
    public final GamePhoneFragment fragment;
    /**
     * 0 runs the download branch; every other value runs the default branch.
     */
    public final int action;

    public DownloadDialogListener(GamePhoneFragment owner, int action) {
        this.action = action;
        this.fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                // The two nested tests reduce to three cases. No network gives only the error
                // toast. Network with a download or extraction running starts the service and
                // writes false. Network with neither running starts it and writes true. For
                // example, network up with extracting true passes the outer test and fails the
                // inner one, so the first block runs.
                if (AppDataManager.isDownloadInProgress(this.fragment.getActivity()) || AppDataManager.isExtracting(this.fragment.getActivity())
                        || !AppDataManager.isNetworkConnected(this.fragment
                        .getActivity())) {
                    if (!AppDataManager.isNetworkConnected(this.fragment.getActivity())
                            || (!AppDataManager.isDownloadInProgress(this.fragment
                            .getActivity()) && !AppDataManager.isExtracting(this.fragment.getActivity()))) {
                        AppDataManager.showLongToast(this.fragment.getContext(),
                                this.fragment.labels.get("msgInternetErrorAlert"));
                        // Returning here skips the commit below, so the preferences stay as they
                        // were.
                        return;
                    }
                    Intent intent =new Intent(this.fragment.getActivity(), DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    this.fragment.getActivity().startService(intent);
                    Intent intent2 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent2.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent2);
                    this.fragment.prefsEditor = this.fragment.prefs.edit();
                    // phoneFlag is set only in this case, when a download or extraction was
                    // already under way.
                    GamePhoneFragment.phoneFlag = true;
                    this.fragment.prefsEditor.putBoolean("image_dialog_counter", false);
                } else {
                    Intent intent3 =new Intent(this.fragment.getActivity(), DownloadPackageService.class);
                    intent3.putExtra("isImage", true);
                    this.fragment.getActivity().startService(intent3);
                    Intent intent4 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                    intent4.putExtra("selGame", this.fragment.pendingIndex);
                    this.fragment.startActivity(intent4);
                    this.fragment.prefsEditor = this.fragment.prefs.edit();
                    this.fragment.prefsEditor.putBoolean("image_dialog_counter", true);
                }
                // commit writes synchronously, and both branches above rely on this single commit.
                this.fragment.prefsEditor.commit();
                return;
            default:
                this.fragment.prefsEditor = this.fragment.prefs.edit();
                this.fragment.prefsEditor.putBoolean("image_dialog_counter", true);
                this.fragment.prefsEditor.commit();
                AppDataManager.showLongToast(this.fragment.getActivity(), this.fragment.labels.get("lblDownloadImagesPackageAlert"));
                Intent intent5 = new Intent(this.fragment.getActivity(), GameLevelActivity.class);
                intent5.putExtra("selGame", this.fragment.pendingIndex);
                this.fragment.startActivity(intent5);
                return;
        }
    }
}

/*
 * Opens one of three social profile pages in a browser when the sheet's contact buttons are
 * clicked. Ids 0 and 1 have their own cases, and any other id falls out of the switch to the third
 * page. Each path first checks the network through the sheet's host context. When offline, it
 * shows the sheet's internet error label as a toast instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.words.AppDataManager;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final int caseId;

    public final ContactUsSheet contactUsSheet;

    public SocialLinkClickListener(ContactUsSheet sheet, int id) {
        caseId = id;
        contactUsSheet = sheet;
    }

    @Override
    public final void onClick(View v) {

        Intent browserIntent;

        switch (this.caseId) {
            case 0:
                if (AppDataManager.isNetworkConnected(contactUsSheet.getHostContext())) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio/"));
                    contactUsSheet.launchActivity(browserIntent);
                } else {
                    toastNoInternet();
                }
                return;
            case 1:
                if (AppDataManager.isNetworkConnected(contactUsSheet.getHostContext())) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"));
                    contactUsSheet.launchActivity(browserIntent);
                } else {
                    toastNoInternet();
                }
                return;
            default:
        }
        // Reached only when caseId is neither 0 nor 1, since those cases return early.
        if (AppDataManager.isNetworkConnected(contactUsSheet.getHostContext())) {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplestudio/?hl=en"));
            contactUsSheet.launchActivity(browserIntent);
        } else {
            toastNoInternet();
        }
    }

    /**
     * Reads from the sheet's labels map, which onCreateSheetView fills, and passes the text to
     * showToast.
     */
    private void toastNoInternet() {
        contactUsSheet.showToast(
                (String) contactUsSheet.labels.get("msgInternetErrorAlert")
        );
    }
}

/*
 * Logs in-app update install progress by mapping the state's status code to a label. Code 11 is
 * checked first and logged as DOWNLOADED, codes 0 to 6 each get their own label, and any other
 * code logs only the header line.
 */
package app.listeners;

import com.google.android.play.core.install.zza;
import installstate.InstallStateListener;

/**
 * Logs in-app update install state changes.
 */
public final class InstallStatusListener implements InstallStateListener {

    @Override
    public final void onInstallStateUpdate(zza state) {
        System.out.println("InAppUpdate : InstallStateUpdatedListener");
        // The status code is read once and every check below uses this copy.
        int stat = state.a;
        if (stat == 2) {
            System.out.println("InAppUpdate : InstallStatus.DOWNLOADING");
        }

        // The switch covers only codes 0 to 6; 11 is handled in the else branch.
        if (stat != 11) {
            switch (stat) {
                case 0:
                    System.out.println("InAppUpdate : InstallStatus.UNKNOWN");
                    return;
                case 1:
                    System.out.println("InAppUpdate : InstallStatus.PENDING");
                    return;
                case 2:
                    System.out.println("InAppUpdate : InstallStatus.DOWNLOADING");
                    return;
                case 3:
                    System.out.println("InAppUpdate : InstallStatus.INSTALLING");
                    return;
                case 4:
                    System.out.println("InAppUpdate : InstallStatus.INSTALLED");
                    return;
                case 5:
                    System.out.println("InAppUpdate : InstallStatus.FAILED");
                    return;
                case 6:
                    System.out.println("InAppUpdate : InstallStatus.CANCELED");
                    return;
                // Unlisted codes other than 11 produce no status line.
                default:
                    return;
            }
        } else {
            System.out.println("InAppUpdate : InstallStatus.DOWNLOADED");
        }
    }
}

package installstate;

import com.google.android.play.core.install.zza;

// Stand-in for Play Core's InstallStateUpdatedListener (not served here): hears the state of an
// in-app update being installed.
public interface InstallStateListener {
    void onInstallStateUpdate(zza state);
}

package app.words;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import app.guessword.DispatchRunnable;
import app.multiplex.ArrayStoreWriter;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final ArrayStoreWriter holder;

    public NetworkStateCallback(ArrayStoreWriter holder) {
        this.holder = holder;
    }

    /**
     * This runs off the UI thread, so the work is posted to the holder's target, which must be an
     * Activity.
     */
    @Override
    public void onAvailable(Network network) {
        if (network != null) {
            if (holder.target != null) {
                ((Activity) holder.target).runOnUiThread(new DispatchRunnable(holder, 14));
            }
        }
    }

    @Override
    public void onLost(Network network) {

    }
}

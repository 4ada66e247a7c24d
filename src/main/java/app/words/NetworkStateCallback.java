/*
 * Network callback that reacts when a network becomes available by posting a DelayedAction (built
 * from the holder with code 14) to the UI thread of the holder's Activity. Network loss is
 * ignored.
 */
package app.words;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import games.DelayedAction;
import app.multiplex.ArrayStoreWriter;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final ArrayStoreWriter holder;

    public NetworkStateCallback(ArrayStoreWriter holder) {
        this.holder = holder;
    }

    @Override
    public void onAvailable(Network network) {
        if (network != null) {
            // holder.argument is cast to Activity, so it must be one. When it is null, nothing is
            // posted.
            if (holder.argument != null) {
                ((Activity) holder.argument).runOnUiThread(new DelayedAction(holder, 14));
            }
        }
    }

    @Override
    public void onLost(Network network) {

    }
}

/*
 * Broadcast receiver that acts only on intents whose data URI names the Google Play services
 * package, e.g. "package:com.google.android.gms". On such an intent it resets a helper reached
 * through the owner, dismisses the owner's dialog if it is showing, and unregisters itself.
 * Unregistering uses registeredContext, which whoever registers the receiver must set; otherwise
 * the receiver stays registered.
 */
package app.words;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.api.internal.c1_2;
import com.google.android.gms.common.api.internal.s0_2;

public final class PlayServicesUpdateReceiver extends BroadcastReceiver {
    public final Object owner;
    public Object registeredContext;

    public PlayServicesUpdateReceiver(a0_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // An intent without data, or one naming any other package, leaves schemeSpecificPart null
        // or different, and the receiver does nothing.
        String schemeSpecificPart = null;
        if (data != null) {
            schemeSpecificPart = data.getSchemeSpecificPart();
        }
        if ("com.google.android.gms".equals(schemeSpecificPart)) {
            a0_2 updateHolder = (a0_2) this.owner;
            s0_2 apiManager = (s0_2) updateHolder.b;
            c1_2 availabilityHelper = (c1_2) apiManager.c;
            availabilityHelper.b.set(null);
            availabilityHelper.b();
            Dialog dialog = (Dialog) updateHolder.a;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Clearing registeredContext under the lock means a second matching broadcast skips
            // unregisterReceiver, which throws IllegalArgumentException for a receiver that is no
            // longer registered.
            synchronized (this) {
                Context context2 = (Context) this.registeredContext;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                this.registeredContext = null;
            }
        }
    }
}

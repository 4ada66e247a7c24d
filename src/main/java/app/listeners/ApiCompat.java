/*
 * Static helpers that each forward one Android framework call: getting the NotificationManager
 * service, setting the gravity and size of layer 1 of a LayerDrawable, turning on
 * resource-mismatch detection in a StrictMode thread-policy builder, and querying the
 * cleartext-traffic policy.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;

public abstract class ApiCompat {
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void applyLayerGravity(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, 17);
    }

    /**
     * Sets width i and height i3 on the layer at index 1, the same layer whose gravity
     * applyLayerGravity sets, so the drawable needs at least two layers.
     */
    public static void applyLayerSize(LayerDrawable layerDrawable, int i, int i3) {
        layerDrawable.setLayerSize(1, i, i3);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void checkCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }
}

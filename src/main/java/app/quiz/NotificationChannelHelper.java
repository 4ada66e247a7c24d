/*
 * Builds the word-of-the-day channel in steps: create gives a channel with CHANNEL_ID and default
 * importance, and each other method switches one setting on the channel passed in. The settings
 * only count if they are applied before the channel is handed to the notification manager, which
 * keeps most of them fixed after that.
 */
package app.quiz;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The word-of-the-day notification channel (Android 8 and later). Its id is the one the
 * notifications are built with.
 */
public abstract class NotificationChannelHelper {
    public static final String CHANNEL_ID = "Language local notification";

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, "Word of the day", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Lights on, in the default colour until a caller sets another. */
    public static void applyDefaults(NotificationChannel channel) {
        channel.setDescription("Word of the day");
        channel.enableLights(true);
        channel.setLightColor(Color.WHITE);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}

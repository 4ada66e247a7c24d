package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import ui.DrawableUtils;

/** Small helpers of the game screens. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void logEvent(Context context, String name) {
        AnalyticsTracker.getInstance(context);
        AnalyticsTracker.logEvent(name);
    }

    /** The intent's int extra, or the integer resource when the intent has none. */
    public static int getIntExtra(Context context, int defaultResId, Intent intent, String key) {
        return intent.getIntExtra(key, context.getResources().getInteger(defaultResId));
    }

    public static void setBackground(Context context, int drawableId, View view) {
        view.setBackground(DrawableUtils.getDrawable(context, drawableId));
    }

    /** Shows the label followed by the separator, e.g. "Score: ". */
    public static void setLabelText(StringBuilder builder, String label, String separator, TextView view) {
        builder.append(label);
        builder.append(separator);
        view.setText(builder.toString());
    }

    /** The sign-in error code carried by an API status code. */
    public static int parseErrorCode(int statusCode) {
        return statusCode;
    }
}

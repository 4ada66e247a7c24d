/*
 * Static helpers for the game screens: an analytics event, an intent extra with a resource
 * default, a view background, a label, a level's word length bounds, and the category list placed
 * into queries. None of them keeps state between calls, so they can be called in any order.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Locale;

import analytics.AnalyticsTracker;
import ui.DrawableUtils;

/** Small helpers of the game screens. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void logEvent(Context context, String name) {
        // The returned instance is not kept. The call comes first so that the tracker has been
        // obtained with this context before the static logEvent uses it.
        AnalyticsTracker.getInstance(context);
        AnalyticsTracker.logEvent(name);
    }

    /** The intent's int extra, or the integer resource when the intent has none. */
    public static int getIntExtra(Context context, int defaultResId, Intent intent, String key) {
        // The default is read from resources before the lookup, even when the extra is present, so
        // defaultResId must name an existing integer resource.
        return intent.getIntExtra(key, context.getResources().getInteger(defaultResId));
    }

    public static void setBackground(Context context, int drawableId, View view) {
        view.setBackground(DrawableUtils.getDrawable(context, drawableId));
    }

    /** Shows the label followed by the separator, e.g. "Score: ". */
    public static void setLabelText(StringBuilder builder, String label, String separator, TextView view) {
        // This appends to the caller's builder, so any earlier text stays in front and the builder
        // still holds the label afterwards. Pass an empty builder to show the label alone.
        builder.append(label);
        builder.append(separator);
        view.setText(builder.toString());
    }

    /**
     * The word length bounds of a level: the easy ones for 1, the hard ones for 2, none for the
     * no-level value, and the easy ones for any other level.
     */
    public static int[] levelLimits(Context context, int level) {
        if (level == 1) {
            return new int[]{context.getResources().getInteger(R.integer.easy_lower_limit), context.getResources().getInteger(R.integer.easy_upper_limit)};
        } else if (level == 2) {
            return new int[]{context.getResources().getInteger(R.integer.hard_lower_limit), context.getResources().getInteger(R.integer.hard_upper_limit)};
        } else if (level == context.getResources().getInteger(R.integer.no_level_selected)) {
            return new int[]{0, 0};
        }
        return new int[]{context.getResources().getInteger(R.integer.easy_lower_limit), context.getResources().getInteger(R.integer.easy_upper_limit)};
    }

    /** The selected categories as a quoted, upper-cased, comma-separated list for the queries. */
    public static StringBuffer categoryList(ArrayList<String> categories) {
        StringBuffer buffer = new StringBuffer();
        // For ["food", "Travel"] this yields 'FOOD','TRAVEL', and an empty list gives an empty
        // buffer. A comma goes in before every item except the first.
        for (int i = 0; i < categories.size(); i++) {
            if (i > 0) {
                buffer.append(",");
            }
            // Locale.ENGLISH keeps the upper-casing the same whatever the device's locale.
            buffer.append("'").append(categories.get(i).toUpperCase(Locale.ENGLISH)).append("'");
        }
        return buffer;
    }

    /** The sign-in error code carried by an API status code. */
    public static int parseErrorCode(int statusCode) {
        // The status code is returned unchanged.
        return statusCode;
    }
}

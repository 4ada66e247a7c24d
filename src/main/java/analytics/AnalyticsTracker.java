/*
 * All recording is static, into one shared list, so logging needs no instance. getInstance only
 * hands out one empty singleton, and its Context is never read. Every event becomes one string
 * appended at the end.
 */
package analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's analytics events. No analytics service runs here: the tracker keeps each event and
 * screen view it is given, in order, as text such as "user_action/premium_page_clicked/from_menu"
 * or "screen:settings_page".
 */
public final class AnalyticsTracker {

    private static AnalyticsTracker instance;

    /** Every event given so far, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        // The method is synchronized, so concurrent first calls still create just one instance.
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static void logEvent(String name) {
        events.add(name);
    }

    public static void logEvent(String category, String action, String label) {
        // A null part prints as "null": ("a", null, "b") gives "a/null/b".
        events.add(category + "/" + action + "/" + label);
    }

    public static void logScreen(String screenName) {
        events.add("screen:" + screenName);
    }
}

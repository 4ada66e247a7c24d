/*
 * Returns counts by name, with a variant that also takes a premium flag.
 */
package provider;

import android.content.Context;

/**
 * Gives a count for a name.
 */
public interface IntProvider {
    int getCount(Context context, String name);

    int getDefaultCount(Context context, String name, boolean premium);
}

/*
 * Static wrappers over AndroidX helpers. They hold no state, so subclasses get them only as
 * utilities.
 */
package common;

import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.util.DebugUtils;

/**
 * The configuration's locales and the short class tag of debug output. The ad option classes
 * extend it.
 */
public class LocaleCompat {

    public static LocaleListCompat getLocales(Configuration configuration) {
        // Lists the configuration's locales in preference order, whatever the API level.
        return ConfigurationCompat.getLocales(configuration);
    }

    /** Appends the object's short class name and identity hash, e.g. "Loader{1b2c3d}". */
    public static void appendShortTag(StringBuilder out, Object object) {
        // The argument order is reversed here: DebugUtils takes the object first and the builder
        // second.
        DebugUtils.buildShortClassTag(object, out);
    }
}

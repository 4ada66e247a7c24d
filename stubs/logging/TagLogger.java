package logging;

import android.util.Log;

// Stand-in for Firebase's tagged logger (not served here): debug lines under its tag.
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}

package adsruntime;

import android.util.Log;

// Stand-in for Google Mobile Ads' runtime context: its error reporter logs what it is given.
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Reports an error with the place it came from. */
    public static final class ErrorReporter {
        public void zzw(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}

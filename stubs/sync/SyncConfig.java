package sync;

// Stand-in for the Google measurement settings: nothing is configured here, so measurement is
// not disabled and every flag is off.
public final class SyncConfig {
    /** The flag that records the time the app went to the background. */
    public static final String backgroundTimestamp = "background_timestamp";

    public boolean isDisabled() {
        return false;
    }

    public boolean isFlagEnabled(String appId, String flag) {
        return false;
    }
}

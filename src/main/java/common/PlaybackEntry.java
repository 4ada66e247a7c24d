/*
 * An immutable key and value pair. The interface it implements adds no methods.
 */
package common;

/**
 * A key with its value.
 */
public final class PlaybackEntry implements RecordingPlaybackListener {
    public final String key;
    public final String value;

    public PlaybackEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

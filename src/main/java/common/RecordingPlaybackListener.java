package common;

/**
 * A recorded entry that can be played back in key order.
 */
public interface RecordingPlaybackListener {
}

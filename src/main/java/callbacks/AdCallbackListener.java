/*
 * Implemented by whatever shows a rewarded video; watched is false when the video ended without
 * its reward.
 */
package callbacks;

/**
 * Hears whether the user watched the rewarded video to its reward.
 */
public interface AdCallbackListener {
    void onVideoAdResult(boolean watched);
}

/*
 * Forwards a rewarded video's earned event to the stored AdCallbackListener as
 * onVideoAdResult(true), so every earned reward reports success to the screen that asked for it.
 */
package rewards;

import callbacks.AdCallbackListener;

/**
 * Hears that the user earned the reward of a rewarded video, and tells the screen that asked for
 * it.
 */
public final class RewardListener {
    public final AdCallbackListener listener;
    public final int kind;

    public RewardListener(AdCallbackListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public final void onUserEarnedReward(Object rewardItem) {
        this.listener.onVideoAdResult(true);
    }
}

/*
 * A single call marks the point at which the gated step resumes.
 */
package ads;

/**
 * Told when the step behind an interstitial ad may go on: shown is true when an ad was shown and
 * has been closed, false when no ad was shown.
 */
public interface InterstitialCallback {
    void onComplete(boolean shown);
}

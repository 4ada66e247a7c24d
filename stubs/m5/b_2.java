package m5;

// Stand-in for Google Mobile Ads' AdFormat under its shrunk name.
public enum b_2 {
    BANNER, INTERSTITIAL, REWARDED
}

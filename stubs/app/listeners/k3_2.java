package app.listeners;

// Stand-in for Google Mobile Ads' AdRequest.Builder (no ads SDK here): the ad request is built
// with no options.
public final class k3_2 {
}

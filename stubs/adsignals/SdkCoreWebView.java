package adsignals;

// Stand-in for Google Mobile Ads' web view that collects ad signals. No ad is served here, so
// none is ever made.
public final class SdkCoreWebView {
}

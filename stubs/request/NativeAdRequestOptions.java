package request;

// Stand-in for the native ad request options that Google Mobile Ads' mediation adapters read
// (renamed; not served here). The stand-in serves no ads.
public final class NativeAdRequestOptions {
}

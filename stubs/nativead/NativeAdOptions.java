package nativead;

// Stand-in for Google Mobile Ads' NativeAdOptions (renamed; not served here): how native ads are
// requested. The stand-in serves no ads.
public final class NativeAdOptions {
}

package nativead;

// Stand-in for Google Mobile Ads' NativeAd.Image (renamed; not served here): one image of a native
// ad. The stand-in serves no ads, so no caller gets one.
public abstract class NativeAdImage {
}

package nativead;

// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (renamed; not served here): the assets of
// a loaded native ad as a mediation adapter hands them on. The stand-in serves no ads.
public abstract class NativeAdMapper {
}

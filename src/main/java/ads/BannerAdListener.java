package ads;

/** A screen with a banner ad that reloads when the purchase state changes. */
public interface BannerAdListener {
    void refreshBannerAds();
}

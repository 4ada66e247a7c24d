package ads;

/** A screen with a banner ad, told when the purchase state changes. */
public interface BannerAdListener {

    /** Shows or hides the banner for the current purchases. */
    void refreshBannerAds();

    /** Nothing was restored from the store: the screen checks its in-app purchases again. */
    void refreshPurchases();
}

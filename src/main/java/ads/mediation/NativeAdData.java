/*
 * Mutable holder for a native ad's assets: text fields, images, icon, rating, video controller and
 * media content. Two flags are named for impression and click overrides. The class is abstract, so
 * only subclasses are instantiated, and each instance creates its own extras Bundle.
 */
package ads.mediation;

import android.os.Bundle;

import java.util.List;

import ads.VideoController;

import nativead.NativeAdImage;

public abstract class NativeAdData {
    public String headline;
    public List images;
    public String body;
    public NativeAdImage icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public VideoController videoController;
    public Object mediaContent;
    public boolean overridesImpressions;
    public boolean overridesClicks;
    public final Bundle extras = new Bundle();
}

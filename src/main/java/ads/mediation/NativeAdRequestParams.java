/*
 * Adds native-specific settings to the base ad-request view: the two native option objects, which
 * native formats were requested, and a custom targeting map.
 */
package ads.mediation;

import request.NativeAdRequestOptions;

import java.util.Map;

import nativead.NativeAdOptions;

public interface NativeAdRequestParams extends MediationAdRequest {
    NativeAdOptions getNativeAdOptions();

    NativeAdRequestOptions getNativeAdRequestOptions();

    boolean isAppInstallAdRequested();

    boolean isUnifiedNativeAdRequested();

    Map getCustomTargeting();
}

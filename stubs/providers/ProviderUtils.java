package providers;

import java.util.List;

import authconfig.ProviderInfo;

// Stand-in for FirebaseUI's ProviderUtils (FirebaseUI is not served here).
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** The offered provider with this id, or null. */
    public static ProviderInfo findProvider(String providerId, List providers) {
        for (Object provider : providers) {
            if (((ProviderInfo) provider).providerId.equals(providerId)) {
                return (ProviderInfo) provider;
            }
        }
        return null;
    }

    /** The account type of a provider, as the credential picker names it. */
    public static String accountTypeFor(String providerId) {
        // Only google.com maps here; FirebaseUI also maps Facebook and Twitter ids.
        return "google.com".equals(providerId) ? "https://accounts.google.com" : null;
    }
}

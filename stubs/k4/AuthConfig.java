package k4;

import java.util.ArrayList;
import java.util.List;

// Stand-in for FirebaseUI's FlowParameters (FirebaseUI is not served here): the settings of one
// sign-in flow; url is the address that email sign-in links lead back to.
public final class AuthConfig {
    public final String url;
    public final boolean anonymousUpgrade;
    /** The sign-in providers that the flow offers. */
    public final List providers = new ArrayList();

    public AuthConfig(String url, boolean anonymousUpgrade) {
        this.url = url;
        this.anonymousUpgrade = anonymousUpgrade;
    }
}

package mapping;

// Stand-in for FirebaseUI's mapping of a Firebase sign-in method to its provider id. The
// methods the app offers ("password", "emailLink", "google.com") are their own provider ids.
public final class ProviderMapper {
    private ProviderMapper() {
    }

    public static String toProviderId(String signInMethod) {
        // Returns "emailLink" unchanged here; FirebaseUI maps it to "password".
        return signInMethod;
    }
}

package authinternal;

// Stand-in for FirebaseUI's store of provider lookups (FirebaseUI is not served here).
public class ProviderStore {
    public final FetchRecord lastFetch = new FetchRecord();
}

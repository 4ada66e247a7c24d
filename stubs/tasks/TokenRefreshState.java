package tasks;

// Stand-in for Firebase's pending token refresh (not served here): the refresher that tries again.
public final class TokenRefreshState {
    public final Object refresher;

    public TokenRefreshState(Object refresher) {
        this.refresher = refresher;
    }
}

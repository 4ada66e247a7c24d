package auth;

// Stand-in for Firebase Authentication's result of a token request: the token and its extra data.
public final class StringResult {
    public final String value;
    public final Object extra;

    public StringResult(String value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}

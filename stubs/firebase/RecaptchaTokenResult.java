package firebase;

// Stand-in for Firebase's reCAPTCHA token answer (not served here): the token and the action it
// was asked for, both null when no token could be had.
public final class RecaptchaTokenResult {
    public final String token;
    public final String action;

    public RecaptchaTokenResult(String token, String action) {
        this.token = token;
        this.action = action;
    }
}

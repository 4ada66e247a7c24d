package recaptcha;

// Stand-in for Firebase's reCAPTCHA client (not served here); there is no reCAPTCHA service, so
// sign-in goes on without app verification.
public final class RecaptchaHelper {
    public static final RecaptchaHelper instance = new RecaptchaHelper();

    private RecaptchaHelper() {
    }
}

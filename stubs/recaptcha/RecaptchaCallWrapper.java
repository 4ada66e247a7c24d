package recaptcha;

import com.google.android.gms.tasks.Task;

// Stand-in for Firebase Authentication's call that needs a reCAPTCHA token (renamed; not served
// here): the call, made with the token it was given.
public interface RecaptchaCallWrapper {
    Task proceed(String recaptchaToken);
}

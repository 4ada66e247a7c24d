package recaptcha;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase Authentication's reCAPTCHA verification: the tasks still waiting for an answer, under its lock.
public final class RecaptchaManager {
    public final Object lock = new Object();
    public final Set pendingTasks = new HashSet();
}

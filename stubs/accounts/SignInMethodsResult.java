package accounts;

import java.util.List;

// Stand-in for Firebase Authentication's answer to "which sign-in methods does this email have".
public final class SignInMethodsResult {
    public final List<String> signInMethods;

    public SignInMethodsResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }
}

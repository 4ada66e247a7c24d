package auth;

import authapi.ProductDetailsResult;

// Stand-in for Firebase Authentication's sign-in result: the user, the credential's provider and
// whether the user is new.
public final class SignInResult implements ProductDetailsResult {
    public final UserInfo user;
    public final AdditionalUserInfo additionalUserInfo;
    public final Credential credential;

    public SignInResult(UserInfo user, boolean newUser, String provider) {
        this.user = user;
        this.additionalUserInfo = new AdditionalUserInfo(newUser);
        this.credential = new Credential(provider);
    }

    /** Whether the sign-in made the user. */
    public static final class AdditionalUserInfo {
        public final boolean newUser;

        public AdditionalUserInfo(boolean newUser) {
            this.newUser = newUser;
        }
    }

    /** The provider that signed the user in. */
    public static final class Credential {
        public final String provider;

        public Credential(String provider) {
            this.provider = provider;
        }
    }
}

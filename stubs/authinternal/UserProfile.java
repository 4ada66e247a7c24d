package authinternal;

// Stand-in for Firebase Authentication's user profile data (not served here).
public class UserProfile {
    public String email;
    public String providerId;
}

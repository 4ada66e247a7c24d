package auth;

// Stand-in for Firebase Authentication's user data: the email and display name of a user.
public final class CountdownTask {
    public final String email;
    public final String displayName;

    public CountdownTask(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }
}

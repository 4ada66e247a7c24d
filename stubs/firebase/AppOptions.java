package firebase;

// Stand-in for Firebase's FirebaseOptions: the app's id in the Firebase project.
public final class AppOptions {
    public final String applicationId;

    public AppOptions(String applicationId) {
        this.applicationId = applicationId;
    }
}

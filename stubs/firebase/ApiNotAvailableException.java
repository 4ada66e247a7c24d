package firebase;

// Stand-in for Firebase's FirebaseApiNotAvailableException: an API that the app does not include.
public class ApiNotAvailableException extends Exception {
    public ApiNotAvailableException(String message) {
        super(message);
    }
}

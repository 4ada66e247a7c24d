package app.credential;

// Stand-in for Play services' CredentialRequestResponse (not served here): it holds the result of
// a credential request.
public class CredentialResponse {
    public Object result;
}

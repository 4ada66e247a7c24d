package credentials;

// Stand-in for Play services' CredentialRequest (not served here): which saved credentials are
// asked for, password ones and those of the given account types.
public class PickerRequest {
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;

    public PickerRequest(int version, boolean passwordLoginSupported, String[] accountTypes, Object hintRequest1, Object hintRequest2, boolean idTokenRequested, String serverClientId, String nonce, boolean requestOnlyIfSingleAccount) {
        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        // The other six arguments are dropped; CredentialRequest keeps its id-token request,
        // server client id and nonce.
        this.accountTypes = accountTypes;
    }
}

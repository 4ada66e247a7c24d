package authinternal;

import authapi.ProductDetailsResult;

// Stand-in for Firebase Authentication's sign-in result record (not served here): the user it
// signed in.
public class AuthResultData implements ProductDetailsResult {
    public final UserInfo user = new UserInfo();
}

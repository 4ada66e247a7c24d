package authdata;

import java.util.ArrayList;
import java.util.List;

// Stand-in for FirebaseUI's FlowParameters (FirebaseUI is not served here): the providers offered,
// the email link being finished (if any) and whether Smart Lock is used.
public class SignInParams {
    /**
     * FirebaseUI's FlowParameters is Parcelable and holds more, such as the app name and theme;
     * this stub keeps three fields.
     */
    public List providers = new ArrayList();
    public String emailLink;
    public boolean smartLockEnabled;
}

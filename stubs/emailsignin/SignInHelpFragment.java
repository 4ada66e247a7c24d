package emailsignin;

import androidx.fragment.app.Fragment;

// Stand-in for FirebaseUI's "trouble signing in" step (FirebaseUI is not served here); its
// arguments carry the email.
public class SignInHelpFragment extends Fragment {
}

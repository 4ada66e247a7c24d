package emailsignin;

import android.app.Activity;

import androidx.fragment.app.Fragment;

// Stand-in for FirebaseUI's email prompt of a sign-in flow (FirebaseUI is not served here): the
// screen that shows it.
public class EmailPromptFragment extends Fragment {
    public Activity hostActivity;
}

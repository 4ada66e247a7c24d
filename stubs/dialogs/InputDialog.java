package dialogs;

import com.google.android.material.textfield.TextInputLayout;

// Stand-in for a sign-in form of FirebaseUI (not served here) whose field clears its error when
// the user taps it again.
public class InputDialog {
    public TextInputLayout inputLayout;
}

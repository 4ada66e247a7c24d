/*
 * Checks the email login form and, when the input passes, starts a Firebase Auth call. The
 * activity's linkDialogShown flag picks one of two modes. When it is false, only the email is
 * checked and the sign-in methods for that email are fetched. When it is true, the email, a
 * visible name field and the password are checked. Then, depending on loginInProgress, the email
 * and password go either to the auth instance directly or through an email credential. Every path
 * first needs a network connection, and a failed check leaves an error on the field that caused
 * it.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.words.AppDataManager;
import app.core.MultiAdapter;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.EmailCredential;
import tasks.DeferredTask;
import qd.MediaUtils;

import java.util.regex.Pattern;

public final class LoginClickListener implements View.OnClickListener {
    public final ActionBarWithNavigationActivity activity;
    public final EditText emailField;
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final EditText nameField;
    public final Button secondaryButton;
    public final TextInputLayout inputLayout;
    public final EditText passwordField;
    public final Dialog dialog;

    public LoginClickListener(
            ActionBarWithNavigationActivity activity,
            EditText emailField,
            ProgressBar progressBar,
            Button actionButton,
            EditText nameField,
            Button secondaryButton,
            TextInputLayout inputLayout,
            EditText passwordField,
            Dialog dialog
    ) {
        this.activity = activity;
        this.emailField = emailField;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.nameField = nameField;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ActionBarWithNavigationActivity activity = this.activity;
        EditText editText = this.emailField;
        ProgressBar progressBar = this.progressBar;
        Button button = this.actionButton;
        // Nothing below runs while offline; the true argument and the null are passed through to
        // AppDataManager's check unchanged.
        if (AppDataManager.checkNetworkConnection(activity, true, null)) {
            CharSequence msg;
            // In the first mode only the email matters, and success leads to a sign-in-method
            // lookup rather than a sign-in.
            if (!activity.linkDialogShown) {
                Editable emailText = editText.getText();
                // The email is accepted only if it is non-empty and the platform EMAIL_ADDRESS
                // pattern matches the whole text.
                boolean validEmail = !TextUtils.isEmpty(emailText)
                        && Patterns.EMAIL_ADDRESS.matcher(emailText).matches();
                if (validEmail) {
                    // The progress bar replaces the action button, so the same email cannot be
                    // submitted twice while the lookup is pending.
                    progressBar.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);

                    String email = editText.getText().toString();
                    MultiAdapter callback = new MultiAdapter(this, 20);
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    // The lookup result comes back through ContentLoadListener into a MultiAdapter
                    // built with this listener and code 20.
                    auth.fetchSignInMethodsForEmail(email)
                            .addOnCompleteListener(new ContentLoadListener(callback));
                    return;
                }
                // This error is a fixed English string, whereas the second mode takes its email
                // error from the labels map.
                msg = "Please enter valid email";
            } else {
                Editable emailText = editText.getText();
                boolean validEmail = !TextUtils.isEmpty(emailText)
                        && Patterns.EMAIL_ADDRESS.matcher(emailText).matches();
                if (validEmail) {
                    // The name is required only when its field is visible; a hidden name field is
                    // skipped even if empty.
                    if ((nameField.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(nameField.getText())) {
                        nameField.setError((CharSequence) ActionBarWithNavigationActivity.labels.get("lblcantEmpty"));
                        return;
                    }
                    Editable pwText = passwordField.getText();
                    // The password must be 6 to 24 characters, each a letter, a digit or one of !
                    // @ # $, and matches() checks the whole text. For example "abc123" passes,
                    // "abc12" is too short and "abc 123" fails because of the space.
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9\\!\\@\\#\\$]{6,24}");
                    boolean validPassword = !TextUtils.isEmpty(pwText) && pattern.matcher(pwText).matches();
                    if (!validPassword) {
                        passwordField.setError((CharSequence) ActionBarWithNavigationActivity.labels.get("lblPasswordNotStrong"));
                        return;
                    }
                    // Both buttons are hidden and the progress bar shown before the auth call, so
                    // the form cannot be sent again while it runs.
                    button.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    if (activity.loginInProgress) {
                        String userId = AppDataManager.getUserId();
                        nameField.getText().toString();
                        String email = editText.getText().toString();
                        String password = passwordField.getText().toString();
                        // The ActionCallbacks handler gets the current user id so the completion
                        // code has it.
                        ActionCallbacks resultHandler = new ActionCallbacks(0, this, userId);
                        FirebaseAuth.getInstance().h(email, password)
                                .addOnCompleteListener(activity, new TaskCompleteHandler(activity, email, resultHandler, 1));
                    } else {
                        nameField.getText().toString();
                        String email = editText.getText().toString();
                        String password = passwordField.getText().toString();
                        DeferredTask finishCallback = new DeferredTask(this, 27);
                        // This path builds an email credential from the same email and password
                        // and routes its completion through TaskCompleteHandler mode 0 to a
                        // DeferredTask with code 27.
                        EmailCredential emailCredential = MediaUtils.createEmailCredential(email, password);
                        FirebaseAuth.getInstance().f.k(emailCredential)
                                .addOnCompleteListener(activity, new TaskCompleteHandler(activity, email, finishCallback, 0));
                    }
                    return;
                }
                msg = (CharSequence) ActionBarWithNavigationActivity.labels.get("lblEnterValidEmail");
            }
            // Reached only when the email is invalid; the message from the current mode is set as
            // an error on the email field.
            editText.setError(msg);
        }
    }
}

/*
 * Holds the views of the login entry layout, each looked up once by id when the binding is built
 * from the inflated root. Screens read these public fields to set texts and click handlers. The
 * layout declares no data variables, so there is never anything to bind or refresh.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.lang.punjabi.R;

/**
 * The binding of the login entry screen (activity_home_login): its views, by their ids.
 */
public final class ActivityHomeLoginBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final TextView lingoDictionText;
    public final TextView appNameText;
    public final TextView appMessageText;
    public final LinearLayout loginLayout;
    public final LinearLayout loginOptionsLayout;
    public final LinearLayout loginNowLayout;
    public final LinearLayout loginNowButton;
    public final TextView loginNowText;
    public final LinearLayout createAccountButton;
    public final TextView createAccountText;
    public final TextView orText;
    public final LinearLayout continueAsGuestButton;
    public final TextView continueAsGuestText;
    public final RelativeLayout skipView;
    public final LinearLayout skipLayout;
    public final LinearLayout skipButton;
    public final TextView skipText;
    public final TextView quickListText;
    public final TextView favouriteText;

    public ActivityHomeLoginBinding(View root) {
        // No binding component and zero observed fields are passed because this binding has no
        // variables; root must already be the inflated activity_home_login view.
        super(null, root, 0);
        // findViewById returns null for an id that is not in the root's view tree, so a layout
        // without one of these ids leaves that field null rather than failing here.
        backgroundImage = root.findViewById(R.id.background_image);
        lingoDictionText = root.findViewById(R.id.lingo_diction_text);
        appNameText = root.findViewById(R.id.app_name_text);
        appMessageText = root.findViewById(R.id.app_message_text);
        loginLayout = root.findViewById(R.id.login_layout);
        loginOptionsLayout = root.findViewById(R.id.login_options_layout);
        loginNowLayout = root.findViewById(R.id.login_now_layout);
        loginNowButton = root.findViewById(R.id.login_now_button);
        loginNowText = root.findViewById(R.id.login_now_text);
        createAccountButton = root.findViewById(R.id.create_account_button);
        createAccountText = root.findViewById(R.id.create_account_text);
        orText = root.findViewById(R.id.or_text);
        continueAsGuestButton = root.findViewById(R.id.continue_as_guest_button);
        continueAsGuestText = root.findViewById(R.id.continue_as_guest_text);
        skipView = root.findViewById(R.id.skip_view);
        skipLayout = root.findViewById(R.id.skip_layout);
        skipButton = root.findViewById(R.id.skip_button);
        skipText = root.findViewById(R.id.skip_text);
        quickListText = root.findViewById(R.id.quick_list_text);
        favouriteText = root.findViewById(R.id.favourite_text);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false: with no variables, no change is ever waiting, so the binding framework has
        // no reason to run executeBindings.
        return false;
    }

    /**
     * Empty because no expression in the layout reads a variable; all view setup goes through the
     * fields.
     */
    @Override
    protected final void executeBindings() {
    }
}

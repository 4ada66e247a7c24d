package app.auth;

import android.app.Application;

import u4.AuthBaseViewModel;

/**
 * Adds only an email field to AuthBaseViewModel; it is built from the Application.
 */
public final class EmailLinkViewModel extends AuthBaseViewModel {
    public String email;

    public EmailLinkViewModel(Application application) {
        super(application);
    }
}

/*
 * Adds nothing to AuthBaseViewModel beyond passing the application on.
 */
package app.auth;

import android.app.Application;

import u4.AuthBaseViewModel;

public final class EmailAuthViewModel extends AuthBaseViewModel {
    public EmailAuthViewModel(Application application) {
        super(application);
    }
}

/*
 * Passes the application to BaseViewModel and adds nothing else.
 */
package app.auth;

import android.app.Application;

public final class AuthViewModel extends u4.BaseViewModel {
    public AuthViewModel(Application application) {
        super(application);
    }
}

/*
 * Passes the application to BaseViewModel and has no members of its own.
 */
package app.auth;

import android.app.Application;

import u4.BaseViewModel;

public final class SocialAuthViewModel extends BaseViewModel {
    public SocialAuthViewModel(Application application) {
        super(application);
    }
}

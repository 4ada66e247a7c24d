/*
 * Serves as one success callback for several asynchronous flows, each picked by `kind`. `target`
 * and `argument` are fixed at construction, and `result` comes from the finished task. Kind 0
 * handles in-app update info. Kind 1 starts the sign-in flow after a task that yields nothing.
 * Kind 3 completes an email-link sign-in. The other kinds forward to a view model's
 * `handleSuccess` or `handleCredential`. The runtime types of `target`, `argument` and `result`
 * are implied by `kind`, and any mismatch throws `ClassCastException` inside the callback.
 */
package app.listeners;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.PendingResultListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public final class GenericSuccessListener implements OnSuccessListener {

    public final int  kind;
    public final Object target;
    public final Object argument;

    public GenericSuccessListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onSuccess(Object result) {
        // The meaning of `argument` changes per kind. It can be an install listener, a saved
        // `Bundle`, a `PurchaseRequest`, an `EmailLinkStore` or an `EmailCredential`.
        switch (kind) {
            case 0:
                ActionBarHomeActivity activity = (ActionBarHomeActivity) target;
                installstate.InstallStateListener listener = (installstate.InstallStateListener) argument;

                appupdate.UpdateInfo info = (appupdate.UpdateInfo) result;

                System.out.println("InAppUpdate : appUpdateInfoTask.addOnSuccessListener");
                appupdate.UpdateManager updateManager = activity.appUpdateManager;
                // The listener is added while holding the update manager's monitor, so the add is
                // ordered against other code that locks the same manager.
                synchronized (updateManager) {
                    updateManager.listeners.add(listener);
                }
                System.out.println("InAppUpdate : appUpdateInfo : "+info);
                // The update flow starts only when `updateAvailability` is exactly 2. For any
                // other value the listener stays registered, but nothing is launched.
                if (info.updateAvailability == 2) {
                    System.out.println("InAppUpdate : appUpdateInfoTask.addOnSuccessListener : if");
                    try {
                        activity.appUpdateManager.attachListener(listener);
                        activity.appUpdateManager.getClass();
                        appupdate.UpdateManager.startUpdateFlow(info, activity);

                        System.out.println("InAppUpdate : appUpdateInfoTask.addOnSuccessListener : startUpdateFlowForResult");
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        System.out.println("InAppUpdate : appUpdateInfoTask.addOnSuccessListener : SendIntentException");
                    }
                }

                break;
            case 1:
                KickoffActivity kickoffActivity = (KickoffActivity) target;
                Bundle bundle = (Bundle) argument;

                Void voidResult = (Void) result;

                // Sign-in is started only when the bundle is null. With a non-null bundle the
                // callback does nothing.
                if (bundle != null) {
                    return;
                }
                authflow.SignInStarter viewModel = kickoffActivity.mKickstarter;
                // When an email link is stored, the result becomes an `IntentRequiredError` that
                // carries an intent to `EmailLinkCatcherActivity` with code 106. No provider
                // lookup happens on this path.
                if (!TextUtils.isEmpty(((authdata.SignInParams) viewModel.arguments).emailLink)) {
                    // The user has an in-progress session from this device.
                    Intent intent =
                            ui.IntentFactory.createIntent(viewModel.getApplication(), EmailLinkCatcherActivity.class, (authdata.SignInParams) viewModel.arguments);
                    viewModel.setResult(k4.TaskResult.fromException(new authdata.IntentRequiredError(intent, 106)));
                } else {
                    authinternal.FetchRecord cache = viewModel.auth.providerStore.lastFetch;
                    Task possibleFetchTask = null;
                    // 3,600,000 ms is one hour. For example, a fetch 3,599,999 ms old is reused,
                    // but one exactly 3,600,000 ms old is not, because the comparison is strict.
                    if (System.currentTimeMillis() - cache.timestamp < 3600000) {
                        possibleFetchTask = cache.task;
                    }

                    if (possibleFetchTask != null) {
                        // Reuse the cached task if it was fetched within the last hour.
                        possibleFetchTask
                                .addOnSuccessListener(new app.config.SuccessHandler(viewModel, 2))
                                .addOnFailureListener(new app.config.FailureHandler(viewModel, 4));

                    } else {
                        // A non-null match for `"password"` means email/password sign-in is
                        // configured.
                        authconfig.ProviderInfo passwordProvider = providers.ProviderUtils.findProvider("password", ((authdata.SignInParams) viewModel.arguments).providers);

                        boolean isPasswordProviderPresent = passwordProvider != null;

                        List<String> accountIdProviders = new ArrayList<>();
                        // Only `"google.com"` providers contribute an account type. All other
                        // provider ids are skipped, so the list holds at most one entry per Google
                        // provider.
                        for (authconfig.ProviderInfo providerInfo : (List<authconfig.ProviderInfo>) ((authdata.SignInParams) viewModel.arguments).providers) {
                            String providerId = providerInfo.providerId;
                            if (providerId.equals("google.com")) {
                                accountIdProviders.add(providers.ProviderUtils.accountTypeFor(providerId));
                            }
                        }

                        // Use the credential picker only if a password or Google provider is configured.
                        boolean useCredentialManager;
                        useCredentialManager = isPasswordProviderPresent || accountIdProviders.size() > 0;

                        // The credential picker needs both smart lock enabled and at least one
                        // usable method. Otherwise the plain provider picker is shown.
                        if (((authdata.SignInParams) viewModel.arguments).smartLockEnabled && useCredentialManager) {
                            // A loading result is posted before the asynchronous credential
                            // request, so observers see progress while it runs.
                            viewModel.setResult(k4.TaskResult.loading());

                            GoogleApi gmsApi = apiutils.GoogleApiHelper.getCredentialsClient(viewModel.getApplication());

                            String[] accountIds = accountIdProviders.toArray(new String[accountIdProviders.size()]);
                            if (accountIds == null) {
                                accountIds = new String[0];
                            }

                            if (!isPasswordProviderPresent && accountIds.length == 0) {
                                throw new IllegalStateException(
                                        "At least one authentication method must be specified");
                            }

                            credentials.PickerRequest request = new credentials.PickerRequest(
                                    4, isPasswordProviderPresent, accountIds, null, null, false, null, null, false);
                            // The request returns a `PendingResult`, which is not a `Task`.
                            PendingResult status = authservices.AuthServices.credentialsApi.request(gmsApi.asGoogleApiClient(), request);

                            app.credential.CredentialResponse result_ = new app.credential.CredentialResponse();
                            InventoryListener converter = new InventoryListener(result_, 23);
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            // The status listener completes `source` when the pending result
                            // arrives, passing it through the converter built with `result_`. This
                            // bridges the `PendingResult` into a `Task`.
                            status.addStatusListener(new PendingResultListener(status, source, converter));

                            Task mappedTask = source.getTask();

                            // Completion of the bridged task, whether success or failure, is
                            // handled by `TaskCompleteListener` with view model kind 2.
                            mappedTask.addOnCompleteListener(new TaskCompleteListener(viewModel, 2));
                        } else {
                            viewModel.showProviderPicker();
                        }
                    }
                }

                break;
            case 2:
                ((authflow.SignInStarter) target).handleSuccess((j4.PurchaseRequest) argument, (authapi.ProductDetailsResult) result);
                break;

            case 3:
                app.auth.EmailLinkSignInViewModel emailLinkSignInViewModel = (app.auth.EmailLinkSignInViewModel) target;
                persistence.EmailLinkStore helper = (persistence.EmailLinkStore) argument;

                authapi.ProductDetailsResult emailLinkRes = (authapi.ProductDetailsResult) result;

                Application application = emailLinkSignInViewModel.getApplication();
                helper.getClass();
                // Stored email-link data is cleared before the success is reported, so it does not
                // remain after sign-in completes.
                persistence.EmailLinkStore.clearData(application);

                // `result` must be an `AuthResultData` here. The user's profile supplies the email
                // and provider id for the response.
                authinternal.UserInfo user = ((authinternal.AuthResultData) emailLinkRes).user;
                authinternal.UserProfile profile = user.profile;
                String email = profile.email;
                String providerId = profile.providerId;
                Uri photoUri = user.getPhotoUri();
                // The response is tagged `"emailLink"`, and its third value is passed as null.
                data.ResponseData emailLinkResponse = new data.ResponseData("emailLink", email, null, providerId, photoUri);

                emailLinkSignInViewModel.handleSuccess(new androidx.emoji2.text.PurchaseRequestBuilder(emailLinkResponse).build(), emailLinkRes);
                break;

            case 4:
                ((signin.CredentialSignInViewModel) target).handleSuccess((j4.PurchaseRequest) argument, (authapi.ProductDetailsResult) result);
                break;

            case 5:
                base.SignInViewModelBase eventViewModel5 = (signin.LinkingSignInViewModel) target;
                com.google.firebase.auth.EmailCredential prodDetail5 = (com.google.firebase.auth.EmailCredential) argument;

                authapi.ProductDetailsResult res5 = (authapi.ProductDetailsResult) result;

                // Kinds 5 and 8 hand only the credential from `argument` to `handleCredential`.
                // The cast `result` is not used further.
                eventViewModel5.handleCredential(prodDetail5);
                break;

            case 6:
                ((signin.LinkingSignInViewModel) target).handleSuccess((j4.PurchaseRequest) argument, (authapi.ProductDetailsResult) result);
                break;

            case 7:
                ((idp.GenericIdpSignInViewModel) target).handleSuccess((j4.PurchaseRequest) argument, (authapi.ProductDetailsResult) result);
                break;

            case 8:
                base.SignInViewModelBase eventViewModel8 = (idp.GenericIdpSignInViewModel) target;
                com.google.firebase.auth.EmailCredential prodDetail8 = (com.google.firebase.auth.EmailCredential) argument;

                authapi.ProductDetailsResult res8 = (authapi.ProductDetailsResult) result;

                eventViewModel8.handleCredential(prodDetail8);
                break;

            default:
                ((phone.PhoneSignInViewModel) target).handleSuccess((j4.PurchaseRequest) argument, (authapi.ProductDetailsResult) result);
                break;

        }
    }
}

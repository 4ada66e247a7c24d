/*
 * Success listener that routes a task result to one of six handlers chosen by kind; the
 * constructor takes the target first and the kind second. Kind 0 tells an upload callback the
 * upload finished. Kinds 1 to 3 turn a sign-in result into a ResponseData, build it through
 * PurchaseRequestBuilder and hand it to the target view model. Kind 4 may start a topics sync, and
 * any other kind forwards a Boolean to RemoteConfigManager. Target and value are both cast
 * unchecked, so they must match the kind.
 */
package app.config;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import auth.CountdownTask;
import auth.SignInResult;
import auth.UserInfo;
import authapi.ProductDetailsResult;
import data.ResponseData;
import k4.TaskResult;
import app.auth.EmailLinkSignInViewModel;
import messaging.TopicsSubscriber;
import signin.AnonymousSignInHandler;
import signin.CredentialSignInHandler;
import sync.UploadCallback;
import u4.BaseViewModel;
import u4.AuthBaseViewModel;

public final class SuccessHandler implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0 : {
                UploadCallback callback = (UploadCallback) this.target;
                com.google.firebase.storage.p_2 snapshot = (com.google.firebase.storage.p_2) value;
                // A null callback is allowed, and the success is then ignored.
                if (callback != null) {
                    callback.onUploaded();
                }
                return ;
            }
            case 1 : {
                BaseViewModel sink = (AnonymousSignInHandler) this.target;
                ProductDetailsResult result = (ProductDetailsResult) value;
                // Only the new-user flag is taken from the result; the provider is fixed as
                // anonymous, and email, name and photo are left null.
                boolean newUser = ((SignInResult) result).additionalUserInfo.newUser;
                ResponseData data = new ResponseData("anonymous", null, null, null, null);
                androidx.emoji2.text.PurchaseRequestBuilder builder = new androidx.emoji2.text.PurchaseRequestBuilder(data);
                builder.newUser = newUser;
                sink.setResult(TaskResult.success(builder.build()));
                return ;
            }
            case 2 : {
                AuthBaseViewModel handler = (CredentialSignInHandler) this.target;
                ProductDetailsResult result = (ProductDetailsResult) value;
                SignInResult signInResult = (SignInResult) result;
                // Provider comes from the credential and email from the user details, leaving name
                // and photo null; the raw result is passed on with the built response.
                String provider = signInResult.credential.provider;
                String email = signInResult.user.details.email;
                ResponseData data = new ResponseData(provider, email, null, null, null);
                handler.handleSuccess(new androidx.emoji2.text.PurchaseRequestBuilder(data).build(), result);
                return ;
            }
            case 3 : {
                AuthBaseViewModel handler = (EmailLinkSignInViewModel) this.target;
                ProductDetailsResult result = (ProductDetailsResult) value;
                UserInfo user = ((SignInResult) result).user;
                CountdownTask details = user.details;
                String email = details.email;
                String displayName = details.displayName;
                // The email-link response is the only one here that also carries a display name
                // and photo URI.
                Uri uri = user.getPhotoUri();
                ResponseData data = new ResponseData("emailLink", email, null, displayName, uri);
                handler.handleSuccess(new androidx.emoji2.text.PurchaseRequestBuilder(data).build(), result);
                return ;
            }
            case 4 : {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TopicsSubscriber subscriber = (TopicsSubscriber) value;
                // startSync runs only when the check on the messaging instance passes.
                if (messaging.e.j()) {
                    subscriber.startSync();
                }
                return;
            }
            default :
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) value);

                return;
        }
    }

}

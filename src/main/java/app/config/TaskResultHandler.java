/*
 * Completion listener that dispatches a finished task to one of six routines by kind, reading up
 * to three Object inputs cast to the types each routine expects. Kind 0 restores purchases from a
 * Firestore query of purchased SKUs, kind 1 reports a provider lookup, and kind 2 finishes an
 * email-link sign-in. Kind 3 builds call credentials from auth and AppCheck tokens, kind 4 starts
 * a Firestore RPC call with client headers, and any other kind chains a continuation onto a
 * storage task. Each call uses only its own fields and the completed task.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;


import async.WorkQueue;

import com.google.firebase.auth.EmailCredential;
import authstate.NoUserSignedInException;
import app.billing.SubscriptionViewModel;
import data.ResponseData;
import k4.TaskResult;
import app.auth.EmailLinkSignInViewModel;
import firebase.ApiNotAvailableException;
import firebase.AppOptions;
import app.guessword.MultiTypeDelegate;
import heartbeat.HeartBeatController;
import heartbeat.HeartBeatInfo;
import inject.LazyProvider;
import app.listeners.TaskCompleteListener3;
import r4.AuthHelper;
import platform.UserAgentPublisher;
import provider.ProviderLookupHandler;
import database.QueryDocumentSnapshot;
import database.QuerySnapshot;
import remote.ChannelCall;
import remote.ClientMetadataProvider;
import remote.FirestoreCallCredentials;
import remote.FirestoreCallListener;
import remote.FirestoreChannel;
import remote.MetadataProvider;
import subscriptions.SubscriptionDetailListener;
import util.StringUtils;
import u4.BaseViewModel;
import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import rpc.ClientCall;
import rpc.core.FirestoreErrorCode;
import rpc.MetadataKey;
import rpc.WordGameWrapper;

public final class TaskResultHandler implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here, after the three inputs, unlike ErrorHandler, which takes it first.
     */
    public TaskResultHandler(Object a, Object b, Object c, int d) {
        this.kind = d;
        this.first = a;
        this.second = b;
        this.third = c;    }

    @Override
    public final void onComplete(Task task) {
        // Kinds 1, 2 and 4 read their view model or channel from first inside the routine; the
        // other kinds pass all three fields in.
        switch (kind) {
            case 0:
                handlePurchasedSkus((ArrayList) this.first, (Context) this.second, (MultiTypeDelegate) this.third, task);
                break;
            case 1:
                handleProviderLookup((String) this.second, (Credential) this.third, task);
                break;
            case 2:
                handleEmailLinkCredential((AuthHelper) this.second, (EmailCredential) this.third, task);
                break;
            case 3:
                // Here first is the auth-token task and third the AppCheck task.
                applyCallCredentials((Task) this.first, (androidx.activity.result.c_2) this.second, (Task) this.third, task);
                break;
            case 4:
                startCall((ClientCall[]) this.second, (ChannelCall) this.third, task);
                break;
            default:
                com.google.firebase.storage.l_2 storageTask = (com.google.firebase.storage.l_2) this.first;
                Continuation continuation = (Continuation) this.second;
                TaskCompletionSource source = (TaskCompletionSource) this.third;
                Object result;
                try {
                    // The continuation receives the storage task from first, not the task passed
                    // to onComplete.
                    result = continuation.then(storageTask);
                } catch (RuntimeExecutionException e) {
                    // Report the wrapped exception rather than the wrapper
                    Exception cause = e;
                    if (e.getCause() instanceof Exception) {
                        cause = (Exception) e.getCause();
                    }
                    source.setException(cause);
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                // The continuation may already have completed the source. Calling setResult on a
                // completed TaskCompletionSource would throw, so the result is set only while the
                // source is still open.
                if (!source.getTask().isComplete()) {
                    source.setResult(result);
                }

                break;

        }


    }

    /**
     * Restores purchases from a Firestore query whose document ids are prefixed SKUs.
     * purchasedSkus is the caller's list and is changed in place: ids are appended, and those
     * already known locally are removed, before the rest go to per-SKU callbacks together with the
     * same list. A failed query, an empty list, or a list left empty after filtering falls back to
     * restoreInAppPurchases(null) on the SubscriptionViewModel held by multiTypeDelegate.
     */
    private void handlePurchasedSkus(ArrayList purchasedSkus, Context context, MultiTypeDelegate multiTypeDelegate, Task task) {
        int index = 0;
        if (task.isSuccessful()) {
            // Document ids are appended after any entries the list already holds.
            if (((QuerySnapshot) task.getResult()).size() > 0) {
                Iterator it = ((QuerySnapshot) task.getResult()).iterator();
                while (true) {
                    Iterator documents = (Iterator) it;
                    if (!documents.hasNext()) {
                        break;
                    }
                    QueryDocumentSnapshot queryDocumentSnapshot = (QueryDocumentSnapshot) documents.next();
                    Log.d("NewSubscriptions", " list of the purchased product id :-" + queryDocumentSnapshot.getId());
                    purchasedSkus.add(queryDocumentSnapshot.getId());
                }
            }
            if (purchasedSkus != null && purchasedSkus.size() > 0) {
                SharedPreferences.Editor edit = GlobalApplication.getPreferences(context).edit();
                // This flag is written as soon as any SKU is found, before the global-package
                // check.
                edit.putBoolean("get_purchased_inapp_billing_client", true).apply();
                Log.d("NewSubscriptions", " listOfSku is  not empty");
                // Owning the global package short-circuits the rest: everything is unlocked,
                // progress is shown and the app returns to the splash screen.
                if (purchasedSkus.contains("lang_Punjabi_com.seltavik.ld.lang.removeads")) {
                    Log.d("NewSubscriptions", " user purchased global package. call the method unLockAllBenefitAfterGlobalPurchased.");
                    AppDataManager.unlockAllBenefitAfterGlobalPurchased(context);
                    multiTypeDelegate.showRestorationProgress();
                    AppDataManager.navigateToSplash(context);
                    return;
                }
                Log.d("NewSubscriptions", " user purchased  not global package. call the method checkunLockAllBenefitAccordingPurchasedPackage.");
                SharedPreferences.Editor editor = GlobalApplication.getPreferences(context).edit();
                AppDataManager.getInstance(context).getClass();
                ArrayList inAppProductIds = AppDataManager.getInAppProductIds();
                // Ids are collected first and removed in a second pass, because removing inside
                // the indexed loop would shift later entries down and skip the one after each
                // removal. Matching strips the lang_Punjabi_ prefix, so lang_Punjabi_x is dropped
                // when the stored ids contain x.
                ArrayList storedSkus = new ArrayList();
                for (int i = 0; i < purchasedSkus.size(); i++) {
                    if (inAppProductIds.contains(((String) purchasedSkus.get(i)).replaceAll("lang_Punjabi_", ""))) {
                        storedSkus.add((String) purchasedSkus.get(i));
                    }
                }
                for (int i = 0; i < storedSkus.size(); i++) {
                    purchasedSkus.remove(storedSkus.get(i));
                }
                // When exactly one monthly-subscription SKU remains, it goes to a Firestore lookup
                // keyed by the signed-in user's uid instead of the per-SKU loop, and that lookup
                // is completed by TaskCompleteListener3 kind 2. With no signed-in user, nothing
                // else happens.
                if (purchasedSkus.size() == 1 && purchasedSkus.contains("lang_Punjabi_com.seltavik.ld.lang.subscription_onemonth")) {
                    FirebaseFirestore firestore = FirebaseFirestore.d();
                    if (FirebaseAuth.getInstance().f != null) {
                        firestore.b("user_detail").d(FirebaseAuth.getInstance().f.userData.uid).a("inapp_details").c("Punjabi", "app_name").c("com.seltavik.ld.lang.subscription_onemonth", "sku").a().addOnCompleteListener(new TaskCompleteListener3(2, context, multiTypeDelegate));
                        return;
                    }
                    return;
                } else if (purchasedSkus.size() == 0) {
                    ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
                    // Every purchased SKU was already stored locally, so
                    // restoreInAppPurchases(null) runs as in the empty case.
                    return;
                } else {
                    // Otherwise each remaining SKU is dispatched by name, with names compared
                    // ignoring case.
                    multiTypeDelegate.showRestorationProgress();
                    // position is the 1-based place of the SKU in the list and is passed to each
                    // callback with the list itself; unmatched SKUs still advance it. For example,
                    // remaining ads and monthly-subscription SKUs send ads with position 1 and
                    // PurchaseGrantCallback kind 0, then the subscription with position 2 to
                    // SubscriptionDetailListener.
                    int position = 0;
                    while (true) {
                        PurchaseGrantCallback onCompleteListener = null;
                        if (index >= purchasedSkus.size()) {
                            break;
                        }
                        position++;
                        if (((String) purchasedSkus.get(index)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.subscription_onemonth")) {
                            Log.d("NewSubscriptions", " user purchased subscription. call the method getSubscriptionDetailsFromFirebase.");
                            AppDataManager.checkInAppDetails(context, new SubscriptionDetailListener(position, context, purchasedSkus));
                        } else {
                            if (((String) purchasedSkus.get(index)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.ads")) {
                                Log.d("NewSubscriptions", " user purchased REMOVE_ADS. call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!inAppProductIds.contains(((String) purchasedSkus.get(index)).replaceAll("lang_Punjabi_", ""))) {
                                    // The final argument tells the three SKU branches apart: 0
                                    // here, 1 for convert_base_language and 2 for upgrade_premium.
                                    onCompleteListener = new PurchaseGrantCallback(editor, position, purchasedSkus, context, 0);
                                    AppDataManager.fetchInAppDetailBySku(context, (String) purchasedSkus.get(index), onCompleteListener);
                                }
                            } else if (((String) purchasedSkus.get(index)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.convert_base_language")) {
                                Log.d("NewSubscriptions", " user purchased full BASE_CONVERTION . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!inAppProductIds.contains(((String) purchasedSkus.get(index)).replaceAll("lang_Punjabi_", ""))) {
                                    onCompleteListener = new PurchaseGrantCallback(editor, position, purchasedSkus, context, 1);
                                    AppDataManager.fetchInAppDetailBySku(context, (String) purchasedSkus.get(index), onCompleteListener);
                                }
                            } else if (((String) purchasedSkus.get(index)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.upgrade_premium")) {
                                Log.d("NewSubscriptions", " user purchased full FULL_PACKAGE . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                if (!inAppProductIds.contains(((String) purchasedSkus.get(index)).replaceAll("lang_Punjabi_", ""))) {
                                    onCompleteListener = new PurchaseGrantCallback(editor, position, purchasedSkus, context, 2);
                                    AppDataManager.fetchInAppDetailBySku(context, (String) purchasedSkus.get(index), onCompleteListener);
                                }
                            }
                        }
                        index++;
                    }
                    return;
                }
            } else {
                ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
                Log.d("NewSubscriptions", " listOfSku is empty");
                return;
            }
        } else {
            ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
            Log.d("NewSubscriptions", " task not successfull.");
        }
    }

    /**
     * Reports a provider lookup for email to the ProviderLookupHandler held in first. On success
     * it wraps the task's provider string, the email, and the credential's b and c values as name
     * and photo URI in a success TaskResult. On failure it passes on the task's exception.
     */
    private void handleProviderLookup(String email, Credential credential, Task task) {
        BaseViewModel sink = (ProviderLookupHandler) this.first;
        TaskResult result;
        if (task.isSuccessful()) {
            String provider = (String) task.getResult();
            String name = credential.b;
            Uri uri = credential.c;
            result = TaskResult.success(new ResponseData(provider, email, null, name, uri));
        } else {
            result = TaskResult.failure(task.getException());
        }
        sink.setResult(result);

    }

    /**
     * Resets AuthHelper state for the view model's application before looking at the outcome, so
     * the state is cleared on success and failure alike. A successful task finishes sign-in with
     * the email credential; a failed one posts a failure TaskResult. sessionStore is only
     * null-checked, throwing NullPointerException when null, since reset is static.
     */
    private void handleEmailLinkCredential(AuthHelper sessionStore, EmailCredential productDetails, Task task) {
        EmailLinkSignInViewModel viewModel = (EmailLinkSignInViewModel) this.first;
        Application application = viewModel.getApp();
        Objects.requireNonNull(sessionStore);
        AuthHelper.reset(application);
        if (task.isSuccessful()) {
            viewModel.finishSignIn(productDetails);
        } else {
            viewModel.setResult(TaskResult.failure(task.getException()));
        }

    }

    /**
     * Builds request metadata from two finished token tasks and hands it to the applier. When a
     * token fetch fails for an unexpected reason, it hands the applier an UNAVAILABLE status
     * instead.
     */
    private void applyCallCredentials(Task authTokenTask, androidx.activity.result.c_2 applier, Task appCheckTask, Task completedTask) {
        MetadataKey authorizationKey = FirestoreCallCredentials.authorizationHeader;
        WordGameWrapper metadata = new WordGameWrapper();
        if (authTokenTask.isSuccessful()) {
            String str = (String) authTokenTask.getResult();
            androidx.activity.result.c_2.q(1, "FirestoreCallCredentials", "Successfully fetched auth token.");
            // A successful task with a null token adds no authorization header; a token t becomes
            // the header value Bearer t.
            if (str != null) {
                metadata.put(authorizationKey, "Bearer ".concat(String.valueOf(str)));
            }
        } else {
            Exception authError = authTokenTask.getException();
            // An unavailable Auth API or no signed-in user are expected cases, and the call
            // proceeds without authorization. Any other error stops here, before AppCheck is
            // consulted.
            if (authError instanceof ApiNotAvailableException) {
                androidx.activity.result.c_2.q(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
            } else if (authError instanceof NoUserSignedInException) {
                androidx.activity.result.c_2.q(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
            } else {
                androidx.activity.result.c_2.q(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", authError);
                applier.s(FirestoreErrorCode.UNAVAILABLE.withCause(authError));
                return;
            }
        }
        if (appCheckTask.isSuccessful()) {
            String str2 = (String) appCheckTask.getResult();
            // A null or empty AppCheck token is skipped, yet the metadata is still passed on.
            if (!(str2 == null || str2.isEmpty())) {
                androidx.activity.result.c_2.q(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                metadata.put(FirestoreCallCredentials.appCheckHeader, str2);
            }
            applier.a(metadata);
            return;
        }
        Exception appCheckError = appCheckTask.getException();
        // Only an unavailable AppCheck API lets the call proceed on error; the metadata may still
        // carry the authorization header.
        if (appCheckError instanceof ApiNotAvailableException) {
            androidx.activity.result.c_2.q(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.");
            applier.a(metadata);
            return;
        }
        androidx.activity.result.c_2.q(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", appCheckError);
        applier.s(FirestoreErrorCode.UNAVAILABLE.withCause(appCheckError));

    }

    /**
     * Starts the RPC once the client call has been produced. The call is stored in calls[0], where
     * the FirestoreCallListener built from the same array can reach it; headers are then assembled
     * and the call is started.
     */
    private void startCall(ClientCall[] calls, ChannelCall channelCall, Task task) {
        FirestoreChannel channel = (FirestoreChannel) this.first;
        ClientCall call = (ClientCall) task.getResult();
        calls[0] = call;
        FirestoreCallListener listener = new FirestoreCallListener(channel, channelCall, calls);
        WordGameWrapper wordGameWrapper = new WordGameWrapper();
        wordGameWrapper.put(FirestoreChannel.clientHeader, String.format("%s fire/%s grpc/", new Object[]{FirestoreChannel.clientLanguage, "24.7.1"}));
        wordGameWrapper.put(FirestoreChannel.resourcePrefixHeader, channel.resourcePrefix);
        // The same resource prefix is sent under both the resource-prefix and request-params
        // headers.
        wordGameWrapper.put(FirestoreChannel.requestParamsHeader, channel.resourcePrefix);
        MetadataProvider metadataProvider = channel.metadataProvider;
        // Heartbeat, user-agent and app id headers are added only when a metadata provider exists
        // and both its heartbeat and user-agent providers yield a value.
        if (metadataProvider != null) {
            ClientMetadataProvider clientMetadataProvider = (ClientMetadataProvider) metadataProvider;
            LazyProvider heartBeatProvider = clientMetadataProvider.heartBeatProvider;
            if (heartBeatProvider.get() != null) {
                LazyProvider userAgentProvider = clientMetadataProvider.userAgentProvider;
                if (userAgentProvider.get() != null) {
                    int heartBeatCode = StringUtils.codeOf(((HeartBeatController) ((HeartBeatInfo) heartBeatProvider.get())).getHeartBeat());
                    // A heartbeat code of 0 adds no heartbeat header.
                    if (heartBeatCode != 0) {
                        wordGameWrapper.put(ClientMetadataProvider.heartBeatHeader, Integer.toString(heartBeatCode));
                    }
                    wordGameWrapper.put(ClientMetadataProvider.userAgentHeader, ((UserAgentPublisher) userAgentProvider.get()).getUserAgent());
                    AppOptions options = clientMetadataProvider.options;
                    if (options != null) {
                        String str = options.applicationId;
                        // An empty application id is left out.
                        if (str.length() != 0) {
                            wordGameWrapper.put(ClientMetadataProvider.appIdHeader, str);
                        }
                    }
                }
            }
        }
        // The call is started before request(1), which goes through calls[0], the same object the
        // listener shares.
        call.start(listener, wordGameWrapper);
        ((WorkQueue) channelCall.workQueue).execute(new androidx.activity.b_2(channelCall, 26));
        calls[0].request(1);

    }

}

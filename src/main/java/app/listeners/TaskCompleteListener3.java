/*
 * Handles task completion for several unrelated flows; kind decides how target and argument are
 * cast and what the result drives. Kind 0 compares a remote image version with the stored one.
 * Kind 1 turns purchased product ids from a query into unlock or detail-fetch calls, and kind 2
 * restores a subscription record from query documents. Kinds 3 to 7 turn the task outcome into a
 * TaskResult or a success call on a view model, and the default kind passes an Intent to an
 * IntentHandler. Each caller must pair its kind with the matching target and argument types, or
 * the casts fail.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.words.AppDataManager;
import app.guessword.MultiTypeDelegate;
import app.billing.SubscriptionViewModel;
import app.config.PurchaseGrantCallback;
import app.auth.EmailLinkSignInViewModel;
import app.auth.SocialAuthViewModel;
import app.auth.EmailLinkViewModel;
import u4.AuthBaseViewModel;
import com.google.firebase.auth.EmailCredential;
import authapi.ProductDetailsResult;
import j4.ErrorResult;
import j4.PurchaseRequest;
import k4.TaskResult;
import data.ResponseData;
import u4.BaseViewModel;
import app.model.SubscriptionDetail;
import database.DocumentSnapshot;
import database.QuerySnapshot;
import subscriptions.SubscriptionDetailListener;
import ads.BannerAdListener;
import handler.IntentHandler;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskCompleteListener3 implements OnCompleteListener {
    public final int kind;
    /**
     * target and argument have no fixed type; their meaning depends on kind, for example kind 1
     * uses target as the list to fill and argument as the Context.
     */
    public final Object target;
    public final Object argument;

    public TaskCompleteListener3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TaskResult taskResult;
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // version is a one-element array so this branch can fill it in. On a failed task
                // it keeps whatever value the caller put there.
                long[] version = (long[]) this.argument;
                SharedPreferences sharedPreferences = HomeActivity.sharedPrefs;
                homeActivity.getClass();
                if (task.isSuccessful()) {
                    DocumentSnapshot configSnapshot = (DocumentSnapshot) task.getResult();
                    // The config document's version field must be a Long; a missing field or
                    // another type throws here.
                    version[0] = ((Long) configSnapshot.getData().get("version")).longValue();
                    System.out.println("image version" + ((Long) configSnapshot.getData().get("version")).longValue());
                }
                // With remote version 5 and stored 4, an update is marked available and 5 is
                // stored. With remote 4 and stored 4, lastSendTime is recorded instead.
                if (version[0] > HomeActivity.sharedPrefs.getLong("current_image_version", 0L)) {
                    homeActivity.editor.putBoolean("is_image_update_available", true);
                    homeActivity.editor.putLong("current_image_version", version[0]);
                } else {
                    homeActivity.editor.putLong("sp_date_last_lauch_audio_version", homeActivity.lastSendTime);
                }
                // The edits are applied before checkAndShowUpdate, whichever branch ran.
                homeActivity.editor.apply();
                homeActivity.checkAndShowUpdate();
                break;
            case 1:
                // In kind 1, target is the list that collects purchased ids and argument is the
                // Context.
                ArrayList arrayList = (ArrayList) this.target;
                Context context = (Context) this.argument;
                if (task.isSuccessful()) {
                    if (((QuerySnapshot) task.getResult()).size() > 0) {
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        while (true) {
                            Iterator snapshotIterator = (Iterator) iterator;
                            if (!snapshotIterator.hasNext()) {
                                break;
                            } else {
                                DocumentSnapshot snapshot = (DocumentSnapshot) snapshotIterator.next();
                                Log.d("NewSubscriptions", " list of the purchased product id :-" + snapshot.getId());
                                // Document ids are used as product ids and added to the caller's
                                // list, so ids already in it stay.
                                arrayList.add(snapshot.getId());
                            }
                        }
                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        // This flag is set whenever at least one id is present, before deciding
                        // which benefits to grant.
                        GlobalApplication.getPreferences(context).edit().putBoolean("get_purchased_inapp_billing_client", true).apply();
                        Log.d("NewSubscriptions", " listOfSku is  not empty");
                        // The removeads id unlocks everything at once, and the per-id loop below
                        // is then skipped.
                        if (arrayList.contains("lang_Punjabi_com.seltavik.ld.lang.removeads")) {
                            Log.d("NewSubscriptions", " user purchased global package. call the method unLockAllBenefitAfterGlobalPurchased.");
                            AppDataManager.unlockAllBenefitAfterGlobalPurchased(context);
                            GlobalApplication.getInstance();
                            // The cast requires the current activity to implement
                            // BannerAdListener, while a null activity just skips the refresh.
                            BannerAdListener bannerAdListener = (BannerAdListener) GlobalApplication.currentActivity;
                            if (bannerAdListener != null) {
                                bannerAdListener.refreshBannerAds();
                            }
                        } else {
                            Log.d("NewSubscriptions", " user purchased  not global package. call the method checkunLockAllBenefitAccordingPurchasedPackage.");
                            SharedPreferences.Editor editor = GlobalApplication.getPreferences(context).edit();
                            AppDataManager.getInstance(context).getClass();
                            ArrayList inAppProductIds = AppDataManager.getInAppProductIds();
                            // count always equals i + 1 and is passed to each callback together
                            // with the full list, so the second id gets count 2.
                            int count = 0;
                            for (int i = 0; i < arrayList.size(); i++) {
                                count++;
                                // Ids are matched ignoring case, and an id that matches none of
                                // the four checks is skipped.
                                if (((String) arrayList.get(i)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.subscription_onemonth")) {
                                    Log.d("NewSubscriptions", " user purchased subscription. call the method getSubscriptionDetailsFromFirebase.");
                                    AppDataManager.checkInAppDetails(context, new SubscriptionDetailListener(count, context, arrayList));
                                } else if (((String) arrayList.get(i)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.ads")) {
                                    Log.d("NewSubscriptions", " user purchased REMOVE_ADS. call the method getInAppDetailAndStoreInDb. and give benefits.");
                                    // The lang_Punjabi_ prefix is stripped only to check
                                    // AppDataManager's stored in-app ids, so a product already
                                    // stored is not fetched again. The fetch itself uses the full
                                    // prefixed id.
                                    if (!inAppProductIds.contains(((String) arrayList.get(i)).replaceAll("lang_Punjabi_", ""))) {
                                        // Each of the three products passes a different final
                                        // value (0, 1 or 2) to PurchaseGrantCallback.
                                        AppDataManager.fetchInAppDetailBySku(context, (String) arrayList.get(i), new PurchaseGrantCallback(editor, count, arrayList, context, 0));
                                    }
                                } else if (((String) arrayList.get(i)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.convert_base_language")) {
                                    Log.d("NewSubscriptions", " user purchased full BASE_CONVERTION . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                    if (!inAppProductIds.contains(((String) arrayList.get(i)).replaceAll("lang_Punjabi_", ""))) {
                                        AppDataManager.fetchInAppDetailBySku(context, (String) arrayList.get(i), new PurchaseGrantCallback(editor, count, arrayList, context, 1));
                                    }
                                } else if (((String) arrayList.get(i)).equalsIgnoreCase("lang_Punjabi_com.seltavik.ld.lang.upgrade_premium")) {
                                    Log.d("NewSubscriptions", " user purchased full FULL_PACKAGE . call the method getInAppDetailAndStoreInDb. and give benefits.");
                                    if (!inAppProductIds.contains(((String) arrayList.get(i)).replaceAll("lang_Punjabi_", ""))) {
                                        AppDataManager.fetchInAppDetailBySku(context, (String) arrayList.get(i), new PurchaseGrantCallback(editor, count, arrayList, context, 2));
                                    }
                                }
                            }
                        }
                    } else {
                        // A successful query with no ids refreshes purchases through the current
                        // activity if there is one, otherwise through AppDataManager.
                        GlobalApplication.getInstance();
                        BannerAdListener bannerAdListener2 = (BannerAdListener) GlobalApplication.currentActivity;
                        if (bannerAdListener2 != null) {
                            bannerAdListener2.refreshPurchases();
                        } else {
                            AppDataManager.getSingletonInstance().checkInAppPurchases(context);
                        }
                        Log.d("NewSubscriptions", " listOfSku is empty");
                    }
                }
                break;
            case 2:
                // In kind 2, target is the Context and argument is the delegate whose target view
                // model receives restore requests.
                Context appContext = (Context) this.target;
                MultiTypeDelegate multiTypeDelegate = (MultiTypeDelegate) this.argument;
                if (task.isSuccessful()) {
                    Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: task is successful" + ((QuerySnapshot) task.getResult()).getDocuments().size());
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        Iterator documents = ((QuerySnapshot) task.getResult()).iterator();
                        // Only the last document that parses is kept. A document with a missing
                        // field or a wrong type is logged and skipped, leaving the earlier value
                        // in place.
                        SubscriptionDetail subscriptionDetailFromMap = null;
                        while (true) {
                            Iterator documentIterator = (Iterator) documents;
                            if (!documentIterator.hasNext()) {
                                break;
                            }
                            DocumentSnapshot document = (DocumentSnapshot) documentIterator.next();
                            Log.d("NewSubscriptions", "getSubscriptionDetailsFromFirebase: task is successful" + document.getId());
                            try {
                                String orderId = document.getData().get("order_id").toString();
                                String purchaseToken = document.getData().get("purchase_token").toString();
                                String sku = document.getData().get("sku").toString();
                                // Times go through toString before parsing, so a Long or a numeric
                                // String both parse.
                                long purchaseTime = Long.parseLong(document.getData().get("purchase_time").toString());
                                long expireTime = Long.parseLong(document.getData().get("expire_time").toString());
                                boolean autoRenew = ((Boolean) document.getData().get("is_autorenew")).booleanValue();
                                subscriptionDetailFromMap = new SubscriptionDetail(orderId, purchaseToken, sku, purchaseTime, expireTime, autoRenew);
                                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: subscription detail :- purchaseToken = " + purchaseToken + ", sku = " + sku + ", purchaseTime = " + purchaseTime + ", isAutoRenewing = " + autoRenew + ", expireTime = " + expireTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        AppDataManager.getInstance(appContext).getClass();
                        // When the local table is empty and a remote record parsed, it is stored
                        // and unlocked unless the global-package flag is set, and the app goes to
                        // the splash screen.
                        if (AppDataManager.isSubscriptionTableEmpty()) {
                            Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: subscription table is empty.");
                            if (subscriptionDetailFromMap != null) {
                                multiTypeDelegate.showRestorationProgress();
                                AppDataManager.getInstance(appContext).getClass();
                                AppDataManager.insertSubscriptionDetail(subscriptionDetailFromMap);
                                GlobalApplication.flagT = false;
                                if (!GlobalApplication.getPreferences(appContext).getBoolean("subs_for_global_package", false)) {
                                    AppDataManager.unlockAllSubscriptions(appContext);
                                }
                                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: successListener");
                                AppDataManager.navigateToSplash(appContext);
                                return;
                            }
                        } else {
                            Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: subscription table is not empty.");
                            AppDataManager.getInstance(appContext).getClass();
                            SubscriptionDetail subscriptionDetail = AppDataManager.getSubscriptionDetail();
                            if (subscriptionDetail != null) {
                                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: subscription detail from user db is not empty.--" + (subscriptionDetailFromMap.expireTime != subscriptionDetail.expireTime) + "--" + (subscriptionDetailFromMap.expireTime > subscriptionDetail.expireTime));
                                // The remote record replaces the local one only when it expires
                                // later. A remote 2000 against a local 1000 is stored, while an
                                // equal or earlier time asks for a restore instead.
                                if (subscriptionDetailFromMap.expireTime != subscriptionDetail.expireTime && subscriptionDetailFromMap.expireTime > subscriptionDetail.expireTime) {
                                    multiTypeDelegate.showRestorationProgress();
                                    AppDataManager.getInstance(appContext).getClass();
                                    AppDataManager.insertSubscriptionDetail(subscriptionDetailFromMap);
                                    GlobalApplication.flagT = false;
                                    if (!GlobalApplication.getPreferences(appContext).getBoolean("subs_for_global_package", false)) {
                                        AppDataManager.unlockAllSubscriptions(appContext);
                                    }
                                    Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: successListener");
                                    AppDataManager.navigateToSplash(appContext);
                                    return;
                                }
                                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: alreadyExist");
                                ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
                                return;
                            }
                            Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: subscription detail from user db is  empty.");
                        }
                    }
                    // This line is reached when no documents came back, when the table was empty
                    // and nothing parsed, or when the local record was null. All of these fall
                    // back to restoreInAppPurchases(null).
                    Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: failedListener");
                    ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
                    return;
                }
                // A failed query also falls back to restoring purchases and only then logs the
                // exception.
                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebaseAtTimeToRestore: failedListener");
                ((SubscriptionViewModel) multiTypeDelegate.target).restoreInAppPurchases(null);
                Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: fireStore Error getting documents: ", task.getException());
                break;
            case 3:
                // Kinds 3 to 7 report to view models through setResult, and failures carry the
                // task's own exception everywhere except kind 4.
                BaseViewModel progressTarget = (BaseViewModel) this.target;
                String text = (String) this.argument;
                progressTarget.getClass();
                if (task.isSuccessful()) {
                    String resultText = (String) task.getResult();
                    // On success, the task's string and the text passed in become the first two
                    // ResponseData fields, and the rest are null.
                    taskResult = TaskResult.success(new ResponseData(resultText, text, null, null, null));
                } else {
                    taskResult = TaskResult.fromException(task.getException());
                }
                progressTarget.setResult(taskResult);
                break;
            case 4:
                EmailLinkSignInViewModel emailLinkSignInViewModel = (EmailLinkSignInViewModel) this.target;
                String link = (String) this.argument;
                emailLinkSignInViewModel.getClass();
                // Kind 4 always reports a failure: ErrorResult 7 if the task failed, 9 if it
                // succeeded with an empty link, and 10 if it succeeded with a non-empty link.
                TaskResult failure = TaskResult.fromException(task.isSuccessful() ? !TextUtils.isEmpty(link) ? new ErrorResult(10) : new ErrorResult(9) : new ErrorResult(7));
                BaseViewModel resultSink = emailLinkSignInViewModel;
                resultSink.setResult(failure);
                break;
            case 5:
                SocialAuthViewModel socialAuthViewModel = (SocialAuthViewModel) this.target;
                String value = (String) this.argument;
                socialAuthViewModel.getClass();
                // On success the argument string is passed on, not the task's result.
                socialAuthViewModel.setResult(task.isSuccessful() ? TaskResult.success(value) : TaskResult.fromException(task.getException()));
                break;
            case 6:
                EmailLinkViewModel emailLinkViewModel = (EmailLinkViewModel) this.target;
                EmailCredential productDetails = (EmailCredential) this.argument;
                emailLinkViewModel.getClass();
                if (task.isSuccessful()) {
                    // On success the credential given at construction is passed on, and the task's
                    // own result is never read.
                    emailLinkViewModel.handleSuccess(productDetails);
                } else {
                    emailLinkViewModel.setResult(TaskResult.fromException(task.getException()));
                }
                break;
            case 7:
                AuthBaseViewModel purchaseFlow = (AuthBaseViewModel) this.target;
                PurchaseRequest purchaseRequest = (PurchaseRequest) this.argument;
                purchaseFlow.getClass();
                if (task.isSuccessful()) {
                    // On success both the request given at construction and the task's product
                    // details result are passed on.
                    purchaseFlow.handleSuccess(purchaseRequest, (ProductDetailsResult) task.getResult());
                } else {
                    purchaseFlow.setResult(TaskResult.fromException(task.getException()));
                }
                break;
            default:
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                int code = IntentHandler.requestCode;
                // The default kind handles the Intent whether or not the task succeeded.
                intentHandler.handleIntent(intent);
                break;
        }
    }
}

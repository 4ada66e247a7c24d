/*
 * Backs the subscription screen by sharing the billing purchase and product-detail LiveData held
 * by the application, starting a purchase for the selected product, restoring one-time purchases
 * that preferences do not yet record, and choosing the text for the subscription card. The host
 * assigns context, labels, prefs, prefsEditor and activity after construction, and the dialog,
 * toast, preference and card methods read them. restoreInAppPurchases either shows a restore
 * dialog or calls launchPurchaseFlow, which posts flow parameters to billingFlow. The preference
 * flag go_for_purchase limits that path to one run until something sets it back to true.
 * checkSubscriptionStatus picks the last subscription purchase and the stored subscription record,
 * and hands the card text to setCardDetails, which runs the card update on the activity's UI
 * thread.
 */
package app.billing;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.SubscriptionDetail;

import app.words.AppDataManager;

import app.words.WordDatabase;

import c9.q_2;
import c9.y0_2;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.firebase.auth.FirebaseAuth;

import ui.DrawableUtils;

import java.util.Objects;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import m3.p_2;

import analytics.AnalyticsTracker;

import app.multiplex.ArrayStoreWriter;
import app.multiplex.ObfuscatedAccountIds;

import org.json.JSONObject;

import app.listeners.ExitDialogClickListener;

public final class SubscriptionViewModel extends AndroidViewModel {

    /**
     * These four refer to LiveData objects owned by the application's billing lifecycle and are
     * bound once in the constructor, so they hold whatever that lifecycle posts.
     */
    public final MutableLiveData subscriptionsData;
    public final MutableLiveData inAppsData;
    public final MutableLiveData singleLangData;
    public final MutableLiveData prepaidData;
    /**
     * launchPurchaseFlow posts the built billing flow parameters here for an observer to act on.
     */
    public final SingleLiveEvent billingFlow = new SingleLiveEvent();
    public final SingleLiveEvent pendingStatus = new SingleLiveEvent();
    public final SingleLiveEvent pendingMessage = new SingleLiveEvent();
    /**
     * 30 days × 86,400,000 ms per day = 2,592,000,000 ms.
     */
    public final long thirtyDaysMillis = 2592000000L;
    /**
     * checkSubscriptionStatus leaves this on the last subscription purchase in its list, and
     * setCardDetails passes it on in its non-zero branch.
     */
    public Purchase currentPurchase = null;
    /**
     * restoreInAppPurchases and setCardDetails cast this to NewSubscriptionsActivity, so it must
     * be an instance of that class.
     */
    public SubscriptionHost activity;
    public Boolean fullPackageFlag = Boolean.FALSE;
    public Boolean baseConversionFlag = Boolean.FALSE;
    public Boolean adsFlag = Boolean.FALSE;
    public Boolean targetFlag = Boolean.FALSE;
    /**
     * Appended to the convert_target_language_ prefix to form the single-target product id, for
     * example code "abc" gives "com.seltavik.ld.lang.convert_target_language_abc".
     */
    public String targetLanguageCode;
    /**
     * Filled in parallel with purchasedProductIds, so index i in both lists describes the same
     * restorable product.
     */
    public ArrayList purchasedTitles;
    public ArrayList purchasedProductIds;
    /**
     * Label text keyed by label name. Some values carry placeholders that callers replace: "#" for
     * a date, "@" for a time or a language name.
     */
    public HashMap labels;
    public Context context;
    public p_2 selectedProduct;
    /**
     * Holds the per-product purchased flags checked during restore, and the go_for_purchase
     * one-shot flag, which defaults to true when absent.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public UpgradeCardAdapter navigator;
    public ArrayList productList = null;
    public String selectedSku = null;
    public String fromPage;
    public boolean restoreInProgress = false;
    public boolean dataLoaded = false;

    public SubscriptionViewModel(Application application) {
        super(application);
        GlobalApplication globalApp = (GlobalApplication) application;
        // The billing lifecycle is read from the application on each call, and its LiveData fields
        // are taken as they are, so this model and other holders observe the same objects.
        this.subscriptionsData = globalApp.getBillingLifecycle().subsPurchasesLiveData;
        MutableLiveData inApps = globalApp.getBillingLifecycle().inAppPurchasesLiveData;
        this.inAppsData = inApps;
        this.singleLangData = globalApp.getBillingLifecycle().subsDetailsLiveData;
        this.prepaidData = globalApp.getBillingLifecycle().inAppDetailsLiveData;
        MutableLiveData pendingData = globalApp.getBillingLifecycle().skuDetailsLiveData;
        WordDatabase.getInstance(this.context).getClass();
        // The language name list is loaded once here and kept in the final field declared further
        // down.
        this.languageList = WordDatabase.getLanguageNames();
    }

    /**
     * Builds billing flow parameters for selectedProduct and posts them to billingFlow. Without a
     * network connection it shows the internet error dialog instead. selectedProduct must be set
     * before the call.
     */
    public final void launchPurchaseFlow() {
        ArrayStoreWriter arrayStoreWriter;
        if (AppDataManager.isNetworkConnected(this.context)) {
            arrayStoreWriter = new ArrayStoreWriter();
            p_2 product = this.selectedProduct;
            arrayStoreWriter.productDetails = product;
            // The offer token is copied only when a() returns an object. Otherwise offerToken is
            // left as the writer's default when the required-field check below runs.
            if (product.a() != null) {
                product.a().getClass();
                arrayStoreWriter.offerToken = product.a().b;

            }
            // These checks carry the billing library's required-field messages for the product
            // details and the offer token before the params object is built from the writer.
            zzm.zzc((p_2) arrayStoreWriter.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            zzm.zzc((String) arrayStoreWriter.offerToken, "offerToken is required for constructing ProductDetailsParams.");
            m3.g_2 productDetailsParams = new m3.g_2(arrayStoreWriter);

            int ignored = q_2.b;
            y0_2 productDetailsList = new y0_2(productDetailsParams);

            // The single product-details params object becomes the list of products passed to the
            // flow builder, and c() produces the final flow parameters.
            m3.f_2 flowParamsBuilder = new m3.f_2(0);
            flowParamsBuilder.d = new ArrayList(productDetailsList);
            m3.i_2 billingFlowParams = flowParamsBuilder.c();

            // premium_global_purchase_called
            if (this.selectedProduct.c.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                AnalyticsTracker.getInstance(this.context).getClass();
                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_global_purchase_called");
            }
            // premium_unlock_words_and_ads_free_purchase_called
            else if (this.selectedProduct.c.equalsIgnoreCase("com.seltavik.ld.lang.removeads")) {
                AnalyticsTracker.getInstance(this.context).getClass();
                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_called");
            }
            // premium_ads_free_purchase_called
            else if (this.selectedProduct.c.equalsIgnoreCase("com.seltavik.ld.lang.ads")) {
                AnalyticsTracker.getInstance(this.context).getClass();
                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_called");
            }
            // premium_single_target_purchase_called_
            else if (this.selectedProduct.c.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + this.targetLanguageCode)) {
                AnalyticsTracker.getInstance(this.context).getClass();
                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_called_" + this.targetLanguageCode);
            }

            // postValue hands the parameters to the main thread, so this may be called from any
            // thread.
            this.billingFlow.postValue(billingFlowParams);
        } else {
            // The error dialog is also reached from restoreInAppPurchases whenever it tries to
            // purchase while offline.
            showInternetError();
        }
    }

    public final ArrayList languageList;

    /**
     * The dialog is not cancelable, so it closes only through its OK button, whose listener
     * receives this model and mode 8.
     */
    public final void showInternetError() {
        new AlertDialog.Builder(this.context)
                .setMessage((CharSequence) this.labels.get("msgInternetErrorAlert"))
                .setPositiveButton((CharSequence) this.labels.get("lblOkAlert"), new ExitDialogClickListener(this, 8))
                .setCancelable(false)
                .show();
    }

    /**
     * A null sku means a plain restore request. A non-null sku means the user wants that product:
     * owned but unrecorded products are offered in a dialog, and if there are none the purchase
     * flow starts. Each call rebuilds both result lists from scratch.
     */
    public final void restoreInAppPurchases(String sku) {
        purchasedTitles = new ArrayList<>();
        purchasedProductIds = new ArrayList<>();
        MutableLiveData res = inAppsData;

        PrintStream printStream = System.out;
        // -1 in the log marks a null value, to tell it apart from an empty list.
        int size = res.getValue() != null ? ((List) res.getValue()).size() : -1;
        printStream.println("purchasedInApps is size :- " + size);

        // With no one-time purchases, a purchase request goes straight to the billing flow,
        // guarded by go_for_purchase, while a restore request just reports that nothing was
        // purchased.
        if (res.getValue() == null || ((List) res.getValue()).size() <= 0) {
            if (sku != null) {
                if (!prefs.getBoolean("go_for_purchase", true)) return;

                // purchasedInApps called for purchase
                System.out.println("purchasedInApps call for purchase");
                launchPurchaseFlow();
                // The flag is cleared after launching, so a repeated call does nothing until
                // something sets go_for_purchase back to true.
                prefsEditor.putBoolean("go_for_purchase", false).apply();
                return;
            }
            AppDataManager.showStyledToast(context, (String) labels.get("lblAlertRestoreUnpurchased"));
            return;
        }
        // Each purchase may carry several product ids, and every id is checked against each known
        // product.
        for (Purchase product : (List<Purchase>) res.getValue()) {
            ArrayList<String> purchaseIds = product.e();
            if (purchaseIds.size() > 0) {

                for (int i = 0; i < purchaseIds.size(); i++) {

                    // A product is listed only when its preference flag is still false, so items
                    // already recorded are not offered again. full_package_purchased guards both
                    // upgrade_premium and global_premium, and both use the same title.
                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.upgrade_premium")
                            && !prefs.getBoolean("full_package_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.upgrade_premium");
                        purchasedTitles.add((String) labels.get("lblFullPackageForSingleTitle"));
                    }

                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.convert_base_language")
                            && !prefs.getBoolean("base_convertion_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.convert_base_language");
                        purchasedTitles.add((String) labels.get("lblbaseLanguagesPackageTitle"));
                    }

                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.removeads")
                            && !prefs.getBoolean("ads_words_free_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.removeads");
                        purchasedTitles.add((String) labels.get("lblWordsInappMsg"));
                    }

                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.ads")
                            && !prefs.getBoolean("ads_free_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.ads");
                        purchasedTitles.add((String) labels.get("lblAdsFreePackageTitle"));
                    }

                    // target_full_purchased guards this id and also the single-target id below.
                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.convert_target_full")
                            && !prefs.getBoolean("target_full_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.convert_target_full");
                        purchasedTitles.add((String) labels.get("lblAccessAllTargetLanguages"));
                    }

                    if (purchaseIds.get(i).equals("com.seltavik.ld.lang.global_premium")
                            && !prefs.getBoolean("full_package_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.global_premium");
                        purchasedTitles.add((String) labels.get("lblFullPackageForSingleTitle"));
                    }

                    // The single-language title is built only when ActionBarHomeActivity.targetLanguageChanged is
                    // false and the full target bundle is not yet recorded in preferences.
                    if (!ActionBarHomeActivity.targetLanguageChanged && purchaseIds.get(i).equals("com.seltavik.ld.lang.convert_target_language_" + targetLanguageCode) && !prefs.getBoolean("target_full_purchased", false)) {
                        purchasedProductIds.add("com.seltavik.ld.lang.convert_target_language_" + targetLanguageCode);
                        WordDatabase db = WordDatabase.getInstance(context);
                        // The display name comes from the stored target language id and base
                        // language name, with defaults of 0 and an empty string when they are
                        // missing.
                        String baseCode = prefs.getString("base_language_name", "");
                        int targetId = prefs.getInt("target_language_id", 0);
                        db.getClass();
                        String displayName = WordDatabase.getLanguageString(targetId, baseCode);
                        ArrayList<String> purchasedTitle = purchasedTitles;

                        String lblAccessparticularLanguage = (String) labels.get("lblAccessparticularLanguage");
                        Objects.requireNonNull(lblAccessparticularLanguage);
                        // Each "@" in the label is replaced with the language display name.
                        // requireNonNull above throws if the label map lacks this key.
                        purchasedTitle.add(lblAccessparticularLanguage.replace("@", displayName));
                    }
                }
            }
        }
        // The dialog opens only when at least one unrecorded purchase was found, and only once per
        // go_for_purchase cycle.
        if (purchasedProductIds.size() > 0) {
            if (!prefs.getBoolean("go_for_purchase", true)) return;

            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.restore_bepro_layout);

            RelativeLayout restoreBtn = null;
            RelativeLayout purchaseBtn = null;
            TextView used_restoreMsgTextView = null;
            // The layout holds seven package rows. Row i shows purchasedTitles[i].
            LinearLayout[] llList = new LinearLayout[7];
            TextView[] tvList = new TextView[7];
            LinearLayout llBePro;
            TextView beproText;

            TextView custom_tv_restore = (TextView) dialog.findViewById(R.id.custom_tv_restore);
            custom_tv_restore.setMovementMethod(new ScrollingMovementMethod());
            TextView tv_purchase = (TextView) dialog.findViewById(R.id.tv_purchase);
            tv_purchase.setMovementMethod(new ScrollingMovementMethod());
            llBePro = (LinearLayout) dialog.findViewById(R.id.custom_ll_bepro);
            used_restoreMsgTextView = (TextView) dialog.findViewById(R.id.tv_restore_msg);
            used_restoreMsgTextView.setMovementMethod(new ScrollingMovementMethod());
            restoreBtn = (RelativeLayout) dialog.findViewById(R.id.restore_btn);
            purchaseBtn = (RelativeLayout) dialog.findViewById(R.id.purchase_btn);
            RelativeLayout relativeLayout = restoreBtn;
            tvList[0] = (TextView) dialog.findViewById(R.id.tv_firstPackage);
            tvList[0].setMovementMethod(new ScrollingMovementMethod());
            tvList[1] = (TextView) dialog.findViewById(R.id.tv_secondPackage);
            tvList[1].setMovementMethod(new ScrollingMovementMethod());
            tvList[2] = (TextView) dialog.findViewById(R.id.tv_thirdPackage);
            tvList[2].setMovementMethod(new ScrollingMovementMethod());
            tvList[3] = (TextView) dialog.findViewById(R.id.tv_fourthPackage);
            tvList[3].setMovementMethod(new ScrollingMovementMethod());
            tvList[4] = (TextView) dialog.findViewById(R.id.tv_fivethPackage);
            tvList[4].setMovementMethod(new ScrollingMovementMethod());
            tvList[5] = (TextView) dialog.findViewById(R.id.tv_sixthPackage);
            tvList[5].setMovementMethod(new ScrollingMovementMethod());
            tvList[6] = (TextView) dialog.findViewById(R.id.tv_seventhPackage);
            tvList[6].setMovementMethod(new ScrollingMovementMethod());
            beproText = (TextView) dialog.findViewById(R.id.tv_bepro);
            beproText.setMovementMethod(new ScrollingMovementMethod());
            llList[0] = (LinearLayout) dialog.findViewById(R.id.ll_firstPackage);
            llList[1] = (LinearLayout) dialog.findViewById(R.id.ll_secondPackage);
            llList[2] = (LinearLayout) dialog.findViewById(R.id.ll_thirdPackage);
            llList[3] = (LinearLayout) dialog.findViewById(R.id.ll_fourthPackage);
            llList[4] = (LinearLayout) dialog.findViewById(R.id.ll_fivethPackage);
            llList[5] = (LinearLayout) dialog.findViewById(R.id.ll_sixthPackage);
            llList[6] = (LinearLayout) dialog.findViewById(R.id.ll_seventhPackage);
            // All rows are hidden first, so only rows that get a title become visible.
            for (LinearLayout linearLayout : llList) {
                linearLayout.setVisibility(View.GONE);
            }
            dialog.setCancelable(true);
            restoreBtn.setBackground(DrawableUtils.getDrawable(context, R.drawable.restore_button));
            purchaseBtn.setBackground(DrawableUtils.getDrawable(context, R.drawable.bepro_button));

            used_restoreMsgTextView.setText((CharSequence) labels.get("msgInAppRestoreAlert"));
            custom_tv_restore.setText((CharSequence) labels.get("lblRestoreInApp"));

            for (int i = 0; i < purchasedTitles.size(); i++) {
                llList[i].setVisibility(View.VISIBLE);
                tvList[i].setText((CharSequence) purchasedTitles.get(i));
                System.out.println("print msg :- " + (String) purchasedTitles.get(i));
            }

            // The "be pro" section appears only for a purchase request whose sku is not among the
            // restorable products. Its text depends on which product was requested, and a sku
            // outside the four listed leaves tv_purchase unchanged.
            if (sku != null) {
                boolean isPresent = false;
                for (int i = 0; i < purchasedProductIds.size(); i++) {
                    if (((String) purchasedProductIds.get(i)).equalsIgnoreCase(sku)) {
                        isPresent = true;
                    }
                }
                // if not restored product then dynamically add attracting message...
                if (isPresent) {
                    llBePro.setVisibility(View.GONE);
                } else {
                    if (sku.equalsIgnoreCase("com.seltavik.ld.lang.removeads")) {
                        tv_purchase.setText((CharSequence) labels.get("lblWordsInappMsg"));
                    } else if (sku.equalsIgnoreCase("com.seltavik.ld.lang.ads")) {
                        tv_purchase.setText((CharSequence) labels.get("lblMsgADsFreePurhase"));
                    } else if (sku.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                        tv_purchase.setText((CharSequence) labels.get("lblFullAppInappTitle"));
                    } else if (sku.equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + targetLanguageCode)) {
                        tv_purchase.setText((CharSequence) labels.get("lblSingleTargetInappTitle"));
                    }
                    beproText.setText((CharSequence) labels.get("lblBePro"));
                    llBePro.setVisibility(View.VISIBLE);
                }
            } else {
                llBePro.setVisibility(View.GONE);
            }


            // The restore and purchase buttons get the same listener class with this model and the
            // dialog, separated by modes 0 and 1. The two text views get a ForwardClickListener
            // holding the matching button.
            restoreBtn.setOnClickListener(new PurchaseClickListener(this, dialog, 0));

            custom_tv_restore.setOnClickListener(new ForwardClickListener(relativeLayout, 0));

            purchaseBtn.setOnClickListener(new PurchaseClickListener(this, dialog, 1));

            beproText.setOnClickListener(new ForwardClickListener(purchaseBtn, 1));

            dialog.setOnDismissListener(new PurchaseDismissListener(this, dialog));

            // The dialog is not shown while the activity is finishing, yet the flag below is still
            // cleared.
            if (!((NewSubscriptionsActivity) activity).isFinishing()) {
                dialog.show();
            }

            prefsEditor.putBoolean("go_for_purchase", false).apply();
        } else {
            // Purchases existed but all were already recorded, so this follows the same split as
            // the empty case: purchase for a sku, toast for a restore.
            if (sku != null) {
                if (!prefs.getBoolean("go_for_purchase", true)) return;
                launchPurchaseFlow();
                prefsEditor.putBoolean("go_for_purchase", false).apply();
            } else {
                AppDataManager.showStyledToast(context, (String) labels.get("lblAlertRestoreUnpurchased"));
            }
        }
    }

    /**
     * Collects single-target-language purchases from the given LiveData and adds their upper-cased
     * names to the store written by ArrayStoreWriter. A null value does nothing. The store is
     * loaded before adding and saved after, so names already in the store are kept alongside the
     * new ones.
     */
    public final void addPurchasedLanguages(MutableLiveData inAppResult) {
        if (inAppResult.getValue() != null) {
            List purchasedInApps = (List) inAppResult.getValue();
            ArrayList ids = new ArrayList<>();

            ArrayList targetLanguageList = new ArrayList<>();
            for (int i = 0; i < purchasedInApps.size(); i++) {
                Purchase purchase = (Purchase) purchasedInApps.get(i);
                // Only the first product id of each purchase is checked, and any id containing the
                // prefix counts.
                if (((String) purchase.e().get(0)).contains("com.seltavik.ld.lang.convert_target_language_")) {
                    ids.add(purchase.e().get(0));
                }
            }

            for (int i = 0; i < ids.size(); i++) {
                // Removing the prefix leaves the language part, for example
                // "...convert_target_language_some_name" gives "some_name".
                targetLanguageList.add(((String) ids.get(i)).replaceAll("com.seltavik.ld.lang.convert_target_language_", ""));
            }

            ArrayStoreWriter arrayStoreWriter = new ArrayStoreWriter(context, 8);
            arrayStoreWriter.load(context);
            for (int i = 0; i < targetLanguageList.size(); i++) {
                System.out.println("ArrayStore call to add getPurchasedSingleLang.");
                // Underscores become spaces and the text is upper-cased with the English locale,
                // so "some_name" is stored as "SOME NAME" regardless of the device locale.
                arrayStoreWriter.add(((String) targetLanguageList.get(i)).replaceAll("_", " ").toUpperCase(Locale.ENGLISH));
                System.out.println("Target Language name :- " + ((String) targetLanguageList.get(i)).replaceAll("_", " "));
            }
            arrayStoreWriter.save(context);
        }
    }

    /**
     * Formats expireTime, in epoch milliseconds, as dd/MM/yyyy in the default time zone. Both
     * clock settings use the same pattern.
     */
    public final String formatDate(SubscriptionDetail detail) {
        SimpleDateFormat simpleDateFormat;
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(detail.expireTime);

        return simpleDateFormat.format(instance.getTime());
    }

    /**
     * Formats expireTime as a time of day following the device clock setting, for example 14:30 in
     * 24-hour mode and 02:30 PM otherwise.
     */
    public final String formatTime(SubscriptionDetail detail) {
        SimpleDateFormat simpleDateFormat;
        if (DateFormat.is24HourFormat(context)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("hh:mm a");
        }


        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(detail.expireTime);

        return simpleDateFormat.format(instance.getTime());
    }

    /**
     * A num of 0 runs ContributeDialogListener with the details data and the text. Any other value
     * runs AlertOkListener, which also receives currentPurchase. Both run on the activity's UI
     * thread, so this can be called from a background thread.
     */
    public final void setCardDetails(int num, String str) {
        Log.i("NewSubscriptions", "call method is setCardDetails ");
        MutableLiveData liveDataObserver = this.prepaidData;
        MutableLiveData liveDataObserver2 = this.singleLangData;
        if (num == 0) {
            NewSubscriptionsActivity activity = (NewSubscriptionsActivity) this.activity;
            activity.getClass();
            activity.runOnUiThread(new ContributeDialogListener(activity, liveDataObserver, str, liveDataObserver2));
            return;
        }


        Purchase purchase = this.currentPurchase;
        NewSubscriptionsActivity activity2 = (NewSubscriptionsActivity) this.activity;
        activity2.getClass();


        activity2.runOnUiThread(new AlertOkListener(activity2, str, liveDataObserver, purchase, liveDataObserver2));
    }

    /**
     * Chooses the card text: an acknowledged subscription with a stored record shows its expiry,
     * and every other path falls back to the stored record, which is honoured only before expiry,
     * or to the buy message.
     */
    public final void checkSubscriptionStatus() {
        String status;
        String str;
        // Under this FirebaseAuth condition, single-language purchases are saved to the store
        // first.
        if (FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j()) {
            addPurchasedLanguages(inAppsData);
        }
        Log.i("NewSubscriptions", "call method is currentStatusOfSubs ");
        List purchasedSubscriptions = (List) this.subscriptionsData.getValue();
        if (purchasedSubscriptions != null && purchasedSubscriptions.size() > 0) {
            Log.i("NewSubscriptions", " currentStatusOfSubs purchased subs list is not null");
            this.currentPurchase = null;
            // Each purchase is logged, and after the loop currentPurchase is the last element of
            // the list.
            for (Purchase purchase : (List<Purchase>) purchasedSubscriptions) {
                this.currentPurchase = purchase;



                StringBuilder sb = new StringBuilder("purchased sub detail get from billing library:- ");
                sb.append(this.currentPurchase.a);
                sb.append(" -- ");
                sb.append(this.currentPurchase.b());
                sb.append(" -- ");
                JSONObject jSONObject = this.currentPurchase.c;
                String optString = jSONObject.optString("obfuscatedAccountId");
                String optString2 = jSONObject.optString("obfuscatedProfileId");

                // The account ids object is built only when at least one optString result is
                // non-null, and it goes into the log line.
                ObfuscatedAccountIds obfuscatedAccountIds = optString == null && optString2 == null ? null : new ObfuscatedAccountIds(6, optString, optString2);

                sb.append(obfuscatedAccountIds);
                sb.append(" -- ");
                sb.append(this.currentPurchase.c());
                sb.append(" -- ");
                sb.append((String) this.currentPurchase.e().get(0));
                sb.append(" -- ");
                sb.append(this.currentPurchase.c.optBoolean("autoRenewing"));
                sb.append(" -- ");
                // optBoolean with default true treats a purchase that lacks the acknowledged key
                // as acknowledged, and the check below reads it the same way.
                sb.append(this.currentPurchase.c.optBoolean("acknowledged", true));
                Log.i("NewSubscriptions", sb.toString());
            }
            Purchase purchase2 = this.currentPurchase;
            if (purchase2 != null && purchase2.c.optBoolean("acknowledged", true)) {
                Log.i("NewSubscriptions", " currentStatusOfSubs : PurchasedSubs  list get from billing library have isAcknowledged true.");
                // This value from the last purchase becomes num for setCardDetails, so 0 selects
                // the buy-card runnable even when the expiry text is shown.
                int b = this.currentPurchase.b();
                AppDataManager appConfig = AppDataManager.getInstance(this.context);
                appConfig.getClass();
                // In the acknowledged branch a stored record gives the expiry card without
                // comparing expireTime to the current time.
                if (AppDataManager.isSubscriptionTableEmpty()) {
                    str = " currentStatusOfSubs : currently subscription table is empty.Show buy msg.";
                } else {
                    Log.i("NewSubscriptions", " currentStatusOfSubs : currently subscription table is not empty");
                    AppDataManager appConfig2 = AppDataManager.getInstance(this.context);
                    appConfig2.getClass();
                    SubscriptionDetail subscriptionDetail = AppDataManager.getSubscriptionDetail();
                    if (subscriptionDetail != null) {
                        Log.i("NewSubscriptions", " currentStatusOfSubs : currently subscription detail from db is not empty.show subs msg with expire time.");
                        String formatDate = formatDate(subscriptionDetail);
                        String formatTime = formatTime(subscriptionDetail);

                        String str2 = (String) this.labels.get("lblMsgPrepaidPlanExpireDate");
                        Objects.requireNonNull(str2);
                        // "#" is replaced by the dd/MM/yyyy date and "@" by the time, so a label
                        // "until # @" becomes, for example, "until dd/MM/yyyy 14:30" filled in.
                        setCardDetails(b, str2.replaceAll("#", formatDate).replaceAll("@", formatTime));
                        return;
                    }
                    str = " currentStatusOfSubs : currently subscription detail from db is empty.show buy msg.";
                }

                Log.i("NewSubscriptions", str);
                setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));


                return;
            }
            // Reached when the last purchase is unacknowledged, or when the loop ends without one.
            // Both cases fall through to the stored-record check below.
            status = " currentStatusOfSubs : PurchasedSubs  list get from billing library have isAcknowledged false.";
        } else {
            status = " currentStatusOfSubs : PurchasedSubs list get from billing library is empty.";
        }



        Log.i("NewSubscriptions", status);
        AppDataManager appConfig3 = AppDataManager.getInstance(this.context);
        appConfig3.getClass();


        // With no billing subscription to confirm it, the local subscription table decides the
        // card.
        if (AppDataManager.isSubscriptionTableEmpty()) {
            Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is empty. Set card with buy msg.");
            setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
            return;
        }

        Log.i("NewSubscriptions", " currentStatusOfSubs : Subs table in UserDb is not empty.");
        AppDataManager appConfig4 = AppDataManager.getInstance(this.context);
        appConfig4.getClass();

        SubscriptionDetail subscriptionDetail2 = AppDataManager.getSubscriptionDetail();
        if (subscriptionDetail2 != null) {
            String formatDate2 = formatDate(subscriptionDetail2);
            String formatTime2 = formatTime(subscriptionDetail2);

            // A stored record is honoured only while the current time is before expireTime.
            // Otherwise it is deleted and the buy card is shown.
            if (formatDate2 != null && System.currentTimeMillis() < subscriptionDetail2.expireTime) {
                setCardDetails(1, ((String) this.labels.get("lblMsgPrepaidPlanExpireDate")).replaceAll("#", formatDate2).replaceAll("@", formatTime2));
                status = " currentStatusOfSubs : Subs table in UserDb is not empty.Current time less than expire time and Set card with expire time msg.";
                Log.i("NewSubscriptions", status);
                return;
            }

            AppDataManager appConfig5 = AppDataManager.getInstance(this.context);
            appConfig5.getClass();

            // The expired record is removed by product id, so a later call finds the table without
            // it.
            AppDataManager.deleteSubscription(subscriptionDetail2.productId);
            setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
            status = " currentStatusOfSubs : Subs table in UserDb is not empty.Current time greater than expire time and Set card with buy msg.";
        } else {
            // The table reports rows but no detail record could be read, so the buy message is
            // shown.
            setCardDetails(0, (String) this.labels.get("lblSubsSingleMsg"));
            status = " currentStatusOfSubs : Subs table in UserDb is not empty.subscription detail is empty get from userDB and Set card with buy msg.";
        }

        Log.i("NewSubscriptions", status);
    }
}

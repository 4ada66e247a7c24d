/*
 * Runs a screen that offers two ways to unlock the selected target language: a one-time in-app
 * purchase priced from a stored currency rate, or a rewarded video. The video is offered only if
 * its play count is not 1 and the last reward is over 24 hours old. onCreate reads shared
 * preferences, builds the labels and price, may show a dialog, creates billingClient and wires the
 * click listeners. querySkuDetails and startPurchase drive the purchase flow, whose outcome
 * arrives in u. Both the purchase path (u) and the reward path (onVideoAdResult) write unlock
 * flags into the same preferences file, close billingClient and restart at SplashActivity, while
 * leaving with back rolls the target language back to the previous one.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.j_2;
import androidx.recyclerview.widget.e0_2;

import callbacks.AdCallbackListener;
import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;
import app.core.MultiAdapter;
import app.listeners.DelayedTask;
import listeners.DialogActionListener;
import app.listeners.MultiTaskHandler;
import app.listeners.ProClickListener;
import listeners.SkuDetailsHandler;
import rpc.core.ParcelReader;
import app.multiplex.ArrayStoreWriter;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;
import com.google.android.gms.internal.play_billing.zzb;

import d7.g_2;

import app.multiplex.l_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.sync.b4_2;

import m3.b_2;
import m3.d_2;
import m3.f_2;
import m3.i_2;
import m3.k_2;
import m3.s_2;
import m3.w_2;
import m3.z_2;

/**
 * Implements s_2 through u, which handles a result code and a purchase list, and
 * AdCallbackListener through onVideoAdResult; each callback finishes this activity after a
 * successful unlock.
 */
public class SingleLanguageBePro extends ActionBarHomeActivity implements s_2, AdCallbackListener
{
    public static final int DEFAULT_MODE = 0;
    public Button watchVideoButton, beProButton;
    public TextView watchVideoText, beProText, priceText;
    public LinearLayout watchVideoLayout, beProLayout;
    /**
     * Rate read from the 'currencyPrice' preference; a value of zero or below is replaced by 1
     * with symbol '$', so the price shown is never zero.
     */
    public float currencyPrice;
    public String targetLanguageName,targetLanguageDisplayName=null,currencySymbol = "$";
    /**
     * Captured once in onCreate; it drives the 24-hour hide check there and is the value saved as
     * 'lat_day_video_seen' when a reward is granted, so the cooldown counts from when the screen
     * opened.
     */
    public long lastVideoSeenTime;
    public String priceLabel,targetLanguageConvertAction;
    /**
     * Opened on the app-context preferences file in onCreate; every flag this screen reads or
     * writes goes through it.
     */
    public SharedPreferences prefs;
    /**
     * Shared editor; onVideoAdResult replaces it with a fresh one and u commits through it, so
     * pending puts go out with whichever commit or apply comes next.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only by onBackPressed; once true, showBillingError stops showing its toast.
     */
    public boolean isExiting = false;
    public ActionBarHomeActivity activityHelper;
    /**
     * Label table from getLabels(), looked up by key such as 'lblWatchNow'; values are cast to
     * String or CharSequence where used.
     */
    public HashMap messages;
    public ProgressBar progressBar;
    public ImageView transparentImage,btnClose;
    /**
     * Created in onCreate with mode 27 and passed to billingClient.a when a purchased item still
     * has to be acknowledged.
     */
    public MultiAdapter acknowledgeListener;

    // Billing Variables
    public d_2 billingClient=null;
    /**
     * currencyPrice times 1.49; with no stored rate this is 1 × 1.49 = 1.49, shown as '$ 1.49'.
     */
    public float convertedPrice;

    public SkuDetails skuDetails;

    public MultiTaskHandler purchaseHelper;
    public boolean purchaseFlag=false;

    /**
     * Redirects to the splash screen and finishes without building the view when
     * AppDataManager.launchState is 0. Otherwise the order matters: preferences and labels load
     * before the views are labelled, and the video checks run before loadRewardedAd. The target
     * language name is also normalised before the convert action string is built from it. The
     * progress bar and overlay start visible and are not hidden anywhere in this method.
     */
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppDataManager.setCrashHandler();
        // The early return leaves billingClient null, which onDestroy allows for.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish(); 
            return;
        }
        try {
            // An analytics failure is rethrown unchecked, so it aborts the screen instead of being
            // ignored.
            AnalyticsTracker.getInstance(this).logScreen("single_language_premium_page");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        setContentView(R.layout.activity_single_language_purchase);
        prefs = getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref",0 );
        prefsEditor = prefs.edit();
        messages = getLabels();
        btnClose = (ImageView)findViewById(R.id.btnclose);
        ImageView beProImage = (ImageView) findViewById(R.id.img_bepro);
        ImageView watchVideoImage = (ImageView) findViewById(R.id.img_watch_vedio);
        watchVideoButton = (Button) findViewById(R.id.btn_watch_vedio);
        beProButton = (Button) findViewById(R.id.btn_bepro);
        beProText = (TextView) findViewById(R.id.tv_bepro);
        priceText = (TextView) findViewById(R.id.tv_price);
        watchVideoText = (TextView) findViewById(R.id.tv_watch_vedio);
        beProLayout = (LinearLayout) findViewById(R.id.ll_bepro);
        watchVideoLayout = (LinearLayout) findViewById(R.id.ll_watch_vedio);
        progressBar =  (ProgressBar) findViewById(R.id.progress_bar);
        transparentImage = (ImageView) findViewById(R.id.iv_transparent);
        progressBar.setVisibility(View.VISIBLE);
        transparentImage.setVisibility(View.VISIBLE);
        // Every '@' is stripped from the watch label and every '!' from the premium label before
        // they are shown.
        watchVideoButton.setText(((String) messages.get("lblWatchNow")).replaceAll("@", ""));
        beProButton.setText(((String) messages.get("lblPremium")).replaceAll("!", ""));
        activityHelper = new ActionBarHomeActivity();
        Intent myIntent = getIntent(); // gets the previously created intent
        String fromPage = myIntent.getStringExtra("fromPage");
        currencyPrice=prefs.getFloat("currencyPrice", 0);
        currencySymbol=prefs.getString("currencySymbol", "");
        // Example: a stored rate of 0 or none gives price 1 and symbol '$'; a stored rate of 2
        // keeps its stored symbol and yields 2 × 1.49 = 2.98.
        if(currencyPrice<=0){
            currencyPrice=1;
            currencySymbol="$";
        }
        // '###.##' keeps at most two decimals and drops trailing zeros, so 1.49 prints as '1.49'
        // and 2.0 would print as '2'.
        DecimalFormat df = new DecimalFormat("###.##");
        convertedPrice=(float) (currencyPrice*1.49);
        priceLabel=currencySymbol + " "+df.format(convertedPrice);

        watchVideoText.setText((CharSequence) messages.get("lblWatchVideo"));
        beProText.setText((CharSequence) messages.get("lblSingleTargetInappMsg"));
        watchVideoText.setMovementMethod(new ScrollingMovementMethod());
        beProText.setMovementMethod(new ScrollingMovementMethod());
        int isCallFor=myIntent.getIntExtra("upgradeCallFor", 0);

        lastVideoSeenTime=System.currentTimeMillis();
        // 86400000 ms is 24 hours: if the last recorded reward was less than a day before this
        // screen opened, the video option is hidden. With no stored time the default 0 leaves it
        // visible.
        if (lastVideoSeenTime < (prefs.getLong("lat_day_video_seen", 0) + 86400000)) {

            watchVideoLayout.setVisibility(View.GONE);
        }
        // A stored play count of exactly 1 also hides the option; onVideoAdResult increments this
        // count.
        if((prefs.getInt("no_of_times_video_ad_played", 0) ==1)){
            watchVideoLayout.setVisibility(View.GONE);
        }
        // The rewarded ad is loaded only when both checks above left the option visible.
        if (watchVideoLayout.getVisibility() == View.VISIBLE) {
            loadRewardedAd();
        }
        // The name is lower-cased and its spaces become underscores, so a name such as 'Old
        // English' gives the action suffix 'old_english'.
        targetLanguageName  =  WordDatabase.getInstance(this).getLanguageName(prefs.getInt("target_language_id", 0));
        targetLanguageName =targetLanguageName.toLowerCase();

        if (targetLanguageName.contains(" "))
        {
            targetLanguageName=targetLanguageName.replaceAll(" ","_");
        }

        targetLanguageConvertAction="com.seltavik.ld.lang.convert_target_language_"+targetLanguageName;


        // For target language id 15 a confirmation dialog is shown over the screen, with
        // DialogActionListener modes 2 and 3 on its two buttons.
        if(prefs.getInt("target_language_id", 0)==15)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage((CharSequence) messages.get("lblReducePriceMsg"))
                   .setPositiveButton((CharSequence) messages.get("lblOkAlert"), new DialogActionListener(this, 2))
                   .setNegativeButton((CharSequence) messages.get("lblCancelAlert"), new DialogActionListener(this, 3));

            AlertDialog dialog = builder.show();
            // The message and button views exist only once the dialog is shown, which is why
            // builder.show() comes before they are looked up.
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            TextView btnAgree = (TextView) dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView btnCancel = (TextView) dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // With 'to_check_ttf_for_base' set, the message and both buttons take a bundled font
            // chosen by AppDataManager.languageId: 45 uses TTF_Punjabi, 37 uses TTF_Oriya and any
            // other id a null typeface. Otherwise they get the default normal style.
            if(prefs.getBoolean("to_check_ttf_for_base", false))
            {
                Typeface tf;
                if(AppDataManager.languageId==45)
                {
                    tf= Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Punjabi));
                }
                else if(AppDataManager.languageId==37)
                {
                    tf= Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Oriya));
                }
                else
                {
                    tf=null;
                }
                messageText.setTypeface(tf);
                btnAgree.setTypeface(tf);
                btnCancel.setTypeface(tf);
            }
            else
            {
                messageText.setTypeface(null, Typeface.NORMAL);
                btnAgree.setTypeface(null, Typeface.NORMAL);
                btnCancel.setTypeface(null, Typeface.NORMAL);
            }
            dialog.show();
        }

        // billingClient is created with this activity passed twice, then f is called with an e0_2
        // wrapping the activity; DelayedTask mode 0 is posted to run one second later on this
        // thread's Handler.
        billingClient= new d_2(this, SingleLanguageBePro.this);
        billingClient.f(new e0_2(this));
        new Handler().postDelayed(new DelayedTask(this, 0), 1000);

        acknowledgeListener = new MultiAdapter(this, 27);

        // ProClickListener modes 0 to 4 tell apart the close icon, watch button, premium button,
        // premium row and watch row.
        btnClose.setOnClickListener(new ProClickListener(this, 0));

        watchVideoButton.setOnClickListener(new ProClickListener(this, 1));
        beProButton.setOnClickListener(new ProClickListener(this, 2));
        beProLayout.setOnClickListener(new ProClickListener(this, 3));
        watchVideoLayout.setOnClickListener(new ProClickListener(this, 4));
    }

    /**
     * Static entry point that logs the click, then hands billingClient.d a one-item list holding
     * skuDetails. A null skuDetails goes to showBillingError instead, which stays silent once the
     * user is leaving.
     */
    public static void startPurchase(final SingleLanguageBePro singleLanguageBePro, final SkuDetails skuDetails) {
        AnalyticsTracker.getInstance(singleLanguageBePro).logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_called_" + singleLanguageBePro.targetLanguageName);
        System.out.println("ArrayStore call method startPurchaseFlow in SinglelanguageBepro.");
        if (skuDetails != null) {
            f_2 flowBuilder = new f_2(0);
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            flowBuilder.e=arrayList;
            i_2 flowParams = flowBuilder.c();
            singleLanguageBePro.billingClient.d(singleLanguageBePro, flowParams);
            return;
        }
        singleLanguageBePro.showBillingError();
    }
    /**
     * The dialog is not cancelable, so it can only be dismissed through its OK button, which
     * carries DialogActionListener mode 0.
     */
    public static void showInternetErrorDialog(SingleLanguageBePro singleLanguageBePro) {
        new AlertDialog.Builder(singleLanguageBePro).setMessage((CharSequence) singleLanguageBePro.messages.get("msgInternetErrorAlert"))
                .setPositiveButton((CharSequence) singleLanguageBePro.messages.get("lblOkAlert"), new DialogActionListener(singleLanguageBePro, 0)).setCancelable(false)
                .show();
    }
    /**
     * Copies the saved previous target language name and id back into the current keys, blanks the
     * saved pair to '' and 0, and sets 'calling_for_target_language'. Example: a previous id of 7
     * becomes target id 7 and the previous id becomes 0, so a second call would set target id 0.
     * The write uses apply, so it runs asynchronously.
     */
    public final void restorePreviousTargetLanguage(SharedPreferences.Editor prefsEditor)
    {
        if(ActionBarHomeActivity.targetLanguageChanged)
        {
            ActionBarHomeActivity.targetLanguageChanged=false;

        }
        prefsEditor.putString("target_language_name", prefs.getString("previous_selected_target_language", ""));
        prefsEditor.putInt("target_language_id", prefs.getInt("previous_selected_target_language_id", 0));
        prefsEditor.putString("previous_selected_target_language", "");
        prefsEditor.putInt("previous_selected_target_language_id", 0);
        prefsEditor.putBoolean("calling_for_target_language", true);
        prefsEditor.apply();
    }
    public final void showBillingError()
    {
        if(!isExiting) // skip when the user is leaving the screen
        {
            AppDataManager.showLongToast(this,(String)messages.get("msgInAppProblem"));
        }
    }
    // Queries the in-app SKU details and reports any failure to the listener.
    public final void querySkuDetails(ArrayList skuList, w_2 listener)
    {
        // A copy of skuList is queried, so later changes to the caller's list don't affect it. If
        // client.c() is false, z_2.k is reported with reason 2. If client.k(...), given a b4_2
        // task, 30000 ms and a j_2, returns non-null, the method returns at once without calling
        // handler here. If it returns null, client.i() is reported with reason 25. Each reported
        // outcome is logged through logger.u(g_2.O(reason, 8, result)) and then passed to
        // handler.b with null details.
        ArrayList skus = new ArrayList<>(skuList);
        d_2 client = this.billingClient;
        SkuDetailsHandler handler = new SkuDetailsHandler(5, this, listener);
        l_2 logger;
        k_2 result;
        int reason;
        if (!client.c()) {
            logger = client.f;
            result = z_2.k;
            reason = 2;
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");
            logger = client.f;
            result = z_2.e;
            reason = 49;
        } else {
            if (client.k(new b4_2(client, "inapp", skus, handler), 30000L, new j_2(client, handler, 14), client.g()) != null) {
                return;
            }
            result = client.i();
            logger = client.f;
            reason = 25;
        }
        logger.u(g_2.O(reason, 8, result));
        handler.b(result, null);
    }
    /**
     * Codes -3, 2, 6 and -1 show the billing error, code 0 walks the purchase list, and any other
     * code is ignored silently. Each purchase in state 1 is acknowledged if needed and recorded in
     * the database, preferences and ArrayStoreWriter, and analytics are logged. billingClient is
     * then closed and the app restarts at SplashActivity. Any other state shows the billing error
     * for that purchase.
     */
    @Override
    public final void u(k_2 billingResult, List purchases)
    {
        int responseCode = billingResult.a;
        if(responseCode==-3 || responseCode==2 || responseCode==6 || responseCode==-1){
            showBillingError();
        }
        else if (responseCode == 0)
        {
            // A null list with code 0 does nothing.
            if (purchases != null)
            {
                System.out.println("ArrayStore call singleApp method from SingleLanguageBepro");
                for (Purchase purchase : (List<Purchase>) purchases)
                {
                        if (purchase.getPurchaseState() == 1)
                        {
                            System.out.println("ArrayStore singleApp method call when single target purchase."+targetLanguageConvertAction);
                            // The 'acknowledged' key is read with a default of true, so only a
                            // purchase that explicitly reports false is acknowledged; a missing
                            // token stops processing with IllegalArgumentException.
                            if (!purchase.c.optBoolean("acknowledged", true)){
                                String purchaseToken=purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                b_2 params = new b_2(0);
                                params.a= purchaseToken;
                                billingClient.a(params, acknowledgeListener);
                            }
                            WordDatabase.getInstance(this).setTargetLanguage(this,prefs.getInt("target_language_id", 0));
                            prefsEditor.putBoolean("isTargetPurchased", true);
                            prefsEditor.putBoolean("calling_for_target_language", true);
                            prefsEditor.putBoolean("calling for base language", true);
                            // commit writes synchronously, so these flags are stored before the
                            // store update and the restart below.
                            prefsEditor.commit();
                            // The language name, upper-cased with the English locale so casing
                            // does not vary by device locale, is appended to the store loaded from
                            // the app context and saved back; 'punjabi' would be stored as
                            // 'PUNJABI'.
                            ArrayStoreWriter myStore = new ArrayStoreWriter(ActionBarHomeActivity.appContext, 8);
                            myStore.load(ActionBarHomeActivity.appContext);
                            System.out.println("ArrayStore call to add singleLanguageBepro at 1015.");
                            System.out.println("Word unlock status in singleLanguageBepro. language = " + WordDatabase.getInstance(ActionBarHomeActivity.appContext).getLanguageName(prefs.getInt("target_language_id", 0)).toUpperCase(Locale.ENGLISH));
                            myStore.add(WordDatabase.getInstance(ActionBarHomeActivity.appContext).getLanguageName(prefs.getInt("target_language_id", 0)).toUpperCase(Locale.ENGLISH));
                            myStore.save(ActionBarHomeActivity.appContext);

                            ParcelReader.setLanguagePair(WordDatabase.getInstance(ActionBarHomeActivity.appContext).getLanguageString(prefs.getInt("target_language_id", 0), "english"), prefs.getString("base_language_name",""));
                            AnalyticsTracker.getInstance(this).logEvent("language_selection", "change_target_language_button_clicked", targetLanguageName);
                            AnalyticsTracker.getInstance(this).logEvent("user_action", "premium_item_clicked", "premium_single_target_purchase_success_"+targetLanguageName);
                            AppDataManager.storeInAppDetail(purchase,targetLanguageConvertAction,this);

                            // Failures from here on, including starting SplashActivity, are only
                            // printed; the unlock flags already written stay in place.
                            try {
                                prefsEditor.putBoolean("inapp_purchase", true);
                                prefsEditor.putBoolean("single_target_lang_purchased", true);
                                prefsEditor.apply();
                                if (ActionBarHomeActivity.targetLanguageChanged) {
                                    ActionBarHomeActivity.targetLanguageChanged = false;
                                }
                                if (billingClient.c()) {
                                    Log.d("InApp", "BillingClient can only be used once -- closing connection");
                                    billingClient.b();
                                }
                                ActionBarHomeActivity.isHomeRunning = false;
                                // NEW_TASK with CLEAR_TOP removes activities above an existing
                                // SplashActivity instance, so navigation restarts from it.
                                Intent intent = new Intent().setClass(this, SplashActivity.class);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                System.out.print(e);
                            }

                        } else {
                            showBillingError();
                        }
                }
            }
        }
    }

    /**
     * Marks the screen as exiting before restoring the previous target language, so a late billing
     * callback no longer shows a toast; the editor used here is a new one, not prefsEditor.
     */
    @Override
    public final void onBackPressed()
    {
        SharedPreferences.Editor editor=prefs.edit();
        isExiting = true; // Set the flag
        restorePreviousTargetLanguage(editor);
        finish();
    }
    @Override
    public final void onStop() {
        super.onStop();
        prefs.edit();
    }
    @Override
    public final void onStart()
    {
        super.onStart();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
    }
    @Override
    public final void onPause()
    {
        super.onPause();
    }
    /**
     * billingClient is still null when onCreate returned early; otherwise it is closed with b only
     * when c returns true, the same check used in u and onVideoAdResult.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        Log.d("InApp", "Destroying helper.");
        if (billingClient != null) {
            if(billingClient.c())
            {
                Log.d("InApp", "BillingClient can only be used once -- closing connection");
                // don't forget to disconnect the billing client when it is not used anymore
                billingClient.b();
            }
        }
    }
    /**
     * watched=false only re-enables the button. watched=true applies the reward: it increments the
     * play count (a count of 1 hides the option next time) and stores the cooldown time. It then
     * applies any pending base-language change and sets the target language. Finally it schedules
     * the reward job and restarts at SplashActivity.
     */
    @Override
    public final void onVideoAdResult(boolean watched) {
        if(watched)
        {
            watchVideoButton.setEnabled(true);
            // A fresh editor replaces the shared field; every put below, including those made
            // before the inner commit, is written by that commit or the later one.
            prefsEditor = prefs.edit();
            prefsEditor.putInt("no_of_times_video_ad_played", prefs.getInt("no_of_times_video_ad_played", 0) + 1);
            prefsEditor.putLong("lat_day_video_seen", lastVideoSeenTime);
            prefsEditor.putBoolean("to_check_language_unlock_from_ad", true);
            // The target language name in the current base language replaces '@' in the converting
            // message.
            targetLanguageDisplayName=WordDatabase.getInstance(ActionBarHomeActivity.appContext).getLanguageString(prefs.getInt("target_language_id", 0), prefs.getString("base_language_name", ""));

            if(prefs.getBoolean("to_check_ttf_for_base", false))
            {
                activityHelper.showFontToast(this, ((String) messages.get("msgconvertingAppInNativeLanguage")).replace("@",targetLanguageDisplayName));
            }
            else
            {
                AppDataManager.showStyledToast(this, ((String) messages.get("msgconvertingAppInNativeLanguage")).replace("@",targetLanguageDisplayName));
            }

            // Moves the staged SELECT_BASE_LANG_* values into the live base-language keys and
            // clears the staging keys; a missing staged name is written as null.
            if(prefs.getBoolean("IS_CHANGE_BASE_LANG", false))
            {
                prefsEditor.putBoolean("IS_CHANGE_BASE_LANG",false);
                prefsEditor.putString("base_language_name", prefs.getString("SELECT_BASE_LANG_NAME", null) );
                prefsEditor.putInt("base_language_id", prefs.getInt("SELECT_BASE_LANG_ID", 0));
                prefsEditor.putBoolean("calling for base language", true);
                prefsEditor.putString("base_language_translation_name", prefs.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));
                prefsEditor.putInt("SELECT_BASE_LANG_ID", 0);
                prefsEditor.putString("SELECT_BASE_LANG_NAME", null);
                prefsEditor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG",true);
                prefsEditor.commit();
            }
            // Records which target id the video unlocked and the current time.
            prefsEditor.putInt("vedio_watch_target_language_id",prefs.getInt("target_language_id", 0));
            prefsEditor.putLong("last_date_vedio_watch_target_language_id", System.currentTimeMillis());
            WordDatabase.getInstance(this).setTargetLanguage(this,prefs.getInt("target_language_id", 0));
            prefsEditor.putBoolean("from_switch_lingo_alert", true);
            prefsEditor.putBoolean("calling_for_target_language", true);
            prefsEditor.putBoolean("calling for base language", true);
            prefsEditor.putBoolean("job_schedule_change_target_lang", true);
            prefsEditor.commit();

            ActionBarHomeActivity.isHomeRunning = false;
            if (ActionBarHomeActivity.targetLanguageChanged)
            {
                ActionBarHomeActivity.targetLanguageChanged = false;
            }
            // schedule the reward job service
            Context context = ActionBarHomeActivity.appContext;
            // Job 1005 runs no sooner than 172800000 ms (48 hours) and must run by 172920000 ms
            // (48 hours plus 2 minutes); scheduling the same id again replaces a pending job with
            // that id.
            JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
            JobInfo jobInfo = new JobInfo.Builder(1005, new ComponentName(context, WatchVideoRewardJobService.class)).setMinimumLatency(172800000).setOverrideDeadline(172920000).build();
            System.out.println(" job service  schedule " + jobInfo.getId());
            scheduler.schedule(jobInfo);
            try {
                if (billingClient.c()) {
                    Log.d("InApp", "BillingClient can only be used once -- closing connection");
                    billingClient.b();
                }
                // SINGLE_TOP with NEW_TASK, unlike the purchase path, does not clear activities
                // above an existing SplashActivity.
                Intent intent = new Intent().setClass(this, SplashActivity.class);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                System.out.print(e);
            }
        }else{
            watchVideoButton.setEnabled(true);
        }
    }

}

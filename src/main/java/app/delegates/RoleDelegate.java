/*
 * Holds one untyped object in data next to an integer role, and each constructor pairs a role code
 * with the object that role needs. Most methods cast data straight to the type they expect, so an
 * instance only works for the methods that match the constructor that built it; any other call
 * fails with ClassCastException. The Task continuation branches on role, while the other methods
 * rely only on the cast. The navigation handler turns a tapped drawer item into an analytics event
 * plus either a screen to open or an alert to show. buildTraceProto recurses by wrapping each
 * subtrace in a fresh instance with role 19.
 */
package app.delegates;

import app.view.InsetsWrapper;
import app.view.InsetsListener;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import app.words.WordDatabase;
import app.words.AppDataManager;

import analytics.AnalyticsEventLogger;
import auth.IdpLogger;
import breadcrumbs.BreadcrumbSource;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.StaplesActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.perf.metrics.Trace;
import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;

import collections.ImmutableKeySet;
import connection.NetworkConfig;
import counters.TraceCounter;
import crashlytics.BreadcrumbTask;
import crashlytics.CrashController;
import crashlytics.EventReceiver;
import browser.TabIntentBuilder;
import customtabs.ToolbarColors;
import encoding.EncoderConfig;
import encoding.JsonObjectWriter;
import events.ChangeEvent;
import actions.ActionListener;

import tracking.ScrambleClickListener;
import tracking.MemoryCache;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.appcompat.view.menu.MenuBuilder;

import rpc.core.FirestoreErrorCode;

import naming.NameHelper;

import network.PortProvider;

import ordinals.OrdinalHelper;

import sync.RemoteStoreCallback;

import state.TargetState;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import app.listeners.ThemeBottomSheetFragment;
import app.listeners.ContactUsSheet;
import app.listeners.ActionBarFavouriteCallback;
import app.listeners.DequeSource;

import paths.PathDefaults;
import paths.ResourcePath;

import recaptcha.RecaptchaCallWrapper;

import sessions.SessionInfo;

import timing.Timer;

import analytics.AnalyticsTracker;

import qd.MediaUtils;

import perf.DatabaseHelper;
import perf.SessionProto;
import perf.TraceMetric;

import model.WordEntry;
import model.CategoryItem2;

import views.ViewCallback;

import crashlytics.Wrapper;

import checks.FileUtils;

import app.quiz.JobServiceEnqueuer;
import callbacks.SyncListener;

public final class RoleDelegate implements InsetsListener, MenuBuilder.Callback, Continuation, AnalyticsEventLogger, BreadcrumbSource, SuccessContinuation, PortProvider, RemoteStoreCallback {

    /**
     * Role code set by the constructors (for example 4 side sheet, 6 bundle, 14 store provider, 15
     * map, 16 path defaults, 19 trace, 21 deque, 22 memory cache, 23 network config); then(Task)
     * reads it to pick a branch.
     */
    public int role;
    /**
     * Untyped payload whose runtime type must match the role; setEventReceiver overwrites it after
     * construction.
     */
    public Object data;


    /**
     * Uses role 22 with a cache of the caller's chosen size, unlike the Context constructor, which
     * sizes the cache from the device heap.
     */
    public RoleDelegate(int maxSize) {
        this.role = 22;
        this.data = new MemoryCache(maxSize);
    }

    /**
     * Delegates to the (Object, int) constructor, so data holds the config that getPort later
     * casts back.
     */
    public RoleDelegate(NetworkConfig networkConfig) {
        this(networkConfig, 23);
    }

    /**
     * Builds the same JSON shape that logEvent sends, but without the breadcrumb prefix: each
     * bundle value is put as-is under its key inside a "parameters" object. For example, name
     * "open" and a bundle {screen=home} give {"name":"open","parameters":{"screen":"home"}}.
     * JSONObject.put can throw JSONException for values it rejects, such as non-finite doubles.
     */
    public static String serializeEvent(Bundle bundle, String name) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject eventBundleJson = new JSONObject();
        for (String key : bundle.keySet()) {
            eventBundleJson.put(key, bundle.get(key));
        }
        eventJson.put("name", name);
        eventJson.put("parameters", eventBundleJson);
        return eventJson.toString();
    }

    @Override
    public int getPort() {
        // Requires the instance to be built with a NetworkConfig (role 23); any other payload
        // makes this cast fail.
        NetworkConfig networkConfig = (NetworkConfig) data;
        int scheme = networkConfig.scheme;

        // Currently only HTTP and HTTPS are supported.
        switch (OrdinalHelper.ordinal(scheme)) {
            case 0:
                return 443;
            case 1:
                return 80;
        }
        throw new AssertionError(NameHelper.nameOf(networkConfig.scheme).concat(" not handled"));
    }

    /**
     * This callback and the five after it each forward their arguments unchanged to the object
     * returned by f() on data, so they need the provider passed to the role 14 constructor.
     */
    @Override
    public void addListener(ChangeEvent listener) {
        ((android.support.v4.media.b_2) data).f().addListener(listener);
    }

    @Override
    public void setListener(int index, FirestoreErrorCode listener) {
        ((android.support.v4.media.b_2) data).f().setListener(index, listener);
    }

    @Override
    public ImmutableKeySet getItem(int index) {
        return ((android.support.v4.media.b_2) data).f().getItem(index);
    }

    @Override
    public void registerCallback(int index, FirestoreErrorCode callback) {
        ((android.support.v4.media.b_2) data).f().registerCallback(index, callback);
    }

    @Override
    public void setTarget(TargetState target) {
        ((android.support.v4.media.b_2) data).f().setTarget(target);
    }

    @Override
    public void removeListener(ChangeEvent listener) {
        ((android.support.v4.media.b_2) data).f().removeListener(listener);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) { }

    /**
     * Handles a drawer tap in two phases: each branch logs analytics and then sets either an
     * Intent to start or an alert label key, and the shared tail after the chain acts on whichever
     * was set. Some branches (rate, contribute, theme, contact sheet, account options) act
     * directly and set neither. A null data makes the whole method a no-op, and the result is
     * false on every path.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder item, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener listener = (NavigationView.OnNavigationItemSelectedListener) data;
        if (listener != null) {
            // The listener kept in data is also an ActionListener whose target is the hosting
            // activity; every branch below uses that activity as its Context.
            ActionBarWithNavigationActivity activity = (ActionBarWithNavigationActivity) ((ActionListener) listener).target;
            SharedPreferences shared = ActionBarWithNavigationActivity.userPrefs;
            Intent i = null;
            // Label key of a message shown instead of opening a screen
            String alertKey = null;
            int id = menuItem.getItemId();
            if (id == R.id.category) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("Category button click");
                // A stored screen width of 600 or more picks the single-tab layout, and anything
                // smaller picks the phone home screen. A missing value reads as 0, so the phone
                // screen is the default.
                if (shared.getInt("screenWidth", 0) >= 600) {
                    i = new Intent(activity, SingleTabActivity.class);
                } else {
                    i = new Intent(activity, HomePhoneActivity.class);
                }
                i.addFlags(603979776);
            } else if (id == R.id.game) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("user_action", "game_page_clicked", "from navigation");
                i = new Intent(activity, GameActivity.class);
                i.addFlags(536870912);
            } else if (id == R.id.potpourri) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("Potpurri button click");
                i = new Intent(activity, PotpurriActivity.class);
                i.addFlags(536870912);
            } else if (id == R.id.quick_list) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("Quick list button click");
                WordDatabase.getInstance(activity);
                // A non-empty result from the in-memory user categories is enough; only when it is
                // empty is the database checked directly.
                boolean hasItems = WordDatabase.getUserCategories().size() > 0;
                if (!hasItems) {
                    AppDataManager.getInstance(activity);
                    // Only rows whose db_name matches the stored dbName count, with a fixed
                    // default used when the preference was never written.
                    String dbName = shared.getString("dbName", "pkg_iLP_ldprodlangpkg");
                    ArrayList categories = new ArrayList<>();
                    // Rows come back newest category first. For each one, a second query counts
                    // its key_tag rows, and only categories with at least one tag are added. The
                    // list is used only for its size, so one category with a single tag is enough
                    // to open the quick list.
                    Cursor cursor = AppDataManager.database.rawQuery(
                            "SELECT * FROM user_cat where db_name like ? ORDER BY user_cat_id DESC",
                            new String[]{dbName});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int categoryId = cursor.getInt(0);
                        ArrayList words = new ArrayList<>();
                        Cursor tagCursor = AppDataManager.database.rawQuery(
                                "SELECT * FROM key_tag where user_cat_id=" + categoryId + " and db_name like ?",
                                new String[]{dbName});
                        tagCursor.moveToFirst();
                        while (!tagCursor.isAfterLast()) {
                            words.add(new WordEntry(tagCursor.getInt(2)));
                            tagCursor.moveToNext();
                        }
                        tagCursor.close();
                        if (words.size() > 0) {
                            // Columns 0, 1 and 2 of user_cat are read by position, so a change to
                            // the table's column order changes what is built here.
                            categories.add(new CategoryItem2(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                    hasItems = categories.size() > 0;
                }
                // When no category qualifies, neither i nor alertKey is set, so the tap only
                // closes the drawer.
                if (hasItems) {
                    i = new Intent(activity, StaplesActivity.class);
                    i.addFlags(536870912);
                }
            } else if (id == R.id.switch_lingo) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("user_action", "switch_lingo_page_clicked", "from navigation");
                i = new Intent(activity, SwitchLingo.class);
                i.addFlags(536870912);
            } else if (id == R.id.edubank) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("user_action", "favourite_page_clicked", "from navigation");
                AppDataManager.getInstance(activity);
                ArrayList achar = AppDataManager.getFavouriteWords();

                // A non-empty favourites list that isRareLanguageTranslationsDifferent rejects shows an alert instead.
                // An empty list while signed in only starts the sync job with id 7651 and opens no
                // screen.
                if (achar.size() != 0) {
                    WordDatabase.getInstance(activity);
                    if (!WordDatabase.isRareLanguageTranslationsDifferent(achar)) {
                        AnalyticsTracker.getInstance(activity);
                        AnalyticsTracker.logEvent("user_action", "favourite_page_clicked", "from navigation");
                        i = new Intent(activity, FavouriteActivity.class);
                        i.addFlags(536870912);
                    } else {
                        alertKey = "msgFavoriteEmptyAlert";
                    }
                } else if (FirebaseAuth.getInstance().f != null) {
                    GlobalApplication.flag = false;
                    Intent syncIntent = new Intent(activity, SyncEdubankWithFirebaseService.class);
                    ActionBarFavouriteCallback callback = new ActionBarFavouriteCallback(activity, 2);
                    SyncListener previousListener = SyncEdubankWithFirebaseService.syncListener;
                    // The job is queued before the static listener and activity are assigned, so
                    // these values are set on the service class only after enqueueWork returns.
                    JobServiceEnqueuer.enqueueWork(activity, SyncEdubankWithFirebaseService.class, 7651, syncIntent);
                    SyncEdubankWithFirebaseService.syncListener = callback;
                    SyncEdubankWithFirebaseService.activity = activity;
                }
            } else if (id == R.id.contribute) {
                // A failure while logging analytics is rethrown unchecked, which stops the dialog
                // from opening and skips the drawer close at the end.
                try {
                    AnalyticsTracker.getInstance(activity);
                    AnalyticsTracker.logEvent("user_action", "contribute_page_clicked", "from navigation");
                } catch (Exception e52) {
                    throw new RuntimeException(e52);
                }
                Intent dialogIntent = new Intent(activity, ContributeDialog.class);
                dialogIntent.addFlags(536870912);
                // Started here with request code 815 instead of through i, so the caller's
                // onActivityResult has to match that code to see the dialog's result.
                activity.startActivityForResult(dialogIntent, 815);
            } else if (id == R.id.bepro) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("user_action", "premium_page_clicked", "from navigation");
                // The flag is set before the network check, so it is true even when the
                // subscriptions screen does not open.
                ActionBarHomeActivity.premiumPageOpened = true;
                // Only a true result opens the subscriptions screen; this branch sets no alertKey,
                // so any message for the offline case comes from the check itself, which receives
                // the label.
                if (AppDataManager.checkNetworkConnection(activity, Boolean.TRUE,
                        (String) ActionBarWithNavigationActivity.labels.get("msgInternetErrorAlert"))) {
                    i = new Intent(activity, NewSubscriptionsActivity.class);
                    i.putExtra("fromPage", "navigation");
                }
            } else if (id == R.id.setting) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent(" setting button clicked");
                i = new Intent(activity, SettingsActivity.class);
                i.addFlags(536870912);
            } else if (id == R.id.theme) {
                new ThemeBottomSheetFragment().show(activity.getSupportFragmentManager(), "bottom sheet");
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent(" theme button clicked");
            } else if (id == R.id.more_app1) {
                if (AppDataManager.isNetworkConnected(activity)) {
                    ArrayList apps = ActionBarWithNavigationActivity.moreAppsList;
                    try {
                        if (apps != null && apps.size() >= 1) {
                            new Intent("android.intent.action.VIEW");
                            androidx.activity.d_2.w(apps.get(0));
                            throw null;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.more_app2) {
                if (AppDataManager.isNetworkConnected(activity)) {
                    ArrayList apps = ActionBarWithNavigationActivity.moreAppsList;
                    try {
                        if (apps != null && apps.size() >= 2) {
                            new Intent("android.intent.action.VIEW");
                            androidx.activity.d_2.w(apps.get(1));
                            throw null;
                        }
                    } catch (Exception e44) {
                        e44.printStackTrace();
                    }
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.more_app3) {
                if (AppDataManager.isNetworkConnected(activity)) {
                    ArrayList apps = ActionBarWithNavigationActivity.moreAppsList;
                    try {
                        if (apps != null && apps.size() >= 3) {
                            new Intent("android.intent.action.VIEW");
                            androidx.activity.d_2.w(apps.get(2));
                            throw null;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.more_app4) {
                if (AppDataManager.isNetworkConnected(activity)) {
                    ArrayList apps = ActionBarWithNavigationActivity.moreAppsList;
                    try {
                        if (apps != null && apps.size() >= 4) {
                            new Intent("android.intent.action.VIEW");
                            androidx.activity.d_2.w(apps.get(3));
                            throw null;
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.more_app5) {
                if (AppDataManager.isNetworkConnected(activity)) {
                    ArrayList apps = ActionBarWithNavigationActivity.moreAppsList;
                    try {
                        if (apps != null && apps.size() >= 5) {
                            new Intent("android.intent.action.VIEW");
                            androidx.activity.d_2.w(apps.get(4));
                            throw null;
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.more_app) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("more_app button clicked");
                if (AppDataManager.isNetworkConnected(activity)) {
                    TabIntentBuilder builder = new TabIntentBuilder();
                    // OR-ing with 0xff000000 forces the alpha byte to full, so the toolbar color
                    // is opaque even when the color resource has transparency.
                    int URLBarColor1 = ContextCompat.getColor(activity, R.color.bg_action_bar) | 0xff000000;
                    ToolbarColors colors = builder.colors;
                    colors.toolbarColor = Integer.valueOf(URLBarColor1);
                    colors.titleColor = Integer.valueOf(ContextCompat.getColor(activity, R.color.title_color));
                    // Sets the custom-tab title visibility extra to 1 on the intent the builder
                    // wraps; the tab is launched at once rather than through i.
                    builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    builder.build().launchUrl(activity, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.send_feedback) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent("send feedback button clicked");
                if (AppDataManager.isNetworkConnected(activity.getApplicationContext())) {
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Speak Punjabi");
                    emailIntent.setType("message/rfc822");
                    // The email intent is wrapped in a chooser and stored in i, so it is started
                    // by the shared tail only if no alert was set.
                    i = Intent.createChooser(emailIntent, "Send Email");
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.rate) {
                if (AppDataManager.isNetworkConnected(activity.getApplicationContext())) {
                    Intent rateIntent = new Intent("android.intent.action.VIEW");
                    rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.langapp"));
                    rateIntent.addFlags(536870912);
                    // Started at once, with analytics logged after the activity is launched; i
                    // stays null for this branch.
                    activity.startActivity(rateIntent);
                    AnalyticsTracker.getInstance(activity);
                    AnalyticsTracker.logEvent("Rate this app Button Clicked.");
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.share) {
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent(" share button clicked");
                if (AppDataManager.isNetworkConnected(activity)) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Speak Punjabi not only helped me in learning a new language but opened new doors for communication too! ");
                    shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.langapp");
                    shareIntent.addFlags(536870912);
                    // The chooser title comes from the labels map, so a missing lblSharingTitle
                    // entry gives a chooser with a null title.
                    i = Intent.createChooser(shareIntent, (CharSequence) ActionBarWithNavigationActivity.labels.get("lblSharingTitle"));
                } else {
                    alertKey = "msgInternetErrorAlert";
                }
            } else if (id == R.id.get_in_touch) {
                new ContactUsSheet().show(activity.getSupportFragmentManager(), "bottom sheet");
                AnalyticsTracker.getInstance(activity);
                AnalyticsTracker.logEvent(" FeedBack button clicked");
            } else if (id == R.id.logout) {
                activity.showAccountOptions();
            }
            // An alert takes priority over a pending Intent, and the drawer is closed in every
            // case, including when nothing was chosen.
            if (alertKey != null) {
                AppDataManager.showAlertDialog(activity, (String) ActionBarWithNavigationActivity.labels.get(alertKey));
            } else if (i != null) {
                activity.startActivity(i);
            }
            activity.drawerLayout.closeDrawers();
        }
        return false;
    }

    @Override
    public void setEventReceiver(EventReceiver receiver) {
        // Replaces whatever data held with the receiver, which switches this instance into the
        // breadcrumb role that logEvent expects.
        this.data = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
        return;
    }

    @Override
    public void logEvent(Bundle bundle, String name) {
        // Until setEventReceiver has run, data is not a receiver; a null receiver turns the call
        // into a no-op, while a payload of another type fails the cast.
        EventReceiver receiver = ((EventReceiver) this.data);
        if (receiver != null) {
            try {
                JSONObject eventJson = new JSONObject();
                JSONObject eventBundleJson = new JSONObject();

                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    Object value = bundle.get(key);
                    eventBundleJson.put(key, value);
                }

                eventJson.put("name", name);
                eventJson.put("parameters", eventBundleJson);

                // The "$A$:" prefix is added in front of the serialized event, giving text such as
                // "$A$:{"name":"open","parameters":{}}".
                String eventString = "$A$:" + eventJson.toString();

                Wrapper crashlyticsWrapper = receiver.core;
                // The timestamp is relative to the wrapper's start time, not absolute. For
                // example, a start at 1000 ms and a current time of 4200 ms record 3200.
                long timestampMs = System.currentTimeMillis() - crashlyticsWrapper.startTime;
                CrashController analytics = crashlyticsWrapper.controller;
                BreadcrumbTask cmd = new BreadcrumbTask(analytics, timestampMs, eventString);
                // The breadcrumb is queued on the controller's worker instead of being written on
                // the calling thread.
                analytics.worker.submit(cmd);
            } catch (JSONException e) {
                // Serialization errors drop the event after a warning; they do not reach the
                // caller.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * The argument is ignored; this is the role 16 constructor, so data becomes
     * PathDefaults.DEFAULT.
     */
    public RoleDelegate(Object instance) {
        this(16, 0);
    }

    /**
     * General form used by other constructors and by buildTraceProto; it stores the value as-is,
     * with no type check against the role.
     */
    public RoleDelegate(Object value, int role) {
        this.role = role;
        this.data = value;
    }

    public RoleDelegate(Bundle bundle) {
        this.role = 6;
        this.data = bundle;
    }

    public RoleDelegate(SideSheetBehavior behavior) {
        this.role = 4;
        this.data = behavior;
    }

    public RoleDelegate(android.support.v4.media.b_2 provider) {
        this(provider, 14);
    }

    /**
     * The source is ignored; role 21 gives an empty ArrayDeque, which is the stack that
     * pushByteString works on.
     */
    public RoleDelegate(DequeSource source) {
        this(21, 0);
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View is, InsetsWrapper initialPadding) {
        // Any listener registered on an earlier pass is removed before a new one is made, so
        // repeated inset dispatches leave only one callback on the bottom sheet.
        LevelStartRunnable level = (LevelStartRunnable) data;
        InsetPaddingListener insetPaddingListener = level.insetsListener;
        if (insetPaddingListener != null) {
            level.behavior.removeBottomSheetCallback(insetPaddingListener);
        }
        level = (LevelStartRunnable) data;
        // The new listener captures the insets passed in now, so it works from the latest values
        // rather than from those of an earlier pass.
        level.insetsListener = new InsetPaddingListener(level.container, initialPadding);
        LevelStartRunnable finalLevel = (LevelStartRunnable) data;
        finalLevel.insetsListener.setWindow(finalLevel.getWindow());
        BottomSheetBehavior behavior = ((LevelStartRunnable) data).behavior;
        InsetPaddingListener added = ((LevelStartRunnable) data).insetsListener;
        behavior.addBottomSheetCallback(added);
        // Returns the incoming insets unchanged, so this listener does not consume them and other
        // views still receive them.
        return initialPadding;
    }

    /**
     * The second number is ignored. Roles 15, 16 and 21 get a HashMap, PathDefaults.DEFAULT and an
     * ArrayDeque; any other role leaves data null.
     */
    public RoleDelegate(int firstNumber, int secondNumber) {
        this.role = firstNumber;
        if (this.role != 15) {
            if (this.role != 16) {
                if (this.role != 21) {
                    return;
                }
                data = new ArrayDeque<>();
                return;
            }
            data = PathDefaults.DEFAULT;
            return;
        }
        data = new HashMap<>();
    }


    /**
     * Indexes a collection path by its last segment (the collection id), storing the parent
     * document path in a set under that key; the argument check demands an odd segment count. For
     * example, rooms/r1/messages (3 segments) adds rooms/r1 under "messages". Returns true only
     * when that parent was not already recorded. It needs the map from role 15.
     */
    public final boolean addToCollectionSet(ResourcePath path) {
        MediaUtils.checkArgument(path.length() % 2 == 1, "Expected a collection path.");
        String lastSegment = path.getLastSegment();
        ResourcePath parent = (ResourcePath) path.popLast();
        Set set = (Set) ((Map) this.data).get(lastSegment);
        if (set == null) {
            set = new HashSet();
            ((Map) this.data).put(lastSegment, set);
        }

        return set.add(parent);
    }

    /**
     * Adds one piece to a stack of ropes kept in data (role 21). Unbalanced ropes are split
     * recursively so that only balanced pieces are placed, left before right to keep byte order.
     * The stack holds pieces whose size grows from top to bottom, and small neighbours are merged
     * as needed to keep that order.
     */
    public final void pushByteString(ByteString whole) {
        if (!whole.isBalanced()) {
            if (whole instanceof RopeByteString) {
                RopeByteString rope = (RopeByteString) whole;
                this.pushByteString(rope.left);
                this.pushByteString(rope.right);
            } else {
                // Only rope nodes can be split, so an unbalanced ByteString of any other class
                // cannot be placed and is rejected.
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + whole.getClass());
            }
        } else {
            int size = whole.size();
            // binarySearch returns -(insertionPoint) - 1 on a miss, and this is turned into the
            // index of the largest table entry not above size. For example, with a table 1, 2, 3,
            // 5, 8, a size of 4 gives insertion point 3 and bin 2.
            int depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, size);
            if (depthBin < 0) {
                int insertionPoint = -(depthBin + 1);
                depthBin = insertionPoint - 1;
            }
            int minLength = RopeByteString.minLength(depthBin + 1);
            // A top piece at least as long as the next depth's minimum leaves the order intact, so
            // the new piece is pushed as-is.
            if (((ArrayDeque) data).isEmpty() || ((ByteString) ((ArrayDeque) data).peek()).size() >= minLength) {
                ((ArrayDeque) data).push(whole);
            } else {
                int binarySearch = RopeByteString.minLength(depthBin);
                ByteString newLeft = (ByteString) ((ArrayDeque) data).pop();

                // Smaller pieces under the top are folded into one left-hand rope first, popped
                // pieces going on the left, so that the concatenated bytes keep their original
                // order.
                while (!((ArrayDeque) data).isEmpty()
                        && ((ByteString) ((ArrayDeque) data).peek()).size() < binarySearch) {
                    newLeft = new RopeByteString((ByteString) ((ArrayDeque) data).pop(), newLeft);
                }

                RopeByteString ropex = new RopeByteString(newLeft, whole);

                // After joining with the new piece, the rope keeps absorbing the stack top while
                // that top is shorter than the minimum for the rope's current depth; this restores
                // the growing-size order before the push.
                while (!((ArrayDeque) data).isEmpty()) {
                    int depth = Arrays.binarySearch(RopeByteString.minLengthByDepth, ropex.totalLength);
                    if (depth < 0) {
                        int insertionPoint = -(depth + 1);
                        depth = insertionPoint - 1;
                    }
                    int requiredLength = RopeByteString.minLength(depth + 1);
                    int topSize = ((ByteString) ((ArrayDeque) data).peek()).size();
                    if (topSize >= requiredLength) {
                        break;
                    }

                    ropex = new RopeByteString((ByteString) ((ArrayDeque) data).pop(), ropex);
                }

                ((ArrayDeque) data).push(ropex);
            }
        }

    }

    /**
     * Converts the trace in data (role 19) into a TraceMetric. Duration is the end timer's
     * monotonic time minus the start timer's: a start of 1000 µs and an end of 4500 µs give 3500.
     * The wall-clock start comes from the start timer.
     */
    public final TraceMetric buildTraceProto() {
        DatabaseHelper builder = TraceMetric.newBuilder();
        builder.setName(((Trace) this.data).t);
        builder.setClientStartTimeUs(((Trace) this.data).A.wallTimeMicros);
        Timer elapsedTime = ((Trace) this.data).A;
        Timer durationTime = ((Trace) this.data).B;
        builder.setDurationUs(durationTime.monotonicMicros - elapsedTime.monotonicMicros);

        // Each counter is read once through get(), so a value recorded during this loop may or may
        // not be included.
        for (TraceCounter counter : (Collection<TraceCounter>) ((Trace) this.data).u.values()) {
            builder.putCounter(counter.name, counter.count.get());
        }

        List subtraces = ((Trace) this.data).x;
        if (!subtraces.isEmpty()) {
            Iterator iterator = subtraces.iterator();
            while (iterator.hasNext()) {
                Trace subtrace = (Trace) iterator.next();
                // Each subtrace is converted by wrapping it in a new instance with role 19, so
                // nesting of any depth is flattened recursively.
                builder.addSubtrace(
                        new RoleDelegate(subtrace, 19).buildTraceProto());
            }
        }
        Map attributes = ((Trace) this.data).getAttributes();
        // copyOnWrite is called before each direct change to the builder's instance, so the change
        // is made on the builder's own copy.
        builder.copyOnWrite();
        TraceMetric.getMutableCustomAttributes((TraceMetric) builder.instance).putAll(attributes);
        Trace trace = (Trace) this.data;
        List list;
        // The session list is copied under its own lock, skipping nulls, so the protos are built
        // from a snapshot that later additions cannot change.
        synchronized (trace.w) {
            ArrayList sessions = new ArrayList();
            for (SessionInfo perf : (List<SessionInfo>) trace.w) {
                if (perf != null) {
                    sessions.add(perf);
                }
            }
            list = Collections.unmodifiableList(sessions);
        }
        SessionProto[] array = SessionInfo.buildProtos(list);
        // Sessions are attached only when buildProtos returns an array; a null result leaves the
        // metric without sessions.
        if (array != null) {
            List list2 = Arrays.asList(array);
            builder.copyOnWrite();
            TraceMetric.addAllPerfSessions((TraceMetric) builder.instance, (List) list2);
        }
        return (TraceMetric) builder.build();
    }

    @Override
    public Object then(Task task) {
        switch (role) {
            case 7:
                Uri launchUrl = (Uri) data;
                IdpLogger logger = GenericIdpActivity.J;
                Uri.Builder uriBuilder = launchUrl.buildUpon();
                if (task.isSuccessful()) {
                    androidx.activity.d_2.w(task.getResult());
                    throw null;
                } else {
                    // On failure the error is only logged, and the launch URI is rebuilt without
                    // changes and returned.
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " +
                            task.getException().getMessage());
                }
                return uriBuilder.build();
            case 8:
                String token;
                RecaptchaCallWrapper recaptchaCallsWrapper = (RecaptchaCallWrapper) data;
                if (task.isSuccessful()) {
                    // On failure the placeholder token "NO_RECAPTCHA" is used after logging, so
                    // the wrapped call still proceeds. checkNotNull on the exception ensures a
                    // failed task always carries one.
                    token = (String) task.getResult();
                } else {
                    Throwable e = task.getException();
                    FileUtils.checkNotNull(e);
                    Log.e(
                            "RecaptchaCallWrapper",
                            "Failed to get Recaptcha token, error - " + e.getMessage()
                                    + "\n\n Failing open with a fake token.");
                    token = "NO_RECAPTCHA";
                }

                return recaptchaCallsWrapper.proceed(token);
        }
        // Roles other than 7 and 8 return null from this continuation.
        return null;
    }

    @Override
    public Task then(Object _ignored) {
        // Ignores its input and returns a task already completed with true.
        return Tasks.forResult(true);
    }


    public final int getWidth() {
        return ((SideSheetBehavior) this.data).getParentWidth();
    }

    public final void checkAppRestore(Context context) {
        // Files in the no-backup directory are excluded from backups. Finding stored preferences
        // while the marker file is absent therefore means the app data was restored, and that
        // state is cleared.
        File appIdNoBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File resetFile = new File(appIdNoBackupDir, "com.google.android.gms.appid-no-backup");
        if (resetFile.exists()) {
            return;
        }
        try {
            // The check runs only when this call created the marker; if createNewFile returns
            // false, the preferences are left as they are.
            if (resetFile.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) data).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e2) {
            // A failure to create the marker is logged only at debug level and is otherwise
            // ignored, so the preferences stay as they are.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e2.getMessage());
            }
        }
    }

    /**
     * Synchronized on this instance, like the emptiness check in checkAppRestore; commit writes
     * synchronously before returning.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) data).edit().clear().commit();
    }

    public final void writeJson(Object value, Writer writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.data;
        // Wraps the caller's writer with the encoders and null-handling flag from the config in
        // data.
        JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNulls);
        jsonWriter.add(value);
        // finish runs before the flush so that all output reaches the caller's writer before this
        // returns; the writer is flushed but not closed here.
        jsonWriter.finish();
        jsonWriter.jsonWriter.flush();
    }

    public RoleDelegate(
            Context context, int firstNum) {
        // Role 22 builds a memory cache and ignores preferences; every other value stores the
        // app-id preferences as data and then runs the restore check, which needs data already
        // set.
        switch (firstNum) {
            case 22:
                this.role = 22;
                StringBuilder sb = ScrambleClickListener.sharedBuilder;
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");

                // 0x100000 marks a large-heap app; the cache gets a seventh of the heap class
                this.data = new MemoryCache((int)
                        (((context.getApplicationInfo().flags & 0x100000) != 0
                                ? activityManager.getLargeMemoryClass()
                                : activityManager.getMemoryClass()) * 1048576L / 7L));
                break;
            default:
                this.role = firstNum;
                data = context.getSharedPreferences("com.google.android.gms.appid", 0);
                checkAppRestore(context);
        }
    }

    /**
     * Only a view attached to a parent is hidden, but the callback in data is sent update(0)
     * either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((ViewCallback) data).update(0);
    }

    public final int getOffset() {
        int width = this.getWidth();
        Object behavior = this.data;
        // The gap is the parent width minus the sheet width and its inner margin, clamped at zero.
        // For example, 1080 - 900 - 200 = -20 gives 0.
        return Math.max(0, width - ((SideSheetBehavior) behavior).getChildWidth() - ((SideSheetBehavior) behavior).getInnerMargin());
    }

    public final String getProviderId() {
        // Reads the provider id from the role 6 bundle; Bundle.getString returns null when the key
        // is absent.
        return ((Bundle) data).getString("com.google.firebase.auth.KEY_PROVIDER_ID");
    }
}

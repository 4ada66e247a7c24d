/*
 * Combines several unrelated roles in one class, and which constructor ran decides the role
 * recorded in kind. Kind 0 is a billing-query callback, kind 1 caches one SharedPreferences
 * string, kind 2 holds ad request state, kind 4 is a record holder and kind 5 is a DiskCache entry
 * editor; the general constructor can set any kind, and toString treats kind 3 as database info.
 * The untyped fields owner, entry, value and done mean something different in each role, so every
 * method casts them and only works on an instance built by the matching constructor. In the cache
 * role, newSink opens dirty files, and exactly one of commit or abort then finishes the edit under
 * the DiskCache lock.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.words.AppDataManager;
import app.words.WordDatabase;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.application.GlobalApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdRequestParams;
import app.billing.BillingSession;
import playbilling.ProductInfo;
import app.billing.PurchasesListener;
import app.cache.CacheEntry;
import app.cache.DiskCache;
import app.cache.EditorSink;
import app.data.DatabaseIdentifier;
import app.data.RecordKey;
import app.io.DataSink;
import app.io.DiscardingSink;
import app.io.IoTimeout;
import app.io.OutputStreamSink;
import ads.BannerAdListener;
import app.metadata.BoundedStore;
import app.model.SubscriptionDetail;
import app.source.RecordSource;
import app.state.RecordState;
import app.sync.AppSessionTracker;

import checks.FileUtils;

public final class DiskEntryEditor
implements PurchasesListener {
    /**
     * Role tag set by the constructors; only toString reads it, and only the value 3 changes its
     * output.
     */
    public int kind;
    public final Object owner;
    /**
     * Mutable slot that depends on the role: the BillingSession to end, the cached preference
     * string, the per-index written flags of a new cache entry, or an AtomicReference for the ad
     * role.
     */
    public Object value;
    /**
     * Depends on the role: whether an empty billing result still records the checked flag, whether
     * the string has been loaded, whether the cache edit has finished, or the internal ad flag.
     */
    public boolean done;
    /**
     * Holds the Context, the preference key, the CacheEntry, the AtomicMarkableReference around a
     * BoundedStore, or a DatabaseIdentifier, depending on the constructor used.
     */
    public final Object entry;

    /**
     * Billing role: queryPurchases uses the context for preferences and AppDataManager calls, ends
     * the session on success, and passes all four values back into a retry.
     */
    public DiskEntryEditor(AppDataManager appDataManager, Context context, BillingSession session, boolean markChecked) {
        this.kind = 0;
        this.owner = appDataManager;
        this.entry = context;
        this.value = session;
        this.done = markChecked;
    }

    /**
     * General constructor for callers that pick the kind themselves; for kind 3, toString expects
     * entry to be a DatabaseIdentifier and owner a host String.
     */
    public DiskEntryEditor(Object entry, Object value, Object owner, boolean done, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.value = value;
        this.owner = owner;
        this.done = done;
    }

    /**
     * value starts null and done false, so the first getString reads from preferences.
     */
    public DiskEntryEditor(AppSessionTracker appSessionTracker, String key) {
        this.kind = 1;
        this.owner = appSessionTracker;
        FileUtils.validate(key);
        this.entry = key;
    }

    /**
     * Only an entry that has never been readable gets one flag per cache value, which newSink sets
     * per written index; for an existing entry value stays null and newSink never touches it.
     */
    public DiskEntryEditor(DiskCache cache, CacheEntry cacheEntry) {
        this.kind = 5;
        this.owner = cache;
        this.entry = cacheEntry;
        this.value = cacheEntry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * The BoundedStore gets capacity 8192 when internal and 1024 otherwise, and starts unmarked;
     * value starts as an empty AtomicReference.
     */
    public DiskEntryEditor(AdRequestParams adRequestParams, boolean internal) {
        this.kind = 2;
        this.owner = adRequestParams;
        this.value = new AtomicReference<Object>(null);
        this.done = internal;
        BoundedStore store = new BoundedStore(internal ? 8192 : 1024);
        this.entry = new AtomicMarkableReference<BoundedStore>(store, false);
    }

    /**
     * Record role, fixed at kind 4 through the general constructor.
     */
    public DiskEntryEditor(RecordKey recordKey, RecordSource recordSource, RecordState recordState, boolean flag) {
        this(recordKey, recordSource, recordState, flag, 4);
    }

    /**
     * When the response code is 0, an empty list only sets the checked flag (if done) and
     * refreshes banner ads. A non-empty list stores each purchase with an expiry, reloads the
     * stored detail, unlocks benefits if it has not expired, refreshes ads and always sets the
     * flag. Both success paths end the session. Any other code ends the session if an earlier run
     * set the flag, and otherwise retries through AppDataManager.querySubscriptions with the same
     * arguments. Exceptions in that branch are rethrown unchecked.
     */
    @Override
    public final void queryPurchases(ProductInfo productInfo, List list) {
        if (productInfo.responseCode == 0) {
            if (list == null || list.size() <= 0) {
                System.out.println("NewSubscriptions listOfPurchased subs at home Activity is null  ");
                if (this.done) {
                    Context context = (Context)this.entry;
                    GlobalApplication.getPreferences(context).edit().putBoolean("get_purchased_inapp_billing_client", true).apply();
                }
                GlobalApplication.getInstance();
                BannerAdListener bannerAdListener = (BannerAdListener)GlobalApplication.currentActivity;
                if (bannerAdListener != null) {
                    bannerAdListener.refreshBannerAds();
                }
            } else {
                int i = 0;
                while (i < list.size()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("NewSubscriptions listOfPurchased subs at home Activity ");
                    // Logs the first element of the purchase's e() list along with its purchase
                    // time.
                    stringBuilder.append((String)((Purchase)list.get(i)).e().get(0));
                    stringBuilder.append(",");
                    stringBuilder.append(((Purchase)list.get(i)).getPurchaseTime());
                    System.out.println(stringBuilder.toString());
                    // purchase time plus 30 days
                    long expireTime = 0x9A7EC800L + ((Purchase)list.get(i)).getPurchaseTime();
                    AppDataManager.getInstance((Context)this.entry);
                    Purchase purchase = (Purchase)list.get(i);
                    AppDataManager.insertSubscriptionDetail(purchase, expireTime);
                    ++i;
                }
                Context context = (Context)this.entry;
                AppDataManager.getInstance(context);
                // The unlock decision uses whatever detail the data manager returns after the
                // inserts, not the purchases in the list directly.
                SubscriptionDetail subscriptionDetail = AppDataManager.getSubscriptionDetail();
                long currentTime = System.currentTimeMillis();
                if (subscriptionDetail != null) {
                    System.out.println("subscription detail get from db is not null at home Activity");
                    AppDataManager.storeSubscriptionDetail(context, subscriptionDetail);
                    // Benefits unlock only while the current time is strictly before expireTime;
                    // at or after it, the code only logs.
                    if (currentTime < subscriptionDetail.expireTime) {
                        AppDataManager.unlockAllSubscriptions(context);
                        System.out.println("NewSubscriptions current time less than expire time at home activity. And User App get All benefits.");
                    } else {
                        System.out.println("NewSubscriptions current time greater than expire time at home activity.");
                    }
                } else {
                    System.out.println("subscription detail get from db is null at home Activity");
                }
                GlobalApplication.getInstance();
                BannerAdListener bannerAdListener = (BannerAdListener)GlobalApplication.currentActivity;
                if (bannerAdListener != null) {
                    bannerAdListener.refreshBannerAds();
                }
                // Unlike the empty-list branch, this sets the checked flag whatever done is.
                GlobalApplication.getPreferences(context).edit().putBoolean("get_purchased_inapp_billing_client", true).apply();
            }
            ((BillingSession)this.value).end();
        } else {
            System.out.println("NewSubscriptions listOfPurchased subs at home Activity is respone code not get ");
            try {
                Context context = (Context)this.entry;
                SharedPreferences preferences = GlobalApplication.getPreferences(context);
                // The flag left by an earlier successful query decides between giving up and
                // querying again.
                boolean alreadyChecked = preferences.getBoolean("get_purchased_inapp_billing_client", false);
                if (alreadyChecked) {
                    ((BillingSession)this.value).end();
                } else {
                    AppDataManager appDataManager = (AppDataManager)this.owner;
                    BillingSession session = (BillingSession)this.value;
                    AppDataManager.querySubscriptions(appDataManager, context, session, this.done);
                }
            }
            catch (Exception exception) {
                throw new RuntimeException(String.valueOf(exception) + " to queryToGetPurchasedSubs");
            }
        }
    }

    /**
     * Reads the key at most once; later calls return the cached value, including a cached null,
     * until setString replaces it.
     */
    public final String getString() {
        if (!this.done) {
            this.done = true;
            AppSessionTracker appSessionTracker = (AppSessionTracker)this.owner;
            SharedPreferences sharedPreferences = appSessionTracker.getPreferences();
            String key = (String)this.entry;
            this.value = sharedPreferences.getString(key, null);
        }
        return (String)this.value;
    }

    /**
     * apply writes in the background, and the cache is updated at once, so getString returns the
     * new string without waiting for the write.
     */
    public final void setString(String string) {
        AppSessionTracker appSessionTracker = (AppSessionTracker)this.owner;
        SharedPreferences.Editor editor = appSessionTracker.getPreferences().edit();
        String key = (String)this.entry;
        editor.putString(key, string);
        editor.apply();
        this.value = string;
    }

    /**
     * Ends the edit without publishing it. Under the DiskCache lock, a call after commit or abort
     * throws IllegalStateException. completeEdit runs only if the entry still names this editor,
     * but done is set either way.
     */
    public final void abort() {
        synchronized ((DiskCache)this.owner) {
            if (this.done) {
                throw new IllegalStateException();
            }
            if (((CacheEntry)this.entry).currentEditor == this) {
                ((DiskCache)this.owner).completeEdit(this, false);
            }
            this.done = true;
            return;
        }
    }

    /**
     * Same contract as abort, but passes true to completeEdit so the edit is published.
     */
    public final void commit() {
        synchronized ((DiskCache)this.owner) {
            if (this.done) throw new IllegalStateException();
            if (((CacheEntry)this.entry).currentEditor == this) {
                ((DiskCache)this.owner).completeEdit(this, true);
            }
            this.done = true;
            return;
        }
    }

    /**
     * Does nothing unless the entry still names this editor. Otherwise it deletes the dirty file
     * for every index 0 to valueCount-1, then clears currentEditor so the entry is free for a new
     * editor.
     */
    public final void deleteDirtyFiles() {
        CacheEntry cacheEntry = (CacheEntry)this.entry;
        if (cacheEntry.currentEditor != this) {
            return;
        }
        int i = 0;
        while (true) {
            DiskCache cache = (DiskCache)this.owner;
            if (i >= cache.valueCount) break;
            try {
                Object fileSystem = cache.fileSystem;
                File file = cacheEntry.dirtyFiles[i];
                ((WordDatabase)fileSystem).deleteFile(file);
            }
            catch (IOException iOException) {
                // a file that cannot be deleted is skipped
            }
            ++i;
        }
        cacheEntry.currentEditor = null;
    }

    /**
     * Opens a sink for one dirty file. After commit or abort it throws IllegalStateException. If
     * this editor no longer owns the entry, it hands back a DiscardingSink so writes go nowhere.
     */
    public final DataSink newSink(int index) {
        synchronized ((DiskCache)this.owner) {
            if (this.done) throw new IllegalStateException();
            CacheEntry cacheEntry = (CacheEntry)this.entry;
            if (cacheEntry.currentEditor != this) {
                return new DiscardingSink();
            }
            // Records which indices a new entry wrote; for example, index 1 in a two-value cache
            // leaves the flags as {false, true}.
            if (!cacheEntry.readable) {
                ((boolean[])this.value)[index] = true;
            }
            File file = cacheEntry.dirtyFiles[index];
            OutputStreamSink sink;
            try {
                try {
                    // A null dirty file surfaces as IllegalArgumentException, which neither
                    // FileNotFoundException handler catches.
                    if (file == null) {
                        throw new IllegalArgumentException("file == null");
                    }
                    FileOutputStream stream = new FileOutputStream(file);
                    IoTimeout timeout = new IoTimeout();
                    sink = new OutputStreamSink(stream, timeout);
                }
                catch (FileNotFoundException fileNotFoundException) {
                    // the parent directory may be missing; create it and retry once
                    file.getParentFile().mkdirs();
                    FileOutputStream stream = new FileOutputStream(file);
                    IoTimeout timeout = new IoTimeout();
                    sink = new OutputStreamSink(stream, timeout);
                }
            }
            catch (FileNotFoundException fileNotFoundException) {
                // If the open still fails after creating the parent directories, the caller gets a
                // DiscardingSink instead of an exception.
                return new DiscardingSink();
            }
            // The opened sink is handed back wrapped together with this editor.
            return new EditorSink(this, sink);
        }
    }

    @Override
    public final String toString() {
        // Only kind 3 has its own form, for example DatabaseInfo(databaseId:<id> host:<host>);
        // every other kind uses Object.toString.
        switch (this.kind) {
            case 3: {
                return "DatabaseInfo(databaseId:" + (DatabaseIdentifier)this.entry + " host:" + (String)this.owner + ")";
            }
            default: {
                return super.toString();
            }
        }
    }
}

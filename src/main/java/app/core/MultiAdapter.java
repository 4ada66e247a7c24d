/*
 * Bundles many unrelated roles into one object: a constructor sets the int kind and stores a
 * matching object in target, and each interface or helper method casts target to the type that
 * role needs. The roles include picking the closest font file and building a Typeface from it,
 * wrapping a ContentInfo, reading a big-endian ByteBuffer, applying window insets to a
 * CoordinatorLayout, and forwarding menu events from an ActionMenuView. Sync, save, migration,
 * purchase and base-language callbacks are routed to activities reached through target. Only
 * runTask, onError, onMigrationSuccess, onMigrationFailed and toString branch on kind; every other
 * method trusts target to hold the right type and throws ClassCastException otherwise.
 */
package app.core;

import app.view.ContentInfoSource;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.InsetsWrapper;
import app.view.ViewCompatCache;
import app.view.ViewFlags;
import app.view.WindowControllerApi23;
import app.view.WindowControllerApi26;
import app.view.WindowControllerApi30;
import app.view.WindowControllerLegacy;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.words.AppDataManager;

import app.collect.ItemIterator;
import app.collect.ListItemIterator;
import app.collect.ProductDetailsList;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.internal.play_billing.zzu;

import app.actionbar.ToolbarMenuListener;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.accessibility.ViewCommand;
import app.adapters.MultiHelper;
import playbilling.ProductInfo;
import playbilling.ProductDetailsParams;
import app.billing.PurchaseListener;
import app.sync.ContributionWriter;
import app.callbacks.LanguageSelectCallback;
import sync.SyncCallback;
import callbacks.SyncListener;
import app.callbacks.SaveCallback;
import app.font.FontStyleGetter;
import app.font.TypefaceCompatHelper;
import app.fontprovider.FontFileInfo;
import app.fontres.FontFamilyEntry;
import app.fontres.FontFileEntry;
import app.multiplex.MultiHolder;
import app.input.ContentInfoWrapper;
import app.io.FileUtil;
import app.listeners.ContributeSyncTask;
import app.listeners.ActionCallbacks;
import app.listeners.DialogClickHandler;
import app.listeners.LanguageSwitchClickListener;
import app.listeners.LoginClickListener;
import app.listeners.TaskCompleteListener2;
import app.listeners.ViewActionRunnable;
import model.LanguageItem;
import app.os.HandlerFactory;
import app.pager.PagerAccessibility;
import app.rewards.BaseLanguageApplyTask;
import app.util.ObjectUtil;

/**
 * A single instance can be passed wherever any of these interfaces is expected, but only the
 * methods whose cast matches the object in target can run without a ClassCastException.
 */
public class MultiAdapter implements MenuCallback, androidx.appcompat.widget.q_2, InsetsListener, FontStyleGetter, ContentInfoSource, ViewCommand, SaveCallback, SyncCallback, SyncListener, ContributionWriter, PurchaseListener, LanguageSelectCallback {

    /**
     * Chosen by the constructor. It is read only by runTask, onError, the two migration callbacks
     * and toString; kinds 4 and 9 are also handed to helper objects when font getters are built.
     */
    public int kind;

    /**
     * Untyped role object. Its real type depends on which constructor ran, and setProductList
     * replaces it with the result of zzu.zzj.
     */
    public Object target;

    /**
     * The insets that this listener last applied to its coordinator layout, and whether the layout
     * then draws its status bar background: the layout keeps both to itself.
     */
    public InsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    /**
     * Kind 15 gets an empty copy-on-write list and kind 17 a Handler. Every other kind, including
     * the default font path, gets a ConcurrentHashMap keyed by Long that createFromFontFamily
     * fills.
     */
    public MultiAdapter(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        switch(kind) {
            case 15: {
                this.target =  new CopyOnWriteArrayList<>();
                break;
            }
            case 17: {
                Handler currentThreadHandler = null;
                // The handler posts to the main thread's looper, whichever thread builds this
                // object.
                Looper currentLooper = Looper.getMainLooper();
                // From API 28 a factory builds the async handler. Below that, the hidden
                // three-argument constructor is reached by reflection, and its boolean true asks
                // for asynchronous messages.
                if (Build.VERSION.SDK_INT >= 28) {
                    currentThreadHandler = HandlerFactory.createAsync(currentLooper);
                } else {
                    try {
                        Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                        currentThreadHandler = declaredConstructor.newInstance(currentLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                    if (currentThreadHandler == null) {
                        currentThreadHandler = new Handler(currentLooper);
                    }
                }
                this.target =  currentThreadHandler;
                break;
            }
            default:
                this.target = new ConcurrentHashMap<Long, Object>();
                break;

        }

    }

    @Override
    public void runTask() {
        switch (kind){
            case 25:
                try {
                    System.out.println("user data saved on firebase.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 26:
                System.out.println("User Delete fail on updateUserAccountDeleteStatus on auth Success. ");
                ((ProgressDialog)((ActionCallbacks)target).payload).dismiss();
                ((SettingsActivity)((ActionCallbacks)((ActionCallbacks)target).host).host).handleLogoutResult(true);
                break;
            default:
                try {
                    System.out.println("user data saved on firebase.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public ClipData getClipData() {
        return ((ContentInfo) target).getClip();
    }
    @Override
    public void onError(Exception e) {
        switch (kind){
            case 25:
                System.out.println("Data not saved :" + e);
                break;
            case 26:
                System.out.println("User Delete fail on updateUserAccountDeleteStatus on auth fail." + e);
                AppDataManager.showStyledToast(
                        ((SettingsActivity)((ActionCallbacks)((ActionCallbacks)target).host).host),
                        (String) ((SettingsActivity)((ActionCallbacks)((ActionCallbacks) target).host).host).labels.get("msgError"));
                ((ProgressDialog) ((ActionCallbacks) target).payload).dismiss();
                break;
            default:
                System.out.println("Data not saved :" + e);
                break;
        }
    }

    @Override
    public boolean onPreviousClick(View previous) {
        ViewPager2 viewpager = (ViewPager2) previous;
        PagerAccessibility k = (PagerAccessibility) target;
        int currentPosition = viewpager.getCurrentItem()-1;

        if (k.pager.isUserInputEnabled()) {
            k.pager.setCurrentItem(currentPosition);
        }
        return true;
    }

    @Override
    public void onPurchaseSuccess(ProductInfo productInfo) {
        AppDataManager.showLongToast(ActionBarHomeActivity.appContext,
                (String) ((SingleLanguageBePro)target).messages.get("KAlertPurchaseSuccessful"));
    }

    @Override
    public void onSyncStarted() {
        ((FavouriteActivity) target).syncProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveStarted() {
        ((ContributeDialog) target).runOnUiThread(new ContributeSyncTask(this , 0));
    }

    @Override
    public void onSyncComplete() {
        GlobalApplication.flag = true;
        ((FavouriteActivity) target).syncProgressLayout.setVisibility(View.GONE);
        if (!((FavouriteActivity) target).isFinishing()) {
            System.out.println("FavouriteActivity : call onRefreshComplete activity is not finishing");
            ((FavouriteActivity) target).onResume();
        } else {
            System.out.println("FavouriteActivity : call onRefreshComplete activity is  finishing");
        }
    }

    /**
     * A failed sync only hides the progress; the flag stays clear, so the next visit syncs again.
     */
    @Override
    public void onSyncFailed() {
        ((FavouriteActivity) target).syncProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (!ObjectUtil.equal(lastInsets, insets)) {
            lastInsets = insets;
            // For example, a top inset of 24 turns on the status bar background. With a top inset
            // of 0 and no background on the layout, setWillNotDraw(true) lets the layout skip its
            // own drawing.
            boolean z2 = insets.getTopInset() > 0;
            drawStatusBarBackground = z2;
            coordinatorLayout.setWillNotDraw(!z2 && coordinatorLayout.getBackground() == null);

            InsetsImpl i2 = insets.impl;
            // Children are walked only while the insets are not yet consumed. The walk stops early
            // at a child that fits system windows and has a behavior once the insets report
            // consumed.
            if (!i2.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompatCache.cache;
                    if (ViewFlags.fitsSystemWindows(childAt) && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && i2.isConsumed()) {
                        break;
                    }
                }
            }
            // Requested whenever the insets changed, so children are laid out again against the
            // new values.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void onSavedOffline() {
    }

    @Override
    public void onContributionAdded() {
        ((ContributeDialog) target).runOnUiThread(new ContributeSyncTask(this, 1));
    }
    @Override
    public void onSaveFailed() {
        ((ContributeDialog) target).runOnUiThread(new ContributeSyncTask(this, 2));
    }


    /**
     * Kind 21 holds an ActionCallbacks whose host is the LoginClickListener. Other kinds reach the
     * listener through a TaskCompleteListener2 and its DeferredTask.
     */
    @Override
    public void onMigrationSuccess() {
        switch (kind){
            case 21:
                ((LoginClickListener)((ActionCallbacks)target).host).activity.runOnUiThread(
                        new androidx.activity.e_2(this,16)
                );
                break;
            // Every kind other than 21 expects target to be a TaskCompleteListener2 whose target
            // is a DeferredTask wrapping the LoginClickListener. The login activity's UI thread
            // then runs ViewActionRunnable with code 0.
            default:
                ((LoginClickListener)((tasks.DeferredTask)((TaskCompleteListener2)target).target).target).activity.runOnUiThread(
                        new ViewActionRunnable(this,0)
                );
                break;
        }
    }

    @Override
    public void onMigrationFailed(Exception e) {
        switch (kind){
            case 21:
                System.out.println("MigrateAnonymousUserDataToPrimary failed");
                break;
            default:
                System.out.println("MigrateAnonymousUserDataToPrimary failed");
                ((LoginClickListener)((tasks.DeferredTask)((TaskCompleteListener2)target).target).target).activity.runOnUiThread(
                        new ViewActionRunnable(this,1)
                );
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
        boolean isItemSelected = false;
        if (((ActionMenuView) target).getParent() instanceof Toolbar) {

            Toolbar toolbar = (Toolbar) ((ActionMenuView) target).getParent();
            Iterator it = java.util.Collections.emptyIterator();
            if (it.hasNext()) {
                androidx.activity.d_2.w(it.next());
                throw null;
            }

            OnMenuItemClickListener actionView = (OnMenuItemClickListener) ObjectUtil.field(toolbar, Toolbar.class, "mOnMenuItemClickListener");
            isItemSelected = actionView != null ? actionView.onMenuItemClick(item) : false;
            if (isItemSelected)
                return true;
        }
        return false;
    }

    @Override
    public void onMenuModeChange(ActionMenu menu) {
        androidx.appcompat.view.menu.MenuBuilder.Callback callback = (androidx.appcompat.view.menu.MenuBuilder.Callback) ObjectUtil.field(target, ActionMenuView.class, "mMenuBuilderCallback");
        if (callback != null) {
            callback.onMenuModeChange((androidx.appcompat.view.menu.MenuBuilder) ((ActionMenuView) target).getMenu());
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public int getContentSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getContentFlags() {
        return ((ContentInfo) target).getFlags();
    }
    @Override
    public void applyBaseLanguage(int position) {
        ((LanguageItem) ((LanguageSwitchClickListener)target).switchLingo.baseLanguages.get(position)).selected = true;

        ((LanguageSwitchClickListener)target).switchLingo.editor = ((LanguageSwitchClickListener)target).switchLingo.preferences.edit();
        ((LanguageSwitchClickListener)target).switchLingo.editor.putString("previous_selected_base_language",
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("base_language_name", ""));
        ((LanguageSwitchClickListener)target).switchLingo.editor.putInt("previous_selected_base_language_id",
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getInt("base_language_id", 0));
        ((LanguageSwitchClickListener)target).switchLingo.editor.putString("previous_selected_base_language_name_translation",
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("base_language_translation_name", ""));
        ((LanguageSwitchClickListener)target).switchLingo.editor.putString("FIRST_TIME_SELECT_BASE_LANG_NAME",
                ((LanguageItem) ((LanguageSwitchClickListener)target).switchLingo.baseLanguages.get(position)).name);
        ((LanguageSwitchClickListener)target).switchLingo.editor.putString("FIRST_TIME_SELECT_BASE_LANG_NAME_TRANSLATION",
                ((LanguageItem) ((LanguageSwitchClickListener)target).switchLingo.baseLanguages.get(position)).translation);
        ((LanguageSwitchClickListener)target).switchLingo.editor.putInt("FIRST_TIME_SELECT_BASE_LANG_ID",
                ((LanguageItem) ((LanguageSwitchClickListener)target).switchLingo.baseLanguages.get(position)).id);

        ((LanguageSwitchClickListener)target).switchLingo.editor.apply();

        // Prints the current base and target language names back to back, with nothing between
        // them.
        System.out.println(" lang previous base : " +
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("base_language_name", "") +
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("target_language_name", ""));
        // The switch goes through when any purchase flag is set, or when the chosen name matches
        // the base language regardless of case. Otherwise the language stays locked and an
        // unlock prompt is shown.
        if (((LanguageSwitchClickListener)target).switchLingo.preferences.getBoolean("to_check_inapp_for_global_package", false) ||
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getBoolean("subs_for_global_package", false) ||
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getBoolean("to_check_remove_ads_inapp", false) ||
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getBoolean("to_check_inapp_for_base_language_switch", false) ||
                ((LanguageSwitchClickListener)target).switchLingo.preferences.getBoolean("isBasePurchased", false) ||
                ((LanguageItem) ((LanguageSwitchClickListener)target).switchLingo.baseLanguages.get(position)).name.
                        equalsIgnoreCase(AppDataManager.baseLanguageName)) {

            ((LanguageSwitchClickListener)target).switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", true).apply();
            ((LanguageSwitchClickListener)target).switchLingo.languageDialog.dismiss();

            ((LanguageSwitchClickListener)target).switchLingo.editor.putString("SELECT_BASE_LANG_NAME",
                    ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("FIRST_TIME_SELECT_BASE_LANG_NAME", ""));
            ((LanguageSwitchClickListener)target).switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION",
                    ((LanguageSwitchClickListener)target).switchLingo.preferences.getString("FIRST_TIME_SELECT_BASE_LANG_NAME_TRANSLATION", ""));
            ((LanguageSwitchClickListener)target).switchLingo.editor.putInt("SELECT_BASE_LANG_ID",
                    ((LanguageSwitchClickListener)target).switchLingo.preferences.getInt("FIRST_TIME_SELECT_BASE_LANG_ID", 0));

            ((LanguageSwitchClickListener)target).switchLingo.editor.apply();

            // The apply task starts only after the SELECT_BASE_LANG values have been applied, and
            // it receives the switchLingo activity for both arguments.
            System.out.println("in print rewardafteradd");
            (new BaseLanguageApplyTask(((LanguageSwitchClickListener)
                    target).switchLingo,((LanguageSwitchClickListener)target).switchLingo)).start();

        } else {
            ((LanguageSwitchClickListener)target).switchLingo.onBaseLanguageLocked();
            // The locked path first tells the activity through onBaseLanguageLocked, then shows
            // the unlock message. Its positive button is handled by DialogClickHandler with code 2
            // and this adapter.
            AlertDialog.Builder builder = new AlertDialog.Builder(((LanguageSwitchClickListener)target).switchLingo);

            builder.setMessage((CharSequence) ((LanguageSwitchClickListener)target).switchLingo.labels.get("lblSettingMsgUnlockBaseLang"));
            builder.setPositiveButton((CharSequence) ((LanguageSwitchClickListener)target).switchLingo.labels.get("lblContinueAlert"), new DialogClickHandler(
                    this ,2
            ));
            builder.create().show();

        }


    }

    @Override
    public String toString() {
        switch (kind){
            default:
                return super.toString();
            case 6:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
        }
    }

    /**
     * Bit 0 of value selects the target weight, 700 when set and 400 otherwise, and bit 1 asks for
     * italic. Score is twice the weight distance plus 1 on an italic mismatch, so any weight
     * difference of 1 or more outweighs the italic bit. For example, value 3 scores (700, upright)
     * at 1 and (600, italic) at 200, so the first wins. Ties keep the earlier candidate, and an
     * empty array returns null.
     */
    public static Object pickClosest(Object[] candidates, int value, FontStyleGetter getter) {
        int constraint = (value & 1) == 0 ? 400 : 700;
        boolean matchItalic = (value & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            int score = 2 * Math.abs(getter.getFontWeight(candidate) - constraint) + (matchItalic == getter.isItalic(candidate) ? 0 : 1);
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public final ArrayList snapshotList() {
        ArrayList list = new ArrayList();
        for (Iterator it = ((List) target).iterator(); it.hasNext(); ) {
            androidx.activity.d_2.w(it.next());
            throw null;
        }
        return list;
    }

    public static void rejectFirst(List<?> c) {
        for (Iterator<?> iterator = c.iterator(); iterator.hasNext(); ) {
            androidx.activity.d_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Before the list is stored, every product must share one type, with "play_pass_subs" left out
     * of that check. For example, [subs, play_pass_subs] passes, while [inapp, subs] throws. An
     * empty list throws before any iteration.
     */
    public final void setProductList(ProductDetailsList products) {
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        ItemIterator iterator = products.itemIterator();
        while (true) {
            // The exhausted flag is checked before each next call, so the loop ends without
            // reading past the last item.
            ListItemIterator listIterator = (ListItemIterator) iterator;
            if (listIterator.exhausted) {
                break;
            }
            ProductDetailsParams product = (ProductDetailsParams) listIterator.next();
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Kind is left unchanged; only target is replaced by the wrapped list.
        target = zzu.zzj(products);
    }


    /**
     * Kind 7 wraps a gesture helper built from the context and the gesture listener.
     */
    public MultiAdapter(Context context, android.view.GestureDetector.OnGestureListener callback) {
        this.kind = 7;
        this.target = new MultiHelper(context, callback);
    }

    /**
     * Kind 19 keeps whatever object it is given as target.
     */
    public MultiAdapter(Object target) {
        kind = 19;
        this.target = target;
    }

    /**
     * The caller picks both the target and the kind. pickFont uses this form with kind 4 so the
     * helper reads FontFileInfo fields.
     */
    public MultiAdapter(Object o ,int kind ) {
        this.target = o;
        this.kind = kind;
    }

    /**
     * Setting big-endian order here fixes the byte order that readUInt32 uses for kind 13 readers.
     */
    public MultiAdapter(ByteBuffer obj) {
        kind = 13;
        target = obj;
        obj.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The third argument is ignored; this builds the same kind 7 helper as the two-argument form.
     */
    public MultiAdapter(Context context, android.view.GestureDetector.OnGestureListener callback, int ignored) {
        this(context , callback);
    }


    @Override
    public int getFontWeight(Object font) {
        return ((FontFileInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileInfo) font).italic;
    }

    /**
     * Builds a kind 4 adapter over this one to act as the getter, then picks the font closest to
     * the requested style bits.
     */
    public FontFileInfo pickFont(int i, FontFileInfo[] fonts) {
        MultiAdapter n = new MultiAdapter(this , 4);
        return (FontFileInfo) pickClosest(fonts, i, n);
    }

    /**
     * Target must be the Long-keyed map from the default constructor. A family with no entries
     * returns null before any file work. The built typeface is cached under a key made from the
     * resource, file name, a 0 and the style.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        MultiHelper getter = new MultiHelper(this, 9);
        FontFileEntry entry = (FontFileEntry) pickClosest(family.entries, style, getter);
        if (entry == null) {
            return null;
        }
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface typeface = TypefaceCompatHelper.impl.createFromResourcesFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceCompatHelper.createCacheKey(resources, resourceId, fileName, 0, style);
            TypefaceCompatHelper.cache.put(key, typeface);
        }
        // The typeface's native handle is read from a private field by reflection. If reading
        // fails, or no typeface was built, the handle stays 0 and the family is not recorded, but
        // the typeface is still returned.
        long nativeInstance;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        // remember the family under the typeface's native handle
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) target).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * An empty font array returns null before anything is opened. A failed open or read returns
     * null, and the stream is closed in the finally block on both paths.
     */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        InputStream stream = null;
        if (fonts.length < 1) {
            return null;
        }
        FontFileInfo font = pickFont(style, fonts);
        try {
            stream = context.getContentResolver().openInputStream(font.uri);
            return createFromInputStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            FileUtil.closeQuietly(stream);
        }
    }

    /**
     * The stream is copied to a temporary file because Typeface.createFromFile needs a path. The
     * file is deleted in the finally block whether or not creation succeeds. The stream is not
     * closed here; createFromFontInfo closes it.
     */
    public Typeface createFromInputStream(Context context, InputStream stream) {
        File tempFile = FileUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // A failed copy returns null, and a RuntimeException from building the typeface also
            // returns null instead of propagating.
            if (!FileUtil.copyStreamToFile(tempFile, stream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Follows the same temporary-file steps as createFromInputStream, but the bytes come from the
     * given resource id instead of a stream.
     */
    public Typeface createFromResourcesFile(Context context, Resources resources, int resourceId, String fileName, int style) {
        File tempFile = FileUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileUtil.copyResourceToFile(tempFile, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Moves the position forward by n, or back when n is negative. A resulting position below 0 or
     * past the limit makes Buffer.position throw IllegalArgumentException.
     */
    public final void skipBytes(final int n) {
        final Buffer target1 = (Buffer)target;
        target1.position(((ByteBuffer)target1).position() + n);
    }

    /**
     * Reads four bytes in the buffer's order and widens them without sign. For example, bytes FF
     * FF FF FE give getInt -2, and masking turns that into 4294967294.
     */
    public final long readUInt32() {
        return ((ByteBuffer)target).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Kind 9 builds a ContentInfoWrapper from API 25 on, and a MultiHolder on older releases.
     */
    public MultiAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 9;
        target = (Build.VERSION.SDK_INT >= 25) ?  new ContentInfoWrapper(uri, clipDescription, uri2) : new MultiHolder(uri,clipDescription,uri2, 8, 0);
    }
    public MultiAdapter(ContentInfo contentInfo) {
        kind = 6;
        // fails fast on a null argument
        contentInfo.getClass();
        target = contentInfo;
    }

    /**
     * Kind 8 picks the window controller for the running API level. Only the API 30 controller is
     * built from the window alone; the 26, 23 and legacy controllers also take the view.
     */
    public MultiAdapter(Window window, View view) {
        kind = 8;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            target = new WindowControllerApi30(window);
        } else {
            target = sdk >= 26 ? new WindowControllerApi26(window, view) : sdk >= 23 ? new WindowControllerApi23(window, view) : new WindowControllerLegacy(window, view);
        }
    }


   }

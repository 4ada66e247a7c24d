/*
 * Combines static helpers with an abstract client contract. The static side checks whether a value
 * is of a supported kind, builds four FeatureFlag constants at class load, and turns a
 * PendingResult into a Task. The abstract side declares calls, scheduling, logging, dispatch, and
 * fetch and await methods that take a Continuation. The two concrete on…Changed methods post their
 * work to the main thread.
 */
package rpc.core;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.InputEvent;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import f.TypefaceRunnable;

import java.io.Serializable;

import java.util.concurrent.ScheduledExecutorService;

import r.BoolKind;
import r.Flags;
import r.Kind;
import r.ObjectKind;
import r.StringKind;
import r.Variant;

import r0.StatusRunnable;

import t6.FeatureFlag;

import snapshot.Snapshot;

import kotlin.coroutines.Continuation;

public abstract class ClientUtils {
    /**
     * Classes that isSupportedValue accepts for any value that is not a Snapshot. Their order does
     * not affect the result, because any match returns true.
     */
    public static final Class[] SUPPORTED_TYPES;
    public static final FeatureFlag ACCOUNT_CAPABILITY_FLAG;
    public static final FeatureFlag SERVICE_ACCOUNTS_FLAG;
    public static final FeatureFlag SERVICE_TOKEN_FLAG;
    public static final FeatureFlag WORK_ACCOUNT_WHITELIST_FLAG;

    /**
     * A Snapshot is unwrapped first: its kind must be the bool, string or object kind, and then
     * its inner value is checked recursively, with a null inner value counting as supported. Any
     * other value passes if it is an instance of one of SUPPORTED_TYPES. For example, a String
     * matches, while a null argument matches no class and returns false.
     */
    public static final boolean isSupportedValue(Object v) {
        if (v instanceof Snapshot) {
            Variant variant = (Variant) (Snapshot) v;
            Kind kind = variant.kind;
            int flags = Flags.value;
            Kind TYPE;
            TYPE = BoolKind.TYPE;
            if (kind != TYPE) {
                TYPE = StringKind.TYPE;
                if (kind != TYPE) {
                    TYPE = ObjectKind.TYPE;
                    if (kind != TYPE) {
                        return false;
                    }
                }
            }

            // The recursion stops once the inner value is null or is not a Snapshot.
            Object value = variant.value();
            if (value == null) {
                return true;
            }
            return isSupportedValue(value);
        }
        for (Class cls : SUPPORTED_TYPES) {
            boolean matches = cls.isInstance(v);
            if (matches) {
                return true;
            }
        }
        return false;
    }

    public static final void failUnreachable() {
        ParcelReader.requireNonNull(null, "arg0");
        throw null;
    }

    static {
        Class[] classes = {Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};
        SUPPORTED_TYPES = classes;
        new k5.Counter(4);
        // Each flag pairs a name with a long. Two of the flags share 1L, so that number alone does
        // not identify a flag.
        FeatureFlag flag = new FeatureFlag("account_capability_api", 1L);
        ACCOUNT_CAPABILITY_FLAG = flag;
        flag = new FeatureFlag("google_auth_service_accounts", 2L);
        SERVICE_ACCOUNTS_FLAG = flag;
        flag = new FeatureFlag("google_auth_service_token", 3L);
        SERVICE_TOKEN_FLAG = flag;
        flag = new FeatureFlag("work_account_client_is_whitelisted", 1L);
        WORK_ACCOUNT_WHITELIST_FLAG = flag;
    }

    /**
     * The Task comes from a new TaskCompletionSource that is handed to the registered adapter. The
     * Task is therefore returned at once, and it completes only through that adapter once the
     * status listener fires.
     */
    public static Task toTask(PendingResult notifier) {
        v5.Counter counter = new v5.Counter(4);
        TaskCompletionSource source = new TaskCompletionSource();
        com.google.android.gms.common.internal.PendingResultListener adapter = new com.google.android.gms.common.internal.PendingResultListener(notifier, source, counter);
        notifier.addStatusListener(adapter);
        return source.getTask();
    }

    public abstract ClientUtils copy();

    public abstract ThemeClickListener newCall(CallOptions opts);

    public abstract ScheduledExecutorService scheduler();

    public abstract SerializingExecutor serializingExecutor();

    public abstract void reset();

    public abstract Object handleInput(Uri uri, InputEvent event, Continuation cont);

    public abstract void setStatus(int status);

    /**
     * Builds a new Handler on the main looper for each call and posts the runnable to it, so this
     * method returns before the work runs.
     */
    public void onStatusChanged(int status) {
        Handler handler = new Handler(Looper.getMainLooper());
        StatusRunnable runnable = new StatusRunnable(this, status, 0);
        handler.post(runnable);
    }

    public abstract void setTypeface(Typeface typeface);

    /**
     * Uses the same main-thread hop as onStatusChanged, but posts a TypefaceRunnable.
     */
    public void onTypefaceChanged(Typeface typeface) {
        Handler handler = new Handler(Looper.getMainLooper());
        TypefaceRunnable runnable = new TypefaceRunnable(1, this, typeface);
        handler.post(runnable);
    }

    public abstract Object fetch(Uri uri, Continuation cont);

    public abstract void log(LogLevel level, String message);

    public abstract void log(LogLevel level, String format, Object... args);

    public abstract void dispatch(QueuedAction action, ParcelReader reader);

    public abstract Object await(Continuation cont);
}

/*
 * Serves as one holder type for many unrelated roles, chosen by kind at construction; data, target
 * and committed mean different things in each. In kind 0 it is a LiveData observer wrapping a
 * loader and a handler. In kind 3 it appends comma-separated ints to a StringBuilder, and in kind
 * 4 it is a Firestore write batch that collects mutations until commit. Kind 5 is a field-path
 * context for validating document data, kind 6 an HTTP client with a disk cache, and kind 7 a
 * stream supplier that runs a setup Runnable once. Each method casts fields to its own kind's
 * types, so calling it on another kind fails.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.os.StatFs;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import tracking.ScrambleClickListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import streams.AlertOkListener;
import streams.StreamSupplier;

import userdata.ParsedData;
import userdata.UserDataSource;

import app.listeners.MultiTaskHandler;

import model.DocumentFieldPath;
import model.SegmentPath;

import qd.MediaUtils;

import writes.WritePrecondition;

import encoder.DialogButtonListener;
import encoder.EncodedField;
import encoder.LevelStartRunnable;

import common.BinaryEncoder;

import http.DiskCache;
import http.HttpClient;
import http.HttpClientBuilder;

import loading.PurchaseHost;

/**
 * Shared holder whose fields are interpreted according to {@code kind}.
 */
public class PayloadHolder implements Observer, DialogButtonListener, StreamSupplier {

    public int kind;
    public boolean committed;
    public Object data;
    public Object target;
    /** Kind 2, the consent request's parameters: whether the user is under the age of consent. */
    public boolean underAgeOfConsent;

    /**
     * Only kind 2 skips the reset; for every other kind committed starts false.
     */
    public PayloadHolder(int kind) {
        this.kind = kind;
        if (kind != 2) {
            committed = false;
        }
    }

    /**
     * Kind 4 only. A batch can be committed once, and a second call throws. An empty batch
     * completes at once with a null result instead of sending anything.
     */
    public final Task commit() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        if (((ArrayList) data).size() > 0) {
            return ((FirebaseFirestore) target).i.b((ArrayList) data);
        }
        return Tasks.forResult(null);
    }

    /**
     * Uses a "picasso-cache" folder under the application's cache directory and creates it if
     * needed.
     */
    private static File cacheDirectory(Context context) {
        StringBuilder sb = ScrambleClickListener.sharedBuilder;
        File file = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Takes 2% of the volume's total bytes, or 5 MiB (5242880) if StatFs rejects the path.
     */
    private static long cacheSize(File file) {
        long size;
        StringBuilder sb = ScrambleClickListener.sharedBuilder;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch (IllegalArgumentException e) {
            size = 5242880;
        }
        return size;
    }

    private static HttpClient buildClient(File file, long size) {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.cache = new DiskCache(file, size);
        return new HttpClient(builder);
    }

    /**
     * Builds an "Invalid data. " message from str. When data holds a non-empty field path, the
     * message also names that field.
     */
    public final IllegalArgumentException invalidDataException(String str) {
        SegmentPath path = (DocumentFieldPath) this.data;
        return new IllegalArgumentException(androidx.activity.d_2.q("Invalid data. ", str, (path == null || path.isEmpty()) ? "" : " (found in field " + ((DocumentFieldPath) this.data).toPathString() + ")"));
    }

    public final void addFieldPath(DocumentFieldPath fieldPath) {
        ((Set) ((BinaryEncoder) this.target).second).add(fieldPath);
    }

    /**
     * Source ordinals 0 to 2 count as supported and 3 or 4 as unsupported. Any other ordinal fails
     * through MediaUtils.fail and then throws.
     */
    public final boolean isSupportedSource() {
        BinaryEncoder encoder = (BinaryEncoder) this.target;
        int ordinal = ((UserDataSource) encoder.first).ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return true;
        }
        if (ordinal != 3) {
            if (ordinal == 4) {
                return false;
            }
            MediaUtils.fail("Unexpected case for UserDataSource: %s", ((UserDataSource) encoder.first).name());
            throw null;
        }
        return false;
    }

    /**
     * Kind 3 uses committed as a first-element flag, so the first value gets no separator: adding
     * 1 then 2 yields "1, 2".
     */
    @Override
    public final void addInt(EncodedField field, int value) {
        if (this.committed) {
            this.committed = false;
        } else {
            ((StringBuilder) this.target).append(", ");
        }
        ((StringBuilder) this.target).append(value);
    }

    public PayloadHolder(File file) {
        // Clamps the computed size to between 5 MiB and 50 MiB. For example, 2% of a 32 GiB volume
        // is about 655 MiB, so 52428800 is used.
        this(file, Math.max(Math.min(cacheSize(file), 52428800L), 5242880L));
    }

    /**
     * The delegated kind 6 constructor sets committed to true, and this constructor then sets it
     * back to false.
     */
    public PayloadHolder(File file, long size) {
        this(buildClient(file, size));
        committed = false;
    }

    public PayloadHolder(Context context) {
        this(cacheDirectory(context));
    }

    public PayloadHolder(Object obj) {
        this.kind = 8;
        this.target = obj;
    }

    public PayloadHolder(PurchaseHost loader, MultiTaskHandler handler) {
        this.kind = 0;
        this.committed = false;
        this.target = loader;
        this.data = handler;
    }

    public PayloadHolder(LevelStartRunnable handler, StringBuilder toString) {
        this.kind = 3;
        this.data = handler;
        this.target = toString;
        this.committed = true;
    }

    /**
     * The int argument is ignored, so this builds the same kind 7 holder as the two-argument form.
     */
    public PayloadHolder(BinaryEncoder binaryEncoder, Runnable runnable, int ignored) {
        this(binaryEncoder, runnable);
    }

    public PayloadHolder(BinaryEncoder binaryEncoder, Runnable runnable) {
        this.kind = 7;
        this.data = binaryEncoder;
        this.committed = false;
        this.target = runnable;
    }

    public PayloadHolder(BinaryEncoder binaryEncoder, DocumentFieldPath fieldPath) {
        this(binaryEncoder, fieldPath, false);
    }

    public PayloadHolder(BinaryEncoder binaryEncoder, DocumentFieldPath fieldPath, boolean flag) {
        this.kind = 5;
        this.target = binaryEncoder;
        this.data = fieldPath;
        this.committed = flag;
    }

    public PayloadHolder(FirebaseFirestore firestore) {
        this.kind = 4;
        this.data = new ArrayList();
        this.committed = false;
        firestore.getClass();
        this.target = firestore;
    }

    /**
     * Kind 6 keeps the client in target and the client's disk cache in data.
     */
    public PayloadHolder(HttpClient client) {
        this.kind = 6;
        this.committed = true;
        this.target = client;
        this.data = client.cache;
    }

    /**
     * Writes with db.WriteOptions.DEFAULT.
     */
    public final void set(database.DocumentReference documentRef, HashMap map) {
        db.WriteOptions options = db.WriteOptions.DEFAULT;
        setInternal(documentRef, map, options);
    }

    /**
     * Checks run in order: the reference must belong to this batch's Firestore instance, options
     * must be non-null, and the batch must not be committed. Merge options parse the map with the
     * field mask, and other options parse the whole map. The resulting mutation, with no
     * precondition, is added to the pending list.
     */
    public final void setInternal(database.DocumentReference documentRef, HashMap map, db.WriteOptions options) {
        FirebaseFirestore firestore = (FirebaseFirestore) this.target;
        firestore.getClass();
        if (documentRef.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        if (options == null) {
            throw new NullPointerException("Provided options must not be null.");
        }
        if (this.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        ParsedData parsed = options.merge ? firestore.g.z(map, options.fieldMask) : firestore.g.A(map);
        ((ArrayList) this.data).add(parsed.toMutation(documentRef.key, WritePrecondition.NONE));
    }

    /**
     * Locks on target and stores the future only while committed is false, so a future set after
     * committed becomes true is dropped.
     */
    public final void setScheduled(ScheduledFuture scheduledFuture) {
        synchronized (this.target) {
            if (!this.committed) {
                this.data = scheduledFuture;
            }
        }
    }

    /**
     * The first call runs the setup Runnable once, then every call polls the queue. poll returns
     * null when the queue is empty.
     */
    @Override
    public final InputStream next() {
        if (!this.committed) {
            ((Runnable) this.target).run();
            this.committed = true;
        }
        return (InputStream) ((AlertOkListener) ((BinaryEncoder) this.data).second).queue.poll();
    }

    /**
     * Passes the result code and intent held on the handler's activity to setResult, finishes the
     * activity, and marks this holder committed, which dump reports as delivered data.
     */
    @Override
    public final void onChanged(Object obj) {
        MultiTaskHandler handler = (MultiTaskHandler) this.data;
        handler.getClass();
        Void ignored = (Void) obj;
        int i = ((SignInHubActivity) handler.target).K;
        Intent intent = ((SignInHubActivity) handler.target).L;
        SignInHubActivity signInHubActivity = (SignInHubActivity) handler.target;
        signInHubActivity.setResult(i, intent);
        SignInHubActivity signInHubActivity2 = (SignInHubActivity) handler.target;
        signInHubActivity2.finish();
        this.committed = true;
    }

    /**
     * Empty names are always rejected. Names that both start and end with "__" are rejected only
     * when isSupportedSource returns true.
     */
    public final void validateFieldName(String str) {
        if (str.isEmpty()) {
            throw invalidDataException("Document fields must not be empty");
        }
        if (isSupportedSource() && str.startsWith("__") && str.endsWith("__")) {
            throw invalidDataException("Document fields cannot begin and end with \"__\"");
        }
    }

    /**
     * Kind 0 reports the wrapped handler's text, and every other kind uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                return ((MultiTaskHandler) this.data).toString();
        }
    }
}

/*
 * Routes each interface method through the `kind` chosen at construction, so one instance acts as
 * whichever adapter that kind selects. apply turns payloads into bytes or reads a long from a
 * cursor, and parse builds objects from JSON. The then methods finish Task chains by unwrapping,
 * rethrowing or returning fixed values, and b pushes a percentage to a callback. Instances hold no
 * state besides `kind`, and a kind that a method does not name falls to that method's default
 * branch.
 */
package app.internal;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.k_2;

import util.StringUtils;

import app.config.CallbackHolder;

import database.CursorColumns;

import app.delegates.RoleDelegate;

import encoding.BinaryEncoder;
import encoding.JsonPayload;

import events.Listener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import json.JsonSerializable;

import messaging.BinaryCodec;
import messaging.ErrorCodes;

import model.DocumentSnapshotData;
import model.StoredDocument;

import app.multiplex.QuickListUploader;

import payloads.BinaryPayload;

import progress.ProgressCallback;

import queries.QueryResult;

import rpc.core.FirestoreException;
import rpc.core.FirestoreWrappedException;

import database.DocumentSnapshot;

import store.StoreErrorCode;
import store.StoreException;

import transport.ReportTransform;

import util.Converter;
import util.ErrorMapper;
import util.Mapper;

public final class MultiAdapter implements PurchaseHost, Listener, Continuation, Mapper, Converter, SuccessContinuation, com.google.firebase.storage.o_2 {
    /**
     * Fixed at construction; each switch compares it with literal cases, and any unlisted value
     * takes the default branch.
     */
    public final int kind;

    public MultiAdapter(int i) {
        this.kind = i;
    }

    /**
     * Does nothing for every kind; the snapshot is ignored.
     */
    @Override
    public final void handle(DocumentSnapshot documentSnapshotBase) {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                JsonPayload jsonPayload = (JsonPayload) obj;
                // These getClass calls only force a NullPointerException when the receiver is
                // null; their results are discarded.
                ReportTransform.DEFAULT.getClass();
                RoleDelegate roleDelegate = ReportJson.ENCODER;
                roleDelegate.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    roleDelegate.writeJson(jsonPayload, stringWriter);
                } catch (IOException ignored) {
                    // an in-memory writer does not fail
                }
                // Encodes the collected JSON text as UTF-8, so the caller receives raw bytes
                // rather than a string.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            // Any unlisted kind treats obj as JsonSerializable, and a different type fails the
            // cast with ClassCastException.
            default:
                return ((JsonSerializable) obj).serialize();
            case 6:
                return ((QueryResult) obj).getValue();
            case 9:
                // Kinds 9 through 12 all return the long in column 0 of the cursor's current row,
                // so the cursor must already sit on a row.
                return Long.valueOf(((Cursor) obj).getLong(0));
            case 10:
                Cursor cursor = (Cursor) obj;
                int column = CursorColumns.DEFAULT_COLUMN;
                return Long.valueOf(cursor.getLong(0));
            case 11:
                Cursor resultCursor = (Cursor) obj;
                int resultColumn = CursorColumns.DEFAULT_COLUMN;
                return Long.valueOf(resultCursor.getLong(0));
            case 12:
                return Long.valueOf(((Cursor) obj).getLong(0));
            case 16:
                BinaryPayload binaryPayload = (BinaryPayload) obj;
                binaryPayload.getClass();
                BinaryEncoder binaryEncoder = BinaryCodec.ENCODER;
                binaryEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    binaryEncoder.encode(binaryPayload, byteArrayOutputStream);
                } catch (IOException ignored) {
                    // an in-memory stream does not fail
                }
                // If encode throws partway, the exception is swallowed and whatever bytes were
                // already written are returned.
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override // com.google.firebase.storage.o_2
    public final void b(Object obj, k_2 snapshot) {
        switch (this.kind) {
            case 19:
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                callbackHolder.getClass();
                // Kind 19 multiplies by 100 before dividing by c.m, so b=50 and c.m=200 give 25.0.
                // The int cast truncates, so 33.3 becomes 33. A zero c.m gives Infinity or NaN,
                // which cast to Integer.MAX_VALUE or 0.
                double scaled = ((com.google.firebase.storage.p_2) snapshot).b * 100.0;
                double percent = scaled / ((com.google.firebase.storage.p_2) snapshot).c.m;
                ProgressCallback callback = callbackHolder.callback;
                // With no callback set, the computed progress is dropped.
                if (callback != null) {
                    callback.setProgress((int) percent);
                    return;
                }
                return;
            default:
                // Every other kind ends in a throw, so b never returns normally for them.
                androidx.activity.d_2.w(obj);
                throw null;
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        String str;
        switch (this.kind) {
            case 0:
                QuickListUploader quickListUploader = new QuickListUploader(9);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    str = jsonReader.nextName();
                    str.getClass();
                    // 65535 marks an unrecognized key. The hashCode switch narrows the candidates,
                    // and the equals checks guard against strings whose hashes collide.
                    char c = 65535;
                    switch (str.hashCode()) {
                        case 3373707:
                            if (str.equals("name")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3530753:
                            if (str.equals("size")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 3601339:
                            if (str.equals("uuid")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 1153765347:
                            if (str.equals("baseAddress")) {
                                c = 3;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        String nextString = jsonReader.nextString();
                        // A JSON null name is rejected with "Null name" rather than stored.
                        if (nextString == null) {
                            throw new NullPointerException("Null name");
                        }
                        quickListUploader.name = nextString;
                    } else if (c == 1) {
                        quickListUploader.size = jsonReader.nextLong();
                    } else if (c != 2) {
                        if (c != 3) {
                            // Unknown keys are skipped, so extra fields in the object do not break
                            // parsing.
                            jsonReader.skipValue();
                        } else {
                            quickListUploader.baseAddress = jsonReader.nextLong();
                        }
                    } else {
                        // uuid arrives Base64-encoded with flag 2 (NO_WRAP). The decoded bytes
                        // become a string in JsonPayload.CHARSET.
                        byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                        quickListUploader.uuid = new String(decode, JsonPayload.CHARSET);
                    }
                }
                jsonReader.endObject();
                // Keys may arrive in any order. Fields absent from the object keep whatever
                // QuickListUploader started with when build runs.
                return quickListUploader.build();
            case 1:
                return ReportJson.parse(jsonReader);
            default:
                return ReportJson.parse(jsonReader);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Ignores its input and yields an already-completed task whose result is null.
        return Tasks.forResult(null);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 8:
                StoredDocument document = (StoredDocument) ((DocumentSnapshotData) task.getResult());
                if (!document.exists()) {
                    // A missing document yields null only when isEqual matches its type against 3;
                    // otherwise the caller gets UNAVAILABLE, with a message suggesting a retry
                    // without the CACHE source.
                    if (StringUtils.isEqual(document.type, 3)) {
                        return null;
                    }
                    throw new StoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", StoreErrorCode.UNAVAILABLE);
                }
                return document;
            case 13:
                MultiAdapter continuation = ErrorMapper.CONTINUATION;
                if (task.isSuccessful()) {
                    // A successful task passes its result through unchanged, cast to Void.
                    return (Void) task.getResult();
                }
                Exception exception = task.getException();
                // Status-carrying exceptions from the RPC layer are converted through
                // ErrorMapper.toException, so callers see store errors instead.
                if (exception instanceof FirestoreException) {
                    exception = ErrorMapper.toException(((FirestoreException) exception).status);
                } else if (exception instanceof FirestoreWrappedException) {
                    exception = ErrorMapper.toException(((FirestoreWrappedException) exception).status);
                }
                if (exception instanceof StoreException) {
                    throw ((StoreException) exception);
                }
                // Anything still not a StoreException is wrapped as UNKNOWN, keeping its message
                // and the original exception as the cause.
                throw new StoreException(exception.getMessage(), StoreErrorCode.UNKNOWN, exception);
            case 14:
                Object lock = ErrorCodes.LOCK;
                // Kind 14 completes with 403, and any unlisted kind with -1, whatever the task
                // holds. getResult is never called here, so a failed task does not throw.
                return 403;
            default:
                Object defaultLock = ErrorCodes.LOCK;
                return -1;
        }
    }
}

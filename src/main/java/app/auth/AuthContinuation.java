/*
 * Acts as four different callbacks, and each interface method casts the same four stored
 * constructor arguments to its own types, so a caller must pass the types that the triggered
 * method expects. onSuccess completes a pending task with the first document snapshot and
 * dispatches any later ones. apply runs a raw SQL query. get writes a list of mutations locally
 * and saves their overlays. then continues email-link sign-in by handing a credential to the
 * signed-in user.
 */
package app.auth;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import ec.ProtoValue;

import f.ThemeClickListener;

import util.StringUtils;

import f5.QueryResult;

import g5.ScheduleTask;

import g9.WriteTime;

import app.multiplex.ThreadLocalHolder;

import i5.ExecutionQueue;
import i5.QueryFunction;

import j4.PurchaseRequest;

import database.DocumentSnapshot;

import na.BackendResultHandler;

import com.google.firebase.auth.EmailCredential;
import com.google.firebase.auth.AuthResult;

import app.listeners.MultiTaskHandler;

import p9.FailureLogger;

import pa.DocumentStore;
import pa.DocumentView;
import pa.OverlayCache;
import pa.OverlayView;
import pa.WriteResult;

import qa.Document;
import qa.DocumentKey;
import qa.FieldPath;
import qa.MutableDocument;
import qa.ObjectValue;
import qa.SnapshotVersion;

import qd.MediaUtils;

import r4.AuthHelper;

import ra.FieldMask;
import ra.FieldTransform;
import ra.Mutation;
import ra.MutationBatch;
import ra.PatchMutation;
import ra.Precondition;

import ua.DocumentListener;
import ua.ResultSupplier;
import ua.TaskDispatcher;

public final class AuthContinuation implements Continuation, QueryFunction, DocumentListener, ResultSupplier {
    /**
     * The field names fit only some roles. In get, for example, target is the document store,
     * fulfilled the key set, taskSource the mutation list and dispatcher the write time.
     */
    public final Object target;
    public final Object fulfilled;
    public final Object taskSource;
    public final Object dispatcher;

    public AuthContinuation(Object obj, Object obj2, Object obj3, Object obj4) {
        this.target = obj;
        this.fulfilled = obj2;
        this.taskSource = obj3;
        this.dispatcher = obj4;
    }

    @Override
    public final void onSuccess(DocumentSnapshot documentSnapshotBase) {
        BackendResultHandler backendResultHandler = (BackendResultHandler) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.fulfilled;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.taskSource;
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.dispatcher;
        backendResultHandler.getClass();
        // Only one snapshot can complete the task. The first caller flips the flag from false to
        // true and sets the result. Every later snapshot fails the swap and is posted to the
        // dispatcher together with the handler.
        if (atomicBoolean.compareAndSet(false, true)) {
            MediaUtils.checkArgument(!taskCompletionSource.getTask().isComplete(), "Already fulfilled first user task");
            taskCompletionSource.setResult(documentSnapshotBase);
            return;
        }
        taskDispatcher.post(new ThemeClickListener(21, backendResultHandler, documentSnapshotBase));
    }

    @Override
    public final Object apply(Object obj) {
        ExecutionQueue executionQueue = (ExecutionQueue) this.target;
        String str = (String) this.fulfilled;
        Map map = (Map) this.taskSource;
        ThreadLocalHolder threadLocalHolder = (ThreadLocalHolder) this.dispatcher;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        executionQueue.getClass();
        // The query runs with an empty argument array, so str must carry no ? placeholders. The
        // cursor goes to withCursor with a ScheduleTask built from the queue, the map and the
        // holder (kind 4).
        return (QueryResult) ExecutionQueue.withCursor(sQLiteDatabase.rawQuery(str, new String[0]), new ScheduleTask(executionQueue, map, threadLocalHolder, 4));
    }

    @Override
    public final Object get() {
        DocumentStore documentStore = (DocumentStore) this.target;
        Set set = (Set) this.fulfilled;
        List list = (List) this.taskSource;
        WriteTime writeTime = (WriteTime) this.dispatcher;
        // Keys whose loaded document has state 1 are remembered here. Later their overlay is
        // computed with a null mask, and their version is reset.
        Map documents = documentStore.documents.getAll(set);
        HashSet hashSet = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) documents.entrySet()) {
            if (StringUtils.isEqual(((MutableDocument) entry.getValue()).state, 1)) {
                hashSet.add((DocumentKey) entry.getKey());
            }
        }
        OverlayView overlayView = documentStore.overlayView;
        HashMap overlays = new HashMap();
        // Existing overlays are gathered first so that computeViews applies pending local changes.
        // Every mutation's key must be in the key set, because views.get is read below without a
        // null check.
        overlayView.fillOverlays(overlays, documents.keySet());
        Map views = overlayView.computeViews(documents, overlays, new HashSet());
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Mutation mutation = (Mutation) it.next();
            Document document = ((DocumentView) views.get(mutation.key)).document;
            ObjectValue baseValues = null;
            // Each transform's base value comes from the field's current value in the view.
            // Non-null values are collected into one lazily created ObjectValue, so a mutation
            // whose transforms yield nothing adds no patch.
            for (FieldTransform fieldTransform : (List<FieldTransform>) mutation.fieldTransforms) {
                FieldPath fieldPath = fieldTransform.fieldPath;
                ProtoValue currentValue = ((MutableDocument) document).getField(fieldPath);
                ProtoValue baseValue = fieldTransform.operation.computeBaseValue(currentValue);
                if (baseValue != null) {
                    if (baseValues == null) {
                        baseValues = new ObjectValue();
                    }
                    baseValues.set(fieldTransform.fieldPath, baseValue);
                }
            }
            if (baseValues != null) {
                // The patch touches exactly the collected paths, through a mask extracted from
                // them, and carries a precondition built from null and TRUE.
                arrayList.add(new PatchMutation(mutation.key, baseValues, ObjectValue.extractFieldMask(baseValues.getProto().getMapValue()), new Precondition(null, Boolean.TRUE)));
            }
        }
        // The base patches and the given mutations are stored as one batch stamped with the write
        // time. The batch's keys drive the overlay step, and its id keys the saved overlays and
        // the returned result.
        MutationBatch batch = documentStore.mutationQueue.addBatch(writeTime, arrayList, list);
        HashMap hashMap = new HashMap();
        Iterator<DocumentKey> it2 = batch.getKeys().iterator();
        while (it2.hasNext()) {
            DocumentKey next = it2.next();
            MutableDocument mutableDocument = (MutableDocument) ((DocumentView) views.get(next)).document;
            FieldMask fieldMask = batch.applyToLocalView(mutableDocument, ((DocumentView) views.get(next)).mutatedFields);
            // For documents in state 1, the mask from applyToLocalView is dropped, so
            // calculateOverlay receives null instead of the changed fields.
            if (hashSet.contains(next)) {
                fieldMask = null;
            }
            Mutation overlay = Mutation.calculateOverlay(mutableDocument, fieldMask);
            if (overlay != null) {
                hashMap.put(next, overlay);
            }
            if (StringUtils.isEqual(mutableDocument.state, 1)) {
                mutableDocument.setVersion(SnapshotVersion.NONE);
            }
        }
        OverlayCache overlayCache = documentStore.overlayCache;
        int batchId = batch.batchId;
        overlayCache.saveOverlays(batchId, hashMap);
        return WriteResult.of(batchId, views);
    }

    @Override
    public final Object then(Task task) {
        EmailLinkSignInViewModel emailLinkSignInViewModel = (EmailLinkSignInViewModel) this.target;
        AuthHelper authHelper = (AuthHelper) this.fulfilled;
        EmailCredential credential = (EmailCredential) this.taskSource;
        PurchaseRequest request = (PurchaseRequest) this.dispatcher;
        authHelper.getClass();
        AuthHelper.initialize(emailLinkSignInViewModel.getApplication());
        // AuthHelper is initialized with the application before either branch runs. On success,
        // the credential is passed to k on the result's user, the chain continues with a
        // MultiTaskHandler built from the request (kind 12), and failures are logged under
        // EmailLinkSignInHandler. A failed task is returned unchanged, so later failure listeners
        // get its exception.
        if (task.isSuccessful()) {
            return ((AuthResult) task.getResult()).user.k(credential).continueWithTask(new MultiTaskHandler(request, 12)).addOnFailureListener(new FailureLogger("EmailLinkSignInHandler", "linkWithCredential+merge failed."));
        }
        return task;
    }
}

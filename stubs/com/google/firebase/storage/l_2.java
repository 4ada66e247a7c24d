package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Stand-in for Cloud Storage for Firebase's upload task: copies a file into the app's files folder
// on a background thread, reporting progress to its progress listeners and then success (with
// the last snapshot) or failure through the Task, on the main thread.
public class l_2 extends Task<p_2> {
    /** The size of the file being uploaded, in bytes. */
    public final long m;
    private final File source;
    private final File destination;
    private final TaskCompletionSource<p_2> completion = new TaskCompletionSource<>();
    private final List<Object[]> progressListeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    l_2(File source, File destination) {
        this.source = source;
        this.destination = destination;
        this.m = source.length();
    }

    void start() {
        // Firebase's UploadTask can be paused, resumed and cancelled; this plain thread has none
        // of these, so the upload always runs to success or failure.
        new Thread(this::upload, "storage-upload").start();
    }

    private void upload() {
        File parent = destination.getParentFile();
        try (InputStream in = new FileInputStream(source)) {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    progress(new p_2(sent, this));
                }
                // The result carries only the byte count, while Firebase's TaskSnapshot also gives
                // the uploaded object's metadata and storage reference.
                completion.setResult(new p_2(sent, this));
            }
        } catch (IOException e) {
            completion.setException(e);
        }
    }

    private void progress(p_2 snapshot) {
        mainThread.post(() -> {
            synchronized (progressListeners) {
                for (Object[] registered : progressListeners) {
                    ((o_2) registered[1]).b(registered[0], snapshot);
                }
            }
        });
    }

    /** Registers a progress listener with the call that hands each snapshot to it. */
    public l_2 addOnProgressListener(Object listener, o_2 call) {
        synchronized (progressListeners) {
            progressListeners.add(new Object[]{listener, call});
        }
        return this;
    }

    private Task<p_2> task() {
        return completion.getTask();
    }

    @Override
    public Task<p_2> addOnCanceledListener(OnCanceledListener listener) {
        // Nothing here ever cancels, so these listeners are never called; in Firebase they run
        // after cancel() stops the task.
        task().addOnCanceledListener(listener);
        return this;
    }

    @Override
    public Task<p_2> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        task().addOnCanceledListener(activity, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task().addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnCompleteListener(OnCompleteListener<p_2> listener) {
        task().addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<p_2> addOnCompleteListener(Activity activity, OnCompleteListener<p_2> listener) {
        task().addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnCompleteListener(Executor executor, OnCompleteListener<p_2> listener) {
        task().addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<p_2> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnSuccessListener(OnSuccessListener<? super p_2> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<p_2> addOnSuccessListener(Activity activity, OnSuccessListener<? super p_2> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<p_2> addOnSuccessListener(Executor executor, OnSuccessListener<? super p_2> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<p_2, R> continuation) {
        return task().continueWith(continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<p_2, R> continuation) {
        return task().continueWith(executor, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<p_2, Task<R>> continuation) {
        return task().continueWithTask(continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<p_2, Task<R>> continuation) {
        return task().continueWithTask(executor, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<p_2, R> continuation) {
        return task().onSuccessTask(continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<p_2, R> continuation) {
        return task().onSuccessTask(executor, continuation);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public p_2 getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> p_2 getResult(Class<X> exceptionType) throws X {
        return task().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        // Always false here, since no cancel exists.
        return task().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }
}

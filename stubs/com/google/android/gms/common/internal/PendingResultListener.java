package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for the bridge from a Play services PendingResult to a Task: on a successful status the
// converted answer completes the task, otherwise the task fails with the status as an ApiException
// (resolvable when the status carries a resolution).
public final class PendingResultListener implements PendingResult.StatusListener {

    /** Turns the raw answer into the task's result. */
    public interface ResultConverter {
        Object convert(Result result);
    }

    private final PendingResult pendingResult;
    private final TaskCompletionSource source;
    private final ResultConverter converter;

    public PendingResultListener(PendingResult pendingResult, TaskCompletionSource source, ResultConverter converter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(pendingResult.await()));
        } else if (status.hasResolution()) {
            source.setException(new ResolvableApiException(status));
        } else {
            source.setException(new ApiException(status));
        }
    }
}

package v5;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultListener;

// Stand-in for a merged converter of Google Play services' internals (renamed; not served here):
// turns a PendingResult's answer into a Task's result; kind 4 makes the void result, null.
public final class Counter implements PendingResultListener.ResultConverter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Result result) {
        return null;
    }
}

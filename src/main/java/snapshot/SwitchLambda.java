/*
 * A single Function1 whose behavior is fixed by the kind passed at construction; the captured
 * object is read differently for each kind. Kind 0 calls every function in a captured list. Kind 4
 * renders an element, printing "(this Collection)" for the captured collection itself. Kind 5 cuts
 * captured text to an inclusive range, and kind 6 copies an exception with a captured function.
 * Kinds 3, 7 and any other value send the argument to handleCancellation.
 */
package snapshot;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import k1.i_2;
import k1.k0_2;

import rpc.core.p1_2;

import kotlin.Unit;

public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchLambda(Object obj, int i) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    /**
     * Each kind casts captured to its own type, so pairing a kind with the wrong captured object
     * fails with ClassCastException.
     */
    public final void handleCancellation(Throwable th) {
        switch (this.kind) {
            case 3: {
                // A null cause skips the g.e call, but the path entry is still removed.
                if (th != null) {
                    ((k0_2) this.captured).g.e(new i_2(th));
                }
                Object lock = k0_2.k;
                k0_2 dataStore = (k0_2) this.captured;
                // The removal holds the shared lock k0_2.k, and the key removed is the absolute
                // path from d().
                synchronized (lock) {
                    k0_2.j.remove(dataStore.d().getAbsolutePath());
                }
                return;
            }
            case 7:
                ((xd.h_2) this.captured).b();
                return;
            default:
                ((CancellationTokenSource) this.captured).cancel();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                p1_2.k(obj, "state");
                List listeners = (List) this.captured;
                // An empty list makes last -1, so no function is called.
                int last = listeners.size() - 1;
                for (int index = 0; index <= last; index++) {
                    ((Function1) listeners.get(index)).invoke(obj);
                }
                return Unit.INSTANCE;
            }
            case 3:
                handleCancellation((Throwable) obj);
                return Unit.INSTANCE;
            case 4:
                return obj == ((xc.a_2) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 5: {
                ld.d_2 range = (ld.f_2) obj;
                p1_2.k(range, "it");
                CharSequence charSequence = (CharSequence) this.captured;
                p1_2.k(charSequence, "<this>");
                // The end is b + 1, so b is inclusive. For "hello" with a 1 and b 3, the result is
                // "ell".
                return charSequence.subSequence(Integer.valueOf(range.a), Integer.valueOf(range.b).intValue() + 1).toString();
            }
            case 6: {
                Throwable error = (Throwable) obj;
                Function1 copier = (Function1) this.captured;
                Object result;
                try {
                    Throwable copy = (Throwable) copier.invoke(error);
                    result = copy;
                    // the copy is only usable if it kept the original message
                    if (!p1_2.d(error.getMessage(), copy.getMessage()) && !p1_2.d(copy.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = kotlin.ResultKt.createFailure(failure);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    return (Throwable) result;
                }
                return null;
            }
            case 7:
                handleCancellation((Throwable) obj);
                return Unit.INSTANCE;
            default:
                handleCancellation((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}

package h3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// a suspending operation re-entered with its frame. Nothing runs it here, so it stays suspended.
public final class f_2 {
    public static Object i(Object argument, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

package k1;

import kotlin.coroutines.Continuation;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// a suspending block that a frame resumes.
public interface w_2 {
    Object a(Object argument, Continuation continuation);
}

package qd;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the job element of a coroutine context.
public interface x extends zc.f_2 {
}

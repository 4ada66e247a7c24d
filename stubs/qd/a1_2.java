package qd;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the handle of a coroutine a flow operation started.
public final class a1_2 {
}

package qd;

// Stand-in for a class of kotlinx.coroutines under the short name the merged code uses (its
// members differ from the library's):
// the dispatcher element of a coroutine context.
public abstract class u0_2 implements zc.f_2 {
}

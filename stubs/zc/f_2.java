package zc;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// one element of a coroutine context.
public interface f_2 {
}

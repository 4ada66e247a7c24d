package hd;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// a coroutine context that a flow is collected in.
public interface e_2 {
}

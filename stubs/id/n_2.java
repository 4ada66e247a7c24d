package id;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// a mutable reference that a lambda shares with its caller.
public final class n_2 {
    public Object a;
}

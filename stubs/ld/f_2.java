package ld;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// a closed range of ints, from a to b inclusive.
public final class f_2 extends d_2 {
    public f_2(int a, int b) {
        super(a, b);
    }
}

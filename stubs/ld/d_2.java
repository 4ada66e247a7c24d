package ld;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// a progression of ints from a to b.
public class d_2 {
    public final int a;
    public final int b;

    public d_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}

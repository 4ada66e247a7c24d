package a1;

// Stand-in for AndroidX core's WindowInsetsCompat under its shrunk name: the system bar insets of
// a window, top first.
public final class j2_2 {
    /**
     * Only top is kept; WindowInsetsCompat holds all sides.
     */
    public final int top;

    public j2_2(int top) {
        this.top = top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j2_2 && ((j2_2) other).top == top;
    }

    @Override
    public int hashCode() {
        return top;
    }
}

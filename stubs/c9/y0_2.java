package c9;

// Stand-in for Guava's SingletonImmutableList as the billing library ships it renamed: an
// unchangeable list of one element.
public final class y0_2 extends q_2 {
    private final Object element;

    public y0_2(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}

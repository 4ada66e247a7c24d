package w5;

// Stand-in for Guava's MoreObjects.ToStringHelper (renamed; Guava is not used here): builds
// "ClassName{name=value, ...}".
public final class ToStringHelper {
    private final StringBuilder text;
    private boolean empty = true;

    public ToStringHelper(String className) {
        this.text = new StringBuilder(className).append('{');
    }

    public ToStringHelper add(Object value, String name) {
        text.append(empty ? "" : ", ").append(name).append('=').append(value);
        empty = false;
        return this;
    }

    public ToStringHelper add(String name, long value) {
        return add(String.valueOf(value), name);
    }

    @Override
    public String toString() {
        return text.toString() + '}';
    }
}

package util;

// Stand-in for a function interface of Firebase's internals (renamed; not served here): converts
// one value to another.
public interface Converter {
    Object apply(Object value);
}

package util;

// Stand-in for a function interface of Firebase's internals (renamed; not served here): maps one
// value to another.
public interface Mapper {
    Object apply(Object value);
}

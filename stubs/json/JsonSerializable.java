package json;

// Stand-in for an interface of Firebase's internals (renamed; not served here): a value that gives
// its serialized form.
public interface JsonSerializable {
    Object serialize();
}

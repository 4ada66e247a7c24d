/*
 * An immutable header name used as a key in call headers, which toString renders as
 * Key{name='...'}.
 */
package rpc;

/**
 * The name of a call header.
 */
public final class MetadataKey {
    public final String name;

    public MetadataKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "Key{name='" + this.name + "'}";
    }
}

/*
 * An abstract header key whose subclasses supply parseValue and serialize; the marshaller object
 * is kept for them, and the name is stored lower-cased.
 */
package rpc.core;

import java.io.Serializable;
import java.util.Locale;

/**
 * The key of a metadata header: its lower-case name, and how its value is turned to and from
 * bytes.
 */
public abstract class QuizHolder {
    public final String name;
    public final Object marshaller;

    protected QuizHolder(String name, boolean binary, Object marshaller) {
        // Locale.ROOT keeps lower-casing the same on every device locale, so "Content-Type" always
        // becomes "content-type".
        this.name = name.toLowerCase(Locale.ROOT);
        this.marshaller = marshaller;
    }

    public abstract Object parseValue(byte[] bytes);

    public abstract byte[] serialize(Serializable value);

    @Override
    public String toString() {
        return "Key{name='" + name + "'}";
    }
}

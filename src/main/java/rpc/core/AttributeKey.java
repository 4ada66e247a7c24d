/*
 * An attribute key whose toString returns the bare name, unlike the Key{name='...'} form that
 * MetadataKey gives.
 */
package rpc.core;

/**
 * The key of an attribute; keys are compared by identity, so the name only describes it.
 */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}

/*
 * Pairs a PathKey with an int id. It has no equals, so two references are equal only when they are
 * the same object.
 */
package store;

import model.PathKey;

/**
 * A reference to a document key, held by the target or batch with the given id.
 */
public final class KeyReference {
    public final PathKey key;
    public final int id;

    public KeyReference(PathKey key, int id) {
        this.key = key;
        this.id = id;
    }
}

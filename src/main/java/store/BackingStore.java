package store;

/**
 * The store that a SizedCache keeps its entries in.
 */
public final class BackingStore {
}

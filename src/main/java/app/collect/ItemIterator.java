/*
 * Has only next; ListItemIterator adds an exhausted flag that marks the end.
 */
package app.collect;

/**
 * Walks the items of a ProductDetailsList.
 */
public interface ItemIterator {
    Object next();
}

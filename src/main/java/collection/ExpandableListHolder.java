/*
 * Parallel arrays: keys[i] goes with values[i] for i below size, and both start with room for 10.
 */
package collection;

/**
 * Values by int key, kept in two parallel arrays in key order.
 */
public final class ExpandableListHolder {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}

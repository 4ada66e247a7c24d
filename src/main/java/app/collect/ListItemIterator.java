/*
 * Reads a List by index. Each call to next moves the index one past the item it returns and then
 * updates exhausted.
 */
package app.collect;

import java.util.List;

/**
 * Walks a list from its first item; exhausted is set once no item is left.
 */
public final class ListItemIterator implements ItemIterator {
    public final List list;
    public int index;
    public boolean exhausted;

    public ListItemIterator(List list) {
        this.list = list;
        this.exhausted = list.isEmpty();
    }

    @Override
    public final Object next() {
        // Callers must check exhausted first, because a call past the end asks the list for an
        // index that is out of range.
        Object item = this.list.get(this.index++);
        this.exhausted = this.index >= this.list.size();
        return item;
    }
}

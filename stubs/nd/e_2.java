package nd;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// the iterator of a lazily built sequence: d is the producer that gives the next values.
public final class e_2 implements Iterator {
    public Iterator d;

    @Override
    public boolean hasNext() {
        return d != null && d.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return d.next();
    }
}

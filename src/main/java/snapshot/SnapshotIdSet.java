/*
 * Immutable set of int ids. Id offset+k is bit k of lowBits for k in 0..63 and bit k-64 of
 * highBits for k in 64..127, while ids below offset sit in the overflow array. contains tests the
 * matching word or searches overflow. addOne returns a set that also holds id 1, moving the window
 * when 1 lies above it. IdSetSequenceBlock produces the iteration, and toString lists the ids in
 * iteration order.
 */
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rpc.core.p1_2;

import qd.a0_2;

import xc.j_2;
import xc.m_2;

public final class SnapshotIdSet implements Iterable {
    public static final SnapshotIdSet EMPTY;
    public final long highBits;
    public final long lowBits;
    public final int offset;
    public final int[] overflow;

    static {
        SnapshotIdSet snapshotIdSet = new SnapshotIdSet(0, 0, 0, (int[]) null);
        EMPTY = snapshotIdSet;
    }

    public SnapshotIdSet(long highBits, long lowBits, int offset, int[] overflow) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.offset = offset;
        this.overflow = overflow;
    }

    public final boolean contains(int id) {
        int bit = id - this.offset;
        int found = 1;
        // Example: with offset 0, id 70 gives bit 70, which is tested as bit 6 of highBits.
        if (bit >= 0 && bit < 64) {
            if ((this.lowBits & (1L << bit)) == 0) {
                found = 0;
            }
            return found != 0;
        } else if (bit >= 64 && bit < 128) {
            if ((this.highBits & (1L << (bit - 64))) == 0) {
                found = 0;
            }
            return found != 0;
        } else if (bit > 0) {
            return false;
        } else {
            int[] ids = this.overflow;
            if (ids != null) {
                if (a0_2.c(ids, id) >= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns this when 1 is already present; otherwise returns a new set and leaves this one
     * unchanged. A bit that is already set falls through to the final return.
     */
    public final SnapshotIdSet addOne() {
        int bit = 1 - this.offset;
        if (bit >= 0 && bit < 64) {
            long mask = 1L << bit;
            if ((mask & this.lowBits) == 0) {
                return new SnapshotIdSet(this.highBits, this.lowBits | mask, this.offset, this.overflow);
            }
        } else if (bit >= 64 && bit < 128) {
            long mask = 1L << (bit - 64);
            if ((this.highBits & mask) == 0) {
                return new SnapshotIdSet(this.highBits | mask, this.lowBits, this.offset, this.overflow);
            }
        } else if (bit < 128) {
            int[] ids = this.overflow;
            if (ids == null) {
                return new SnapshotIdSet(this.highBits, this.lowBits, this.offset, new int[]{1});
            }
            int found = a0_2.c(ids, 1);
            // A negative result from c encodes the insertion point. For example, -2 gives insertAt
            // 1, so [0, 4] becomes [0, 1, 4].
            if (found < 0) {
                int insertAt = -(found + 1);
                int[] grown = new int[(ids.length + 1)];
                System.arraycopy(ids, 0, grown, 0, insertAt + 0);
                System.arraycopy(ids, insertAt, grown, insertAt + 1, (grown.length - insertAt) - 1);
                grown[insertAt] = 1;
                return new SnapshotIdSet(this.highBits, this.lowBits, this.offset, grown);
            }
        } else if (!contains(1)) {
            long high = this.highBits;
            long low = this.lowBits;
            int newOffset = this.offset;
            List list = null;
            // move the bit window up, keeping dropped low bits in the overflow list
            while (newOffset < 0) {
                // Example: offset -200 with only bit 3 of low set moves id -197 to the list; since
                // high is 0, offset then resets to 0.
                if (low != 0) {
                    if (list == null) {
                        // The old overflow is copied first, so the moved ids are appended after it
                        // in increasing order.
                        list = new ArrayList();
                        int[] ids = this.overflow;
                        if (ids != null) {
                            for (int id : ids) {
                                list.add(Integer.valueOf(id));
                            }
                        }
                    }
                    for (int index = 0; index < 64; index++) {
                        if (((1L << index) & low) != 0) {
                            list.add(Integer.valueOf(index + newOffset));
                        }
                    }
                }
                // With no high bits left, nothing more needs moving, so the window jumps straight
                // to offset 0.
                if (high == 0) {
                    newOffset = 0;
                    low = 0;
                    high = 0;
                } else {
                    low = high;
                    high = 0;
                    newOffset += 64;
                }
            }
            SnapshotIdSet shifted = new SnapshotIdSet(high, low, newOffset, list != null ? m_2.N(list) : this.overflow);
            // After the loop offset is at least 0, so bit is at most 1. The recursive call
            // therefore takes one of the first three branches, which ends the recursion.
            return shifted.addOne();
        }
        // Also reached when id 1 is already in one of the words or in overflow.
        return this;
    }

    @Override
    public final Iterator iterator() {
        IdSetSequenceBlock block = new IdSetSequenceBlock(this, null);
        nd.e_2 sequenceIterator = new nd.e_2();
        sequenceIterator.d = p1_2.s(sequenceIterator, sequenceIterator, block);
        return sequenceIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" [");
        // Each id becomes its decimal string, and the join puts ", " between entries. For example,
        // ids 1 and 70 in that order give "1, 70".
        ArrayList transformCollection = new ArrayList(j_2.G(this));
        Iterable<Number> snapshotIdSet = this;
        for (Number number : snapshotIdSet) {
            transformCollection.add(String.valueOf(number.intValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append((CharSequence) "");
        int count = 0;
        for (Object element : transformCollection) {
            if (++count > 1) {
                joined.append((CharSequence) ", ");
            }
            if (element == null || element instanceof CharSequence) {
                joined.append((CharSequence) element);
            } else if (element instanceof Character) {
                joined.append(((Character) element).charValue());
            } else {
                joined.append((CharSequence) String.valueOf(element));
            }
        }
        joined.append((CharSequence) "");
        String str = joined.toString();
        p1_2.j(str, "fastJoinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform)\n        .toString()");
        sb.append(str);
        sb.append(']');
        return sb.toString();
    }
}

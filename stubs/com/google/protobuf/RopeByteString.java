package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

// Stand-in for protobuf's rope: a byte string made of a left and a right part. A rope of depth d
// counts as balanced when it holds at least minLength(d) bytes, the Fibonacci bound of balanced
// ropes.
public final class RopeByteString extends ByteString {
    /** The least length of a balanced rope of each depth: 1, 1, 2, 3, 5, 8 … up to Integer.MAX_VALUE. */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int previous = 1;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    private final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = 1 + Math.max(depthOf(left), depthOf(right));
    }

    private static int depthOf(ByteString part) {
        return part instanceof RopeByteString ? ((RopeByteString) part).treeDepth : 0;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }
}

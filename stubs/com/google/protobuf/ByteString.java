package com.google.protobuf;

// Stand-in for protobuf's immutable byte string, with the members the app's rope balancer uses.
// (The served protobuf-java keeps these members and its rope type out of reach of other packages.)
public abstract class ByteString {
    public abstract int size();

    /** Whether the string's tree is shallow enough for its length; a flat string always is. */
    public abstract boolean isBalanced();
}

/*
 * One fixed 1024-byte array, shared by every caller in the process.
 */
package store;

/**
 * A shared scratch buffer for encoding.
 */
public final class QuickWordHolder {
    public static final byte[] buffer = new byte[1024];
}

/*
 * Holds two shared marker constants, labelled NONE and PENDING.
 */
package flow.internal;

import m3.a_2;

public abstract class SentinelValues {
    public static final a_2 NONE_SENTINEL = new a_2("NONE", 6);
    public static final a_2 PENDING_SENTINEL = new a_2("PENDING", 6);
}

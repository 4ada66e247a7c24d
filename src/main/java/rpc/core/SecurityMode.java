/*
 * Lists three security modes; this enum attaches no behaviour to them.
 */
package rpc.core;

public enum SecurityMode {
    FAKE,
    MTLS,
    CUSTOM_MANAGERS;
}

/*
 * Severity levels for ChannelTrace events, from unknown up to error.
 */
package rpc.core;

public enum ChannelTraceSeverity {
    CT_UNKNOWN, CT_INFO, CT_WARNING, CT_ERROR;
}

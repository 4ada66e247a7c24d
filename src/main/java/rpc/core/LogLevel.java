/*
 * Four logging levels used by ClientUtils.log, from DEBUG to ERROR.
 */
package rpc.core;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR;
}

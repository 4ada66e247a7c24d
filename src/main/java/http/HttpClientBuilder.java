/*
 * Mutable settings; cache stays null until it is set, and HttpClient reads it once.
 */
package http;

/**
 * Settings of an HttpClient being built.
 */
public final class HttpClientBuilder {
    public DiskCache cache;
}

/*
 * Takes the builder's cache once; later changes to the builder don't reach it.
 */
package http;

/**
 * An HTTP client with its response cache.
 */
public final class HttpClient {
    public final DiskCache cache;

    public HttpClient(HttpClientBuilder builder) {
        this.cache = builder.cache;
    }
}

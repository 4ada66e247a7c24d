package com.google.android.gms.common.api;

// Stand-in for the base of Google Play services API clients. There is no Play services process to
// connect to here: the client is its own handle, which the API stand-ins take and answer without a
// server.
public class GoogleApi {
    /**
     * Returns this same object as a GoogleApi, unlike the library, whose asGoogleApiClient gives a
     * separate GoogleApiClient.
     */
    public GoogleApi asGoogleApiClient() {
        return this;
    }
}

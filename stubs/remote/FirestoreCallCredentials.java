package remote;

import rpc.MetadataKey;

// Stand-in for Cloud Firestore's FirestoreCallCredentials: the auth and App Check headers.
public final class FirestoreCallCredentials {
    public static final MetadataKey authorizationHeader = new MetadataKey("Authorization");
    public static final MetadataKey appCheckHeader = new MetadataKey("x-firebase-appcheck");
}

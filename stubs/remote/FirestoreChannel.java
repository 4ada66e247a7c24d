package remote;

import rpc.MetadataKey;

// Stand-in for Cloud Firestore's GrpcCallProvider channel: the headers every call carries and the
// database's resource prefix.
public final class FirestoreChannel {
    public static final MetadataKey clientHeader = new MetadataKey("x-goog-api-client");
    public static final MetadataKey resourcePrefixHeader = new MetadataKey("google-cloud-resource-prefix");
    public static final MetadataKey requestParamsHeader = new MetadataKey("x-goog-request-params");
    public static String clientLanguage = "gl-java/";

    public final String resourcePrefix;
    public final MetadataProvider metadataProvider;

    public FirestoreChannel(String resourcePrefix, MetadataProvider metadataProvider) {
        this.resourcePrefix = resourcePrefix;
        this.metadataProvider = metadataProvider;
    }
}

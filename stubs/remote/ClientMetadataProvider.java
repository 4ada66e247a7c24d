package remote;

import firebase.AppOptions;
import inject.LazyProvider;
import rpc.MetadataKey;

// Stand-in for Cloud Firestore's FirebaseClientGrpcMetadataProvider: the heartbeat, user agent and
// app id headers, from their providers.
public final class ClientMetadataProvider implements MetadataProvider {
    public static final MetadataKey heartBeatHeader = new MetadataKey("x-firebase-client-log-type");
    public static final MetadataKey userAgentHeader = new MetadataKey("x-firebase-client");
    public static final MetadataKey appIdHeader = new MetadataKey("x-firebase-gmpid");

    /**
     * Providers are only stored; Firestore's updateMetadata, absent here, adds these three headers
     * per call.
     */
    public final LazyProvider heartBeatProvider;
    public final LazyProvider userAgentProvider;
    public final AppOptions options;

    public ClientMetadataProvider(LazyProvider heartBeatProvider, LazyProvider userAgentProvider, AppOptions options) {
        this.heartBeatProvider = heartBeatProvider;
        this.userAgentProvider = userAgentProvider;
        this.options = options;
    }
}

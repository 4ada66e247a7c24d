package remote;

// Stand-in for Cloud Firestore's GrpcMetadataProvider: adds the client's headers to a call.
public interface MetadataProvider {
}

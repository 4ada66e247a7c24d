package d6;

// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback under its shrunk name: hears the
// query info generated for a request, or why none was.
public abstract class a_2 {
    public void onSuccess(Object queryInfo) {
    }

    public void onFailure(String error) {
    }
}

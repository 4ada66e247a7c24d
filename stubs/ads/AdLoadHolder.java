package ads;

// Stand-in for a Google Mobile Ads ad loader: the listener it tells of a failed load.
public final class AdLoadHolder {
    public final AdLoadListener listener;

    public AdLoadHolder(AdLoadListener listener) {
        this.listener = listener;
    }
}

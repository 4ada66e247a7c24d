package ads;

// Stand-in for a Google Mobile Ads ad request: the loader that runs it.
public final class AdRequestHolder {
    public final AdLoadHolder loader;

    public AdRequestHolder(AdLoadHolder loader) {
        this.loader = loader;
    }
}

package ads;

// Stand-in for Google Mobile Ads' listener told that an ad failed to load, with the error code.
public interface AdLoadListener {
    void zze(int errorCode);
}

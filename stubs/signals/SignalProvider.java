package signals;

// Stand-in for a Google Mobile Ads ad signal provider. No ad is served here, so none is made.
public interface SignalProvider {
}

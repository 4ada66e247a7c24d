package factories;

// Stand-in for the Google Mobile Ads factory of an ad signal provider.
public interface SignalProviderFactory {
    Object getSignalProvider();
}

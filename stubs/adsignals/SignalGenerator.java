package adsignals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Google Mobile Ads' signal generator: it counts its attempts to set up the signal
// web view. No ad is served here, so setting it up does nothing.
public final class SignalGenerator {
    public final Object reporter;
    public final Object reportTarget;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public SignalGenerator(Object reporter, Object reportTarget) {
        this.reporter = reporter;
        this.reportTarget = reportTarget;
    }

    public void initializeWebView() {
    }
}

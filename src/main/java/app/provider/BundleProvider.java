/*
 * Returns one of four service objects, chosen by the integer kind fixed at construction, either
 * from the ServiceBundle or from a getInstance() singleton. Every branch passes its result to
 * lb.Checks.requireNonNull before returning it.
 */
package app.provider;

import com.google.firebase.perf.config.RemoteConfigManager;

import xa.Channel;

import ya.ConfigStore;

public final class BundleProvider implements vc.Supplier {
    public final int kind;
    public final ServiceBundle bundle;

    public BundleProvider(ServiceBundle bundle, int kind) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object get() {
        ServiceBundle b = this.bundle;
        // Kinds 0 and 2 use the bundle only for getClass() and return singletons. Kind 1 returns
        // configStore. Any other value, including a negative one, falls through to
        // fallbackChannel.
        switch (this.kind) {
            case 0: {
                b.getClass();
                ib.Tracker tracker = ib.Tracker.getInstance();
                lb.Checks.requireNonNull(tracker);
                return tracker;
            }
            case 1: {
                ConfigStore configStore = b.configStore;
                lb.Checks.requireNonNull(configStore);
                return configStore;
            }
            case 2: {
                b.getClass();
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                lb.Checks.requireNonNull(instance);
                return instance;
            }
            default: {
                Channel fallbackChannel = b.fallbackChannel;
                lb.Checks.requireNonNull(fallbackChannel);
                return fallbackChannel;
            }
        }
    }
}

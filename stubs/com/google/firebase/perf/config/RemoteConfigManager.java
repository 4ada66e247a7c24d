package com.google.firebase.perf.config;

// Stand-in for Firebase Performance Monitoring's remote config (no config service here): it keeps
// the values it is given.
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    /** Whether the remote config was reported available; null until it is reported. */
    public Boolean available;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public static void a(RemoteConfigManager manager, Boolean available) {
        manager.available = available;
    }
}

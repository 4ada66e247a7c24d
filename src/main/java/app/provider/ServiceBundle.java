/*
 * Holds four collaborators given at construction as final fields, stored without any check.
 * BundleProvider reads configStore and fallbackChannel from it.
 */
package app.provider;

import g9.AppInitializer;

import xa.Channel;

import ya.ConfigStore;

public final class ServiceBundle {
    public final AppInitializer sessionClient;
    public final ConfigStore configStore;
    public final Channel primaryChannel;
    public final Channel fallbackChannel;

    public ServiceBundle(AppInitializer sessionClient, ConfigStore configStore, Channel primaryChannel, Channel fallbackChannel) {
        this.sessionClient = sessionClient;
        this.configStore = configStore;
        this.primaryChannel = primaryChannel;
        this.fallbackChannel = fallbackChannel;
    }
}

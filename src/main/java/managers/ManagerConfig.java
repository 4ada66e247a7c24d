package managers;

/**
 * Settings of a loader manager.
 */
public final class ManagerConfig {
}

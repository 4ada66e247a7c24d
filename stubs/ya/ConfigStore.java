package ya;

// Stand-in for a class of Firebase Performance's internals (renamed; not served here): the performance monitoring settings.
// The merged code only hands it on.
public final class ConfigStore {
}

package g9;

// Stand-in for a class of Firebase Performance's internals (renamed; not served here): the app's Firebase session client.
// The merged code only hands it on.
public final class AppInitializer {
}

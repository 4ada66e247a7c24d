package t6;

// Stand-in for Google Play services' Feature (renamed; not served here): a named feature of the
// services with its version.
public final class FeatureFlag {
    public final String name;
    public final long version;

    public FeatureFlag(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

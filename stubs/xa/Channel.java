package xa;

// Stand-in for a class of Firebase Performance's internals (renamed; not served here): a source of one injected dependency.
// The merged code only hands it on.
public final class Channel {
}

package inject;

// Stand-in for Firebase's lazy Provider: a value made when first asked for.
public interface LazyProvider {
    Object get();
}

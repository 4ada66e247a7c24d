package vc;

// Stand-in for the provider interface of the dependency injection that Firebase Performance uses
// (renamed; not served here): gives one object each time it is asked.
public interface Supplier {
    Object get();
}

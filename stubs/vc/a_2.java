package vc;

// Stand-in for a provider of the data transport library under its shrunk name: gives its value.
public interface a_2 {
    Object get();
}

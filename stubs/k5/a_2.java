package k5;

// Stand-in for the data transport library's Clock under its shrunk name.
public interface a_2 {
    long a();
}

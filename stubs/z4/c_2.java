package z4;

// Stand-in for the data transport library's Priority under its shrunk name.
public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}

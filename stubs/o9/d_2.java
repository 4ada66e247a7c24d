package o9;

// Stand-in for Firebase Authentication's AuthResult interface under its shrunk name.
public interface d_2 {
}

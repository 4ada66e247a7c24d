package j4;

// Stand-in for FirebaseUI's IdpResponse under its shrunk name: the provider's user (a).
public class i_2 {
    public final k4.i_2 a = new k4.i_2();
}

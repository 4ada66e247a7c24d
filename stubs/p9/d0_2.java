package p9;

import o9.d_2;

// Stand-in for Firebase Authentication's AuthResult record under its shrunk name: the user it
// signed in (a).
public class d0_2 implements d_2 {
    public final h0_2 a;

    public d0_2(h0_2 user) {
        this.a = user;
    }
}

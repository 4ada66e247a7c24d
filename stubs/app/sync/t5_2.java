package app.sync;

import k7.a4_2;

// Stand-in for Firebase Analytics' session tracker under its shrunk name (Analytics is not served
// here): the service it tracks (a); h and l check it is used on its worker and is set up.
public class t5_2 {
    public final Object a = new a4_2();

    public void h() {
        if (a == null) {
            throw new IllegalStateException("No measurement service");
        }
    }

    public void l() {
        h();
    }
}

package n1;

// Stand-in for a class of Jetpack DataStore's preferences (renamed; not used here): the key of a
// preference, by name.
public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}

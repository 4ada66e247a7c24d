package j4;

// Stand-in for FirebaseUI's sign-in provider settings: the provider's id.
public final class c_2 {
    public final String a;

    public c_2(String providerId) {
        this.a = providerId;
    }
}

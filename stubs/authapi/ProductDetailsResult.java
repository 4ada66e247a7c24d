package authapi;

// Stand-in for Firebase Authentication's AuthResult as FirebaseUI's handlers take it: the outcome
// of a sign-in.
public interface ProductDetailsResult {
}

package com.google.firebase.auth;

// Stand-in for Firebase Authentication's AuthResult: the user a sign-in or link gave.
public class AuthResult implements authapi.ProductDetailsResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}

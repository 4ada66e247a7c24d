package com.google.firebase.auth;

// Stand-in for Firebase Authentication's email credential: an email with its password or
// sign-in link.
public final class EmailCredential {
    public final String email;
    public final String secret;

    public EmailCredential(String email, String secret) {
        this.email = email;
        this.secret = secret;
    }
}

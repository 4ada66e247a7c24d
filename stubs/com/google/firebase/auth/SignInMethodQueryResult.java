package com.google.firebase.auth;

import java.util.List;

// Stand-in for Firebase Authentication's SignInMethodQueryResult: the ways an email can sign in.
public final class SignInMethodQueryResult {
    public final List<String> entries;

    public SignInMethodQueryResult(List<String> entries) {
        this.entries = entries;
    }
}

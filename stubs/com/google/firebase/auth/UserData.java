package com.google.firebase.auth;

// Stand-in for Firebase Authentication's user profile: uid, display name, email and phone.
public final class UserData {
    public final String uid;
    public String displayName;
    public String email;
    public String phone;

    public UserData(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }
}

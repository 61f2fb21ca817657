package com.google.android.gms.auth.api.signin;

/**
 * Part of the plain Google sign-in stand-in, written from the app's calls: a signed-in account. None
 * can sign in here, so none is ever made.
 */
public class GoogleSignInAccount {
    private final String idToken;
    private final String serverAuthCode;

    private GoogleSignInAccount(String idToken, String serverAuthCode) {
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}

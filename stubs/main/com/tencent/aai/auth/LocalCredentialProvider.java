package com.tencent.aai.auth;

/**
 * Part of the plain Tencent AAI speech recognition stand-in (an outside service, not to be had here),
 * written from the app's calls: the secret key of the account.
 */
public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}

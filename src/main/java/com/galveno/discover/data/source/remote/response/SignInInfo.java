/*
 * Sign-in response that holds a TokenInfo, set by the constructor or by deserialization, and read
 * through getToken.
 */
package com.galveno.discover.data.source.remote.response;

import java.io.Serializable;

public class SignInInfo implements Serializable {
    private TokenInfo token;

    public SignInInfo(TokenInfo token) {
        this.token = token;
    }

    public TokenInfo getToken() {
        return token;
    }
}

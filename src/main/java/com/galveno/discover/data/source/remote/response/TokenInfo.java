package com.galveno.discover.data.source.remote.response;

import java.io.Serializable;

/**
 * The access and refresh tokens the server issues.
 */
public class TokenInfo implements Serializable {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

/*
 * Request body that wraps a single refresh token string, set at construction and read back through
 * getRefreshToken.
 */
package com.galveno.discover.data.source.remote.request;

import java.io.Serializable;

public class ReissueToken implements Serializable {
    private String refreshToken;

    public ReissueToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

/*
 * Sign-in request body whose email, device uid and creation time are all set by its one
 * constructor.
 */
package com.galveno.discover.data.source.remote.request;

import java.io.Serializable;

public class SignInRequest implements Serializable {
    private String email;
    private String deviceUid;
    /**
     * No getter in this class reads createAt.
     */
    private String createAt;

    public SignInRequest(String email, String deviceUid, String createAt) {
        this.email = email;
        this.deviceUid = deviceUid;
        this.createAt = createAt;
    }

    public String getEmail() {
        return email;
    }

    public String getDeviceUid() {
        return deviceUid;
    }
}

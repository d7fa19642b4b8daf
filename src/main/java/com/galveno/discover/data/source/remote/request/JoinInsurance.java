/*
 * Request body that carries an email, a device uid and a creation time string, each set in a
 * constructor and read through its getter.
 */
package com.galveno.discover.data.source.remote.request;

import java.io.Serializable;

public class JoinInsurance implements Serializable {
    private String email;
    private String deviceUid;
    private String createAt;

    public JoinInsurance(String email, String deviceUid, String createAt) {
        this.email = email;
        this.deviceUid = deviceUid;
        this.createAt = createAt;
    }

    /**
     * Email-only form: deviceUid and createAt stay null, so their getters return null.
     */
    public JoinInsurance(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getCreateAt() {
        return createAt;
    }
}

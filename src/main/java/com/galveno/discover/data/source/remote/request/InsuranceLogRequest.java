/*
 * Request body that records whether the lock screen is active together with a creation time
 * string; both values are set once in the constructor and only read back.
 */
package com.galveno.discover.data.source.remote.request;

import java.io.Serializable;

public class InsuranceLogRequest implements Serializable {

    private boolean isLockScreenActive;
    private String createAt;

    public InsuranceLogRequest(boolean isLockScreenActive, String createAt) {
        this.isLockScreenActive = isLockScreenActive;
        this.createAt = createAt;
    }

    public boolean isLockScreenActive() {
        return isLockScreenActive;
    }

    public String getCreateAt() {
        return createAt;
    }
}

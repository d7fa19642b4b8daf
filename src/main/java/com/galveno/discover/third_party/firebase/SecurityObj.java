/*
 * Gson target for the security JSON; finishWhenFingerprints stays false when the field is absent.
 */
package com.galveno.discover.third_party.firebase;

import java.io.Serializable;

public class SecurityObj implements Serializable {
    private boolean finishWhenFingerprints;

    public boolean isFinishWhenFingerprints() {
        return finishWhenFingerprints;
    }
}

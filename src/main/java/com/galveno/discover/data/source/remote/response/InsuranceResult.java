/*
 * Response model that pairs a TokenInfo with an Insurance record made of a uid and a creation
 * time; no code here assigns these fields, so they stay null unless deserialization fills them.
 */
package com.galveno.discover.data.source.remote.response;

import java.io.Serializable;

public class InsuranceResult implements Serializable {
    private TokenInfo token;
    private Insurance insurance;

    public TokenInfo getToken() {
        return token;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public static class Insurance implements Serializable {
        private String uid;
        private String createAt;

        public String getUid() {
            return uid;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}

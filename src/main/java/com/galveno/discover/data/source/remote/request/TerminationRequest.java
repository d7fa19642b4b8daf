/*
 * Request body that holds only a creation time string, fixed at construction and with no getter.
 */
package com.galveno.discover.data.source.remote.request;

import java.io.Serializable;

public class TerminationRequest implements Serializable {
    private String createAt;

    public TerminationRequest(String createAt) {
        this.createAt = createAt;
    }
}

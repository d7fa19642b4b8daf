/*
 * Wraps one code string that nothing here assigns, so it stays null until deserialization fills
 * it.
 */
package com.galveno.discover.data.source.remote.response;

import java.io.Serializable;

public class InsuranceCode implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}

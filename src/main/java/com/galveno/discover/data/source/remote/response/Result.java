/*
 * Generic envelope whose result field carries a payload of type T, read back through getResult.
 */
package com.galveno.discover.data.source.remote.response;

import java.io.Serializable;

public class Result<T> implements Serializable {
    T result;

    public T getResult() {
        return result;
    }
}

package com.galveno.buzz.data.buzz_data;

import java.io.Serializable;

/**
 * Serializable wrapper pairing a payload of any type with an integer type code.
 */
public class BuzzData<T> implements Serializable {
    public T data;

    public int dataType;

    public BuzzData() {}
}

/*
 * Gson target for the remote contents JSON. Its list stays null when the JSON has no contents
 * field.
 */
package com.galveno.discover.third_party.firebase;

import com.galveno.discover.data.Contents;

import java.io.Serializable;
import java.util.List;

public class ContentsObj implements Serializable {

    private List<Contents> contents;

    public List<Contents> getContents() {
        return contents;
    }
}

package com.galveno.buzz.data;

import java.io.Serializable;

/**
 * Plain record describing one media file. clone is a shallow Object.clone copy, which is enough
 * because every field is an immutable String; toString omits extension and dir.
 */
public class StatusData implements Cloneable, Serializable {
    public String id;
    public String mimeType;
    public String displayName;
    public String filePath;

    public String extension;
    public String dir;

    @Override
    public StatusData clone() throws CloneNotSupportedException {
        return (StatusData)super.clone();
    }

    @Override
    public String toString() {
        return "StatusData{" +
                "id='" + id + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", displayName='" + displayName + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}

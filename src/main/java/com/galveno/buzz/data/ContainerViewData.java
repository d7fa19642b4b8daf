/*
 * Generic holder for one titled section of child items with type codes and page tokens; toString
 * leaves out both tokens.
 */
package com.galveno.buzz.data;

import java.util.ArrayList;

public class ContainerViewData<T> {
    public String title;
    public ArrayList<T> childDatas;
    public int dataType;
    public int headerType;
    public String pageToken;
    public String nextPageToken;

    @Override
    public String toString() {
        return "ContainerViewData{" +
                "title='" + title + '\'' +
                ", childDatas=" + childDatas +
                ", dataType=" + dataType +
                ", headerType=" + headerType +
                '}';
    }
}

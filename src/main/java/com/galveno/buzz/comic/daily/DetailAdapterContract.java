package com.galveno.buzz.comic.daily;

import com.galveno.buzz.data.comic.Comic;

import java.util.ArrayList;

/**
 * What the comic presenter asks of the day's list.
 */
public interface DetailAdapterContract {

    interface AdapterModel {
        String getDetailUrl(int position);

        void addAll(ArrayList<Comic> comics);
    }
}

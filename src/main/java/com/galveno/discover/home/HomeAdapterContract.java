/*
 * Splits HomeAdapter into two roles for the presenter: a view it can refresh, and a model whose
 * items and paging state it sets and reads.
 */
package com.galveno.discover.home;

import java.util.List;

public interface HomeAdapterContract {
    interface AdapterView {
        void notifyDataSetChanged();
    }

    interface Model {
        void addItems(List<HomeItem> homeItems);
        HomeItem getItem(int position);
        boolean canLoad();

        void setLoadStatus(boolean isLoad, boolean hasItem);
    }
}

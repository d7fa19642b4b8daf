/*
 * Contract for loading, sharing and saving status media, with load results reported through a
 * two-way callback.
 */
package com.galveno.buzz.data.data_source;

public interface StatusDataSource {

    interface LoadCallback{
        void onLoadDone();
        void onDataNotAvailable() ;
    }

    void shareFiles();

    void loadMediaDatas(LoadCallback callback);

    void saveMediaFiles();

}

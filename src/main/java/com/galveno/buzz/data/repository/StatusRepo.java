/*
 * Gives the app one shared StatusDataSource that hands every call unchanged to a local
 * StatusDataSourceImpl. It adds no caching, threading or checks of its own.
 */
package com.galveno.buzz.data.repository;

import android.content.Context;

import com.galveno.buzz.data.data_source.StatusDataSource;
import com.galveno.buzz.data.local.StatusDataSourceImpl;

/**
 * Repository of the status media; everything goes to the local StatusDataSourceImpl.
 */
public class StatusRepo implements StatusDataSource {
    private static StatusRepo INSTANCE;
    private final StatusDataSource localSource;

    private StatusRepo(Context context) {
        localSource = new StatusDataSourceImpl(context);
    }

    /**
     * Only the first caller's context is used, and only its application context, so the single
     * instance outlives no Activity it was created from.
     */
    public static synchronized StatusRepo getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new StatusRepo(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @Override
    public void shareFiles() {
        localSource.shareFiles();
    }

    @Override
    public void loadMediaDatas(LoadCallback callback) {
        localSource.loadMediaDatas(callback);
    }

    @Override
    public void saveMediaFiles() {
        localSource.saveMediaFiles();
    }
}

package com.galveno.discover.data.source.remote;

import android.content.Context;

/**
 * The ad service is not rebuilt: this plain class is only constructed from a Context and stored
 * (LockScreenRemoteDataSource keeps it, nothing calls it).
 */
public class AdService {

    private final Context context;

    public AdService(Context context) {
        this.context = context;
    }
}

/*
 * Backs the status data source with a StatusDao built from the given context, keeping that context
 * too. Each instance makes its own AppExecutors rather than sharing one.
 */
package com.galveno.buzz.data.local;

import android.content.Context;

import com.galveno.buzz.data.dao.StatusDao;
import com.galveno.buzz.data.data_source.StatusDataSource;
import com.galveno.buzz.util.AppExecutors;

public class StatusDataSourceImpl implements StatusDataSource {

    private AppExecutors appExecutors;
    private StatusDao localDao;
    private Context mContext;

    public StatusDataSourceImpl(Context context) {
        localDao = StatusDao.newInstance(context);
        appExecutors = new AppExecutors();
        this.mContext = context;
    }

    @Override
    public void shareFiles() {
        
    }

    @Override
    public void loadMediaDatas(final LoadCallback callback) {

    }


    @Override
    public void saveMediaFiles() {

    }
}

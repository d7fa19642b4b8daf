package com.galveno.discover.util;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor that runs tasks one after another on a single background thread.
 */
public class DiskIOThreadExecutor implements Executor {

        private final Executor mDiskIO;


    public DiskIOThreadExecutor() {
        // One thread runs tasks in the order they were submitted, so work sent through this
        // executor never overlaps.
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mDiskIO.execute(command);
    }
}

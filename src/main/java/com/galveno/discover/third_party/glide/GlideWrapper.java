/*
 * Wraps the Glide singleton behind one injectable object. Each method looks Glide up from the held
 * context on every call. Clearing memory and setting the memory category run on the caller's
 * thread, while clearing the disk cache is handed to a background AsyncTask.
 */
package com.galveno.discover.third_party.glide;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlideWrapper {
    private final Context context;

    @Inject
    public GlideWrapper(Context context) {
        this.context = context;
    }

    public void clearMemory() {
        Glide.get(context).clearMemory();
    }

    public void clearDisk() {
        new ClearDiskTask().execute();
    }

    public void setMemoryCategory(@NonNull MemoryCategory memoryCategory) {
        Glide.get(context).setMemoryCategory(memoryCategory);
    }

    public class ClearDiskTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Glide requires disk cache clearing to run off the main thread, so it is done here in
            // doInBackground.
            Glide.get(context).clearDiskCache();
            return null;
        }
    }


}

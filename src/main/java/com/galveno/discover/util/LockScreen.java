/*
 * Starts and stops LockScreenService with the held Context. active first asks ActivityManager for
 * the running services and starts the service only when none of them has its class name.
 * deactivate stops the service without checking. The constructor throws on a null context.
 */
package com.galveno.discover.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.galveno.discover.service.LockScreenService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LockScreen {
    private final Context context;

    @Inject
    public LockScreen(@NonNull Context context) {
        this.context = Preconditions.checkNotNull(context);
    }

    public void active() {
        if (isActive())
            return;
        if (context != null)
            LockScreenService.startService(context);
    }

    public void deactivate() {
        if (context != null)
            context.stopService(new Intent(context, LockScreenService.class));
    }

    private boolean isActive() {
        return context != null && isMyServiceRunning(LockScreenService.class);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE asks for every running service, and a match compares fully
            // qualified class names. From API 26 this call returns only the caller's own services.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }
}

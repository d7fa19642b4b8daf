package com.galveno.discover.receiver;

import android.content.Context;
import android.content.Intent;

import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ReceiverScoped;
import com.galveno.discover.util.LockScreen;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

/**
 * After boot, starts the lock screen service again when the lock screen is enabled, as the splash
 * screen does.
 */
@ReceiverScoped
public class DiscoverBootCompleteReceiver extends DaggerBroadcastReceiver {

    @Inject
    LockScreen lockScreen;

    @Inject
    LockScreenRepository lockScreenRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive injects the fields, so it must run before they are used.
        super.onReceive(context, intent);
        lockScreenRepository.isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean isEnabled) {
                if (isEnabled) {
                    lockScreen.active();
                }
            }
        });
    }
}

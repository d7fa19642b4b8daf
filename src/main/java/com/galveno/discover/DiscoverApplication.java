/*
 * Application class that builds the Dagger component and, through DaggerApplication's onCreate,
 * injects itself with it.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import timber.log.Timber;

public class DiscoverApplication extends DaggerApplication {

    /**
     * True while the lock screen is up.
     */
    public static boolean isShown;

    /**
     * Package-private so that DiscoverApplication_MembersInjector, in the same package, can assign
     * it.
     */
    @Inject
    LockScreenRepository lockScreenRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // A tree is planted only when none exists, so no log line is written twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}

/*
 * Dagger members injector for DiscoverApplication. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the instance. The five Android
 * injectors go through DaggerApplication_MembersInjector because those fields belong to the base
 * class; the repository field is written directly. A fresh get() is made on every injectMembers
 * call, so whether values are shared between calls depends on the providers passed in.
 */
package com.galveno.discover;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills a DiscoverApplication's injectable fields: the five injectors of the DaggerApplication base,
 * then the repository.
 */
public final class DiscoverApplication_MembersInjector implements MembersInjector<DiscoverApplication> {
    /**
     * Held as providers rather than values, so nothing is built until injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

    public DiscoverApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<LockScreenRepository> lockScreenRepositoryProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    }

    /**
     * Static factory that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<DiscoverApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<LockScreenRepository> lockScreenRepositoryProvider) {
        return new DiscoverApplication_MembersInjector(activityInjectorProvider,
                broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider,
                contentProviderInjectorProvider, lockScreenRepositoryProvider);
    }

    /**
     * injectSetInjected runs after all five base fields are set. It records that injection has
     * happened, so DaggerApplication's later check does not inject a second time.
     */
    @Override
    public void injectMembers(DiscoverApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
                instance, broadcastReceiverInjectorProvider.get());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        DaggerApplication_MembersInjector.injectContentProviderInjector(
                instance, contentProviderInjectorProvider.get());
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The repository comes last. If its provider throws, the base-class fields are already
        // set.
        injectLockScreenRepository(instance, lockScreenRepositoryProvider.get());
    }

    /**
     * Static so the component can set the field without building an injector. It must live in
     * DiscoverApplication's package because the field is package-private.
     */
    public static void injectLockScreenRepository(DiscoverApplication instance,
            LockScreenRepository lockScreenRepository) {
        instance.lockScreenRepository = lockScreenRepository;
    }
}

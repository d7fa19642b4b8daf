/*
 * Creates HomePresenter instances for Dagger. get pulls a repository from the provider on every
 * call and passes it to the constructor, so keeping one presenter per activity is left to the
 * component that wraps this factory. newHomePresenter builds one from a repository the caller
 * already holds.
 */
package com.galveno.discover.home;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

    public HomePresenter_Factory(Provider<LockScreenRepository> lockScreenRepositoryProvider) {
        this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    }

    @Override
    public HomePresenter get() {
        return provideInstance(lockScreenRepositoryProvider);
    }

    public static HomePresenter provideInstance(
            Provider<LockScreenRepository> lockScreenRepositoryProvider) {
        return new HomePresenter(lockScreenRepositoryProvider.get());
    }

    public static HomePresenter_Factory create(
            Provider<LockScreenRepository> lockScreenRepositoryProvider) {
        return new HomePresenter_Factory(lockScreenRepositoryProvider);
    }

    public static HomePresenter newHomePresenter(LockScreenRepository lockScreenRepository) {
        return new HomePresenter(lockScreenRepository);
    }
}

/*
 * Supplies MainPresenter instances to Dagger from two providers, pulling a repository and a lock
 * screen from them for each instance. The static helpers either build a presenter from providers,
 * build one from ready objects, or wrap providers in a new factory.
 */
package com.galveno.discover.main;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.util.LockScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  private final Provider<LockScreen> lockScreenProvider;

  public MainPresenter_Factory(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<LockScreen> lockScreenProvider) {
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    this.lockScreenProvider = lockScreenProvider;
  }

  @Override
  public MainPresenter get() {
    // Every call constructs a new presenter, and this factory keeps no cached instance.
    return provideInstance(lockScreenRepositoryProvider, lockScreenProvider);
  }

  public static MainPresenter provideInstance(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<LockScreen> lockScreenProvider) {
    // Each provider is asked for a value at this point, in the constructor's argument order.
    return new MainPresenter(lockScreenRepositoryProvider.get(), lockScreenProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<LockScreen> lockScreenProvider) {
    return new MainPresenter_Factory(lockScreenRepositoryProvider, lockScreenProvider);
  }

  /**
   * Takes ready instances, bypassing the providers.
   */
  public static MainPresenter newMainPresenter(
      LockScreenRepository lockScreenRepository, LockScreen lockScreen) {
    return new MainPresenter(lockScreenRepository, lockScreen);
  }
}

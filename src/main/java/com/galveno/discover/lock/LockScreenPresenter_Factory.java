/*
 * Builds LockScreenPresenter instances from providers for its repository, its image-loading
 * wrapper and its force flag, for use by Dagger. get delegates to provideInstance, which reads
 * each provider once and creates a new presenter on every call. create wraps a set of providers in
 * a factory, and newLockScreenPresenter builds a presenter straight from ready values.
 */
package com.galveno.discover.lock;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenPresenter_Factory implements Factory<LockScreenPresenter> {
  private final Provider<LockScreenRepository> lockRepositoryProvider;

  private final Provider<GlideWrapper> glideWrapperProvider;

  /**
   * Boxed because providers supply objects; it is unboxed when the presenter is built.
   */
  private final Provider<Boolean> forceProvider;

  public LockScreenPresenter_Factory(
      Provider<LockScreenRepository> lockRepositoryProvider,
      Provider<GlideWrapper> glideWrapperProvider,
      Provider<Boolean> forceProvider) {
    this.lockRepositoryProvider = lockRepositoryProvider;
    this.glideWrapperProvider = glideWrapperProvider;
    this.forceProvider = forceProvider;
  }

  @Override
  public LockScreenPresenter get() {
    return provideInstance(
        lockRepositoryProvider, glideWrapperProvider, forceProvider);
  }

  public static LockScreenPresenter provideInstance(
      Provider<LockScreenRepository> lockRepositoryProvider,
      Provider<GlideWrapper> glideWrapperProvider,
      Provider<Boolean> forceProvider) {
    // forceProvider.get() is unboxed to the boolean parameter, so a null from that provider throws
    // NullPointerException.
    return new LockScreenPresenter(
        lockRepositoryProvider.get(), glideWrapperProvider.get(), forceProvider.get());
  }

  public static LockScreenPresenter_Factory create(
      Provider<LockScreenRepository> lockRepositoryProvider,
      Provider<GlideWrapper> glideWrapperProvider,
      Provider<Boolean> forceProvider) {
    return new LockScreenPresenter_Factory(
        lockRepositoryProvider, glideWrapperProvider, forceProvider);
  }

  public static LockScreenPresenter newLockScreenPresenter(
      LockScreenRepository lockRepository, GlideWrapper glideWrapper, boolean force) {
    return new LockScreenPresenter(lockRepository, glideWrapper, force);
  }
}

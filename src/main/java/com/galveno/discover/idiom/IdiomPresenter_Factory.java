/*
 * Builds IdiomPresenter instances for Dagger. get delegates to provideInstance, which calls get
 * once on each stored provider and passes the LockScreenRepository and Idiom to the constructor.
 * Each call therefore makes a new presenter, and whatever wraps this factory decides any reuse.
 */
package com.galveno.discover.idiom;

import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdiomPresenter_Factory implements Factory<IdiomPresenter> {
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  private final Provider<Idiom> idiomProvider;

  public IdiomPresenter_Factory(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Idiom> idiomProvider) {
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    this.idiomProvider = idiomProvider;
  }

  @Override
  public IdiomPresenter get() {
    return provideInstance(lockScreenRepositoryProvider, idiomProvider);
  }

  public static IdiomPresenter provideInstance(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Idiom> idiomProvider) {
    return new IdiomPresenter(lockScreenRepositoryProvider.get(), idiomProvider.get());
  }

  public static IdiomPresenter_Factory create(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Idiom> idiomProvider) {
    return new IdiomPresenter_Factory(lockScreenRepositoryProvider, idiomProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build a presenter without a factory
   * instance.
   */
  public static IdiomPresenter newIdiomPresenter(
      LockScreenRepository lockScreenRepository, Idiom idiom) {
    return new IdiomPresenter(lockScreenRepository, idiom);
  }
}

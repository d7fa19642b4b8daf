/*
 * Supplies KeywordPresenter to Dagger by constructor injection. get and provideInstance read one
 * repository from the provider and pass it to the constructor, which rejects null.
 * newKeywordPresenter takes the repository directly. Nothing is cached here, so each get returns a
 * new presenter.
 */
package com.galveno.discover.keyword;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordPresenter_Factory implements Factory<KeywordPresenter> {
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  public KeywordPresenter_Factory(Provider<LockScreenRepository> lockScreenRepositoryProvider) {
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
  }

  @Override
  public KeywordPresenter get() {
    return provideInstance(lockScreenRepositoryProvider);
  }

  public static KeywordPresenter provideInstance(
      Provider<LockScreenRepository> lockScreenRepositoryProvider) {
    return new KeywordPresenter(lockScreenRepositoryProvider.get());
  }

  public static KeywordPresenter_Factory create(
      Provider<LockScreenRepository> lockScreenRepositoryProvider) {
    return new KeywordPresenter_Factory(lockScreenRepositoryProvider);
  }

  public static KeywordPresenter newKeywordPresenter(LockScreenRepository lockScreenRepository) {
    return new KeywordPresenter(lockScreenRepository);
  }
}

/*
 * Dagger factory that builds a KeywordDialogFragment with its repository already set. Both get and
 * provideInstance create a new fragment on each call and fill it through the members injector.
 * newKeywordDialogFragment returns a fragment without injection.
 */
package com.galveno.discover.lock;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordDialogFragment_Factory implements Factory<KeywordDialogFragment> {
  private final Provider<LockScreenRepository> repositoryProvider;

  public KeywordDialogFragment_Factory(Provider<LockScreenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KeywordDialogFragment get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * A repository is requested from the provider on every call, so the provider's scoping decides
   * whether fragments share one instance.
   */
  public static KeywordDialogFragment provideInstance(
      Provider<LockScreenRepository> repositoryProvider) {
    KeywordDialogFragment instance = new KeywordDialogFragment();
    KeywordDialogFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static KeywordDialogFragment_Factory create(
      Provider<LockScreenRepository> repositoryProvider) {
    return new KeywordDialogFragment_Factory(repositoryProvider);
  }

  public static KeywordDialogFragment newKeywordDialogFragment() {
    return new KeywordDialogFragment();
  }
}

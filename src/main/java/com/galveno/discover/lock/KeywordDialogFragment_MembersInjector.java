/*
 * Sets the repository field of an existing KeywordDialogFragment. injectMembers fetches a
 * repository from the provider on each call and hands it to injectRepository, which the factory
 * also calls directly.
 */
package com.galveno.discover.lock;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeywordDialogFragment_MembersInjector
    implements MembersInjector<KeywordDialogFragment> {
  private final Provider<LockScreenRepository> repositoryProvider;

  public KeywordDialogFragment_MembersInjector(Provider<LockScreenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<KeywordDialogFragment> create(
      Provider<LockScreenRepository> repositoryProvider) {
    return new KeywordDialogFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(KeywordDialogFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * This is a plain field assignment, so calling it again replaces any repository set before.
   */
  public static void injectRepository(
      KeywordDialogFragment instance, LockScreenRepository repository) {
    instance.repository = repository;
  }
}

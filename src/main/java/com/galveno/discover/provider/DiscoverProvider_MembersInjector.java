/*
 * Sets the repository field of a DiscoverProvider, taking a fresh value from the provider on each
 * injectMembers call. injectRepository assigns a given instance directly, which needs the field to
 * be package-visible.
 */
package com.galveno.discover.provider;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverProvider_MembersInjector implements MembersInjector<DiscoverProvider> {
  private final Provider<LockScreenRepository> repositoryProvider;

  public DiscoverProvider_MembersInjector(Provider<LockScreenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiscoverProvider> create(
      Provider<LockScreenRepository> repositoryProvider) {
    return new DiscoverProvider_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiscoverProvider instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      DiscoverProvider instance, LockScreenRepository repository) {
    // Works only because DiscoverProvider declares repository without an access modifier in this
    // same package.
    instance.repository = repository;
  }
}

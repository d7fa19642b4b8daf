/*
 * Dagger factory for NotiManagerWrapper. get and provideInstance resolve a LockScreenRepository
 * and a Context from their providers on every call and construct a new wrapper, so calls share no
 * instance. create only wraps the two providers, and newNotiManagerWrapper skips the providers for
 * callers that already hold both dependencies.
 */
package com.galveno.discover.third_party;

import android.content.Context;

import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotiManagerWrapper_Factory implements Factory<NotiManagerWrapper> {
  private final Provider<LockScreenRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public NotiManagerWrapper_Factory(
      Provider<LockScreenRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotiManagerWrapper get() {
    return provideInstance(repositoryProvider, contextProvider);
  }

  public static NotiManagerWrapper provideInstance(
      Provider<LockScreenRepository> repositoryProvider, Provider<Context> contextProvider) {
    // Resolves the repository first and then the context, matching the constructor's argument
    // order.
    return new NotiManagerWrapper(repositoryProvider.get(), contextProvider.get());
  }

  public static NotiManagerWrapper_Factory create(
      Provider<LockScreenRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new NotiManagerWrapper_Factory(repositoryProvider, contextProvider);
  }

  public static NotiManagerWrapper newNotiManagerWrapper(
      LockScreenRepository repository, Context context) {
    return new NotiManagerWrapper(repository, context);
  }
}

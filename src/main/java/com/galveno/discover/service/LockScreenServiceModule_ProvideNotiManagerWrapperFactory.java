/*
 * Adapts provideNotiManagerWrapper to Dagger's Factory contract. The factory holds the module plus
 * providers for the repository and the Application. get() resolves both providers at call time,
 * repository first, before handing them to the module method. The constructor and create() are
 * equivalent, and the static provideInstance and proxy methods let the same path run without an
 * instance.
 */
package com.galveno.discover.service;

import android.app.Application;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NotiManagerWrapper through the module instance. The component wraps it in a scoped
 * provider, so one service gets one wrapper.
 */
public final class LockScreenServiceModule_ProvideNotiManagerWrapperFactory implements Factory<NotiManagerWrapper> {
  private final LockScreenServiceModule module;

  private final Provider<LockScreenRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LockScreenServiceModule_ProvideNotiManagerWrapperFactory(
      LockScreenServiceModule module,
      Provider<LockScreenRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotiManagerWrapper get() {
    return provideInstance(module, repositoryProvider, applicationProvider);
  }

  public static NotiManagerWrapper provideInstance(
      LockScreenServiceModule module,
      Provider<LockScreenRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Both providers are resolved on each call and a new wrapper is built each time; if the
    // repository provider throws, the application provider and the module method are never
    // reached.
    return proxyProvideNotiManagerWrapper(module, repositoryProvider.get(), applicationProvider.get());
  }

  public static LockScreenServiceModule_ProvideNotiManagerWrapperFactory create(
      LockScreenServiceModule module,
      Provider<LockScreenRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LockScreenServiceModule_ProvideNotiManagerWrapperFactory(module, repositoryProvider, applicationProvider);
  }

  public static NotiManagerWrapper proxyProvideNotiManagerWrapper(
      LockScreenServiceModule instance, LockScreenRepository repository, Application application) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so a bad binding fails at injection rather than later in the service.
    return Preconditions.checkNotNull(
        instance.provideNotiManagerWrapper(repository, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for AdService. get() fetches the Application from its provider and calls the
 * module's provideAdService, rejecting a null result.
 */
package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.remote.AdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdService from the module, using the Application as its context. No service is kept
 * between calls.
 */
public final class LockScreenRepositoryModule_ProvideAdServiceFactory implements Factory<AdService> {
  private final LockScreenRepositoryModule module;

  private final Provider<Application> contextProvider;

  public LockScreenRepositoryModule_ProvideAdServiceFactory(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdService get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Static so the component can call it without a factory instance. It reads the provider at call
   * time.
   */
  public static AdService provideInstance(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    return proxyProvideAdService(module, contextProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideAdServiceFactory create(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    return new LockScreenRepositoryModule_ProvideAdServiceFactory(module, contextProvider);
  }

  public static AdService proxyProvideAdService(LockScreenRepositoryModule instance,
      Application context) {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideAdService
    // returns null, since that method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideAdService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

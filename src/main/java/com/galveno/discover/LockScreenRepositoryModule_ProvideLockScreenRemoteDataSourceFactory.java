/*
 * Builds the remote LockScreenDataSource by resolving an AdService, an ApiService and AppExecutors
 * and passing them to LockScreenRepositoryModule.provideLockScreenRemoteDataSource. get() calls
 * provideInstance, which asks each provider once, and then proxyProvideLockScreenRemoteDataSource,
 * which calls the module and rejects null. Nothing is cached, so every get() repeats the whole
 * path.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.remote.AdService;
import com.galveno.discover.data.source.remote.ApiService;
import com.galveno.discover.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory implements Factory<LockScreenDataSource> {
  private final LockScreenRepositoryModule module;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Stores the module and the three providers without calling or null-checking any of them.
   */
  public LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory(
      LockScreenRepositoryModule module,
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {  
    this.module = module;
    this.adServiceProvider = adServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public LockScreenDataSource get() {  
    return provideInstance(module, adServiceProvider, apiServiceProvider, appExecutorsProvider);
  }

  public static LockScreenDataSource provideInstance(
      LockScreenRepositoryModule module,
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // The providers are asked in argument order: ad service first, then API service, then
    // executors. An exception from one stops the later ones and the module call.
    return proxyProvideLockScreenRemoteDataSource(
        module, adServiceProvider.get(), apiServiceProvider.get(), appExecutorsProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory create(
      LockScreenRepositoryModule module,
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LockScreenRepositoryModule_ProvideLockScreenRemoteDataSourceFactory(
        module, adServiceProvider, apiServiceProvider, appExecutorsProvider);
  }

  public static LockScreenDataSource proxyProvideLockScreenRemoteDataSource(
      LockScreenRepositoryModule instance,
      AdService adService,
      ApiService apiService,
      AppExecutors appExecutor) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of reaching the caller of get().
    return Preconditions.checkNotNull(
        instance.provideLockScreenRemoteDataSource(adService, apiService, appExecutor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

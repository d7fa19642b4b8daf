/*
 * Supplies an ApiService to the Dagger graph by delegating to
 * LockScreenRepositoryModule.provideApiService. get() resolves the Retrofit and ApiServiceHolder
 * providers when it is called and passes their values through proxyProvideApiService, which
 * rejects a null result. Nothing is cached here, so every get() call runs the module method again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.remote.ApiService;
import com.galveno.discover.data.source.remote.ApiServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LockScreenRepositoryModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final LockScreenRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Providers rather than values are kept, so both dependencies are looked up only when get() is
   * called, not when the factory is built.
   */
  private final Provider<ApiServiceHolder> apiServiceHolderProvider;

  public LockScreenRepositoryModule_ProvideApiServiceFactory(LockScreenRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApiServiceHolder> apiServiceHolderProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider, apiServiceHolderProvider);
  }

  public static ApiService provideInstance(LockScreenRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApiServiceHolder> apiServiceHolderProvider) {
    // Java evaluates arguments left to right, so Retrofit is obtained before the ApiServiceHolder.
    return proxyProvideApiService(module, retrofitProvider.get(), apiServiceHolderProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideApiServiceFactory create(LockScreenRepositoryModule module,
      Provider<Retrofit> retrofitProvider, Provider<ApiServiceHolder> apiServiceHolderProvider) {
    return new LockScreenRepositoryModule_ProvideApiServiceFactory(module, retrofitProvider, apiServiceHolderProvider);
  }

  public static ApiService proxyProvideApiService(LockScreenRepositoryModule instance,
      Retrofit retrofit, ApiServiceHolder apiServiceHolder) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit, apiServiceHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}

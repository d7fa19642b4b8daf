/*
 * Builds LockScreenRemoteDataSource for Dagger from three Providers, resolving each one only when
 * an instance is requested.
 */
package com.galveno.discover.data.source.remote;

import com.galveno.discover.util.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenRemoteDataSource_Factory implements Factory<LockScreenRemoteDataSource> {
  private final Provider<AdService> adServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public LockScreenRemoteDataSource_Factory(
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.adServiceProvider = adServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Every call resolves all three providers and constructs a new instance; this factory does not
   * cache one.
   */
  @Override
  public LockScreenRemoteDataSource get() {
    return provideInstance(adServiceProvider, apiServiceProvider, appExecutorsProvider);
  }

  public static LockScreenRemoteDataSource provideInstance(
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LockScreenRemoteDataSource(
        adServiceProvider.get(), apiServiceProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static LockScreenRemoteDataSource_Factory create(
      Provider<AdService> adServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LockScreenRemoteDataSource_Factory(
        adServiceProvider, apiServiceProvider, appExecutorsProvider);
  }

  /**
   * Takes dependencies that are already built and skips the Provider indirection, for callers that
   * hold them directly.
   */
  public static LockScreenRemoteDataSource newLockScreenRemoteDataSource(
      AdService adService, ApiService apiService, AppExecutors appExecutors) {
    return new LockScreenRemoteDataSource(adService, apiService, appExecutors);
  }
}

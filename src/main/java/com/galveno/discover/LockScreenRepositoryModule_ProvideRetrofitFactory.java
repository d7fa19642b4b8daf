/*
 * Produces the Retrofit instance by taking an OkHttpClient from its provider and passing it to
 * LockScreenRepositoryModule.provideRetrofit. Nothing is cached here, so each get() resolves a
 * client and calls the module again.
 */
package com.galveno.discover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LockScreenRepositoryModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LockScreenRepositoryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LockScreenRepositoryModule_ProvideRetrofitFactory(
      LockScreenRepositoryModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {  
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      LockScreenRepositoryModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is resolved first, so any failure while obtaining it ends the call before
    // provideRetrofit runs.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideRetrofitFactory create(
      LockScreenRepositoryModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new LockScreenRepositoryModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      LockScreenRepositoryModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the OkHttpClient by resolving an ApiServiceHolder, a SharedPreferenceWrapper and the
 * insurance, insurance log and user DAOs, and handing them to
 * LockScreenRepositoryModule.provideOkHttpClient. get() calls provideInstance, which asks each
 * provider, and then proxyProvideOkHttpClient, which calls the module and rejects a null client.
 * No client is kept here, so each get() calls the module again; whether one client is reused
 * depends on scoping outside this class.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.remote.ApiServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LockScreenRepositoryModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LockScreenRepositoryModule module;

  /**
   * Its instance is the first value passed to the module method, ahead of the preferences wrapper
   * and the three DAOs.
   */
  private final Provider<ApiServiceHolder> apiServiceHolderProvider;

  private final Provider<SharedPreferenceWrapper> sharedPreferencesProvider;

  private final Provider<InsuranceDao> insuranceDaoProvider;

  private final Provider<InsuranceLogDao> insuranceLogDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Construction only records references; the providers are not resolved until get() or
   * provideInstance runs.
   */
  public LockScreenRepositoryModule_ProvideOkHttpClientFactory(
      LockScreenRepositoryModule module,
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> sharedPreferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {  
    this.module = module;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.insuranceDaoProvider = insuranceDaoProvider;
    this.insuranceLogDaoProvider = insuranceLogDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideInstance(
        module, apiServiceHolderProvider, sharedPreferencesProvider, insuranceDaoProvider, insuranceLogDaoProvider, userDaoProvider);
  }

  public static OkHttpClient provideInstance(
      LockScreenRepositoryModule module,
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> sharedPreferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {
    // The five providers are asked left to right in parameter order, once each per call. A
    // throwing provider stops the rest, and the module is never reached.
    return proxyProvideOkHttpClient(
        module, apiServiceHolderProvider.get(), sharedPreferencesProvider.get(), insuranceDaoProvider.get(), insuranceLogDaoProvider.get(), userDaoProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideOkHttpClientFactory create(
      LockScreenRepositoryModule module,
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> sharedPreferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {
    return new LockScreenRepositoryModule_ProvideOkHttpClientFactory(
        module, apiServiceHolderProvider, sharedPreferencesProvider, insuranceDaoProvider, insuranceLogDaoProvider, userDaoProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      LockScreenRepositoryModule instance,
      ApiServiceHolder apiServiceHolder,
      SharedPreferenceWrapper sharedPreferences,
      InsuranceDao insuranceDao,
      InsuranceLogDao insuranceLogDao,
      UserDao userDao) {
    // Turns a null client from the module into a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(apiServiceHolder, sharedPreferences, insuranceDao, insuranceLogDao, userDao), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds TokenAuthenticator for Dagger from five Providers, one per constructor argument,
 * resolving them only when an instance is requested.
 */
package com.galveno.discover.data.source.remote;

import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  /**
   * All five providers are held unresolved, and get() calls each one once per instance it builds.
   */
  private final Provider<ApiServiceHolder> apiServiceHolderProvider;

  private final Provider<SharedPreferenceWrapper> preferencesProvider;

  private final Provider<InsuranceDao> insuranceDaoProvider;

  private final Provider<InsuranceLogDao> insuranceLogDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public TokenAuthenticator_Factory(
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.preferencesProvider = preferencesProvider;
    this.insuranceDaoProvider = insuranceDaoProvider;
    this.insuranceLogDaoProvider = insuranceLogDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Builds a new TokenAuthenticator on every call instead of caching one, so repeated lookups
   * through this factory yield distinct objects.
   */
  @Override
  public TokenAuthenticator get() {
    return provideInstance(apiServiceHolderProvider, preferencesProvider, insuranceDaoProvider, insuranceLogDaoProvider, userDaoProvider);
  }

  /**
   * Argument order must follow the TokenAuthenticator constructor: holder, preferences, insurance
   * DAO, insurance-log DAO and then user DAO. Since no two of these share a type, a misordering
   * fails to compile instead of passing wrong objects.
   */
  public static TokenAuthenticator provideInstance(
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {
    return new TokenAuthenticator(
        apiServiceHolderProvider.get(), preferencesProvider.get(), insuranceDaoProvider.get(), insuranceLogDaoProvider.get(), userDaoProvider.get());
  }

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public static TokenAuthenticator_Factory create(
      Provider<ApiServiceHolder> apiServiceHolderProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<UserDao> userDaoProvider) {
    return new TokenAuthenticator_Factory(
        apiServiceHolderProvider, preferencesProvider, insuranceDaoProvider, insuranceLogDaoProvider, userDaoProvider);
  }

  /**
   * Direct construction for callers that already hold the five dependencies, with no Provider
   * indirection and no lazy resolution.
   */
  public static TokenAuthenticator newTokenAuthenticator(
      ApiServiceHolder apiServiceHolder,
      SharedPreferenceWrapper preferences,
      InsuranceDao insuranceDao,
      InsuranceLogDao insuranceLogDao,
      UserDao userDao) {
    return new TokenAuthenticator(apiServiceHolder, preferences, insuranceDao, insuranceLogDao, userDao);
  }
}

/*
 * Supplies an InsuranceDao from LockScreenRepositoryModule.provideInsuranceDao, using the
 * DiscoverDatabase as its only input. get() resolves the database provider, then
 * proxyProvideInsuranceDao calls the module and rejects a null result. Nothing is cached, so each
 * get() gives whatever the module returns on that call.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.InsuranceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideInsuranceDaoFactory implements Factory<InsuranceDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideInsuranceDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InsuranceDao get() {
    return provideInstance(module, dbProvider);
  }

  public static InsuranceDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // The database is looked up on every call, not once at construction.
    return proxyProvideInsuranceDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideInsuranceDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideInsuranceDaoFactory(module, dbProvider);
  }

  public static InsuranceDao proxyProvideInsuranceDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInsuranceDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

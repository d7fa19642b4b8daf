/*
 * Supplies an InsuranceLogDao by passing the DiscoverDatabase to
 * LockScreenRepositoryModule.provideInsuranceLogDao. The database provider is held and asked for
 * its value only inside get(). The module's result then passes through a null check. No DAO is
 * stored, so a second get() calls the module a second time.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.InsuranceLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory implements Factory<InsuranceLogDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InsuranceLogDao get() {
    return provideInstance(module, dbProvider);
  }

  public static InsuranceLogDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // The database value is obtained before proxyProvideInsuranceLogDao runs, since the module
    // method takes it as its argument.
    return proxyProvideInsuranceLogDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideInsuranceLogDaoFactory(module, dbProvider);
  }

  public static InsuranceLogDao proxyProvideInsuranceLogDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // A null InsuranceLogDao from the module becomes a NullPointerException with the message below
    // instead of a null handed to the caller.
    return Preconditions.checkNotNull(instance.provideInsuranceLogDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies UserDao by taking a DiscoverDatabase from its provider and passing it to
 * LockScreenRepositoryModule.provideUserDao, going from get() through provideInstance to
 * proxyProvideUserDao. No DAO is cached, so each get() asks for the database and calls the module
 * again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideUserDaoFactory(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {  
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {  
    return provideInstance(module, dbProvider);
  }

  public static UserDao provideInstance(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {
    // The database is resolved once per call, before the module method runs.
    return proxyProvideUserDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideUserDaoFactory create(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao proxyProvideUserDao(
      LockScreenRepositoryModule instance, DiscoverDatabase db) {
    // If the module returns null for the given database, this throws a NullPointerException with
    // the message instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideUserDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

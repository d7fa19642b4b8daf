/*
 * Supplies WordDao by taking a DiscoverDatabase from its provider and passing it to
 * LockScreenRepositoryModule.provideWordDao, going from get() through provideInstance to
 * proxyProvideWordDao. No DAO is cached, so each get() asks for the database and calls the module
 * again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.WordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideWordDaoFactory implements Factory<WordDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideWordDaoFactory(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {  
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WordDao get() {  
    return provideInstance(module, dbProvider);
  }

  public static WordDao provideInstance(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {
    // The database is resolved once per call, before the module method runs.
    return proxyProvideWordDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideWordDaoFactory create(
      LockScreenRepositoryModule module, Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideWordDaoFactory(module, dbProvider);
  }

  public static WordDao proxyProvideWordDao(
      LockScreenRepositoryModule instance, DiscoverDatabase db) {
    // If the module returns null for the given database, this throws a NullPointerException with
    // the message instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideWordDao(db), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

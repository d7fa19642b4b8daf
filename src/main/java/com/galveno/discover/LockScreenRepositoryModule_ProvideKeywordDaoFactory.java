/*
 * Supplies a KeywordDao by calling LockScreenRepositoryModule.provideKeywordDao with the
 * DiscoverDatabase. The database provider is stored and queried only when get() runs. The module's
 * result is checked for null before it is returned. No DAO is kept, so each get() calls the module
 * again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.KeywordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideKeywordDaoFactory implements Factory<KeywordDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideKeywordDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public KeywordDao get() {
    return provideInstance(module, dbProvider);
  }

  public static KeywordDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // The database is resolved first because provideKeywordDao needs it as its only argument.
    return proxyProvideKeywordDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideKeywordDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideKeywordDaoFactory(module, dbProvider);
  }

  public static KeywordDao proxyProvideKeywordDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideKeywordDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

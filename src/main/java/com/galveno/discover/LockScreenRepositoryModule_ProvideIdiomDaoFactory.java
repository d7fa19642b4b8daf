/*
 * Supplies an IdiomDao by calling LockScreenRepositoryModule.provideIdiomDao with the
 * DiscoverDatabase. The database provider is stored and resolved on each get(). The module's
 * result is null-checked before it is returned. The factory holds no DAO, so every request goes
 * back to the module.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.IdiomDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideIdiomDaoFactory implements Factory<IdiomDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideIdiomDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IdiomDao get() {
    return provideInstance(module, dbProvider);
  }

  public static IdiomDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // A fresh dbProvider.get() call precedes each provideIdiomDao call, so this factory itself
    // holds no database.
    return proxyProvideIdiomDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideIdiomDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideIdiomDaoFactory(module, dbProvider);
  }

  public static IdiomDao proxyProvideIdiomDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // A null IdiomDao from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideIdiomDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

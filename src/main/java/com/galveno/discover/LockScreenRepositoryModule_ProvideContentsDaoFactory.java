/*
 * Supplies a ContentsDao by handing the DiscoverDatabase to
 * LockScreenRepositoryModule.provideContentsDao. The database provider is held and resolved only
 * inside get(). The module's result then passes a null check before it is returned. No DAO is
 * kept, so each get() calls the module again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.ContentsDao;
import com.galveno.discover.data.source.local.DiscoverDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideContentsDaoFactory implements Factory<ContentsDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideContentsDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsDao get() {
    return provideInstance(module, dbProvider);
  }

  public static ContentsDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // The database is fetched before the module method runs, because the module needs it as its
    // only argument.
    return proxyProvideContentsDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideContentsDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideContentsDaoFactory(module, dbProvider);
  }

  public static ContentsDao proxyProvideContentsDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // checkNotNull turns a null ContentsDao into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContentsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

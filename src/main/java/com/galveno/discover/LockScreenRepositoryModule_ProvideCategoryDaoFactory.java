/*
 * Supplies a CategoryDao by passing the DiscoverDatabase to
 * LockScreenRepositoryModule.provideCategoryDao. get() asks the database provider for its value
 * only when a CategoryDao is requested. This factory stores no DAO. Whether callers share one
 * database depends on the provider passed in.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.CategoryDao;
import com.galveno.discover.data.source.local.DiscoverDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideCategoryDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static CategoryDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // dbProvider.get() runs on every request, because this factory adds no caching of its own.
    return proxyProvideCategoryDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideCategoryDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideCategoryDaoFactory(module, dbProvider);
  }

  public static CategoryDao proxyProvideCategoryDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // A null DAO from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideCategoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a LockScreenDao by passing the DiscoverDatabase to
 * LockScreenRepositoryModule.provideLockScreenDao. get() looks up the database through its
 * provider only at call time. proxyProvideLockScreenDao then calls the module and rejects a null
 * result. This factory caches nothing, so each get() reaches the module afresh.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.LockScreenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideLockScreenDaoFactory implements Factory<LockScreenDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideLockScreenDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LockScreenDao get() {
    return provideInstance(module, dbProvider);
  }

  public static LockScreenDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // A new dbProvider.get() call happens on each request, because no database is held in this
    // factory.
    return proxyProvideLockScreenDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideLockScreenDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideLockScreenDaoFactory(module, dbProvider);
  }

  public static LockScreenDao proxyProvideLockScreenDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // A null LockScreenDao from the module becomes a NullPointerException carrying the message
    // below, so null is never returned.
    return Preconditions.checkNotNull(instance.provideLockScreenDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

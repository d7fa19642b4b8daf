/*
 * Supplies a KeywordCategoryDao by giving the DiscoverDatabase to
 * LockScreenRepositoryModule.provideKeywordCategoryDao. get() resolves the database provider at
 * call time and sends its value through proxyProvideKeywordCategoryDao, which rejects null. The
 * factory keeps neither the database nor the DAO, so each get() repeats the whole chain.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.KeywordCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory implements Factory<KeywordCategoryDao> {
  private final LockScreenRepositoryModule module;

  private final Provider<DiscoverDatabase> dbProvider;

  public LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public KeywordCategoryDao get() {
    return provideInstance(module, dbProvider);
  }

  public static KeywordCategoryDao provideInstance(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    // dbProvider.get() is called on every request, so any reuse of one database depends on the
    // provider passed in.
    return proxyProvideKeywordCategoryDao(module, dbProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory create(LockScreenRepositoryModule module,
      Provider<DiscoverDatabase> dbProvider) {
    return new LockScreenRepositoryModule_ProvideKeywordCategoryDaoFactory(module, dbProvider);
  }

  public static KeywordCategoryDao proxyProvideKeywordCategoryDao(LockScreenRepositoryModule instance,
      DiscoverDatabase db) {
    // checkNotNull turns a null KeywordCategoryDao into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideKeywordCategoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}

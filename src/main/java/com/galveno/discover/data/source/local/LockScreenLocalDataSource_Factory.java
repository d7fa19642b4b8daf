/*
 * Builds LockScreenLocalDataSource instances for Dagger from fourteen providers: the asset loader,
 * the preferences wrapper, the executors, ten DAOs and the Android Context. The factory only keeps
 * the providers, so nothing is resolved until get() runs. Each get() then asks every provider
 * once, in constructor-argument order, and passes the results to a new LockScreenLocalDataSource.
 * create builds the factory itself. The two static builders let callers construct an instance
 * either from providers or from ready values without a factory object.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;

import com.galveno.discover.util.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenLocalDataSource_Factory implements Factory<LockScreenLocalDataSource> {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved only at get()
   * time. Whether repeated calls see the same object depends on how that provider is scoped.
   */
  private final Provider<AssetLoader> assetLoaderProvider;

  private final Provider<SharedPreferenceWrapper> preferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LockScreenDao> lockDaoProvider;

  private final Provider<KeywordDao> keywordDaoProvider;

  private final Provider<InsuranceDao> insuranceDaoProvider;

  private final Provider<InsuranceLogDao> insuranceLogDaoProvider;

  private final Provider<ContentsDao> contentsDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<WordDao> wordDaoProvider;

  private final Provider<IdiomDao> idiomDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<KeywordCategoryDao> keywordCategoryDaoProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the fourteen providers as given, without calling them and without null checks, so a
   * null provider fails only later, when get() runs.
   */
  public LockScreenLocalDataSource_Factory(Provider<AssetLoader> assetLoaderProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LockScreenDao> lockDaoProvider,
      Provider<KeywordDao> keywordDaoProvider, Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider, Provider<ContentsDao> contentsDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<WordDao> wordDaoProvider,
      Provider<IdiomDao> idiomDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<KeywordCategoryDao> keywordCategoryDaoProvider, Provider<Context> contextProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
    this.preferencesProvider = preferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.lockDaoProvider = lockDaoProvider;
    this.keywordDaoProvider = keywordDaoProvider;
    this.insuranceDaoProvider = insuranceDaoProvider;
    this.insuranceLogDaoProvider = insuranceLogDaoProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.idiomDaoProvider = idiomDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.keywordCategoryDaoProvider = keywordCategoryDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LockScreenLocalDataSource get() {
    // Delegates to provideInstance, so every get() builds a new LockScreenLocalDataSource; this
    // factory caches no instance.
    return provideInstance(assetLoaderProvider, preferencesProvider, appExecutorsProvider, lockDaoProvider, keywordDaoProvider, insuranceDaoProvider, insuranceLogDaoProvider, contentsDaoProvider, userDaoProvider, wordDaoProvider, idiomDaoProvider, categoryDaoProvider, keywordCategoryDaoProvider, contextProvider);
  }

  /**
   * Static form of get() that takes the providers as arguments, so it can be used without creating
   * this factory.
   */
  public static LockScreenLocalDataSource provideInstance(
      Provider<AssetLoader> assetLoaderProvider, Provider<SharedPreferenceWrapper> preferencesProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LockScreenDao> lockDaoProvider, Provider<KeywordDao> keywordDaoProvider, Provider<InsuranceDao> insuranceDaoProvider, Provider<InsuranceLogDao> insuranceLogDaoProvider, Provider<ContentsDao> contentsDaoProvider, Provider<UserDao> userDaoProvider, Provider<WordDao> wordDaoProvider, Provider<IdiomDao> idiomDaoProvider, Provider<CategoryDao> categoryDaoProvider, Provider<KeywordCategoryDao> keywordCategoryDaoProvider, Provider<Context> contextProvider) {
    // Each provider's get() is evaluated left to right before the constructor runs. A provider
    // that throws stops construction, and the providers after it are not asked.
    return new LockScreenLocalDataSource(assetLoaderProvider.get(), preferencesProvider.get(), appExecutorsProvider.get(), lockDaoProvider.get(), keywordDaoProvider.get(), insuranceDaoProvider.get(), insuranceLogDaoProvider.get(), contentsDaoProvider.get(), userDaoProvider.get(), wordDaoProvider.get(), idiomDaoProvider.get(), categoryDaoProvider.get(), keywordCategoryDaoProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the providers into a new factory and calls none of them.
   */
  public static LockScreenLocalDataSource_Factory create(
      Provider<AssetLoader> assetLoaderProvider, Provider<SharedPreferenceWrapper> preferencesProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LockScreenDao> lockDaoProvider, Provider<KeywordDao> keywordDaoProvider, Provider<InsuranceDao> insuranceDaoProvider, Provider<InsuranceLogDao> insuranceLogDaoProvider, Provider<ContentsDao> contentsDaoProvider, Provider<UserDao> userDaoProvider, Provider<WordDao> wordDaoProvider, Provider<IdiomDao> idiomDaoProvider, Provider<CategoryDao> categoryDaoProvider, Provider<KeywordCategoryDao> keywordCategoryDaoProvider, Provider<Context> contextProvider) {
    return new LockScreenLocalDataSource_Factory(assetLoaderProvider, preferencesProvider, appExecutorsProvider, lockDaoProvider, keywordDaoProvider, insuranceDaoProvider, insuranceLogDaoProvider, contentsDaoProvider, userDaoProvider, wordDaoProvider, idiomDaoProvider, categoryDaoProvider, keywordCategoryDaoProvider, contextProvider);
  }

  /**
   * Builds the data source straight from already-resolved values and skips providers entirely; the
   * argument order is the same as in provideInstance.
   */
  public static LockScreenLocalDataSource newLockScreenLocalDataSource(AssetLoader assetLoader,
      SharedPreferenceWrapper preferences, AppExecutors appExecutors, LockScreenDao lockDao,
      KeywordDao keywordDao, InsuranceDao insuranceDao, InsuranceLogDao insuranceLogDao,
      ContentsDao contentsDao, UserDao userDao, WordDao wordDao, IdiomDao idiomDao,
      CategoryDao categoryDao, KeywordCategoryDao keywordCategoryDao, Context context) {
    return new LockScreenLocalDataSource(assetLoader, preferences, appExecutors, lockDao, keywordDao, insuranceDao, insuranceLogDao, contentsDao, userDao, wordDao, idiomDao, categoryDao, keywordCategoryDao, context);
  }
}

/*
 * Builds the local LockScreenDataSource by resolving fourteen dependencies and handing them to
 * LockScreenRepositoryModule.provideLockScreenLocalDataSource. An instance comes from get(), which
 * calls provideInstance; that method calls get() on each Provider and passes the results to
 * proxyProvideLockScreenLocalDataSource, which calls the module and rejects a null result. create
 * and the constructor only store the module and the providers, so no dependency is resolved until
 * get() runs. Nothing is cached here, so each get() asks every provider again and calls the module
 * method again.
 */
package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.local.AssetLoader;
import com.galveno.discover.data.source.local.CategoryDao;
import com.galveno.discover.data.source.local.ContentsDao;
import com.galveno.discover.data.source.local.IdiomDao;
import com.galveno.discover.data.source.local.InsuranceDao;
import com.galveno.discover.data.source.local.InsuranceLogDao;
import com.galveno.discover.data.source.local.KeywordCategoryDao;
import com.galveno.discover.data.source.local.KeywordDao;
import com.galveno.discover.data.source.local.LockScreenDao;
import com.galveno.discover.data.source.local.SharedPreferenceWrapper;
import com.galveno.discover.data.source.local.UserDao;
import com.galveno.discover.data.source.local.WordDao;
import com.galveno.discover.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory implements Factory<LockScreenDataSource> {
  /**
   * The module that builds the result; it is passed through unchanged as the receiver of the
   * provides call.
   */
  private final LockScreenRepositoryModule module;

  private final Provider<AssetLoader> assetLoaderProvider;

  /**
   * Supplies the LockScreenDao that reaches the module as its dao argument, second after the asset
   * loader.
   */
  private final Provider<LockScreenDao> daoProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<KeywordDao> keywordDaoProvider;

  private final Provider<InsuranceDao> insuranceDaoProvider;

  private final Provider<InsuranceLogDao> insuranceLogDaoProvider;

  private final Provider<ContentsDao> contentsDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<WordDao> wordDaoProvider;

  private final Provider<IdiomDao> idiomDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<KeywordCategoryDao> keywordCategoryDaoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferenceWrapper> preferencesProvider;

  /**
   * Keeps only references: no provider is called and no argument is null-checked here, so a null
   * provider shows up only when get() runs.
   */
  public LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory(
      LockScreenRepositoryModule module,
      Provider<AssetLoader> assetLoaderProvider,
      Provider<LockScreenDao> daoProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<KeywordDao> keywordDaoProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<ContentsDao> contentsDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<WordDao> wordDaoProvider,
      Provider<IdiomDao> idiomDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<KeywordCategoryDao> keywordCategoryDaoProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider) {  
    this.module = module;
    this.assetLoaderProvider = assetLoaderProvider;
    this.daoProvider = daoProvider;
    this.executorsProvider = executorsProvider;
    this.keywordDaoProvider = keywordDaoProvider;
    this.insuranceDaoProvider = insuranceDaoProvider;
    this.insuranceLogDaoProvider = insuranceLogDaoProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.idiomDaoProvider = idiomDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.keywordCategoryDaoProvider = keywordCategoryDaoProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call delegates to provideInstance with the stored fields, so it yields whatever the
   * providers and the module produce at that moment. Any single-instance behavior must come from
   * how the providers or the surrounding graph are scoped.
   */
  @Override
  public LockScreenDataSource get() {  
    return provideInstance(
        module, assetLoaderProvider, daoProvider, executorsProvider, keywordDaoProvider, insuranceDaoProvider, insuranceLogDaoProvider, contentsDaoProvider, userDaoProvider, wordDaoProvider, idiomDaoProvider, categoryDaoProvider, keywordCategoryDaoProvider, applicationProvider, preferencesProvider);
  }

  public static LockScreenDataSource provideInstance(
      LockScreenRepositoryModule module,
      Provider<AssetLoader> assetLoaderProvider,
      Provider<LockScreenDao> daoProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<KeywordDao> keywordDaoProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<ContentsDao> contentsDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<WordDao> wordDaoProvider,
      Provider<IdiomDao> idiomDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<KeywordCategoryDao> keywordCategoryDaoProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider) {
    // Java evaluates arguments left to right, so assetLoaderProvider is asked first and
    // preferencesProvider last. If one of them throws, the later ones are never asked and the
    // module method is not called.
    return proxyProvideLockScreenLocalDataSource(
        module,
        assetLoaderProvider.get(),
        daoProvider.get(),
        executorsProvider.get(),
        keywordDaoProvider.get(),
        insuranceDaoProvider.get(),
        insuranceLogDaoProvider.get(),
        contentsDaoProvider.get(),
        userDaoProvider.get(),
        wordDaoProvider.get(),
        idiomDaoProvider.get(),
        categoryDaoProvider.get(),
        keywordCategoryDaoProvider.get(),
        applicationProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same fifteen arguments in the same order
   * and does nothing beyond new.
   */
  public static LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory create(
      LockScreenRepositoryModule module,
      Provider<AssetLoader> assetLoaderProvider,
      Provider<LockScreenDao> daoProvider,
      Provider<AppExecutors> executorsProvider,
      Provider<KeywordDao> keywordDaoProvider,
      Provider<InsuranceDao> insuranceDaoProvider,
      Provider<InsuranceLogDao> insuranceLogDaoProvider,
      Provider<ContentsDao> contentsDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<WordDao> wordDaoProvider,
      Provider<IdiomDao> idiomDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<KeywordCategoryDao> keywordCategoryDaoProvider,
      Provider<Application> applicationProvider,
      Provider<SharedPreferenceWrapper> preferencesProvider) {
    return new LockScreenRepositoryModule_ProvideLockScreenLocalDataSourceFactory(
        module, assetLoaderProvider, daoProvider, executorsProvider, keywordDaoProvider, insuranceDaoProvider, insuranceLogDaoProvider, contentsDaoProvider, userDaoProvider, wordDaoProvider, idiomDaoProvider, categoryDaoProvider, keywordCategoryDaoProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Entry point for callers that already hold resolved instances, skipping the providers. It is
   * also the only place in this class where the module method is invoked.
   */
  public static LockScreenDataSource proxyProvideLockScreenLocalDataSource(
      LockScreenRepositoryModule instance,
      AssetLoader assetLoader,
      LockScreenDao dao,
      AppExecutors executors,
      KeywordDao keywordDao,
      InsuranceDao insuranceDao,
      InsuranceLogDao insuranceLogDao,
      ContentsDao contentsDao,
      UserDao userDao,
      WordDao wordDao,
      IdiomDao idiomDao,
      CategoryDao categoryDao,
      KeywordCategoryDao keywordCategoryDao,
      Application application,
      SharedPreferenceWrapper preferences) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a caller of get() gets either a non-null data source or an exception.
    return Preconditions.checkNotNull(
        instance.provideLockScreenLocalDataSource(assetLoader, dao, executors, keywordDao, insuranceDao, insuranceLogDao, contentsDao, userDao, wordDao, idiomDao, categoryDao, keywordCategoryDao, application, preferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

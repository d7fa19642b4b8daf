/*
 * Dagger factory for LockScreenRepository. get() pulls one value from each provider and calls the
 * constructor every time; this class caches nothing. The static create and newLockScreenRepository
 * methods build a factory or an instance without an instance of their own.
 */
package com.galveno.discover.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenRepository_Factory
    implements Factory<LockScreenRepository> {
  private final Provider<LockScreenDataSource> lockRemoteDataSourceProvider;

  private final Provider<LockScreenDataSource> lockLocalDataSourceProvider;

  public LockScreenRepository_Factory(
      Provider<LockScreenDataSource> lockRemoteDataSourceProvider, Provider<LockScreenDataSource> lockLocalDataSourceProvider) {  
      this.lockRemoteDataSourceProvider = lockRemoteDataSourceProvider;
      this.lockLocalDataSourceProvider = lockLocalDataSourceProvider;
  }

  @Override
  public LockScreenRepository get() {  
    // Both providers have the same type, so swapped arguments would still compile but would
    // exchange the remote and local sources.
    return provideInstance(lockRemoteDataSourceProvider, lockLocalDataSourceProvider);
  }

  public static LockScreenRepository provideInstance(
      Provider<LockScreenDataSource> lockRemoteDataSourceProvider, Provider<LockScreenDataSource> lockLocalDataSourceProvider) {  
    return new LockScreenRepository(lockRemoteDataSourceProvider.get(), lockLocalDataSourceProvider.get());
  }

  public static LockScreenRepository_Factory create(
      Provider<LockScreenDataSource> lockRemoteDataSourceProvider, Provider<LockScreenDataSource> lockLocalDataSourceProvider) {  
    return new LockScreenRepository_Factory(lockRemoteDataSourceProvider, lockLocalDataSourceProvider);
  }

  /**
   * Builds the repository directly from ready sources, skipping the providers.
   */
  public static LockScreenRepository newLockScreenRepository(LockScreenDataSource lockRemoteDataSource,
      LockScreenDataSource lockLocalDataSource) {
    return new LockScreenRepository(lockRemoteDataSource, lockLocalDataSource);
  }
}

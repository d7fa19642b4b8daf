/*
 * Sets the lockScreen and lockScreenRepository fields of a DiscoverBootCompleteReceiver, pulling
 * each from its provider on every injectMembers call. The static inject methods assign the fields
 * directly, so both fields must be visible from this package. Moving the receiver or making the
 * fields private would stop this class from compiling.
 */
package com.galveno.discover.receiver;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.util.LockScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverBootCompleteReceiver_MembersInjector implements MembersInjector<DiscoverBootCompleteReceiver> {
  private final Provider<LockScreen> lockScreenProvider;

  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  public DiscoverBootCompleteReceiver_MembersInjector(
      Provider<LockScreen> lockScreenProvider,
      Provider<LockScreenRepository> lockScreenRepositoryProvider) {
    this.lockScreenProvider = lockScreenProvider;
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
  }

  public static MembersInjector<DiscoverBootCompleteReceiver> create(
      Provider<LockScreen> lockScreenProvider,
      Provider<LockScreenRepository> lockScreenRepositoryProvider) {
    return new DiscoverBootCompleteReceiver_MembersInjector(
        lockScreenProvider, lockScreenRepositoryProvider);
  }

  @Override
  public void injectMembers(DiscoverBootCompleteReceiver instance) {
    // The lock screen is fetched and assigned before the repository; neither assignment depends on
    // the other.
    injectLockScreen(instance, lockScreenProvider.get());
    injectLockScreenRepository(instance, lockScreenRepositoryProvider.get());
  }

  public static void injectLockScreen(
      DiscoverBootCompleteReceiver instance, LockScreen lockScreen) {
    instance.lockScreen = lockScreen;
  }

  public static void injectLockScreenRepository(
      DiscoverBootCompleteReceiver instance, LockScreenRepository lockScreenRepository) {
    instance.lockScreenRepository = lockScreenRepository;
  }
}

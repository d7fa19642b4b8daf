/*
 * Builds SplashPresenter instances. get calls provideInstance, which constructs the presenter from
 * the repository, FirebaseWrapper and LockScreen providers and then sets lockScreenDao through
 * SplashPresenter_MembersInjector. create is the static way to obtain the factory.
 * newSplashPresenter constructs from plain values without setting the dao.
 */
package com.galveno.discover.splash;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.data.source.local.LockScreenDao;
import com.galveno.discover.third_party.firebase.FirebaseWrapper;
import com.galveno.discover.util.LockScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Source of the first constructor argument, the lock screen repository.
   */
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  /**
   * Source of the FirebaseWrapper, the second constructor argument.
   */
  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  /**
   * Source of the LockScreen, the third constructor argument.
   */
  private final Provider<LockScreen> lockScreenProvider;

  /**
   * Source of the dao, which is set after construction rather than passed to the constructor.
   */
  private final Provider<LockScreenDao> lockScreenDaoProvider;

  public SplashPresenter_Factory(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<LockScreen> lockScreenProvider,
      Provider<LockScreenDao> lockScreenDaoProvider) {
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.lockScreenProvider = lockScreenProvider;
    this.lockScreenDaoProvider = lockScreenDaoProvider;
  }

  /**
   * No caching here; each call creates a new presenter and pulls from all four providers.
   */
  @Override
  public SplashPresenter get() {
    return provideInstance(
        lockScreenRepositoryProvider,
        firebaseWrapperProvider,
        lockScreenProvider,
        lockScreenDaoProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<LockScreen> lockScreenProvider,
      Provider<LockScreenDao> lockScreenDaoProvider) {
    // Providers are called in constructor-argument order, and the constructor throws if any of
    // them yields null.
    SplashPresenter instance =
        new SplashPresenter(
            lockScreenRepositoryProvider.get(),
            firebaseWrapperProvider.get(),
            lockScreenProvider.get());
    // The dao is assigned only after construction, so lockScreenDao is still null while the
    // constructor runs.
    SplashPresenter_MembersInjector.injectLockScreenDao(instance, lockScreenDaoProvider.get());
    // Returned only once both the constructor arguments and the dao are in place.
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<LockScreen> lockScreenProvider,
      Provider<LockScreenDao> lockScreenDaoProvider) {
    return new SplashPresenter_Factory(
        lockScreenRepositoryProvider,
        firebaseWrapperProvider,
        lockScreenProvider,
        lockScreenDaoProvider);
  }

  /**
   * Unlike provideInstance, this leaves lockScreenDao null.
   */
  public static SplashPresenter newSplashPresenter(
      LockScreenRepository lockScreenRepository,
      FirebaseWrapper firebaseWrapper,
      LockScreen lockScreen) {
    return new SplashPresenter(lockScreenRepository, firebaseWrapper, lockScreen);
  }
}

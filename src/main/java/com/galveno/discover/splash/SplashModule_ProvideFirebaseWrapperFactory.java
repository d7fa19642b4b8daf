/*
 * Builds a FirebaseWrapper for the splash activity. get passes both providers to provideInstance.
 * That method pulls the activity and the repository and passes them through
 * proxyProvideFirebaseWrapper to SplashModule.provideFirebaseWrapper. create is the static way to
 * obtain the factory.
 */
package com.galveno.discover.splash;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.firebase.FirebaseWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideFirebaseWrapperFactory
    implements Factory<FirebaseWrapper> {
  /**
   * Source of the activity passed as the first argument to SplashModule.provideFirebaseWrapper.
   */
  private final Provider<SplashActivity> activityProvider;

  /**
   * Source of the repository passed as the second argument.
   */
  private final Provider<LockScreenRepository> repositoryProvider;

  public SplashModule_ProvideFirebaseWrapperFactory(
      Provider<SplashActivity> activityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FirebaseWrapper get() {
    // Nothing is cached in this class; every call constructs a new FirebaseWrapper.
    return provideInstance(activityProvider, repositoryProvider);
  }

  /**
   * The activity provider is called before the repository provider.
   */
  public static FirebaseWrapper provideInstance(
      Provider<SplashActivity> activityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    return proxyProvideFirebaseWrapper(activityProvider.get(), repositoryProvider.get());
  }

  public static SplashModule_ProvideFirebaseWrapperFactory create(
      Provider<SplashActivity> activityProvider,
      Provider<LockScreenRepository> repositoryProvider) {
    return new SplashModule_ProvideFirebaseWrapperFactory(activityProvider, repositoryProvider);
  }

  public static FirebaseWrapper proxyProvideFirebaseWrapper(
      SplashActivity activity, LockScreenRepository repository) {
    // A null from the module method is turned into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        SplashModule.provideFirebaseWrapper(activity, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory for LockScreen: it reads the Application from contextProvider, passes it to
 * ApplicationModule.provideLockScreen and null-checks the result. The static create and proxy
 * methods let callers obtain a factory or a value without using the constructor directly.
 */
package com.galveno.discover.di;

import android.app.Application;

import com.galveno.discover.util.LockScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLockScreenFactory implements Factory<LockScreen> {
  private final Provider<Application> contextProvider;

  public ApplicationModule_ProvideLockScreenFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LockScreen get() {
    return provideInstance(contextProvider);
  }

  public static LockScreen provideInstance(Provider<Application> contextProvider) {
    // The provider is queried on every call, so this factory on its own yields a new LockScreen
    // each time.
    return proxyProvideLockScreen(contextProvider.get());
  }

  public static ApplicationModule_ProvideLockScreenFactory create(
      Provider<Application> contextProvider) {
    return new ApplicationModule_ProvideLockScreenFactory(contextProvider);
  }

  public static LockScreen proxyProvideLockScreen(Application application) {
    return Preconditions.checkNotNull(
        ApplicationModule.provideLockScreen(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

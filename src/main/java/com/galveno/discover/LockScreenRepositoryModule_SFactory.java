package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.local.SharedPreferenceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferenceWrapper by passing the Application to the module's S method. Nothing is
 * cached here; each get() calls S again.
 */
public final class LockScreenRepositoryModule_SFactory implements Factory<SharedPreferenceWrapper> {
  private final LockScreenRepositoryModule module;

  private final Provider<Application> applicationProvider;

  public LockScreenRepositoryModule_SFactory(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferenceWrapper get() {  
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferenceWrapper provideInstance(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {
    return proxyS(module, applicationProvider.get());
  }

  public static LockScreenRepositoryModule_SFactory create(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {
    return new LockScreenRepositoryModule_SFactory(module, applicationProvider);
  }

  /**
   * Any result from S is accepted except null, which throws NullPointerException with the message
   * below.
   */
  public static SharedPreferenceWrapper proxyS(LockScreenRepositoryModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.S(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

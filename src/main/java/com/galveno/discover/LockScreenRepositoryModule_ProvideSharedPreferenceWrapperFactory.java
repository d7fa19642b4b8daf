/*
 * Dagger factory that turns a Provider<Application> and the module into SharedPreferenceWrapper
 * values. get(), provideInstance and the proxy method form one call chain that ends in the
 * module's provideSharedPreferenceWrapper.
 */
package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.local.SharedPreferenceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SharedPreferenceWrapper by passing the Application to the module's
 * provideSharedPreferenceWrapper method. Nothing is cached here; each get() calls it again.
 */
public final class LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory implements Factory<SharedPreferenceWrapper> {
  private final LockScreenRepositoryModule module;

  private final Provider<Application> applicationProvider;

  public LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferenceWrapper get() {  
    // Each call also reassigns the module's application field through
    // provideSharedPreferenceWrapper; provideRetrofit reads that field later.
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferenceWrapper provideInstance(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on every call, not when the factory is
    // constructed.
    return proxyProvideSharedPreferenceWrapper(module, applicationProvider.get());
  }

  /**
   * create takes the same two arguments as the constructor, so generated code can build the
   * factory through a static call.
   */
  public static LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory create(
      LockScreenRepositoryModule module, Provider<Application> applicationProvider) {
    return new LockScreenRepositoryModule_ProvideSharedPreferenceWrapperFactory(module, applicationProvider);
  }

  /**
   * Any result from provideSharedPreferenceWrapper is accepted except null, which throws
   * NullPointerException with the message below.
   */
  public static SharedPreferenceWrapper proxyProvideSharedPreferenceWrapper(LockScreenRepositoryModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferenceWrapper(application), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

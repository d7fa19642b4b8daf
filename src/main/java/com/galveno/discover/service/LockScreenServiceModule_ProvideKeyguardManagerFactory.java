/*
 * Adapts provideKeyguardManager to Dagger's Factory contract so a component can ask for a
 * KeyguardManager. get() pulls the Application from its provider on each call and passes it, with
 * the held module, to the module method. create() builds the factory for the component, while the
 * static methods let a caller supply the module and application directly without an instance.
 */
package com.galveno.discover.service;

import android.app.Application;
import android.app.KeyguardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application's KeyguardManager through the module instance. getSystemService can return
 * null; the check turns that into a failure at injection.
 */
public final class LockScreenServiceModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final LockScreenServiceModule module;

  private final Provider<Application> applicationProvider;

  public LockScreenServiceModule_ProvideKeyguardManagerFactory(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static KeyguardManager provideInstance(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    // Nothing is cached here: each get() fetches the application again and reaches the module
    // method again.
    return proxyProvideKeyguardManager(module, applicationProvider.get());
  }

  public static LockScreenServiceModule_ProvideKeyguardManagerFactory create(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    return new LockScreenServiceModule_ProvideKeyguardManagerFactory(module, applicationProvider);
  }

  public static KeyguardManager proxyProvideKeyguardManager(
      LockScreenServiceModule instance, Application application) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideKeyguardManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

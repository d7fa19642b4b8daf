/*
 * Adapts provideTelephonyManager to Dagger's Factory contract so a component can ask for a
 * TelephonyManager. get() fetches the Application from its provider each time and calls the module
 * method on the held module. create() builds the factory for the component, and the static methods
 * run the same path with a module and application passed in directly.
 */
package com.galveno.discover.service;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application's TelephonyManager through the module instance. getSystemService can return
 * null; the check turns that into a failure at injection.
 */
public final class LockScreenServiceModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final LockScreenServiceModule module;

  private final Provider<Application> applicationProvider;

  public LockScreenServiceModule_ProvideTelephonyManagerFactory(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static TelephonyManager provideInstance(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    // Nothing is cached here, so each get() asks the application for the service again.
    return proxyProvideTelephonyManager(module, applicationProvider.get());
  }

  public static LockScreenServiceModule_ProvideTelephonyManagerFactory create(
      LockScreenServiceModule module, Provider<Application> applicationProvider) {
    return new LockScreenServiceModule_ProvideTelephonyManagerFactory(module, applicationProvider);
  }

  public static TelephonyManager proxyProvideTelephonyManager(
      LockScreenServiceModule instance, Application application) {
    // A null system service becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideTelephonyManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies MainInfo for injection by calling MainModule.provideMainInfo with the MainActivity from
 * the provider; get, provideInstance and proxyProvideMainInfo all chain to that one call. Nothing
 * is cached, so each get produces a fresh result, which may be null.
 */
package com.galveno.discover.main;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideMainInfoFactory
    implements Factory<MainInfo> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvideMainInfoFactory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  @Nullable
  public MainInfo get() {
    return provideInstance(mainActivityProvider);
  }

  @Nullable
  public static MainInfo provideInstance(Provider<MainActivity> mainActivityProvider) {
    // Each call reads the activity's current intent again.
    return proxyProvideMainInfo(mainActivityProvider.get());
  }

  public static MainModule_ProvideMainInfoFactory create(
      Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvideMainInfoFactory(mainActivityProvider);
  }

  @Nullable
  public static MainInfo proxyProvideMainInfo(MainActivity instance) {
    // The module's result is returned unchecked, and the @Nullable marking lets a null reach the
    // injection point.
    return MainModule.provideMainInfo(instance);
  }
}

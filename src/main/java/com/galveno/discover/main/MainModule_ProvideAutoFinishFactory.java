package com.galveno.discover.main;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideAutoFinishFactory
    implements Factory<MainInfo> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvideAutoFinishFactory(Provider<MainActivity> mainActivityProvider) {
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
    return proxyProvideAutoFinish(mainActivityProvider.get());
  }

  public static MainModule_ProvideAutoFinishFactory create(
      Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvideAutoFinishFactory(mainActivityProvider);
  }

  @Nullable
  public static MainInfo proxyProvideAutoFinish(MainActivity instance) {
    return MainModule.provideAutoFinish(instance);
  }
}

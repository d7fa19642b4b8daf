/*
 * Supplies the activity's support FragmentManager for injection. Each get() reads MainActivity
 * from its provider and passes it to MainModule.provideFragmentManager. The static proxy lets the
 * same call be made without a provider.
 */
package com.galveno.discover.main;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvideFragmentManagerFactory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(mainActivityProvider);
  }

  public static FragmentManager provideInstance(Provider<MainActivity> mainActivityProvider) {
    return proxyProvideFragmentManager(mainActivityProvider.get());
  }

  public static MainModule_ProvideFragmentManagerFactory create(
      Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvideFragmentManagerFactory(mainActivityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(MainActivity instance) {
    // The binding is not @Nullable, so checkNotNull turns a null from provideFragmentManager into
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        MainModule.provideFragmentManager(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for LockScreen. get and provideInstance take a Context from the provider on each
 * call and build a new LockScreen, whose constructor throws if that Context is null. create wraps
 * a provider, and newLockScreen builds from a Context it is given.
 */
package com.galveno.discover.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreen_Factory implements Factory<LockScreen> {
  private final Provider<Context> contextProvider;

  public LockScreen_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LockScreen get() {  return provideInstance(contextProvider);  }

  public static LockScreen provideInstance(Provider<Context> contextProvider) {
    return new LockScreen(contextProvider.get());
  }

  public static LockScreen_Factory create(Provider<Context> contextProvider) {
    return new LockScreen_Factory(contextProvider);
  }

  public static LockScreen newLockScreen(Context context) {
    return new LockScreen(context);
  }
}

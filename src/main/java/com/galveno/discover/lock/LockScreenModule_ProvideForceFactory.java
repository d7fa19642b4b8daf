/*
 * Supplies the force flag by resolving the LockScreenActivity and delegating to
 * LockScreenModule.provideForce. Nothing is cached here: each get() resolves the activity and
 * reads its intent again. The static provideInstance and proxyProvideForce let callers reach the
 * same logic without a factory instance.
 */
package com.galveno.discover.lock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenModule_ProvideForceFactory implements Factory<Boolean> {
  private final Provider<LockScreenActivity> lockScreenActivityProvider;

  public LockScreenModule_ProvideForceFactory(Provider<LockScreenActivity> lockScreenActivityProvider) {
    this.lockScreenActivityProvider = lockScreenActivityProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(lockScreenActivityProvider);
  }

  public static Boolean provideInstance(Provider<LockScreenActivity> lockScreenActivityProvider) {
    // The primitive boolean from provideForce is autoboxed to Boolean here.
    return proxyProvideForce(lockScreenActivityProvider.get());
  }

  public static LockScreenModule_ProvideForceFactory create(
      Provider<LockScreenActivity> lockScreenActivityProvider) {
    return new LockScreenModule_ProvideForceFactory(lockScreenActivityProvider);
  }

  public static boolean proxyProvideForce(LockScreenActivity instance) {
    return LockScreenModule.provideForce(instance);
  }
}

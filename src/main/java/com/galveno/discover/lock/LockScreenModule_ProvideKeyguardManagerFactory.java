/*
 * Supplies the KeyguardManager by resolving the LockScreenActivity and calling
 * LockScreenModule.provideKeyguardManager. This factory caches nothing, so each get() asks the
 * activity for the system service again. The static methods let callers reach the same logic
 * without a factory instance.
 */
package com.galveno.discover.lock;

import android.app.KeyguardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final Provider<LockScreenActivity> lockScreenActivityProvider;

  public LockScreenModule_ProvideKeyguardManagerFactory(
      Provider<LockScreenActivity> lockScreenActivityProvider) {
    this.lockScreenActivityProvider = lockScreenActivityProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideInstance(lockScreenActivityProvider);
  }

  public static KeyguardManager provideInstance(Provider<LockScreenActivity> lockScreenActivityProvider) {
    return proxyProvideKeyguardManager(lockScreenActivityProvider.get());
  }

  public static LockScreenModule_ProvideKeyguardManagerFactory create(
      Provider<LockScreenActivity> lockScreenActivityProvider) {
    return new LockScreenModule_ProvideKeyguardManagerFactory(lockScreenActivityProvider);
  }

  public static KeyguardManager proxyProvideKeyguardManager(LockScreenActivity instance) {
    // If getSystemService gives null, checkNotNull throws NullPointerException with this message,
    // so callers never receive a null KeyguardManager.
    return Preconditions.checkNotNull(
        LockScreenModule.provideKeyguardManager(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

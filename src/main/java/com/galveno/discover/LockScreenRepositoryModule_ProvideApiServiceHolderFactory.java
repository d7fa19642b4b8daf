/*
 * Supplies an ApiServiceHolder by calling LockScreenRepositoryModule.provideApiServiceHolder,
 * which needs no other dependency. get() passes through provideInstance to
 * proxyProvideApiServiceHolder. This factory keeps no instance, so each get() calls the module
 * method again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.remote.ApiServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockScreenRepositoryModule_ProvideApiServiceHolderFactory implements Factory<ApiServiceHolder> {
  private final LockScreenRepositoryModule module;

  public LockScreenRepositoryModule_ProvideApiServiceHolderFactory(LockScreenRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ApiServiceHolder get() {
    return provideInstance(module);
  }

  public static ApiServiceHolder provideInstance(LockScreenRepositoryModule module) {
    return proxyProvideApiServiceHolder(module);
  }

  public static LockScreenRepositoryModule_ProvideApiServiceHolderFactory create(LockScreenRepositoryModule module) {
    return new LockScreenRepositoryModule_ProvideApiServiceHolderFactory(module);
  }

  public static ApiServiceHolder proxyProvideApiServiceHolder(LockScreenRepositoryModule instance) {
    // A null from the module becomes a NullPointerException with the message below, so null never
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideApiServiceHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

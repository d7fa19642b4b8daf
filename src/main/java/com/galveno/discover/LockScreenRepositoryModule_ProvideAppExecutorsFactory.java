/*
 * Supplies AppExecutors from LockScreenRepositoryModule.provideAppExecutors. get(),
 * provideInstance and proxyProvideAppExecutors form one chain with no dependencies to resolve. No
 * instance is kept, so each get() asks the module again.
 */
package com.galveno.discover;

import com.galveno.discover.util.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockScreenRepositoryModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final LockScreenRepositoryModule module;

  public LockScreenRepositoryModule_ProvideAppExecutorsFactory(LockScreenRepositoryModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideInstance(module);
  }

  public static AppExecutors provideInstance(LockScreenRepositoryModule module) {
    return proxyProvideAppExecutors(module);
  }

  public static LockScreenRepositoryModule_ProvideAppExecutorsFactory create(LockScreenRepositoryModule module) {
    return new LockScreenRepositoryModule_ProvideAppExecutorsFactory(module);
  }

  public static AppExecutors proxyProvideAppExecutors(LockScreenRepositoryModule instance) {
    // A null return fails here with a NullPointerException rather than reaching the code that
    // asked for AppExecutors.
    return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

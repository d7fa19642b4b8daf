/*
 * Supplies the DiscoverDatabase by handing the Application and a PrePopulator to
 * LockScreenRepositoryModule.provideDb. Both providers are queried inside get(), and their values
 * go through proxyProvideDb, which rejects null. The DAO factories in this package each take a
 * Provider<DiscoverDatabase>. This factory keeps no instance, so every get() runs provideDb again.
 */
package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.local.DiscoverDatabase;
import com.galveno.discover.data.source.local.PrePopulator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideDbFactory implements Factory<DiscoverDatabase> {
  private final LockScreenRepositoryModule module;

  private final Provider<Application> contextProvider;

  /**
   * Held as a provider, so the PrePopulator is obtained at the same moment as the context, inside
   * get().
   */
  private final Provider<PrePopulator> prePopulatorProvider;

  public LockScreenRepositoryModule_ProvideDbFactory(LockScreenRepositoryModule module,
      Provider<Application> contextProvider, Provider<PrePopulator> prePopulatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prePopulatorProvider = prePopulatorProvider;
  }

  @Override
  public DiscoverDatabase get() {
    return provideInstance(module, contextProvider, prePopulatorProvider);
  }

  public static DiscoverDatabase provideInstance(LockScreenRepositoryModule module,
      Provider<Application> contextProvider, Provider<PrePopulator> prePopulatorProvider) {
    // Arguments evaluate left to right, so the Application is resolved before the PrePopulator.
    return proxyProvideDb(module, contextProvider.get(), prePopulatorProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideDbFactory create(LockScreenRepositoryModule module,
      Provider<Application> contextProvider, Provider<PrePopulator> prePopulatorProvider) {
    return new LockScreenRepositoryModule_ProvideDbFactory(module, contextProvider, prePopulatorProvider);
  }

  public static DiscoverDatabase proxyProvideDb(LockScreenRepositoryModule instance,
      Application context, PrePopulator prePopulator) {
    // If provideDb returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDb(context, prePopulator), "Cannot return null from a non-@Nullable @Provides method");
  }
}

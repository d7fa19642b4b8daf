/*
 * Produces a PrePopulator by resolving an AssetLoader and passing it to
 * LockScreenRepositoryModule.providePrePopulator, going from get() through provideInstance to
 * proxyProvidePrePopulator. No instance is held here, so each get() asks the asset loader provider
 * and the module again.
 */
package com.galveno.discover;

import com.galveno.discover.data.source.local.AssetLoader;
import com.galveno.discover.data.source.local.PrePopulator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvidePrePopulatorFactory implements Factory<PrePopulator> {
  private final LockScreenRepositoryModule module;

  private final Provider<AssetLoader> assetLoaderProvider;

  public LockScreenRepositoryModule_ProvidePrePopulatorFactory(
      LockScreenRepositoryModule module, Provider<AssetLoader> assetLoaderProvider) {  
    this.module = module;
    this.assetLoaderProvider = assetLoaderProvider;
  }

  @Override
  public PrePopulator get() {  
    return provideInstance(module, assetLoaderProvider);
  }

  public static PrePopulator provideInstance(
      LockScreenRepositoryModule module, Provider<AssetLoader> assetLoaderProvider) {
    // The asset loader is resolved on every call, just before the module method runs.
    return proxyProvidePrePopulator(module, assetLoaderProvider.get());
  }

  public static LockScreenRepositoryModule_ProvidePrePopulatorFactory create(
      LockScreenRepositoryModule module, Provider<AssetLoader> assetLoaderProvider) {
    return new LockScreenRepositoryModule_ProvidePrePopulatorFactory(
        module, assetLoaderProvider);
  }

  public static PrePopulator proxyProvidePrePopulator(
      LockScreenRepositoryModule instance, AssetLoader assetLoader) {
    // A null PrePopulator from the module raises a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        instance.providePrePopulator(assetLoader), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

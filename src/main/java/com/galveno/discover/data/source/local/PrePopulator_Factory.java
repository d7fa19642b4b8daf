/*
 * Supplies PrePopulator instances for Dagger from an AssetLoader provider. Each get() resolves the
 * provider once and builds a new PrePopulator. newPrePopulator does the same from an AssetLoader
 * already in hand.
 */
package com.galveno.discover.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrePopulator_Factory implements Factory<PrePopulator> {
  private final Provider<AssetLoader> assetLoaderProvider;

  public PrePopulator_Factory(Provider<AssetLoader> assetLoaderProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
  }

  @Override
  public PrePopulator get() {
    return provideInstance(assetLoaderProvider);
  }

  public static PrePopulator provideInstance(Provider<AssetLoader> assetLoaderProvider) {
    return new PrePopulator(assetLoaderProvider.get());
  }

  public static PrePopulator_Factory create(Provider<AssetLoader> assetLoaderProvider) {
    return new PrePopulator_Factory(assetLoaderProvider);
  }

  public static PrePopulator newPrePopulator(AssetLoader assetLoader) {
    return new PrePopulator(assetLoader);
  }
}

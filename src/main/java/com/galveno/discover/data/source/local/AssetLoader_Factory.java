/*
 * Supplies AssetLoader instances to the injection framework from a Context provider. get() asks
 * the provider for a Context on every call and builds a new loader, while newAssetLoader skips the
 * provider and uses the Context it is given.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetLoader_Factory implements Factory<AssetLoader> {
  private final Provider<Context> contextProvider;

  public AssetLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetLoader get() {
    return provideInstance(contextProvider);
  }

  public static AssetLoader provideInstance(Provider<Context> contextProvider) {
    return new AssetLoader(contextProvider.get());
  }

  public static AssetLoader_Factory create(Provider<Context> contextProvider) {
    return new AssetLoader_Factory(contextProvider);
  }

  public static AssetLoader newAssetLoader(Context context) {
    return new AssetLoader(context);
  }
}

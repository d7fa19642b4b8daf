/*
 * Supplies an AssetLoader that LockScreenRepositoryModule.provideAssetLoader builds from the
 * Application. The Application provider is stored and queried only inside get(). Its value then
 * goes through proxyProvideAssetLoader, which rejects null. No result is cached, so repeated get()
 * calls go through the module each time.
 */
package com.galveno.discover;

import android.app.Application;

import com.galveno.discover.data.source.local.AssetLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockScreenRepositoryModule_ProvideAssetLoaderFactory implements Factory<AssetLoader> {
  private final LockScreenRepositoryModule module;

  /**
   * Typed as Application, so the context the module receives is the application object itself.
   */
  private final Provider<Application> contextProvider;

  public LockScreenRepositoryModule_ProvideAssetLoaderFactory(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetLoader get() {
    return provideInstance(module, contextProvider);
  }

  public static AssetLoader provideInstance(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    return proxyProvideAssetLoader(module, contextProvider.get());
  }

  public static LockScreenRepositoryModule_ProvideAssetLoaderFactory create(LockScreenRepositoryModule module,
      Provider<Application> contextProvider) {
    return new LockScreenRepositoryModule_ProvideAssetLoaderFactory(module, contextProvider);
  }

  public static AssetLoader proxyProvideAssetLoader(LockScreenRepositoryModule instance,
      Application context) {
    // If the module returns a null AssetLoader, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideAssetLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

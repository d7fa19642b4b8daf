/*
 * Creates ImagesPresenter instances for the dependency graph. get delegates to provideInstance,
 * which fetches one value from each of the four providers and passes them to the constructor in
 * the order repository, keyword, inflater, context. create wraps the providers in a new factory,
 * and newImagesPresenter builds a presenter from values the caller already has.
 */
package com.galveno.discover.images;

import android.content.Context;
import android.view.LayoutInflater;

import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesPresenter_Factory implements Factory<ImagesPresenter> {
  /**
   * Providers are resolved only when a presenter is built, not when the factory is constructed.
   */
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  private final Provider<Keyword> keywordProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Context> contextProvider;

  public ImagesPresenter_Factory(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Keyword> keywordProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Context> contextProvider) {
    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    this.keywordProvider = keywordProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagesPresenter get() {
    // Each call builds a new presenter; the activity scope decides elsewhere whether the same one
    // is reused.
    return provideInstance(
        lockScreenRepositoryProvider,
        keywordProvider,
        layoutInflaterProvider,
        contextProvider);
  }

  public static ImagesPresenter provideInstance(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Keyword> keywordProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Context> contextProvider) {
    // The argument order must match the constructor's parameter order, since two of the parameters
    // are not checked for null.
    return new ImagesPresenter(
        lockScreenRepositoryProvider.get(),
        keywordProvider.get(),
        layoutInflaterProvider.get(),
        contextProvider.get());
  }

  public static ImagesPresenter_Factory create(
      Provider<LockScreenRepository> lockScreenRepositoryProvider,
      Provider<Keyword> keywordProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Context> contextProvider) {
    return new ImagesPresenter_Factory(
        lockScreenRepositoryProvider,
        keywordProvider,
        layoutInflaterProvider,
        contextProvider);
  }

  public static ImagesPresenter newImagesPresenter(
      LockScreenRepository lockScreenRepository,
      Keyword keyword,
      LayoutInflater layoutInflater,
      Context context) {
    // Skips the providers entirely; the repository is still null-checked inside the constructor.
    return new ImagesPresenter(lockScreenRepository, keyword, layoutInflater, context);
  }
}

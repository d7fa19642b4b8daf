/*
 * Supplies a Keyword built by ImageseModule.provideKeyword from the ImagesActivity returned by the
 * stored provider. get() passes through provideInstance to proxyProvideKeyword, so each call asks
 * the provider for an activity again.
 */
package com.galveno.discover.images;

import com.galveno.discover.data.Keyword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageseModule_ProvideKeywordFactory implements Factory<Keyword> {
  private final Provider<ImagesActivity> activityProvider;

  public ImageseModule_ProvideKeywordFactory(Provider<ImagesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Keyword get() {
    return provideInstance(activityProvider);
  }

  public static Keyword provideInstance(Provider<ImagesActivity> activityProvider) {
    return proxyProvideKeyword(activityProvider.get());
  }

  public static ImageseModule_ProvideKeywordFactory create(
      Provider<ImagesActivity> activityProvider) {
    return new ImageseModule_ProvideKeywordFactory(activityProvider);
  }

  /**
   * A null result from the module method is rejected with a NullPointerException carrying the
   * fixed message, so a Keyword is never handed out as null.
   */
  public static Keyword proxyProvideKeyword(ImagesActivity activity) {
    return Preconditions.checkNotNull(
        ImageseModule.provideKeyword(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

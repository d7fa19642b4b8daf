/*
 * Supplies a LayoutInflater produced by ImageseModule.provideLayoutInflater from the
 * ImagesActivity its provider returns. get() routes through provideInstance to
 * proxyProvideLayoutInflater and consults the provider on every call.
 */
package com.galveno.discover.images;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageseModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final Provider<ImagesActivity> activityProvider;

  public ImageseModule_ProvideLayoutInflaterFactory(Provider<ImagesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideInstance(activityProvider);
  }

  public static LayoutInflater provideInstance(Provider<ImagesActivity> activityProvider) {
    return proxyProvideLayoutInflater(activityProvider.get());
  }

  public static ImageseModule_ProvideLayoutInflaterFactory create(
      Provider<ImagesActivity> activityProvider) {
    return new ImageseModule_ProvideLayoutInflaterFactory(activityProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message when the module returns null, so callers
   * can use the inflater without their own null check.
   */
  public static LayoutInflater proxyProvideLayoutInflater(ImagesActivity activity) {
    return Preconditions.checkNotNull(
        ImageseModule.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds ImagesFragment instances for the dependency graph. It calls the no-argument constructor,
 * then sets the child fragment injector, keyword and presenter from the three providers it holds.
 * get delegates to provideInstance, create wraps the providers in a new factory, and
 * newImagesFragment returns a fragment with none of its members set.
 */
package com.galveno.discover.images;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Keyword;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesFragment_Factory implements Factory<ImagesFragment> {
  /**
   * Each provider is queried once for every fragment built, not when the factory is constructed.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Keyword> mKeywordProvider;

  private final Provider<ImagesContract.Presenter> mPresenterProvider;

  public ImagesFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Keyword> mKeywordProvider,
      Provider<ImagesContract.Presenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mKeywordProvider = mKeywordProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ImagesFragment get() {
    // Each call builds a new fragment; whether it shares its keyword or presenter with earlier
    // fragments depends on the scope behind each provider.
    return provideInstance(
        childFragmentInjectorProvider, mKeywordProvider, mPresenterProvider);
  }

  public static ImagesFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Keyword> mKeywordProvider,
      Provider<ImagesContract.Presenter> mPresenterProvider) {
    ImagesFragment instance = new ImagesFragment();
    // The base class's child injector is set first, then this class's own fields, in the same
    // order injectMembers uses.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    ImagesFragment_MembersInjector.injectMKeyword(instance, mKeywordProvider.get());
    ImagesFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static ImagesFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Keyword> mKeywordProvider,
      Provider<ImagesContract.Presenter> mPresenterProvider) {
    return new ImagesFragment_Factory(
        childFragmentInjectorProvider, mKeywordProvider, mPresenterProvider);
  }

  /**
   * Fields stay null here until a members injector fills them, and onCreateView reads mPresenter.
   */
  public static ImagesFragment newImagesFragment() {
    return new ImagesFragment();
  }
}

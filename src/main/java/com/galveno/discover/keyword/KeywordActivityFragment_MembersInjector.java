/*
 * Fills a KeywordActivityFragment that has already been constructed. injectMembers first sets the
 * child fragment injector through DaggerFragment_MembersInjector, then the presenter field. The
 * static injectMPresenter is shared with KeywordActivityFragment_Factory, so both paths write the
 * field the same way. Both providers are read on every injectMembers call, so injecting the same
 * fragment twice replaces its presenter with whatever the provider returns next.
 */
package com.galveno.discover.keyword;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class KeywordActivityFragment_MembersInjector implements MembersInjector<KeywordActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<KeywordContract.Presenter> mPresenterProvider;

  public KeywordActivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeywordContract.Presenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeywordActivityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeywordContract.Presenter> mPresenterProvider) {
    return new KeywordActivityFragment_MembersInjector(childFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeywordActivityFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(KeywordActivityFragment instance,
      KeywordContract.Presenter mPresenter) {
    // Writes the fragment's package-visible field directly, which needs this class to sit in the
    // fragment's package.
    instance.mPresenter = mPresenter;
  }
}

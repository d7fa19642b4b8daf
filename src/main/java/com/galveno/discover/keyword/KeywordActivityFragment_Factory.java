/*
 * Creates KeywordActivityFragment instances for Dagger with both injected fields filled.
 * provideInstance calls the no-argument constructor, then sets the child fragment injector through
 * DaggerFragment_MembersInjector and the presenter through
 * KeywordActivityFragment_MembersInjector. Each get builds a new fragment and takes a value from
 * each provider. newKeywordActivityFragment skips injection and leaves both fields unset.
 */
package com.galveno.discover.keyword;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordActivityFragment_Factory implements Factory<KeywordActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<KeywordContract.Presenter> mPresenterProvider;

  public KeywordActivityFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeywordContract.Presenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public KeywordActivityFragment get() {
    return provideInstance(childFragmentInjectorProvider, mPresenterProvider);
  }

  public static KeywordActivityFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeywordContract.Presenter> mPresenterProvider) {
    KeywordActivityFragment instance = new KeywordActivityFragment();
    // Follows the same order as KeywordActivityFragment_MembersInjector.injectMembers: the child
    // fragment injector first, then the presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    KeywordActivityFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static KeywordActivityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeywordContract.Presenter> mPresenterProvider) {
    return new KeywordActivityFragment_Factory(childFragmentInjectorProvider, mPresenterProvider);
  }

  public static KeywordActivityFragment newKeywordActivityFragment() {
    return new KeywordActivityFragment();
  }
}

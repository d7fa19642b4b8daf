/*
 * Builds a HomeFragment and fills its three injected members: the child fragment injector, the
 * presenter and the Glide wrapper. Each call to get creates a new fragment and pulls a value from
 * every provider, so scoping is decided by the providers passed to create.
 */
package com.galveno.discover.home;

import android.support.v4.app.Fragment;

import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HomeContract.Presenter> mPresenterProvider;

  private final Provider<GlideWrapper> glideWrapperProvider;

  public HomeFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeContract.Presenter> mPresenterProvider,
      Provider<GlideWrapper> glideWrapperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.glideWrapperProvider = glideWrapperProvider;
  }

  @Override
  public HomeFragment get() {
    return provideInstance(childFragmentInjectorProvider, mPresenterProvider, glideWrapperProvider);
  }

  public static HomeFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeContract.Presenter> mPresenterProvider,
      Provider<GlideWrapper> glideWrapperProvider) {
    HomeFragment instance = new HomeFragment();
    // Members are set after construction: first the child injector that DaggerFragment uses, then
    // the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    HomeFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    HomeFragment_MembersInjector.injectGlideWrapper(instance, glideWrapperProvider.get());
    return instance;
  }

  public static HomeFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeContract.Presenter> mPresenterProvider,
      Provider<GlideWrapper> glideWrapperProvider) {
    return new HomeFragment_Factory(childFragmentInjectorProvider, mPresenterProvider, glideWrapperProvider);
  }

  /**
   * Returns a fragment with no members injected. It must be injected before onCreateView runs,
   * since that method uses mPresenter.
   */
  public static HomeFragment newHomeFragment() {
    return new HomeFragment();
  }
}

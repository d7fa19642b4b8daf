/*
 * Builds a fully injected WebActivityFragment: it constructs the fragment with the no-argument
 * constructor, then sets the child fragment injector, the presenter and WebInfo from three
 * providers. get delegates to the static provideInstance, so the same construction also works
 * without a factory instance. create wraps the three providers in a new factory, and
 * newWebActivityFragment returns a fragment with nothing injected.
 */
package com.galveno.discover.web;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebActivityFragment_Factory implements Factory<WebActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<WebContract.Presenter> mPresenterProvider;

  private final Provider<WebInfo> webInfoProvider;

  public WebActivityFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebContract.Presenter> mPresenterProvider,
      Provider<WebInfo> webInfoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.webInfoProvider = webInfoProvider;
  }

  @Override
  public WebActivityFragment get() {
    return provideInstance(
        childFragmentInjectorProvider, mPresenterProvider, webInfoProvider);
  }

  public static WebActivityFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebContract.Presenter> mPresenterProvider,
      Provider<WebInfo> webInfoProvider) {
    // Dependencies go in after construction because the fragment receives them through fields, not
    // constructor parameters.
    WebActivityFragment instance = new WebActivityFragment();
    // Each provider's get runs once per fragment built, so an unscoped binding yields a new object
    // for each fragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    WebActivityFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    WebActivityFragment_MembersInjector.injectWebInfo(instance, webInfoProvider.get());
    return instance;
  }

  public static WebActivityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebContract.Presenter> mPresenterProvider,
      Provider<WebInfo> webInfoProvider) {
    return new WebActivityFragment_Factory(
        childFragmentInjectorProvider, mPresenterProvider, webInfoProvider);
  }

  /**
   * The returned fragment has a null presenter and WebInfo until its fields are injected.
   */
  public static WebActivityFragment newWebActivityFragment() {
    return new WebActivityFragment();
  }
}

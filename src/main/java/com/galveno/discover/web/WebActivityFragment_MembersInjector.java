/*
 * Sets the injectable fields of a WebActivityFragment that already exists, for example one the
 * framework recreated itself. injectMembers takes one value from each provider per call, setting
 * the inherited child fragment injector first and then the presenter and WebInfo. Each static
 * inject method sets a single field, so the factory can reuse them after its own construction.
 */
package com.galveno.discover.web;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WebActivityFragment_MembersInjector implements MembersInjector<WebActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<WebContract.Presenter> mPresenterProvider;

  private final Provider<WebInfo> webInfoProvider;

  public WebActivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebContract.Presenter> mPresenterProvider,
      Provider<WebInfo> webInfoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.webInfoProvider = webInfoProvider;
  }

  public static MembersInjector<WebActivityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<WebContract.Presenter> mPresenterProvider,
      Provider<WebInfo> webInfoProvider) {
    return new WebActivityFragment_MembersInjector(
        childFragmentInjectorProvider, mPresenterProvider, webInfoProvider);
  }

  @Override
  public void injectMembers(WebActivityFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // These direct writes require mPresenter and webInfo to stay non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
    instance.webInfo = webInfoProvider.get();
  }

  public static void injectMPresenter(WebActivityFragment instance, WebContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectWebInfo(WebActivityFragment instance, WebInfo webInfo) {
    instance.webInfo = webInfo;
  }
}

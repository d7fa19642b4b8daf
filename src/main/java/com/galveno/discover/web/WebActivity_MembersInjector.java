/*
 * Fills the injectable fields of an existing WebActivity: the two fragment injectors from its base
 * activity, the lazy fragment provider, the presenter and WebInfo. injectMembers takes a value
 * from every provider except webProvider, which it wraps instead, so no fragment is built until
 * the activity asks for one. Each static inject method sets a single field, for callers that
 * inject field by field.
 */
package com.galveno.discover.web;

import android.support.v4.app.Fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
  frameworkFragmentInjectorProvider;

  /**
   * Kept as a plain Provider; each injected activity gets its own lazy wrapper around it.
   */
  private final Provider<WebActivityFragment> webProvider;

  private final Provider<WebPresenter> presenterProvider;

  private final Provider<WebInfo> webInfoProvider;

  public WebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WebActivityFragment> webProvider,
      Provider<WebPresenter> presenterProvider,
      Provider<WebInfo> webInfoProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.webProvider = webProvider;
    this.presenterProvider = presenterProvider;
    this.webInfoProvider = webInfoProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WebActivityFragment> webProvider,
      Provider<WebPresenter> presenterProvider,
      Provider<WebInfo> webInfoProvider) {
    return new WebActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        webProvider,
        presenterProvider,
        webInfoProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // DoubleCheck.lazy defers the first get and caches its result, so repeated get calls on this
    // Lazy return one fragment; WebActivity calls it only when no fragment is restored.
    instance.webProvider = DoubleCheck.lazy(webProvider);
    instance.presenter = presenterProvider.get();
    // WebInfo is read from the activity's Intent through WebModule, so an Intent without the
    // ARG_WEB_INFO extra makes this line fail the null check in the WebInfo factory.
    instance.webInfo = webInfoProvider.get();
  }

  public static void injectWebProvider(WebActivity instance, Lazy<WebActivityFragment> webProvider) {
    instance.webProvider = webProvider;
  }

  public static void injectPresenter(WebActivity instance, WebPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWebInfo(WebActivity instance, WebInfo webInfo) {
    instance.webInfo = webInfo;
  }
}

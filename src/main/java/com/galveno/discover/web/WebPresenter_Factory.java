/*
 * Builds a WebPresenter from the provided WebInfo. get and provideInstance create a new presenter
 * on each call, so any one-per-activity reuse must come from whoever caches this factory's result.
 */
package com.galveno.discover.web;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<WebInfo> webInfoProvider;

  public WebPresenter_Factory(Provider<WebInfo> webInfoProvider) {
    this.webInfoProvider = webInfoProvider;
  }

  @Override
  public WebPresenter get() {
    return provideInstance(webInfoProvider);
  }

  public static WebPresenter provideInstance(Provider<WebInfo> webInfoProvider) {
    return new WebPresenter(webInfoProvider.get());
  }

  public static WebPresenter_Factory create(Provider<WebInfo> webInfoProvider) {
    return new WebPresenter_Factory(webInfoProvider);
  }

  /**
   * Takes a WebInfo directly, for callers that already hold one.
   */
  public static WebPresenter newWebPresenter(WebInfo webInfo) {
    return new WebPresenter(webInfo);
  }
}

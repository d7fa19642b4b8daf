/*
 * Supplies WebInfo by taking the current WebActivity from its provider and reading the Intent
 * extra through WebModule.provideInput. Nothing is cached here; each get reads the Intent again.
 */
package com.galveno.discover.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvideInputFactory implements Factory<WebInfo> {
  private final Provider<WebActivity> activityProvider;

  public WebModule_ProvideInputFactory(Provider<WebActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebInfo get() {
    return provideInstance(activityProvider);
  }

  public static WebInfo provideInstance(Provider<WebActivity> activityProvider) {
    return proxyProvideInput(activityProvider.get());
  }

  public static WebModule_ProvideInputFactory create(Provider<WebActivity> activityProvider) {
    return new WebModule_ProvideInputFactory(activityProvider);
  }

  public static WebInfo proxyProvideInput(WebActivity activity) {
    // A null result throws NullPointerException with this message, so an activity started without
    // ARG_WEB_INFO fails during injection, not at a later use of WebInfo.
    return Preconditions.checkNotNull(
        WebModule.provideInput(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

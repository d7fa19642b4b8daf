/*
 * Dagger factory behind the module's BuzzServiceWrapper provider method. get takes an Application
 * from its provider and passes it to proxyProvideBuzzServiceWrapper, which calls the module method
 * and rejects a null result. create only stores the module and the provider. Unlike
 * BuzzServiceWrapper_Factory, the wrapper built here receives the Application rather than an
 * injected Context.
 */
package com.galveno.discover.third_party;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyModule_ProvideBuzzServiceWrapperFactory
    implements Factory<BuzzServiceWrapper> {
  private final ThirdPartyModule module;

  private final Provider<Application> applicationProvider;

  public ThirdPartyModule_ProvideBuzzServiceWrapperFactory(
      ThirdPartyModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuzzServiceWrapper get() {
    return provideInstance(module, applicationProvider);
  }

  public static BuzzServiceWrapper provideInstance(
      ThirdPartyModule module, Provider<Application> applicationProvider) {
    return proxyProvideBuzzServiceWrapper(module, applicationProvider.get());
  }

  public static ThirdPartyModule_ProvideBuzzServiceWrapperFactory create(
      ThirdPartyModule module, Provider<Application> applicationProvider) {
    return new ThirdPartyModule_ProvideBuzzServiceWrapperFactory(module, applicationProvider);
  }

  public static BuzzServiceWrapper proxyProvideBuzzServiceWrapper(
      ThirdPartyModule instance, Application application) {
    // Because the provider method is not marked @Nullable, a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBuzzServiceWrapper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

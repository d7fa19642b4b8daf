/*
 * Declares the DiscoverProvider subcomponent and binds its Builder into the content-provider
 * injector map under the DiscoverProvider class key. When injection is requested for the provider,
 * that map entry supplies this Builder, which builds a subcomponent from ProviderModule and
 * injects the provider. This subcomponent declares no scope annotation.
 */
package com.galveno.discover.di;

import android.content.ContentProvider;

import com.galveno.discover.provider.DiscoverProvider;
import com.galveno.discover.provider.ProviderModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ContentProviderKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProviderBindingModule_DiscoverProvider.DiscoverProviderSubcomponent.class)
public abstract class ProviderBindingModule_DiscoverProvider {
  private ProviderBindingModule_DiscoverProvider() {}

  @Binds
  @IntoMap
  @ContentProviderKey(DiscoverProvider.class)
  abstract AndroidInjector.Factory<? extends ContentProvider> bindAndroidInjectorFactory(
      DiscoverProviderSubcomponent.Builder builder);

  @Subcomponent(modules = ProviderModule.class)
  public interface DiscoverProviderSubcomponent extends AndroidInjector<DiscoverProvider> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverProvider> {}
  }
}

/*
 * Registers an injector for DiscoverProvider whose subcomponent uses ProviderModule; unlike the
 * activities, it carries no scope annotation.
 */
package com.galveno.discover.di;

import com.galveno.discover.provider.DiscoverProvider;
import com.galveno.discover.provider.ProviderModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ProviderBindingModule {
      @ContributesAndroidInjector(modules = {ProviderModule.class})
      abstract DiscoverProvider discoverProvider();
}

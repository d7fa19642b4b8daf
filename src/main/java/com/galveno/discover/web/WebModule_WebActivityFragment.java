/*
 * Registers a fragment-scoped subcomponent able to inject WebActivityFragment and adds its Builder
 * to the map of support-fragment injector factories under that class. When a fragment of that
 * class is injected, dagger.android looks up this entry and uses the Builder to create the
 * injector.
 */
package com.galveno.discover.web;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(subcomponents = WebModule_WebActivityFragment.WebActivityFragmentSubcomponent.class)
public abstract class WebModule_WebActivityFragment {
  /**
   * Private, since the class only holds binding declarations and is never instantiated.
   */
  private WebModule_WebActivityFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WebActivityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WebActivityFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface WebActivityFragmentSubcomponent extends AndroidInjector<WebActivityFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebActivityFragment> {}
  }
}

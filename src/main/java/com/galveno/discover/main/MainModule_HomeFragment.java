/*
 * Registers a subcomponent builder under HomeFragment.class in the support-fragment injector map.
 * The support DispatchingAndroidInjector can then build an injector for each HomeFragment
 * instance. The private constructor blocks instantiation, because Dagger only reads the
 * annotations.
 */
package com.galveno.discover.main;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;
import com.galveno.discover.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainModule_HomeFragment {
  private MainModule_HomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
  
}

/*
 * Registers a subcomponent that injects LockScreenActivityFragment and places its builder in the
 * support fragment injector map, keyed by that class. It uses the support Fragment and support
 * FragmentKey, unlike the keyword dialog's module.
 */
package com.galveno.discover.lock;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LockScreenModule_LockScreenActivityFragment.LockScreenActivityFragmentSubcomponent.class)
public abstract class LockScreenModule_LockScreenActivityFragment {
  /**
   * Never instantiated; only its annotations and abstract methods are read.
   */
  private LockScreenModule_LockScreenActivityFragment() {}

  /**
   * The subcomponent builder serves as the injector factory that the support
   * DispatchingAndroidInjector finds by the fragment's class.
   */
  @Binds
  @IntoMap
  @FragmentKey(LockScreenActivityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LockScreenActivityFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface LockScreenActivityFragmentSubcomponent extends AndroidInjector<LockScreenActivityFragment> {
    @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<LockScreenActivityFragment> {}
  }
}

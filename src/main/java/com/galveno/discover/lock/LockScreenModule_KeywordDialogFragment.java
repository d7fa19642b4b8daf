/*
 * Registers a subcomponent that injects KeywordDialogFragment and places its builder in the
 * framework fragment injector map, keyed by that class. It uses android.app.Fragment and the
 * non-support FragmentKey.
 */
package com.galveno.discover.lock;

import android.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LockScreenModule_KeywordDialogFragment.KeywordDialogFragmentSubcomponent.class)
public abstract class LockScreenModule_KeywordDialogFragment {
  /**
   * Never instantiated; only its annotations and abstract methods are read.
   */
  private LockScreenModule_KeywordDialogFragment() {}

  /**
   * The subcomponent builder serves as the injector factory that a DispatchingAndroidInjector
   * finds by the fragment's class.
   */
  @Binds
  @IntoMap
  @FragmentKey(KeywordDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      KeywordDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface KeywordDialogFragmentSubcomponent extends AndroidInjector<KeywordDialogFragment> {
    @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<KeywordDialogFragment> {}
  }
}

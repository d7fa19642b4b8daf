/*
 * Does the same registration for LockOffTypeDialogFragment. Here the key and the factory type are
 * the framework android.app.Fragment ones, so the entry goes into the framework injector map. The
 * dialog is therefore injected through that injector, not the support one.
 */
package com.galveno.discover.main;

import android.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainModule_LockOffTypeDialogFragment.LockOffTypeDialogFragmentSubcomponent.class)
public abstract class MainModule_LockOffTypeDialogFragment {
  private MainModule_LockOffTypeDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LockOffTypeDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LockOffTypeDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface LockOffTypeDialogFragmentSubcomponent extends AndroidInjector<LockOffTypeDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LockOffTypeDialogFragment> {}
  }
  
}

/*
 * Registers an injector factory for TerminationDialogFragment, keyed by its class in the framework
 * fragment map and backed by a fragment-scoped subcomponent builder. The framework key matches the
 * fragment's base type, android.app.DialogFragment.
 */
package com.galveno.discover.insurance;

import android.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InsuranceModule_TerminationDialogFragment.TerminationDialogFragmentSubcomponent.class)
public abstract class InsuranceModule_TerminationDialogFragment {
  private InsuranceModule_TerminationDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(TerminationDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TerminationDialogFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface TerminationDialogFragmentSubcomponent extends AndroidInjector<TerminationDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TerminationDialogFragment> {}
  }
}

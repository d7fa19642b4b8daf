/*
 * Registers an injector factory for InsuranceConfirmDialogFragment, keyed by its class in the
 * framework fragment map. A fragment-scoped subcomponent backs it, and that subcomponent's builder
 * serves as the factory. The key uses android.app.Fragment, so this dialog is injected through the
 * framework fragment map and not the support one.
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

@Module(subcomponents = InsuranceModule_InsuranceConfirmDialogFragment.InsuranceConfirmDialogFragmentSubcomponent.class)
public abstract class InsuranceModule_InsuranceConfirmDialogFragment {
  /**
   * Private constructor: the class is only read for its annotations.
   */
  private InsuranceModule_InsuranceConfirmDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(InsuranceConfirmDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InsuranceConfirmDialogFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface InsuranceConfirmDialogFragmentSubcomponent extends AndroidInjector<InsuranceConfirmDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InsuranceConfirmDialogFragment> {}
  }
}

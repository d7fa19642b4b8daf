/*
 * Registers an injector factory for InsuranceFragment, backed by a fragment-scoped subcomponent
 * whose builder serves as the factory. It is keyed with the support-library FragmentKey and
 * android.support.v4.app.Fragment, so the entry lands in the support fragment map. Each injection
 * builds a fresh subcomponent.
 */
package com.galveno.discover.insurance;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = InsuranceModule_InsuranceFragment.InsuranceFragmentSubcomponent.class)
public abstract class InsuranceModule_InsuranceFragment {
  private InsuranceModule_InsuranceFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(InsuranceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InsuranceFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface InsuranceFragmentSubcomponent extends AndroidInjector<InsuranceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InsuranceFragment> {}
  }
}

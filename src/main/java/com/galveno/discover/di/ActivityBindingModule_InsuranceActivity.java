/*
 * Sets up the subcomponent for InsuranceActivity, with InsuranceModule as its only module and
 * @ActivityScoped as its scope, so scoped InsuranceModule bindings are created once per injected
 * activity.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.insurance.InsuranceActivity;
import com.galveno.discover.insurance.InsuranceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_InsuranceActivity.InsuranceActivitySubcomponent.class)
public abstract class ActivityBindingModule_InsuranceActivity {
  private ActivityBindingModule_InsuranceActivity() {}

  /**
   * Binds the subcomponent Builder as the AndroidInjector.Factory for InsuranceActivity in the
   * activity-keyed map; without this entry, injecting that activity would find no factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(InsuranceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InsuranceActivitySubcomponent.Builder builder);

  @Subcomponent(modules = InsuranceModule.class)
  @ActivityScoped
  public interface InsuranceActivitySubcomponent extends AndroidInjector<InsuranceActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InsuranceActivity> {}
  }
}

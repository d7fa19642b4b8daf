/*
 * Provides injection for LockScreenActivity through an @ActivityScoped subcomponent whose bindings
 * come from LockScreenModule and whose Builder is seeded with the activity instance.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.lock.LockScreenModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_LockScreenActivity.LockScreenActivitySubcomponent.class)
public abstract class ActivityBindingModule_LockScreenActivity {
  private ActivityBindingModule_LockScreenActivity() {}

  /**
   * The IntoMap entry keyed by LockScreenActivity.class exposes the Builder as an
   * AndroidInjector.Factory, which lets the application-level injector reach this subcomponent
   * through the activity class.
   */
  @Binds
  @IntoMap
  @ActivityKey(LockScreenActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LockScreenActivitySubcomponent.Builder builder);

  @Subcomponent(modules = LockScreenModule.class)
  @ActivityScoped
  public interface LockScreenActivitySubcomponent extends AndroidInjector<LockScreenActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LockScreenActivity> {}
  }
}

/*
 * Wires the subcomponent for SplashActivity from SplashModule: the Builder is published as the
 * injector factory for SplashActivity, and each injection creates a new @ActivityScoped
 * subcomponent.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.splash.SplashActivity;
import com.galveno.discover.splash.SplashModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {
  private ActivityBindingModule_SplashActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  /**
   * Under activity scope, SplashModule's scoped bindings are shared within one SplashActivity
   * instance and built again for the next one.
   */
  @Subcomponent(modules = SplashModule.class)
  @ActivityScoped
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}

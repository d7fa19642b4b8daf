package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainModule;
import com.galveno.discover.third_party.ThirdPartyModule;
import com.galveno.discover.util.UtilModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity {
  /**
   * The private constructor keeps this holder of declarations from being instantiated.
   */
  private ActivityBindingModule_MainActivity() {}

  /**
   * Puts the builder into the map keyed by MainActivity's class, which activity injection looks
   * up at runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Installs the three modules that ActivityBindingModule declares for MainActivity. UtilModule
   * instances here are not shared with KeywordActivity.
   */
  @Subcomponent(modules = {MainModule.class, ThirdPartyModule.class, UtilModule.class})
  @ActivityScoped
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}

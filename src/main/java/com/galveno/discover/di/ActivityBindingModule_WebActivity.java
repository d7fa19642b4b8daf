/*
 * Connects WebActivity to its own subcomponent, built from WebModule and scoped with
 * @ActivityScoped, so WebModule's scoped bindings last for one WebActivity instance.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_WebActivity.WebActivitySubcomponent.class)
public abstract class ActivityBindingModule_WebActivity {
  private ActivityBindingModule_WebActivity() {}

  /**
   * This entry is keyed by WebActivity.class in the activity injector map, and its value is the
   * subcomponent Builder, whose create call builds one subcomponent and injects the given
   * activity.
   */
  @Binds
  @IntoMap
  @ActivityKey(WebActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WebActivitySubcomponent.Builder builder);

  @Subcomponent(modules = WebModule.class)
  @ActivityScoped
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebActivity> {}
  }
}

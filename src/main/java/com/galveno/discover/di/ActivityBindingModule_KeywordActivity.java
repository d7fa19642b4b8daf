/*
 * Builds the KeywordActivity subcomponent from both KeywordModule and UtilModule under
 * @ActivityScoped, so KeywordActivity can be injected with bindings from either module.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.keyword.KeywordActivity;
import com.galveno.discover.keyword.KeywordModule;
import com.galveno.discover.util.UtilModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_KeywordActivity.KeywordActivitySubcomponent.class)
public abstract class ActivityBindingModule_KeywordActivity {
  private ActivityBindingModule_KeywordActivity() {}

  /**
   * Registers the Builder in the injector map under KeywordActivity.class; dagger.android uses
   * that key to pick this Builder and builds one subcomponent for each activity instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(KeywordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      KeywordActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {KeywordModule.class, UtilModule.class})
  @ActivityScoped
  public interface KeywordActivitySubcomponent extends AndroidInjector<KeywordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KeywordActivity> {}
  }
}

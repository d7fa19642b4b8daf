/*
 * Declares the IdiomActivity subcomponent, which uses IdiomModule under @ActivityScoped and
 * injects IdiomActivity through the AndroidInjector contract; its Builder takes the activity
 * instance.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.idiom.IdiomModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_IdiomActivity.IdiomActivitySubcomponent.class)
public abstract class ActivityBindingModule_IdiomActivity {
  private ActivityBindingModule_IdiomActivity() {}

  /**
   * Puts the Builder into the activity injector map under the IdiomActivity key, so each injection
   * request for that class builds a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(IdiomActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      IdiomActivitySubcomponent.Builder builder);

  @Subcomponent(modules = IdiomModule.class)
  @ActivityScoped
  public interface IdiomActivitySubcomponent extends AndroidInjector<IdiomActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IdiomActivity> {}
  }
}

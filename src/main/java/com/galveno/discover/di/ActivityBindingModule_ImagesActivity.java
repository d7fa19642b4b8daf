/*
 * Wires up ImagesActivity injection: the nested subcomponent, scoped with @ActivityScoped, draws
 * its bindings from ImageseModule, and its Builder receives the ImagesActivity being injected.
 */
package com.galveno.discover.di;

import android.app.Activity;

import com.galveno.discover.images.ImagesActivity;
import com.galveno.discover.images.ImageseModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ImagesActivity.ImagesActivitySubcomponent.class)
public abstract class ActivityBindingModule_ImagesActivity {
  private ActivityBindingModule_ImagesActivity() {}

  /**
   * dagger.android finds this Builder through the map entry under ImagesActivity.class, and each
   * lookup creates a new subcomponent for that activity instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(ImagesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ImagesActivitySubcomponent.Builder builder);

  @Subcomponent(modules = ImageseModule.class)
  @ActivityScoped
  public interface ImagesActivitySubcomponent extends AndroidInjector<ImagesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImagesActivity> {}
  }
}

/*
 * Registers a subcomponent that injects ImagesFragment and adds its builder to the map of fragment
 * injector factories, keyed by ImagesFragment.class, so a dispatching injector can find the right
 * injector for that fragment class.
 */
package com.galveno.discover.images;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ImageseModule_ImagesFragment.ImagesFragmentSubcomponent.class
)
public abstract class ImageseModule_ImagesFragment {
  /**
   * The private constructor keeps the class from being instantiated; it exists only to carry the
   * binding declarations.
   */
  private ImageseModule_ImagesFragment() {}

  /**
   * Puts the subcomponent builder into the map under ImagesFragment.class, so a lookup by fragment
   * class returns this factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ImagesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ImagesFragmentSubcomponent.Builder builder);

  /**
   * Fragment-scoped, so bindings scoped to this subcomponent last as long as one fragment's
   * injection graph.
   */
  @FragmentScoped
  @Subcomponent
  public interface ImagesFragmentSubcomponent extends AndroidInjector<ImagesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImagesFragment> {}
  }
}

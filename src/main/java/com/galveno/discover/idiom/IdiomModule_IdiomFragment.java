/*
 * Registers a fragment-scoped subcomponent for IdiomFragment and maps its builder, keyed by that
 * class, into the support-fragment injector map, so a DispatchingAndroidInjector can find it and
 * inject the fragment.
 */
package com.galveno.discover.idiom;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IdiomModule_IdiomFragment.IdiomFragmentSubcomponent.class)
public abstract class IdiomModule_IdiomFragment {
  /**
   * Never instantiated; the class is read only for its annotations and abstract bindings.
   */
  private IdiomModule_IdiomFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(IdiomFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IdiomFragmentSubcomponent.Builder builder);

  /**
   * Injects one IdiomFragment per subcomponent instance; the FragmentScoped annotation scopes
   * bindings to that fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface IdiomFragmentSubcomponent extends AndroidInjector<IdiomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IdiomFragment> {}
  }
}

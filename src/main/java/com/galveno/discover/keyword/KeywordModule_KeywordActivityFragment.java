/*
 * Declares the subcomponent that injects KeywordActivityFragment. Its builder is put into Dagger's
 * fragment injector map under the fragment's class key, so the dispatching injector can find it
 * when a fragment of that class asks to be injected. The subcomponent carries fragment scope.
 */
package com.galveno.discover.keyword;

import android.support.v4.app.Fragment;

import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = KeywordModule_KeywordActivityFragment.KeywordActivityFragmentSubcomponent.class)
public abstract class KeywordModule_KeywordActivityFragment {
  /**
   * The private constructor keeps the module from being instantiated; it holds only abstract
   * bindings.
   */
  private KeywordModule_KeywordActivityFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(KeywordActivityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(KeywordActivityFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface KeywordActivityFragmentSubcomponent extends AndroidInjector<KeywordActivityFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KeywordActivityFragment> {}
  }
}

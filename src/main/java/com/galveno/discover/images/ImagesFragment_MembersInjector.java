/*
 * Fills the injected fields of an ImagesFragment that already exists. injectMembers reads each
 * provider once per call and sets the base class's child fragment injector, then mKeyword, then
 * mPresenter. The static inject methods assign the fragment's fields directly, which works only
 * because those fields are package-visible rather than private.
 */
package com.galveno.discover.images;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Keyword;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Keyword> mKeywordProvider;

  private final Provider<ImagesContract.Presenter> mPresenterProvider;

  /**
   * Keeps the providers unresolved; values are fetched only inside injectMembers.
   */
  public ImagesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Keyword> mKeywordProvider,
      Provider<ImagesContract.Presenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mKeywordProvider = mKeywordProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImagesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Keyword> mKeywordProvider,
      Provider<ImagesContract.Presenter> mPresenterProvider) {
    return new ImagesFragment_MembersInjector(
        childFragmentInjectorProvider, mKeywordProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMKeyword(instance, mKeywordProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The value may be null, because the keyword comes from an intent extra that may be missing, and
   * the field is marked nullable.
   */
  public static void injectMKeyword(ImagesFragment instance, Keyword mKeyword) {
    instance.mKeyword = mKeyword;
  }

  public static void injectMPresenter(ImagesFragment instance, ImagesContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

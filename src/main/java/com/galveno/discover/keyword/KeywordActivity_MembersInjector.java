/*
 * Injects KeywordActivity. The support and framework dispatching fragment injectors go into fields
 * set through DaggerAppCompatActivity_MembersInjector. The keyword fragment provider, the
 * presenter and the RevealAnimator then go into the activity's own fields. The constructor
 * captures all five providers, and injectMembers reads them in this fixed order.
 */
package com.galveno.discover.keyword;

import android.support.v4.app.Fragment;

import com.galveno.discover.util.RevealAnimator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class KeywordActivity_MembersInjector implements MembersInjector<KeywordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Stored as a plain Provider but handed to the activity wrapped in a Lazy, so no fragment is
   * created during injection.
   */
  private final Provider<KeywordActivityFragment> keywordProvider;

  private final Provider<KeywordPresenter> presenterProvider;

  private final Provider<RevealAnimator> revealAnimatorProvider;

  public KeywordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<KeywordActivityFragment> keywordProvider,
      Provider<KeywordPresenter> presenterProvider,
      Provider<RevealAnimator> revealAnimatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.keywordProvider = keywordProvider;
    this.presenterProvider = presenterProvider;
    this.revealAnimatorProvider = revealAnimatorProvider;
  }

  public static MembersInjector<KeywordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<KeywordActivityFragment> keywordProvider,
      Provider<KeywordPresenter> presenterProvider,
      Provider<RevealAnimator> revealAnimatorProvider) {
    return new KeywordActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, keywordProvider, presenterProvider, revealAnimatorProvider);
  }

  @Override
  public void injectMembers(KeywordActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // DoubleCheck.lazy creates the fragment on the first get and returns that same instance
    // afterwards, so repeated get calls on one injected activity see one fragment. Each
    // injectMembers call makes a new Lazy.
    injectKeywordProvider(instance, DoubleCheck.lazy(keywordProvider));
    // The presenter and the animator are fetched at injection time, unlike the fragment.
    injectPresenter(instance, presenterProvider.get());
    injectRevealAnimator(instance, revealAnimatorProvider.get());
  }

  public static void injectKeywordProvider(KeywordActivity instance,
      Lazy<KeywordActivityFragment> keywordProvider) {
    instance.keywordProvider = keywordProvider;
  }

  public static void injectPresenter(KeywordActivity instance, KeywordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRevealAnimator(KeywordActivity instance, RevealAnimator revealAnimator) {
    instance.revealAnimator = revealAnimator;
  }
}

/*
 * Fills the dependency fields of a LockScreenActivityFragment from five providers that are held
 * from construction on. injectMembers first sets the child fragment injector through
 * DaggerFragment's own injector, then the keyguard manager, a lazy handle to the keyword dialog
 * fragment, the presenter and the force flag. Each static inject method writes one field directly,
 * so it can be called without an injector instance.
 */
package com.galveno.discover.lock;

import android.app.KeyguardManager;
import android.support.v4.app.Fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LockScreenActivityFragment_MembersInjector implements MembersInjector<LockScreenActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<KeyguardManager> mKeyguardManagerProvider;

  /**
   * Not read on injection: it is handed to the fragment wrapped in a Lazy, so the dialog fragment
   * is only requested on the first get().
   */
  private final Provider<KeywordDialogFragment> keywordDialogFragmentProvider;

  private final Provider<LockScreenContract.Presenter> mPresenterProvider;

  /**
   * Boxed provider; its value is unboxed when passed to injectMForce, so a null Boolean here would
   * throw NullPointerException.
   */
  private final Provider<Boolean> mForceProvider;

  public LockScreenActivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<KeywordDialogFragment> keywordDialogFragmentProvider,
      Provider<LockScreenContract.Presenter> mPresenterProvider,
      Provider<Boolean> mForceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mKeyguardManagerProvider = mKeyguardManagerProvider;
    this.keywordDialogFragmentProvider = keywordDialogFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mForceProvider = mForceProvider;
  }

  public static MembersInjector<LockScreenActivityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<KeywordDialogFragment> keywordDialogFragmentProvider,
      Provider<LockScreenContract.Presenter> mPresenterProvider,
      Provider<Boolean> mForceProvider) {
    return new LockScreenActivityFragment_MembersInjector(
        childFragmentInjectorProvider, mKeyguardManagerProvider, keywordDialogFragmentProvider, mPresenterProvider, mForceProvider);
  }

  @Override
  public void injectMembers(LockScreenActivityFragment instance) {
    // The inherited DaggerFragment field is set before the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMKeyguardManager(instance, mKeyguardManagerProvider.get());
    // DoubleCheck.lazy caches the first result, so repeated get() calls on this fragment return
    // the same dialog instance; each injectMembers call builds a new Lazy, so separate fragments
    // do not share it.
    injectKeywordDialogFragmentProvider(instance, DoubleCheck.lazy(keywordDialogFragmentProvider));
    injectMPresenter(instance, mPresenterProvider.get());
    injectMForce(instance, mForceProvider.get());
  }

  public static void injectMKeyguardManager(LockScreenActivityFragment instance, KeyguardManager mKeyguardManager) {
    instance.mKeyguardManager = mKeyguardManager;
  }

  public static void injectKeywordDialogFragmentProvider(
      LockScreenActivityFragment instance, Lazy<KeywordDialogFragment> keywordDialogFragmentProvider) {
    instance.keywordDialogFragmentProvider = keywordDialogFragmentProvider;
  }

  public static void injectMPresenter(LockScreenActivityFragment instance, LockScreenContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMForce(LockScreenActivityFragment instance, boolean mForce) {
    instance.mForce = mForce;
  }
}

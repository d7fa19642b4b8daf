/*
 * Builds LockScreenActivityFragment instances from providers. get and provideInstance call the
 * no-argument constructor, then fill each injected member in turn: the child fragment injector,
 * keyguard manager, keyword dialog, presenter and force flag. create only stores the providers for
 * later get calls. newLockScreenActivityFragment returns a fragment with no members injected.
 */
package com.galveno.discover.lock;

import android.app.KeyguardManager;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenActivityFragment_Factory implements Factory<LockScreenActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<KeyguardManager> mKeyguardManagerProvider;

  private final Provider<KeywordDialogFragment> keywordDialogFragmentProvider;

  private final Provider<LockScreenContract.Presenter> mPresenterProvider;

  private final Provider<Boolean> mForceProvider;

  public LockScreenActivityFragment_Factory(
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

  @Override
  public LockScreenActivityFragment get() {
    // Every get resolves the providers again, so each call yields a new fragment with its own
    // injected members.
    return provideInstance(
        childFragmentInjectorProvider,
        mKeyguardManagerProvider,
        keywordDialogFragmentProvider,
        mPresenterProvider,
        mForceProvider);
  }

  public static LockScreenActivityFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<KeywordDialogFragment> keywordDialogFragmentProvider,
      Provider<LockScreenContract.Presenter> mPresenterProvider,
      Provider<Boolean> mForceProvider) {
    LockScreenActivityFragment instance = new LockScreenActivityFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    LockScreenActivityFragment_MembersInjector.injectMKeyguardManager(
        instance, mKeyguardManagerProvider.get());
    // Only the dialog provider is wrapped, in DoubleCheck.lazy; the other providers are resolved
    // at once. A new Lazy is made for each fragment, so caching the dialog is per fragment
    // instance.
    LockScreenActivityFragment_MembersInjector.injectKeywordDialogFragmentProvider(
        instance, DoubleCheck.lazy(keywordDialogFragmentProvider));
    LockScreenActivityFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
    LockScreenActivityFragment_MembersInjector.injectMForce(
        instance, mForceProvider.get());
    return instance;
  }

  public static LockScreenActivityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<KeywordDialogFragment> keywordDialogFragmentProvider,
      Provider<LockScreenContract.Presenter> mPresenterProvider,
      Provider<Boolean> mForceProvider) {
    return new LockScreenActivityFragment_Factory(
        childFragmentInjectorProvider,
        mKeyguardManagerProvider,
        keywordDialogFragmentProvider,
        mPresenterProvider,
        mForceProvider);
  }

  public static LockScreenActivityFragment newLockScreenActivityFragment() {
    return new LockScreenActivityFragment();
  }
}

/*
 * Fills the injected fields of a LockScreenActivity from four providers. injectMembers sets the
 * support and framework fragment injectors through DaggerAppCompatActivity's own injector, then
 * the presenter, then a lazy handle to the lock screen fragment. The presenter provider yields the
 * concrete LockScreenPresenter rather than the contract interface. Each static inject method
 * writes a single field and can be called without an injector instance.
 */
package com.galveno.discover.lock;

import android.support.v4.app.Fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Written fully qualified because the imported Fragment is the support type; the activity takes
   * injectors for both fragment kinds.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LockScreenPresenter> mLockScreenPresenterProvider;

  private final Provider<LockScreenActivityFragment> lockScreenProvider;

  public LockScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LockScreenPresenter> mLockScreenPresenterProvider,
      Provider<LockScreenActivityFragment> lockScreenProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mLockScreenPresenterProvider = mLockScreenPresenterProvider;
    this.lockScreenProvider = lockScreenProvider;
  }

  public static MembersInjector<LockScreenActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LockScreenPresenter> mLockScreenPresenterProvider,
      Provider<LockScreenActivityFragment> lockScreenProvider) {
    return new LockScreenActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mLockScreenPresenterProvider, lockScreenProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMLockScreenPresenter(instance, mLockScreenPresenterProvider.get());
    // The fragment is not built here; DoubleCheck.lazy creates it on the first get() and returns
    // that same instance on later calls for this activity.
    injectLockScreenProvider(instance, DoubleCheck.lazy(lockScreenProvider));
  }

  public static void injectMLockScreenPresenter(LockScreenActivity instance, LockScreenPresenter mLockScreenPresenter) {
    instance.mLockScreenPresenter = mLockScreenPresenter;
  }

  public static void injectLockScreenProvider(
      LockScreenActivity instance, Lazy<LockScreenActivityFragment> lockScreenProvider) {
    instance.lockScreenProvider = lockScreenProvider;
  }
}

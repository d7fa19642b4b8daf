/*
 * Fills MainActivity's @Inject fields from providers: one per field, plus the two fragment
 * injectors used by the DaggerAppCompatActivity base. create and the constructor only store the
 * providers. injectMembers resolves each provider once per call and writes the results through the
 * static inject methods. The two Lazy fields are wrapped so their fragments are built on first use
 * and then reused.
 */
package com.galveno.discover.main;

import android.support.v4.app.Fragment;

import com.galveno.discover.home.HomeFragment;
import com.galveno.discover.third_party.BuzzServiceWrapper;
import com.galveno.discover.util.RevealAnimator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Support and framework fragment injectors are kept apart. HomeFragment is keyed in the support
   * map and LockOffTypeDialogFragment in the framework map.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MainInfo> mainInfoProvider;

  private final Provider<HomeFragment> homeProvider;

  private final Provider<LockOffTypeDialogFragment> lockOffTypeProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<BuzzServiceWrapper> buzzServiceWrapperProvider;

  private final Provider<RevealAnimator> revealAnimatorProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainInfo> mainInfoProvider,
      Provider<HomeFragment> homeProvider,
      Provider<LockOffTypeDialogFragment> lockOffTypeProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<BuzzServiceWrapper> buzzServiceWrapperProvider,
      Provider<RevealAnimator> revealAnimatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mainInfoProvider = mainInfoProvider;
    this.homeProvider = homeProvider;
    this.lockOffTypeProvider = lockOffTypeProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.buzzServiceWrapperProvider = buzzServiceWrapperProvider;
    this.revealAnimatorProvider = revealAnimatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainInfo> mainInfoProvider,
      Provider<HomeFragment> homeProvider,
      Provider<LockOffTypeDialogFragment> lockOffTypeProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<BuzzServiceWrapper> buzzServiceWrapperProvider,
      Provider<RevealAnimator> revealAnimatorProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mainInfoProvider,
        homeProvider,
        lockOffTypeProvider,
        mainPresenterProvider,
        buzzServiceWrapperProvider,
        revealAnimatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class's fragment injector fields are set first, through DaggerAppCompatActivity's
    // own injector.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMainInfo(instance, mainInfoProvider.get());
    // DoubleCheck.lazy asks the provider only on the first get() and caches the result under a
    // double-checked lock. Later gets return that same HomeFragment.
    injectHomeProvider(instance, DoubleCheck.lazy(homeProvider));
    injectLockOffTypeProvider(instance, DoubleCheck.lazy(lockOffTypeProvider));
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectBuzzServiceWrapper(instance, buzzServiceWrapperProvider.get());
    injectRevealAnimator(instance, revealAnimatorProvider.get());
  }

  /**
   * The static setters write the fields directly, which needs package access to MainActivity's
   * non-private fields. They also let one field be injected alone.
   */
  public static void injectMainInfo(MainActivity instance, MainInfo mainInfo) {
    instance.mainInfo = mainInfo;
  }

  public static void injectHomeProvider(MainActivity instance, Lazy<HomeFragment> homeProvider) {
    instance.homeProvider = homeProvider;
  }

  public static void injectLockOffTypeProvider(
      MainActivity instance, Lazy<LockOffTypeDialogFragment> lockOffTypeProvider) {
    instance.lockOffTypeProvider = lockOffTypeProvider;
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectBuzzServiceWrapper(
      MainActivity instance, BuzzServiceWrapper buzzServiceWrapper) {
    instance.buzzServiceWrapper = buzzServiceWrapper;
  }

  public static void injectRevealAnimator(MainActivity instance, RevealAnimator revealAnimator) {
    instance.revealAnimator = revealAnimator;
  }
}

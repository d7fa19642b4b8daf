/*
 * Fills the injectable fields of an InsuranceActivity. injectMembers first hands the activity the
 * support and framework fragment injectors through the superclass's member-injection helpers, then
 * stores a lazy handle for its InsuranceFragment. The three providers are captured once at
 * construction, and create is only a static route to the constructor.
 */
package com.galveno.discover.insurance;

import android.support.v4.app.Fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InsuranceActivity_MembersInjector implements MembersInjector<InsuranceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<InsuranceFragment> insuranceProvider;

  public InsuranceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InsuranceFragment> insuranceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.insuranceProvider = insuranceProvider;
  }

  public static MembersInjector<InsuranceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<InsuranceFragment> insuranceProvider) {
    return new InsuranceActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        insuranceProvider);
  }

  /**
   * The fragment injectors are fetched at once, but the fragment is wrapped with DoubleCheck.lazy.
   * No InsuranceFragment is built until the activity first calls get(), and later get() calls on
   * that handle return the same instance.
   */
  @Override
  public void injectMembers(InsuranceActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectInsuranceProvider(instance, DoubleCheck.lazy(insuranceProvider));
  }

  /**
   * Writes the field directly, so the activity's field must stay visible to this package rather
   * than private.
   */
  public static void injectInsuranceProvider(
      InsuranceActivity instance, Lazy<InsuranceFragment> insuranceProvider) {
    instance.insuranceProvider = insuranceProvider;
  }
}

/*
 * Creates a fully injected InsuranceFragment. provideInstance calls the no-argument constructor
 * and then fills each field through the static helpers of the fragment's members injector,
 * starting with the base class's child fragment injector. The five providers are stored at
 * construction and consulted on every get(). newInsuranceFragment skips injection and returns a
 * bare fragment.
 */
package com.galveno.discover.insurance;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Insurance;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceFragment_Factory implements Factory<InsuranceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * May yield null, which is stored without a check; the fragment treats null as having no active
   * insurance.
   */
  private final Provider<Insurance> insuranceProvider;

  private final Provider<InsuranceConfirmDialogFragment> confirmProvider;

  private final Provider<TerminationDialogFragment> terminationProvider;

  private final Provider<InsuranceContract.Presenter> mPresenterProvider;

  public InsuranceFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Insurance> insuranceProvider,
      Provider<InsuranceConfirmDialogFragment> confirmProvider,
      Provider<TerminationDialogFragment> terminationProvider,
      Provider<InsuranceContract.Presenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.insuranceProvider = insuranceProvider;
    this.confirmProvider = confirmProvider;
    this.terminationProvider = terminationProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public InsuranceFragment get() {
    return provideInstance(
        childFragmentInjectorProvider,
        insuranceProvider,
        confirmProvider,
        terminationProvider,
        mPresenterProvider);
  }

  /**
   * Each call builds a new fragment. The insurance and presenter are fetched at once, while the
   * two dialog providers are only wrapped.
   */
  public static InsuranceFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Insurance> insuranceProvider,
      Provider<InsuranceConfirmDialogFragment> confirmProvider,
      Provider<TerminationDialogFragment> terminationProvider,
      Provider<InsuranceContract.Presenter> mPresenterProvider) {
    InsuranceFragment instance = new InsuranceFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    InsuranceFragment_MembersInjector.injectInsurance(instance, insuranceProvider.get());
    // DoubleCheck.lazy delays building each dialog until the fragment first calls get() and then
    // keeps returning that instance. The fragment relies on this to check isAdded and to dismiss
    // the same dialog it added.
    InsuranceFragment_MembersInjector.injectConfirmProvider(instance, DoubleCheck.lazy(confirmProvider));
    InsuranceFragment_MembersInjector.injectTerminationProvider(instance, DoubleCheck.lazy(terminationProvider));
    // The presenter is set last, and nothing here calls it; the fragment attaches it to the view
    // only in onResume.
    InsuranceFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static InsuranceFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Insurance> insuranceProvider,
      Provider<InsuranceConfirmDialogFragment> confirmProvider,
      Provider<TerminationDialogFragment> terminationProvider,
      Provider<InsuranceContract.Presenter> mPresenterProvider) {
    return new InsuranceFragment_Factory(
        childFragmentInjectorProvider,
        insuranceProvider,
        confirmProvider,
        terminationProvider,
        mPresenterProvider);
  }

  public static InsuranceFragment newInsuranceFragment() {
    return new InsuranceFragment();
  }
}

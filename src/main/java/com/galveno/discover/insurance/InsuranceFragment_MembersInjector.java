/*
 * Injects an already constructed InsuranceFragment with the same five dependencies the factory
 * uses, in the same order. The order is the base-class child fragment injector, the insurance,
 * lazy handles for the confirm and termination dialogs, then the presenter. The factory shares the
 * static inject helpers, so both paths assign fields identically. The direct field writes require
 * those fields to be non-private.
 */
package com.galveno.discover.insurance;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Insurance;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InsuranceFragment_MembersInjector implements MembersInjector<InsuranceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Insurance> insuranceProvider;

  private final Provider<InsuranceConfirmDialogFragment> confirmProvider;

  private final Provider<TerminationDialogFragment> terminationProvider;

  private final Provider<InsuranceContract.Presenter> mPresenterProvider;

  public InsuranceFragment_MembersInjector(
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

  public static MembersInjector<InsuranceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Insurance> insuranceProvider,
      Provider<InsuranceConfirmDialogFragment> confirmProvider,
      Provider<TerminationDialogFragment> terminationProvider,
      Provider<InsuranceContract.Presenter> mPresenterProvider) {
    return new InsuranceFragment_MembersInjector(
        childFragmentInjectorProvider,
        insuranceProvider,
        confirmProvider,
        terminationProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(InsuranceFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectInsurance(instance, insuranceProvider.get());
    injectConfirmProvider(instance, DoubleCheck.lazy(confirmProvider));
    injectTerminationProvider(instance, DoubleCheck.lazy(terminationProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Accepts null and stores it as is; the fragment uses null to pick its login-only layout.
   */
  public static void injectInsurance(InsuranceFragment instance, Insurance insurance) {
    instance.insurance = insurance;
  }

  /**
   * The Lazy must return one instance per fragment, so the isAdded check and the dismissal act on
   * the dialog that was shown.
   */
  public static void injectConfirmProvider(InsuranceFragment instance,
      Lazy<InsuranceConfirmDialogFragment> confirmProvider) {
    instance.confirmProvider = confirmProvider;
  }

  public static void injectTerminationProvider(InsuranceFragment instance,
      Lazy<TerminationDialogFragment> terminationProvider) {
    instance.terminationProvider = terminationProvider;
  }

  public static void injectMPresenter(InsuranceFragment instance,
      InsuranceContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

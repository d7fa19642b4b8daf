/*
 * Builds InsuranceConfirmDialogFragment instances. provideInstance constructs the dialog with its
 * no-argument constructor and then sets its presenter through the members-injector helper.
 * newInsuranceConfirmDialogFragment creates one without injection, so its presenter stays unset.
 */
package com.galveno.discover.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceConfirmDialogFragment_Factory implements Factory<InsuranceConfirmDialogFragment> {
  private final Provider<InsurancePresenter> presenterProvider;

  public InsuranceConfirmDialogFragment_Factory(Provider<InsurancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InsuranceConfirmDialogFragment get() {
    return provideInstance(presenterProvider);
  }

  /**
   * Each call creates a new dialog and asks the provider for a presenter; whether that presenter
   * is shared depends on how the provider is scoped.
   */
  public static InsuranceConfirmDialogFragment provideInstance(Provider<InsurancePresenter> presenterProvider) {
    InsuranceConfirmDialogFragment instance = new InsuranceConfirmDialogFragment();
    InsuranceConfirmDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static InsuranceConfirmDialogFragment_Factory create(
      Provider<InsurancePresenter> presenterProvider) {
    return new InsuranceConfirmDialogFragment_Factory(presenterProvider);
  }

  public static InsuranceConfirmDialogFragment newInsuranceConfirmDialogFragment() {
    return new InsuranceConfirmDialogFragment();
  }
}

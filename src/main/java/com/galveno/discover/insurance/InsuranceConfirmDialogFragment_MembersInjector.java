/*
 * Injects an InsurancePresenter into an existing InsuranceConfirmDialogFragment. The dialog's
 * factory also calls the static injectPresenter, so both paths assign the presenter the same way.
 */
package com.galveno.discover.insurance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceConfirmDialogFragment_MembersInjector implements MembersInjector<InsuranceConfirmDialogFragment> {
  private final Provider<InsurancePresenter> presenterProvider;

  public InsuranceConfirmDialogFragment_MembersInjector(
      Provider<InsurancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InsuranceConfirmDialogFragment> create(
      Provider<InsurancePresenter> presenterProvider) {
    return new InsuranceConfirmDialogFragment_MembersInjector(presenterProvider);
  }

  /**
   * Fetches the presenter from the provider on every injection rather than caching it here.
   */
  @Override
  public void injectMembers(InsuranceConfirmDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InsuranceConfirmDialogFragment instance,
      InsurancePresenter presenter) {
    instance.presenter = presenter;
  }
}

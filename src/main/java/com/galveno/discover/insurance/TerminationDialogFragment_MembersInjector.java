/*
 * Sets the presenter field on a TerminationDialogFragment that already exists. injectMembers asks
 * the provider for a presenter on every call and passes it to the static injectPresenter, which
 * TerminationDialogFragment_Factory also calls directly, so both paths write the field in the same
 * way.
 */
package com.galveno.discover.insurance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminationDialogFragment_MembersInjector implements MembersInjector<TerminationDialogFragment> {
  private final Provider<InsurancePresenter> presenterProvider;

  public TerminationDialogFragment_MembersInjector(Provider<InsurancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TerminationDialogFragment> create(
      Provider<InsurancePresenter> presenterProvider) {
    return new TerminationDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TerminationDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TerminationDialogFragment instance,
      InsurancePresenter presenter) {
    instance.presenter = presenter;
  }
}

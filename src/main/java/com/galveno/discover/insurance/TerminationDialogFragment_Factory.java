/*
 * Builds TerminationDialogFragment instances for Dagger. provideInstance calls the no-argument
 * constructor and then sets the presenter field through TerminationDialogFragment_MembersInjector,
 * reading one presenter from the provider for each fragment. create wraps a provider and get
 * delegates to provideInstance. newTerminationDialogFragment returns a fragment whose presenter
 * field has not been set.
 */
package com.galveno.discover.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminationDialogFragment_Factory implements Factory<TerminationDialogFragment> {
  private final Provider<InsurancePresenter> presenterProvider;

  public TerminationDialogFragment_Factory(Provider<InsurancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TerminationDialogFragment get() {
    return provideInstance(presenterProvider);
  }

  public static TerminationDialogFragment provideInstance(
      Provider<InsurancePresenter> presenterProvider) {
    TerminationDialogFragment instance = new TerminationDialogFragment();
    TerminationDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static TerminationDialogFragment_Factory create(
      Provider<InsurancePresenter> presenterProvider) {
    return new TerminationDialogFragment_Factory(presenterProvider);
  }

  public static TerminationDialogFragment newTerminationDialogFragment() {
    return new TerminationDialogFragment();
  }
}

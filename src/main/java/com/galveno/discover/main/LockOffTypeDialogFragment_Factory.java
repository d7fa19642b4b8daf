/*
 * Builds LockOffTypeDialogFragment with its no-argument constructor, then writes its presenter
 * field from the provider through the members injector. Each get() returns a new fragment that
 * already has a presenter.
 */
package com.galveno.discover.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockOffTypeDialogFragment_Factory implements Factory<LockOffTypeDialogFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public LockOffTypeDialogFragment_Factory(Provider<MainPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LockOffTypeDialogFragment get() {  
    return provideInstance(presenterProvider);
  }

  public static LockOffTypeDialogFragment provideInstance(Provider<MainPresenter> presenterProvider) {  
    LockOffTypeDialogFragment instance = new LockOffTypeDialogFragment();
    LockOffTypeDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static LockOffTypeDialogFragment_Factory create(Provider<MainPresenter> presenterProvider) {  
    return new LockOffTypeDialogFragment_Factory(presenterProvider);
  }

  /**
   * Returns a fragment whose presenter field is left unset.
   */
  public static LockOffTypeDialogFragment newLockOffTypeDialogFragment() {  
    return new LockOffTypeDialogFragment();
  }
}

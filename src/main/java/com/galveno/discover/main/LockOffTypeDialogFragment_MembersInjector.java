/*
 * Fills the presenter field of an existing LockOffTypeDialogFragment, taking a value from the
 * provider on each injectMembers call. The static injectPresenter is the same step the factory
 * runs after construction.
 */
package com.galveno.discover.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockOffTypeDialogFragment_MembersInjector implements MembersInjector<LockOffTypeDialogFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public LockOffTypeDialogFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LockOffTypeDialogFragment> create(Provider<MainPresenter> presenterProvider) {  
    return new LockOffTypeDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LockOffTypeDialogFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LockOffTypeDialogFragment instance, MainPresenter presenter) {  
    // A plain field write, so presenter has to be visible to this package.
    instance.presenter = presenter;
  }
}

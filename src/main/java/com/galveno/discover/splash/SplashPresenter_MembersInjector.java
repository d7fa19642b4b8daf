/*
 * Sets SplashPresenter's lockScreenDao field. injectMembers pulls one value from the provider per
 * call. The static injectLockScreenDao also does the assignment for SplashPresenter_Factory right
 * after construction.
 */
package com.galveno.discover.splash;

import com.galveno.discover.data.source.local.LockScreenDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Queried once per injectMembers call, with no caching here.
   */
  private final Provider<LockScreenDao> lockScreenDaoProvider;

  public SplashPresenter_MembersInjector(Provider<LockScreenDao> lockScreenDaoProvider) {
    this.lockScreenDaoProvider = lockScreenDaoProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<LockScreenDao> lockScreenDaoProvider) {
    return new SplashPresenter_MembersInjector(lockScreenDaoProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectLockScreenDao(instance, lockScreenDaoProvider.get());
  }

  /**
   * Direct field write, so SplashPresenter.lockScreenDao must be visible from this package. A null
   * dao is stored as given.
   */
  public static void injectLockScreenDao(SplashPresenter instance, LockScreenDao lockScreenDao) {
    instance.lockScreenDao = lockScreenDao;
  }
}

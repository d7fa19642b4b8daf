/*
 * Fills LockScreenService's injected fields after the service object exists. It is built from
 * three providers, and injectMembers pulls one value from each and writes it onto the service. The
 * static inject methods let a single field be set on its own with a value already in hand.
 */
package com.galveno.discover.service;

import android.app.KeyguardManager;
import android.telephony.TelephonyManager;

import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LockScreenService's three fields directly, so they must stay non-private and in this
 * package.
 */
public final class LockScreenService_MembersInjector implements MembersInjector<LockScreenService> {
  private final Provider<NotiManagerWrapper> notiManagerWrapperProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  public LockScreenService_MembersInjector(
      Provider<NotiManagerWrapper> notiManagerWrapperProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<KeyguardManager> keyguardManagerProvider) {
    this.notiManagerWrapperProvider = notiManagerWrapperProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
  }

  public static MembersInjector<LockScreenService> create(
      Provider<NotiManagerWrapper> notiManagerWrapperProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<KeyguardManager> keyguardManagerProvider) {
    return new LockScreenService_MembersInjector(
        notiManagerWrapperProvider, telephonyManagerProvider, keyguardManagerProvider);
  }

  @Override
  public void injectMembers(LockScreenService instance) {
    // Fields are set in this order: wrapper, telephony, then keyguard. If one provider throws, the
    // fields before it are already assigned and the rest stay unset.
    injectNotiManagerWrapper(instance, notiManagerWrapperProvider.get());
    injectTelephonyManager(instance, telephonyManagerProvider.get());
    injectKeyguardManager(instance, keyguardManagerProvider.get());
  }

  public static void injectNotiManagerWrapper(
      LockScreenService instance, NotiManagerWrapper notiManagerWrapper) {
    // No null check happens here; the field receives whatever the provider returned.
    instance.notiManagerWrapper = notiManagerWrapper;
  }

  public static void injectTelephonyManager(
      LockScreenService instance, TelephonyManager telephonyManager) {
    instance.telephonyManager = telephonyManager;
  }

  public static void injectKeyguardManager(
      LockScreenService instance, KeyguardManager keyguardManager) {
    instance.keyguardManager = keyguardManager;
  }
}

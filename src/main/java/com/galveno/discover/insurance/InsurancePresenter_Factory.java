/*
 * Builds InsurancePresenter from four providers. get and provideInstance resolve every provider on
 * each call and construct a new presenter. create wraps the providers in a factory, and
 * newInsurancePresenter takes values that are already resolved. The presenter's constructor
 * rejects a null repository, telephony manager or notification wrapper, but lets a null insurance
 * through.
 */
package com.galveno.discover.insurance;

import android.telephony.TelephonyManager;

import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsurancePresenter_Factory implements Factory<InsurancePresenter> {
  private final Provider<LockScreenRepository> lockScreenRepositoryProvider;

  /**
   * May yield null, since the insurance binding is nullable.
   */
  private final Provider<Insurance> insuranceProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<NotiManagerWrapper> notiManagerWrapperProvider;

  public InsurancePresenter_Factory(Provider<LockScreenRepository> lockScreenRepositoryProvider, Provider<Insurance> insuranceProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<NotiManagerWrapper> notiManagerWrapperProvider) {  

    this.lockScreenRepositoryProvider = lockScreenRepositoryProvider;
    this.insuranceProvider = insuranceProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.notiManagerWrapperProvider = notiManagerWrapperProvider;
  }

  @Override
  public InsurancePresenter get() {  
    // Each call constructs a new presenter; this factory keeps no instance of its own.
    return provideInstance(lockScreenRepositoryProvider, insuranceProvider, telephonyManagerProvider, notiManagerWrapperProvider);
  }

  public static InsurancePresenter provideInstance(Provider<LockScreenRepository> lockScreenRepositoryProvider, Provider<Insurance> insuranceProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<NotiManagerWrapper> notiManagerWrapperProvider) {  
    // Java evaluates arguments left to right, so providers resolve in this order: repository,
    // insurance, telephony manager, wrapper.
    return new InsurancePresenter(lockScreenRepositoryProvider.get(), insuranceProvider.get(), telephonyManagerProvider.get(), notiManagerWrapperProvider.get());
  }

  public static InsurancePresenter_Factory create(Provider<LockScreenRepository> lockScreenRepositoryProvider, Provider<Insurance> insuranceProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<NotiManagerWrapper> notiManagerWrapperProvider) {  
    return new InsurancePresenter_Factory(lockScreenRepositoryProvider, insuranceProvider, telephonyManagerProvider, notiManagerWrapperProvider);
  }

  /**
   * Direct path for callers that already hold all four values.
   */
  public static InsurancePresenter newInsurancePresenter(LockScreenRepository lockScreenRepository, Insurance insurance, TelephonyManager telephonyManager, NotiManagerWrapper notiManagerWrapper) {  
    return new InsurancePresenter(lockScreenRepository, insurance, telephonyManager, notiManagerWrapper);
  }
}

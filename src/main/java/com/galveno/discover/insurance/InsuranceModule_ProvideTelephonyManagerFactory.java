/*
 * Resolves the activity on each get, asks InsuranceModule for its telephony manager and rejects a
 * null result.
 */
package com.galveno.discover.insurance;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InsuranceModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final Provider<InsuranceActivity> activityProvider;

  public InsuranceModule_ProvideTelephonyManagerFactory(Provider<InsuranceActivity> activityProvider) {  

    this.activityProvider = activityProvider;
  }

  @Override
  public TelephonyManager get() {  
    return provideInstance(activityProvider);
  }

  public static TelephonyManager provideInstance(Provider<InsuranceActivity> activityProvider) {  
    return proxyProvideTelephonyManager(activityProvider.get());
  }

  public static InsuranceModule_ProvideTelephonyManagerFactory create(Provider<InsuranceActivity> activityProvider) {  
    return new InsuranceModule_ProvideTelephonyManagerFactory(activityProvider);
  }

  public static TelephonyManager proxyProvideTelephonyManager(InsuranceActivity instance) {  
    // If getSystemService returns null, the failure surfaces here as a NullPointerException,
    // before the value reaches the presenter.
    return Preconditions.checkNotNull(InsuranceModule.provideTelephonyManager(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}

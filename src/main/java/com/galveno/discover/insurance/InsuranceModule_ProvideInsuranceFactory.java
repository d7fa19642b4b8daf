/*
 * Supplies the nullable Insurance: each get fetches the activity from its provider and passes it
 * to InsuranceModule.provideInsurance. Unlike the telephony and notification factories, this one
 * applies no null check, so a missing intent extra reaches callers as null.
 */
package com.galveno.discover.insurance;

import android.support.annotation.Nullable;

import com.galveno.discover.data.Insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceModule_ProvideInsuranceFactory implements Factory<Insurance> {
  private final Provider<InsuranceActivity> activityProvider;

  public InsuranceModule_ProvideInsuranceFactory(Provider<InsuranceActivity> activityProvider) {  

    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public Insurance get() {  
    return provideInstance(activityProvider);
  }

  @Nullable
  public static Insurance provideInstance(Provider<InsuranceActivity> activityProvider) {  
    // The activity is fetched on every call; this factory keeps no value of its own.
    return proxyProvideInsurance(activityProvider.get());
  }

  public static InsuranceModule_ProvideInsuranceFactory create(Provider<InsuranceActivity> activityProvider) {  
    return new InsuranceModule_ProvideInsuranceFactory(activityProvider);
  }

  @Nullable
  public static Insurance proxyProvideInsurance(InsuranceActivity instance) {  
    return InsuranceModule.provideInsurance(instance);
  }
}

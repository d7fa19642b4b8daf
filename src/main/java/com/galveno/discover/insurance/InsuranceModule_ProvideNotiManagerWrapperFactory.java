/*
 * Builds a NotiManagerWrapper. Each get pulls the repository and the application from their
 * providers and hands both to InsuranceModule.provideNotiManagerWrapper. The static methods let a
 * caller pass either providers or values that are already resolved.
 */
package com.galveno.discover.insurance;

import android.app.Application;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InsuranceModule_ProvideNotiManagerWrapperFactory implements Factory<NotiManagerWrapper> {
  private final Provider<LockScreenRepository> repositoryProvider;

  private final Provider<Application> contextProvider;

  public InsuranceModule_ProvideNotiManagerWrapperFactory(Provider<LockScreenRepository> repositoryProvider, Provider<Application> contextProvider) {  

    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotiManagerWrapper get() {  
    return provideInstance(repositoryProvider, contextProvider);
  }

  public static NotiManagerWrapper provideInstance(Provider<LockScreenRepository> repositoryProvider, Provider<Application> contextProvider) {  
    // The repository is resolved before the application, and both are fetched again on every call.
    return proxyProvideNotiManagerWrapper(repositoryProvider.get(), contextProvider.get());
  }

  public static InsuranceModule_ProvideNotiManagerWrapperFactory create(Provider<LockScreenRepository> repositoryProvider, Provider<Application> contextProvider) {  
    return new InsuranceModule_ProvideNotiManagerWrapperFactory(repositoryProvider, contextProvider);
  }

  public static NotiManagerWrapper proxyProvideNotiManagerWrapper(LockScreenRepository lockScreenRepository, Application context) {  
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, since the binding is not declared nullable.
    return Preconditions.checkNotNull(InsuranceModule.provideNotiManagerWrapper(lockScreenRepository, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SharedPreferenceWrapper instances for Dagger from a Context provider. Every get()
 * resolves the Context and constructs a new wrapper, which looks up the default preferences right
 * away. newSharedPreferenceWrapper does the same from a Context already in hand.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceWrapper_Factory implements Factory<SharedPreferenceWrapper> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceWrapper get() {
    return provideInstance(contextProvider);
  }

  public static SharedPreferenceWrapper provideInstance(Provider<Context> contextProvider) {
    return new SharedPreferenceWrapper(contextProvider.get());
  }

  public static SharedPreferenceWrapper_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceWrapper_Factory(contextProvider);
  }

  public static SharedPreferenceWrapper newSharedPreferenceWrapper(Context context) {
    return new SharedPreferenceWrapper(context);
  }
}

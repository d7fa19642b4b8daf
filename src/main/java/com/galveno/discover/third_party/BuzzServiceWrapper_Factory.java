/*
 * Dagger factory for BuzzServiceWrapper. get and provideInstance take a Context from the provider
 * on each call and construct a new wrapper. create only wraps the provider, and
 * newBuzzServiceWrapper builds a wrapper from a Context the caller already holds.
 */
package com.galveno.discover.third_party;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzServiceWrapper_Factory implements Factory<BuzzServiceWrapper> {
  private final Provider<Context> contextProvider;

  public BuzzServiceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuzzServiceWrapper get() {
    return provideInstance(contextProvider);
  }

  public static BuzzServiceWrapper provideInstance(Provider<Context> contextProvider) {
    return new BuzzServiceWrapper(contextProvider.get());
  }

  public static BuzzServiceWrapper_Factory create(Provider<Context> contextProvider) {
    return new BuzzServiceWrapper_Factory(contextProvider);
  }

  public static BuzzServiceWrapper newBuzzServiceWrapper(Context context) {
    return new BuzzServiceWrapper(context);
  }
}

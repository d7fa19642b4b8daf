/*
 * Builds GlideWrapper instances for Dagger. get and provideInstance take a Context from the
 * provider on each call and construct a new wrapper. create wraps a provider, and newGlideWrapper
 * builds a wrapper from a Context it is given.
 */
package com.galveno.discover.third_party.glide;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideWrapper_Factory implements Factory<GlideWrapper> {
  private final Provider<Context> contextProvider;

  public GlideWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideWrapper get() {  return provideInstance(contextProvider);  }

  public static GlideWrapper provideInstance(Provider<Context> contextProvider) {
    return new GlideWrapper(contextProvider.get());
  }

  public static GlideWrapper_Factory create(Provider<Context> contextProvider) {
    return new GlideWrapper_Factory(contextProvider);
  }

  public static GlideWrapper newGlideWrapper(Context context) {
    return new GlideWrapper(context);
  }
}

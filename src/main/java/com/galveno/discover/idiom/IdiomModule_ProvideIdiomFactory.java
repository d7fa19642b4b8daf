/*
 * Supplies an Idiom to Dagger's object graph. get takes the current IdiomActivity from its
 * provider and passes it to IdiomModule.provideIdiom, and the static helpers let callers build the
 * factory or call the module method directly.
 */
package com.galveno.discover.idiom;

import com.galveno.discover.data.Idiom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdiomModule_ProvideIdiomFactory implements Factory<Idiom> {
  private final Provider<IdiomActivity> activityProvider;

  public IdiomModule_ProvideIdiomFactory(Provider<IdiomActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Idiom get() {
    return provideInstance(activityProvider);
  }

  public static Idiom provideInstance(Provider<IdiomActivity> activityProvider) {
    return proxyProvideIdiom(activityProvider.get());
  }

  public static IdiomModule_ProvideIdiomFactory create(Provider<IdiomActivity> activityProvider) {
    return new IdiomModule_ProvideIdiomFactory(activityProvider);
  }

  public static Idiom proxyProvideIdiom(IdiomActivity activity) {
    // A null result from IdiomModule.provideIdiom throws NullPointerException with this message
    // instead of reaching the consumer.
    return Preconditions.checkNotNull(
        IdiomModule.provideIdiom(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

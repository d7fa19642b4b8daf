/*
 * Factory that builds a GlideWrapper by taking the Application from its provider and calling
 * ApplicationModule.provideGlideWrapper. get delegates to the static provideInstance, which
 * delegates to proxyProvideGlideWrapper, so all three paths end in the same module call.
 */
package com.galveno.discover.di;

import android.app.Application;

import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGlideWrapperFactory implements Factory<GlideWrapper> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideGlideWrapperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideWrapper get() {
    // This class caches nothing, so every get call runs the module method again.
    return provideInstance(applicationProvider);
  }

  public static GlideWrapper provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideGlideWrapper(applicationProvider.get());
  }

  public static ApplicationModule_ProvideGlideWrapperFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideGlideWrapperFactory(applicationProvider);
  }

  public static GlideWrapper proxyProvideGlideWrapper(Application application) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of injecting the null.
    return Preconditions.checkNotNull(
        ApplicationModule.provideGlideWrapper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Sets a PowerConnectionReceiver's glideWrapper field from a provider on each injectMembers call.
 * injectGlideWrapper assigns a given instance directly, which needs the field to stay
 * package-visible.
 */
package com.galveno.discover.receiver;

import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerConnectionReceiver_MembersInjector implements MembersInjector<PowerConnectionReceiver> {
  private final Provider<GlideWrapper> glideWrapperProvider;

  public PowerConnectionReceiver_MembersInjector(Provider<GlideWrapper> glideWrapperProvider) {
    this.glideWrapperProvider = glideWrapperProvider;
  }

  public static MembersInjector<PowerConnectionReceiver> create(
      Provider<GlideWrapper> glideWrapperProvider) {
    return new PowerConnectionReceiver_MembersInjector(glideWrapperProvider);
  }

  @Override
  public void injectMembers(PowerConnectionReceiver instance) {
    injectGlideWrapper(instance, glideWrapperProvider.get());
  }

  public static void injectGlideWrapper(
      PowerConnectionReceiver instance, GlideWrapper glideWrapper) {
    instance.glideWrapper = glideWrapper;
  }
}

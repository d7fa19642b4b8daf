/*
 * Dagger factory that calls UtilModule.provideRevealAnimator on every get. create returns one
 * shared factory instance.
 */
package com.galveno.discover.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideRevealAnimatorFactory implements Factory<RevealAnimator> {
  private static final UtilModule_ProvideRevealAnimatorFactory INSTANCE = new UtilModule_ProvideRevealAnimatorFactory();

  @Override
  public RevealAnimator get() {  return provideInstance();  }

  public static RevealAnimator provideInstance() {
    return proxyProvideRevealAnimator();
  }

  public static UtilModule_ProvideRevealAnimatorFactory create() {
    return INSTANCE;
  }

  public static RevealAnimator proxyProvideRevealAnimator() {
    // checkNotNull throws with this message if the module method returns null, because the method
    // is not marked Nullable.
    return Preconditions.checkNotNull(UtilModule.provideRevealAnimator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

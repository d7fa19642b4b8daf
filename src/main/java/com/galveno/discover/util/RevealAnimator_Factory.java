/*
 * Dagger factory for RevealAnimator, which has no dependencies. create returns one shared factory
 * instance, while get, provideInstance and newRevealAnimator each build a new RevealAnimator.
 */
package com.galveno.discover.util;

import dagger.internal.Factory;

public final class RevealAnimator_Factory implements Factory<RevealAnimator> {
  private static final RevealAnimator_Factory INSTANCE = new RevealAnimator_Factory();

  @Override
  public RevealAnimator get() {  return provideInstance();  }

  public static RevealAnimator provideInstance() {
    return new RevealAnimator();
  }

  public static RevealAnimator_Factory create() {
    return INSTANCE;
  }

  public static RevealAnimator newRevealAnimator() {
    return new RevealAnimator();
  }
}

/*
 * Dagger module that provides a new RevealAnimator, marked ActivityScoped.
 */
package com.galveno.discover.util;

import com.galveno.discover.di.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilModule {

    @ActivityScoped
    @Provides
    static RevealAnimator provideRevealAnimator() {
        return new RevealAnimator();
    }
}

/*
 * Dagger module that provides a new BuzzServiceWrapper built with the Application as its context.
 */
package com.galveno.discover.third_party;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ThirdPartyModule {
    @Provides
    BuzzServiceWrapper provideBuzzServiceWrapper(Application application) {
        return new BuzzServiceWrapper(application);
    }
}

/*
 * Application-wide bindings: one LockScreen and one GlideWrapper per component, both built from
 * the Application, plus Context mapped to the Application.
 */
package com.galveno.discover.di;

import android.app.Application;
import android.content.Context;

import com.galveno.discover.third_party.glide.GlideWrapper;
import com.galveno.discover.util.LockScreen;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public abstract class ApplicationModule {

    @Provides
    @Singleton
    static LockScreen provideLockScreen(Application application) {
        return new LockScreen(application);
    }

    @Provides
    @Singleton
    static GlideWrapper provideGlideWrapper(Application application) {
        return new GlideWrapper(application);
    }

    /**
     * Any Context injected through this binding is the Application itself.
     */
    @Binds
    abstract Context bindContext(Application application);


}

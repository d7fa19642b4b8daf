/*
 * Supplies the service-scoped objects behind LockScreenService's injected fields: a
 * NotiManagerWrapper built from the repository and application, and the telephony and keyguard
 * system services looked up on the application context. A factory class in this package calls each
 * method through a module instance.
 */
package com.galveno.discover.service;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ServiceScoped;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.Module;
import dagger.Provides;

/**
 * Objects LockScreenService needs, all built from the application rather than the service.
 */
@Module
public class LockScreenServiceModule {

    @ServiceScoped
    @Provides
    NotiManagerWrapper provideNotiManagerWrapper(LockScreenRepository repository, Application application) {
        return new NotiManagerWrapper(repository, application);
    }

    @ServiceScoped
    @Provides
    TelephonyManager provideTelephonyManager(Application application) {
        // The cast expects the matching manager for this service name, and the factory's null
        // check rejects a missing one.
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @ServiceScoped
    @Provides
    KeyguardManager provideKeyguardManager(Application application) {
        return (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
    }
}

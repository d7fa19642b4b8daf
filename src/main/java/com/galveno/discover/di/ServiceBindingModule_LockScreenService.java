/*
 * Registers an injector factory for LockScreenService in Dagger's service injector map, keyed by
 * the service class. Injecting the service builds a service-scoped subcomponent that installs
 * LockScreenServiceModule.
 */
package com.galveno.discover.di;

import android.app.Service;

import com.galveno.discover.service.LockScreenService;
import com.galveno.discover.service.LockScreenServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBindingModule_LockScreenService.LockScreenServiceSubcomponent.class)
public abstract class ServiceBindingModule_LockScreenService {

    /**
     * ServiceScoped bindings live once per built subcomponent, so each injected service instance
     * gets its own.
     */
    @ServiceScoped
    @Subcomponent(modules = {LockScreenServiceModule.class})
    public interface LockScreenServiceSubcomponent extends AndroidInjector<LockScreenService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LockScreenService> {
        }

    }

    private ServiceBindingModule_LockScreenService() {}

    /**
     * The builder itself serves as the factory, so every injection starts a new subcomponent.
     */
    @Binds
    @IntoMap
    @ServiceKey(LockScreenService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
            LockScreenServiceSubcomponent.Builder builder);

}

/*
 * Declares, through ContributesAndroidInjector, a service-scoped injector for LockScreenService
 * with LockScreenServiceModule installed. Dagger derives the subcomponent and its map entry from
 * this declaration.
 */
package com.galveno.discover.di;

import com.galveno.discover.service.LockScreenService;
import com.galveno.discover.service.LockScreenServiceModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBindingModule {

    @ServiceScoped
    @ContributesAndroidInjector(modules = LockScreenServiceModule.class)
    abstract LockScreenService lockScreenService();

}

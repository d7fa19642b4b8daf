/*
 * Registers injectors for the boot-complete receiver and the power-connection receiver.
 */
package com.galveno.discover.di;

import com.galveno.discover.receiver.BootReceiverModule;
import com.galveno.discover.receiver.DiscoverBootCompleteReceiver;
import com.galveno.discover.receiver.PowerConnectionReceiver;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ReceiverBindingModule {

    @ReceiverScoped
    @ContributesAndroidInjector(modules = {BootReceiverModule.class})
    abstract DiscoverBootCompleteReceiver bootCompleteReceiver();

    @ReceiverScoped
    @ContributesAndroidInjector(modules = {BootReceiverModule.class})
    abstract PowerConnectionReceiver powerConnectionReceiver();
}

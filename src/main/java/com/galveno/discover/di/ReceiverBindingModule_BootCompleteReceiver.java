/*
 * Registers an injector factory for DiscoverBootCompleteReceiver in Dagger's broadcast-receiver
 * injector map, keyed by the receiver class. The map value is the subcomponent builder. Each time
 * the receiver is injected, a receiver-scoped subcomponent that installs BootReceiverModule is
 * built and fills the receiver's members.
 */
package com.galveno.discover.di;

import android.content.BroadcastReceiver;

import com.galveno.discover.receiver.BootReceiverModule;
import com.galveno.discover.receiver.DiscoverBootCompleteReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiverBindingModule_BootCompleteReceiver.DiscoverBootCompleteReceiverSubcomponent.class)
public abstract class ReceiverBindingModule_BootCompleteReceiver {

    /**
     * Bindings marked ReceiverScoped are kept once per built subcomponent, which means once per
     * injected receiver instance.
     */
    @ReceiverScoped
    @Subcomponent(modules = {BootReceiverModule.class})
    public interface DiscoverBootCompleteReceiverSubcomponent extends AndroidInjector<DiscoverBootCompleteReceiver> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiscoverBootCompleteReceiver> {

        }
    }

    private ReceiverBindingModule_BootCompleteReceiver() {}


    /**
     * Exposes the builder as the receiver's injector factory, so dagger.android can look it up by
     * class when injecting.
     */
    @Binds @IntoMap
    @BroadcastReceiverKey(DiscoverBootCompleteReceiver.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
            DiscoverBootCompleteReceiverSubcomponent.Builder builder);

}

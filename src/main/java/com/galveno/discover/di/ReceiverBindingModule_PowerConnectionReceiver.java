/*
 * Registers an injector factory for PowerConnectionReceiver in Dagger's broadcast-receiver
 * injector map, keyed by the receiver class. Its subcomponent installs BootReceiverModule, the
 * same module the boot-complete receiver uses. Both receivers therefore draw on one binding set,
 * while each injection gets its own receiver-scoped instances.
 */
package com.galveno.discover.di;

import android.content.BroadcastReceiver;

import com.galveno.discover.receiver.BootReceiverModule;
import com.galveno.discover.receiver.PowerConnectionReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiverBindingModule_PowerConnectionReceiver.PowerConnectionReceiverSubcomponent.class)
public abstract class ReceiverBindingModule_PowerConnectionReceiver {

    @ReceiverScoped
    @Subcomponent(modules = {BootReceiverModule.class})
    public interface PowerConnectionReceiverSubcomponent extends AndroidInjector<PowerConnectionReceiver> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PowerConnectionReceiver> {
        }

    }

    private ReceiverBindingModule_PowerConnectionReceiver() {}

    /**
     * Binds the builder as the factory that dagger.android looks up by receiver class when the
     * receiver is injected.
     */
    @Binds
    @IntoMap
    @BroadcastReceiverKey(PowerConnectionReceiver.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
            PowerConnectionReceiverSubcomponent.Builder builder);

}

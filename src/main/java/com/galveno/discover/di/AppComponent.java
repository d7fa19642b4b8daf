/*
 * Root @Singleton Dagger component that joins the application, receiver, service, provider and
 * activity binding modules and injects DiscoverApplication.
 */
package com.galveno.discover.di;

import android.app.Application;

import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.LockScreenRepositoryModule;
import com.galveno.discover.data.source.LockScreenRepository;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {LockScreenRepositoryModule.class, ApplicationModule.class, ReceiverBindingModule.class, ServiceBindingModule.class, ProviderBindingModule.class, ActivityBindingModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<DiscoverApplication> {

    @Component.Builder
    interface Builder {
        /**
         * The Application passed here is what ApplicationModule's providers and its Context
         * binding receive, so it must be set before build.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // Lets code that holds the component fetch the repository directly, without being injected.
    LockScreenRepository getLockScreenRepository();
}

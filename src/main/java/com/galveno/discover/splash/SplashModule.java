/*
 * Supplies splash-activity-scoped dependencies: a FirebaseWrapper built from the activity and the
 * repository, and SplashPresenter bound as the contract's Presenter.
 */
package com.galveno.discover.splash;

import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.third_party.firebase.FirebaseWrapper;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashModule {
    @ActivityScoped
    @Provides
    static FirebaseWrapper provideFirebaseWrapper(SplashActivity activity, LockScreenRepository repository) {
        return new FirebaseWrapper(activity, repository);
    }


    /**
     * Requests for SplashContract.Presenter get the SplashPresenter instance, one per activity
     * scope.
     */
    @ActivityScoped
    @Binds
    abstract SplashContract.Presenter splashPresenter(SplashPresenter presenter);
}

/*
 * Declares the lock screen's bindings: the presenter interface maps to LockScreenPresenter, the
 * keyguard manager and force flag are read from the LockScreenActivity, and injectors are
 * contributed for the two fragments. Activity-scoped bindings give one instance per activity
 * component.
 */
package com.galveno.discover.lock;

import android.app.KeyguardManager;
import android.content.Context;

import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LockScreenModule {

    @ActivityScoped
    @Binds
    abstract LockScreenContract.Presenter lockScreenPresenter(LockScreenPresenter mLockScreenPresenter);

    @ActivityScoped
    @Provides
    static KeyguardManager provideKeyguardManager(LockScreenActivity activity) {
        // getSystemService returns Object, so the cast is required.
        return (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @FragmentScoped
    @ContributesAndroidInjector
    abstract LockScreenActivityFragment lockScreenActivityFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract KeywordDialogFragment keywordDialogFragment();

    @ActivityScoped
    @Provides
    static boolean provideForce(LockScreenActivity activity) {
        // A missing ARG_FORCE extra yields false.
        return activity.getIntent().getBooleanExtra("ARG_FORCE", false);
    }
}

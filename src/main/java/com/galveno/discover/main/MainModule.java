/*
 * Dagger bindings for the main screen. The main and home presenters are bound to their classes at
 * activity scope. Fragment injectors are contributed for the home and lock-type fragments. The
 * FragmentManager and MainInfo are read from the running MainActivity.
 */
package com.galveno.discover.main;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;
import com.galveno.discover.home.HomeContract;
import com.galveno.discover.home.HomeFragment;
import com.galveno.discover.home.HomePresenter;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class MainModule {

    @ActivityScoped
    @Binds abstract MainContract.Presenter mainPresenter(MainPresenter presenter);

    @FragmentScoped @ContributesAndroidInjector abstract LockOffTypeDialogFragment lockOffTypeDialogFragment();

    @FragmentScoped @ContributesAndroidInjector abstract HomeFragment homeFragment();

    @ActivityScoped @Binds abstract HomeContract.Presenter homePresenter(HomePresenter presenter);

    @ActivityScoped @Provides static FragmentManager provideFragmentManager(MainActivity activity) {
        return activity.getSupportFragmentManager();
    }

    @ActivityScoped @Provides @Nullable static MainInfo provideMainInfo(MainActivity activity) {
        return (MainInfo) activity.getIntent().getSerializableExtra(MainActivity.ARG_MAIN);
    }

}

/*
 * Wires the idiom screen into Dagger. It contributes an injector for IdiomFragment, binds the
 * presenter interface to IdiomPresenter for the activity's lifetime, and supplies the Idiom from
 * the activity's intent extra.
 */
package com.galveno.discover.idiom;

import com.galveno.discover.data.Idiom;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class IdiomModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract IdiomFragment idiomFragment();

    @ActivityScoped
    @Binds
    abstract IdiomContract.Presenter idiomPresenter(IdiomPresenter idiomPresenter);

    @ActivityScoped
    @Provides
    static Idiom provideIdiom(IdiomActivity idiomActivity) {
        // Returns null when the intent lacks the extra; a value of another type fails the cast.
        return (Idiom) idiomActivity.getIntent().getSerializableExtra(IdiomActivity.ARG_IDIOM);
    }
}

/*
 * Dagger bindings for the keyword screen: a fragment-scoped injector for KeywordActivityFragment,
 * and KeywordPresenter bound as the activity-scoped KeywordContract.Presenter.
 */
package com.galveno.discover.keyword;

import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class KeywordModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract KeywordActivityFragment keywordActivityFragment();

    @ActivityScoped
    @Binds
    abstract KeywordContract.Presenter keywordPresenter(KeywordPresenter presenter);


}

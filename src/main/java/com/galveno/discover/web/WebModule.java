/*
 * Wires the web screen into the activity's graph: it registers an injector for the fragment, reads
 * WebInfo from the launching Intent, and binds WebPresenter as the presenter interface, one
 * instance per activity.
 */
package com.galveno.discover.web;

import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class WebModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract WebActivityFragment webActivityFragment();

    @ActivityScoped
    @Provides
    static WebInfo provideInput(WebActivity activity) {
        // The cast expects the extra put by startActivity; a missing extra returns null, which the
        // factory rejects.
        return (WebInfo) activity.getIntent().getSerializableExtra(WebActivity.ARG_WEB_INFO);
    }

    @ActivityScoped
    @Binds
    abstract WebContract.Presenter webPresenter(WebPresenter presenter);

}

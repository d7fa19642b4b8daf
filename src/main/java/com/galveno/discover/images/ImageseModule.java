/*
 * Declares the bindings for the images screen. It contributes an injector for the fragment, binds
 * the presenter interface to ImagesPresenter, and provides the Keyword and LayoutInflater from the
 * activity. Because these bindings are activity-scoped, the fragment and the presenter share one
 * presenter and one keyword per activity.
 */
package com.galveno.discover.images;

import android.view.LayoutInflater;

import com.galveno.discover.data.Keyword;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ImageseModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract ImagesFragment imagesFragment();

    @ActivityScoped
    @Binds
    abstract ImagesContract.Presenter imagesPresenter(ImagesPresenter presenter);

    /**
     * Read from the serializable intent extra "ARG_KEYWORD"; the result is null if the extra is
     * missing. The presenter calls getViewType on it while loading, so the extra must be present.
     */
    @ActivityScoped
    @Provides
    static Keyword provideKeyword(ImagesActivity activity) {
        return (Keyword) activity.getIntent().getSerializableExtra("ARG_KEYWORD");
    }

    @ActivityScoped
    @Provides
    static LayoutInflater provideLayoutInflater(ImagesActivity activity) {
        // Uses the activity's inflater, so views rendered for sharing use the activity's context.
        return activity.getLayoutInflater();
    }
}

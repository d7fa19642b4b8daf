/*
 * Fills a HomeFragment's injectable fields from three providers. injectMembers first sets the
 * child fragment injector through the DaggerFragment base injector, then the presenter, then the
 * Glide wrapper. It calls get() on each provider once per injection, so the fragment receives
 * whatever instance that provider's scope yields. The static inject methods write the fields
 * directly, which only works while those fields stay visible within this package.
 */
package com.galveno.discover.home;

import android.support.v4.app.Fragment;

import com.galveno.discover.third_party.glide.GlideWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<HomeContract.Presenter> mPresenterProvider;

    private final Provider<GlideWrapper> glideWrapperProvider;

    public HomeFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<HomeContract.Presenter> mPresenterProvider,
            Provider<GlideWrapper> glideWrapperProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.glideWrapperProvider = glideWrapperProvider;
    }

    /**
     * Entry point the component uses to build this injector; it only stores the providers and
     * resolves none of them yet.
     */
    public static MembersInjector<HomeFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<HomeContract.Presenter> mPresenterProvider,
            Provider<GlideWrapper> glideWrapperProvider) {
        return new HomeFragment_MembersInjector(
                childFragmentInjectorProvider, mPresenterProvider, glideWrapperProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // The child fragment injector is declared on the superclass, so its own members injector
        // sets it, and it is set before this class's fields.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectGlideWrapper(instance, glideWrapperProvider.get());
    }

    public static void injectMPresenter(HomeFragment instance, HomeContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectGlideWrapper(HomeFragment instance, GlideWrapper glideWrapper) {
        instance.glideWrapper = glideWrapper;
    }
}

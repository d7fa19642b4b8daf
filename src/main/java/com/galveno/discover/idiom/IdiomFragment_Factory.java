/*
 * Builds IdiomFragment instances for its constructor-injected binding. provideInstance constructs
 * the fragment and then fills the child fragment injector, the idiom and the presenter, fetching
 * each from its provider at that moment and reusing the members injector's static setters. get
 * delegates to it with the stored providers, while newIdiomFragment skips injection and returns a
 * bare fragment.
 */
package com.galveno.discover.idiom;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Idiom;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdiomFragment_Factory implements Factory<IdiomFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<Idiom> mIdiomProvider;

    private final Provider<IdiomContract.Presenter> mPresenterProvider;

    public IdiomFragment_Factory(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<Idiom> mIdiomProvider,
            Provider<IdiomContract.Presenter> mPresenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.mIdiomProvider = mIdiomProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public IdiomFragment get() {
        return provideInstance(childFragmentInjectorProvider, mIdiomProvider, mPresenterProvider);
    }

    public static IdiomFragment provideInstance(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<Idiom> mIdiomProvider,
            Provider<IdiomContract.Presenter> mPresenterProvider) {
        IdiomFragment instance = new IdiomFragment();
        // Fields are set right after construction because the constructor takes no arguments; the
        // order is base-class member, then idiom, then presenter.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        // The idiom provider may yield null when the intent lacks the extra, which the @Nullable
        // field allows.
        IdiomFragment_MembersInjector.injectMIdiom(instance, mIdiomProvider.get());
        IdiomFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        return instance;
    }

    public static IdiomFragment_Factory create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<Idiom> mIdiomProvider,
            Provider<IdiomContract.Presenter> mPresenterProvider) {
        return new IdiomFragment_Factory(
                childFragmentInjectorProvider, mIdiomProvider, mPresenterProvider);
    }

    /**
     * The returned fragment has all injected fields null until something else injects it.
     */
    public static IdiomFragment newIdiomFragment() {
        return new IdiomFragment();
    }
}

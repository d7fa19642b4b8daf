/*
 * Injects an existing IdiomFragment: the child fragment injector through the DaggerFragment base
 * injector, then the idiom, then the presenter. Each provider's get() is called once per
 * injectMembers call. IdiomFragment_Factory reuses these static setters, so both paths set the
 * same fields in the same order.
 */
package com.galveno.discover.idiom;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Idiom;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IdiomFragment_MembersInjector implements MembersInjector<IdiomFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<Idiom> mIdiomProvider;

    private final Provider<IdiomContract.Presenter> mPresenterProvider;

    public IdiomFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<Idiom> mIdiomProvider,
            Provider<IdiomContract.Presenter> mPresenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.mIdiomProvider = mIdiomProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IdiomFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<Idiom> mIdiomProvider,
            Provider<IdiomContract.Presenter> mPresenterProvider) {
        return new IdiomFragment_MembersInjector(
                childFragmentInjectorProvider, mIdiomProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(IdiomFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider.get());
        injectMIdiom(instance, mIdiomProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMIdiom(IdiomFragment instance, Idiom mIdiom) {
        instance.mIdiom = mIdiom;
    }

    public static void injectMPresenter(IdiomFragment instance, IdiomContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

/*
 * Fills an IdiomActivity's injectable fields. injectMembers sets the support and framework
 * fragment injectors through the DaggerAppCompatActivity base injector, then the Idiom, then a
 * Lazy wrapper around the IdiomFragment provider. The Idiom is fetched at once on every injection.
 * The fragment provider is wrapped with DoubleCheck.lazy, so no fragment is built until the
 * activity calls get(), and later get() calls on that same Lazy return the first instance.
 */
package com.galveno.discover.idiom;

import android.support.v4.app.Fragment;

import com.galveno.discover.data.Idiom;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IdiomActivity_MembersInjector implements MembersInjector<IdiomActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * Written fully qualified because the imported Fragment is the support-library class.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    private final Provider<Idiom> idiomProvider;

    private final Provider<IdiomFragment> idiomFragmentProvider;

    public IdiomActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Idiom> idiomProvider,
            Provider<IdiomFragment> idiomFragmentProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.idiomProvider = idiomProvider;
        this.idiomFragmentProvider = idiomFragmentProvider;
    }

    public static MembersInjector<IdiomActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Idiom> idiomProvider,
            Provider<IdiomFragment> idiomFragmentProvider) {
        return new IdiomActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                idiomProvider,
                idiomFragmentProvider);
    }

    @Override
    public void injectMembers(IdiomActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        injectIdiom(instance, idiomProvider.get());
        // A new Lazy is made on each injection, so memoisation lasts for one activity instance;
        // the activity calls get() only when no fragment is already in the frame.
        injectIdiomProvider(instance, DoubleCheck.lazy(idiomFragmentProvider));
    }

    public static void injectIdiom(IdiomActivity instance, Idiom idiom) {
        instance.idiom = idiom;
    }

    public static void injectIdiomProvider(
            IdiomActivity instance, Lazy<IdiomFragment> idiomProvider) {
        instance.idiomProvider = idiomProvider;
    }
}

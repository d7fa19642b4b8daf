/*
 * Dagger module that registers one injector for each screen activity. Through
 * @ContributesAndroidInjector, each abstract method stands for an activity subcomponent built from
 * the listed modules and marked @ActivityScoped, so scoped objects live as long as one activity
 * instance. The dagger.android injector map looks that subcomponent up by activity class whenever
 * injection is requested for the activity. AppComponent includes this module, so these
 * subcomponents can reach application-wide bindings.
 */
package com.galveno.discover.di;

import com.galveno.discover.idiom.IdiomActivity;
import com.galveno.discover.idiom.IdiomModule;
import com.galveno.discover.images.ImagesActivity;
import com.galveno.discover.images.ImageseModule;
import com.galveno.discover.insurance.InsuranceActivity;
import com.galveno.discover.insurance.InsuranceModule;
import com.galveno.discover.keyword.KeywordActivity;
import com.galveno.discover.keyword.KeywordModule;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.lock.LockScreenModule;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainModule;
import com.galveno.discover.splash.SplashActivity;
import com.galveno.discover.splash.SplashModule;
import com.galveno.discover.third_party.ThirdPartyModule;
import com.galveno.discover.util.UtilModule;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = SplashModule.class)
    @ActivityScoped
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = InsuranceModule.class)
    abstract InsuranceActivity insuranceActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LockScreenModule.class)
    abstract LockScreenActivity lockScreenActivity();

    /**
     * MainActivity also gets ThirdPartyModule and UtilModule, so their bindings exist only inside
     * its subcomponent and not across the whole application.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MainModule.class, ThirdPartyModule.class, UtilModule.class})
    abstract MainActivity mainActivity();

    /**
     * UtilModule is listed again here because each subcomponent keeps its own separate set of
     * modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {KeywordModule.class, UtilModule.class})
    abstract KeywordActivity keywordActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = WebModule.class)
    abstract WebActivity webActivity();

    @ContributesAndroidInjector(modules = IdiomModule.class)
    @ActivityScoped
    abstract IdiomActivity idiomActivity();


    @ContributesAndroidInjector(modules = ImageseModule.class)
    @ActivityScoped
    abstract ImagesActivity imagesActivity();
}

/*
 * Sets up injection for the insurance screen. The presenter interface is bound to
 * InsurancePresenter, and injectors are contributed for the main fragment and two dialog
 * fragments. Three activity-scoped providers build the presenter's inputs from the running
 * InsuranceActivity and the application, so each activity instance gets one presenter, one
 * insurance value and one telephony manager.
 */
package com.galveno.discover.insurance;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.di.FragmentScoped;
import com.galveno.discover.third_party.NotiManagerWrapper;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class InsuranceModule {

    @ActivityScoped
    @Binds
    abstract InsuranceContract.Presenter insurancePresenter(InsurancePresenter presenter);

    @FragmentScoped
    @ContributesAndroidInjector
    abstract InsuranceFragment insuranceFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract TerminationDialogFragment terminationDialogFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract InsuranceConfirmDialogFragment insuranceConfirmDialogFragment();

    /**
     * Nullable because the activity can start without an "ARG_INSURANCE" extra, in which case
     * getSerializableExtra returns null and the presenter receives null.
     */
    @ActivityScoped
    @Provides
    @Nullable
    static Insurance provideInsurance(InsuranceActivity activity) {
        return (Insurance) activity.getIntent().getSerializableExtra("ARG_INSURANCE");
    }

    @ActivityScoped
    @Provides
    static TelephonyManager provideTelephonyManager(InsuranceActivity activity) {
        // This binding is not nullable, so a null system service is rejected by the factory's
        // check instead of being handed on.
        return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @ActivityScoped
    @Provides
    static NotiManagerWrapper provideNotiManagerWrapper(LockScreenRepository lockScreenRepository, Application context) {
        // Built once per activity from the shared repository and the application context.
        return new NotiManagerWrapper(lockScreenRepository, context);
    }
}

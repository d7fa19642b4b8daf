/*
 * Defines the splash screen's view, with its two navigation targets, and a presenter that adds
 * nothing beyond BasePresenter.
 */
package com.galveno.discover.splash;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;

public interface SplashContract {

    interface View extends BaseView<Presenter> {
        void goMainActivity();

        void goKeywordActivity();
    }

    interface Presenter extends BasePresenter<View> {
    }
}

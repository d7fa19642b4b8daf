/*
 * Declares the idiom screen's view, with setters for idiom, meaning and example text plus an ad
 * hook, and a presenter that adds nothing to BasePresenter.
 */
package com.galveno.discover.idiom;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;

public interface IdiomContract {
    interface View extends BaseView<Presenter> {

        void setIdiomText(String text);
        void setMeaningText(String text);
        void setExampleText(String text);

        void requestAd();

    }

    interface  Presenter extends BasePresenter<View> {

    }
}

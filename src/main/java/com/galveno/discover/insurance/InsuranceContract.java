/*
 * Pairs the insurance screen's view with its presenter. The presenter receives login, join,
 * termination, guide and account-choice actions. It drives the view back through page population,
 * popups, web navigation and the account chooser.
 */
package com.galveno.discover.insurance;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Insurance;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface InsuranceContract {

    interface View extends BaseView<Presenter> {
        void populateInsuranceView(Insurance insurance);

        @Override
        void finish();

        void showInsurancePopup(Insurance insurance);

        void showTerminationPopup();

        void dismissTerminationPopup();

        void goWeb(String title, String url);

        void chooseAccount();
    }


    interface Presenter extends BasePresenter<View> {
        void onLoginClicked();

        void onJoinConfirmClicked();

        void onTerminationClicked();

        void onTerminationConfirmClicked();

        void onGuideClicked(String title, String url);

        /**
         * Receives the account name picked in the chooser that the view opened through
         * chooseAccount.
         */
        void onAccountSelected(String accountName);

    }
}

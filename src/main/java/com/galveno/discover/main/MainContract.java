/*
 * Pairs the main screen's view and presenter. The presenter receives tab, drawer and lock-type
 * choices through Presenter, and answers by driving navigation, titles and switch states through
 * View.
 */
package com.galveno.discover.main;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Insurance;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MainContract {

    /**
     * setTitle takes a string resource id. In MainActivity, setLockSwitch and setInsuranceSwitch
     * only set the drawer switches' checked state.
     */
    interface View extends BaseView<Presenter> {
        void goBuzz(String keyword);

        void goHome();

        void setTitle(int titleRes);

        void showLockOffTypePopup();

        void setLockSwitch(boolean isOn);

        void inviteFriends(String shareString);

        void goLockScreen();

        void goInsurance(Insurance insurance);

        void setInsuranceSwitch(boolean isOn);
    }

    interface Presenter extends BasePresenter<View> {

        void onNavigationBuzzSelected();

        void onNavigationHomeSelected();

        void onNavigationDiscoverySelected();

        void onLockOffTypeSelected(int type);

        void onLockItemSelected(boolean isChecked);

        void onInviteFriendsSelected();

        void onInsuranceSelected();
    }

}

/*
 * Defines the two-way contract for the lock screen: the presenter receives user events such as
 * clicks, slide to unlock, removed items and keyword choice, and answers by calling View methods
 * that add content, navigate or control the keyguard. View is tied to Presenter through BaseView
 * and Presenter to View through BasePresenter, so each side holds the other's interface, not a
 * concrete class.
 */
package com.galveno.discover.lock;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.Word;

import java.util.ArrayList;

public interface LockScreenContract {
    interface View extends BaseView<Presenter> {
        void showInsurancePopup();
        void goBuzz(String keyword);
        void goInsurance(Insurance item);
        void removeAllView();
        void registerReceiver();
        void unregisterReceiver();
        void lockViews();
        void addViews(ArrayList<ScreenImage> items);
        void addOffLineView();
        void addWordViews(ArrayList<Word> items);
        void addIdiomViews(ArrayList<Idiom> items);
        void setNextImageView();
        void goWeb(String link);
        void goWeb(ScreenImage item);
        void requestDismissKeyguard();
        void initFingerPrints();
        @Override
        void finish();
        void showKeywordDialog();
        void setImageKeyword(String keyword);
        void goMain();
        void goIdiomPage(Idiom item);
        void saveLastShownId();
        void setKeywordBadge(boolean show);
    }

    interface Presenter extends BasePresenter<View> {
        void onFinish();
        void loadAd();
        void onBuzzClicked();
        void onInsuranceOkClicked();
        void onInsuranceCancelClicked();
        void onItemRemoved(int count);
        void onWordClicked(Word item);
        void onImageClicked(ScreenImage item);
        void onSlideToUnlock();
        void onKeywordClicked();
        void onKeyword(Keyword item);
        void onMainClicked();
        void onIdiomClicked(Idiom item);
        /**
         * Unlike the View's saveLastShownId, this one receives the id to store.
         */
        void saveLastShownId(String id);
    }
}

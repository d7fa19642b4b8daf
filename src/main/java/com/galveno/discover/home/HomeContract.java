/*
 * Pairs the home view with its presenter. The presenter receives the adapter's model and view
 * roles, loads data, and handles keyword and content clicks. The view offers navigation to the
 * images screen for a keyword or to a web page for content.
 */
package com.galveno.discover.home;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Keyword;

public interface HomeContract {
    interface View extends BaseView<Presenter> {
        void goImagesActivity(Keyword keyword);

        void goWeb(Contents contents);
    }

    interface Presenter extends BasePresenter<View> {
        void setAdapterModel(HomeAdapterContract.Model adapterModel);

        void setAdapterView(HomeAdapterContract.AdapterView adapterView);

        void loadDatas();

        /**
         * outerPosition is the home row; innerPosition is the keyword's index within that row.
         */
        void onKeywordClicked(int outerPosition, int innerPosition);

        void onItemClicked(Contents contents);
    }
}

/*
 * Pairs the keyword screen's view and presenter. The presenter loads keywords and handles a
 * selected keyword name, then drives the view through finish, startMain and startLockScreen; the
 * last of these takes the tapped view.
 */
package com.galveno.discover.keyword;

import android.content.Context;

import com.galveno.discover.BasePresenter;
import com.galveno.discover.BaseView;
import com.galveno.discover.data.Keyword;

import java.util.List;

public interface KeywordContract {
    interface View extends BaseView<Presenter> {
        void finish();
        void startMain();

        void startLockScreen(android.view.View view);
    }

    interface Presenter extends BasePresenter<View> {
        List<Keyword> loadKeywords(Context context);
        void onKeywordSelected(android.view.View view, String keywordName);
    }
}

/*
 * Holds the keyword screen's logic for one activity scope. It filters the recommended keywords
 * and, when one is selected, saves its name to the lock screen repository before steering the
 * attached view. The fragment attaches and detaches the view, and view callbacks are skipped while
 * none is attached.
 */
package com.galveno.discover.keyword;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.common.base.Preconditions;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class KeywordPresenter implements KeywordContract.Presenter {

    @Nullable
    private KeywordContract.View mView;
    private final LockScreenRepository mLockRepository;

    @Inject
    public KeywordPresenter(@NonNull LockScreenRepository lockScreenRepository) {
        // Construction fails with a NullPointerException carrying this message if no repository is
        // given.
        mLockRepository = Preconditions.checkNotNull(lockScreenRepository, "lockScreenRepository cannot be null");
    }


    @Override
    public void initView(KeywordContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public List<Keyword> loadKeywords(Context context) {
        final List<Keyword> keywords = mLockRepository.loadRecKeywords();
        final List<Keyword> res = new ArrayList<Keyword>();
        // Keeps only keywords whose icon name resolves to a drawable, so every picker item has a
        // background image. An empty repository list gives an empty result.
        for (Keyword k : keywords) {
            if (Utils.getStringToDrawable(context, k.getIcon()) != null) {
                res.add(k);
            }
        }
        return res;
    }

    @Override
    public void onKeywordSelected(View view, String keyword) {
        // The keyword is saved even when no view is attached, so a selection that arrives after
        // dropView is still stored.
        mLockRepository.saveImageKeyword(keyword);

        if (mView != null) {
            // The view calls run in this order: finish the current screen, open the main screen,
            // then start the lock screen.
            mView.finish();
            mView.startMain();
            mView.startLockScreen(view);
        }
    }
}

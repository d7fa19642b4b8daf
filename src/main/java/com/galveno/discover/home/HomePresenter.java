/*
 * Mediates between the home view, a list adapter and the lock screen repository. The view is
 * attached with initView and cleared with dropView, while the adapter model and adapter view are
 * set separately; all three are nullable, and each use is guarded by a null check or caught.
 * loadDatas asks the repository for home items and, on callback, pushes them into the model and
 * then tells the adapter view to redraw. The click handlers turn a contents item or a keyword
 * position into navigation on the attached view.
 */
package com.galveno.discover.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;

import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class HomePresenter implements HomeContract.Presenter {
    private final LockScreenRepository mLockRepository;
    @Nullable
    private HomeContract.View mHomeView;

    @Nullable private HomeAdapterContract.Model adapterModel;
    @Nullable private HomeAdapterContract.AdapterView adapterView;


    @Inject
    HomePresenter(@NonNull LockScreenRepository lockScreenRepository) {
        // Fails at construction with a NullPointerException if no repository is supplied.
        mLockRepository = Preconditions.checkNotNull(lockScreenRepository, "lockScreenRepository cannot be null");
    }

    @Override
    public void setAdapterView(HomeAdapterContract.AdapterView adapterView) {
        this.adapterView = adapterView;
    }

    @Override
    public void setAdapterModel(HomeAdapterContract.Model adapterModel) {
        this.adapterModel = adapterModel;
    }

    @Override
    public void onItemClicked(Contents contents) {
        if (mHomeView != null) {
            mHomeView.goWeb(contents);
        }
    }

    @Override
    public void onKeywordClicked(int parentPosition, int keywordPosition) {
        // Looks up the row by parentPosition, then the keyword by keywordPosition within that row;
        // for example, (2, 0) opens the first keyword of the third row. A null model, an
        // out-of-range index or a row with null keywords throws, and the exception is only
        // printed, so the click does nothing.
        HomeItem item = null;
        try {
            item = adapterModel.getItem(parentPosition);
            if (mHomeView != null) {
                mHomeView.goImagesActivity(item.getKeywords().get(keywordPosition));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initView(HomeContract.View homeView) {
        this.mHomeView = homeView;
    }

    @Override
    public void loadDatas() {
        mLockRepository.loadContents(new LockScreenDataSource.Callback<List<HomeItem>>() {
            @Override
            public void onDataLoaded(List<HomeItem> homeItems) {
                // Items are added before the notify so the adapter sees them when it redraws; if
                // no model is set, the items are dropped.
                if (adapterModel != null) {
                    adapterModel.addItems(homeItems);
                }
                if (adapterView != null) {
                    adapterView.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void dropView() {
        this.mHomeView = null;
    }
}

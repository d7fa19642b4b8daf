/*
 * Shows one Idiom on an IdiomContract.View. The repository and Idiom arrive through the injected
 * constructor. initView stores the view, pushes the idiom, meaning and example text into it, and
 * then asks it to request an ad. dropView releases the view, and a later initView attaches it
 * again.
 */
package com.galveno.discover.idiom;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.source.LockScreenRepository;
import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class IdiomPresenter implements IdiomContract.Presenter {

    private final LockScreenRepository mLockRepository;
    private final Idiom mIdiom;
    @Nullable
    private IdiomContract.View mView;



    @Inject
    public IdiomPresenter(@NonNull LockScreenRepository repository, @NonNull Idiom idiom) {
        // Only the repository is null-checked here; the Idiom is stored as given.
        mLockRepository = Preconditions.checkNotNull(repository, "lockScreenRepository cannot be null");
        mIdiom = idiom;
    }


    @Override
    public void initView(com.galveno.discover.idiom.IdiomContract.View view) {
        mView = view;

        mView.setIdiomText(mIdiom.getIdiom());
        mView.setMeaningText(mIdiom.getMeaning());
        mView.setExampleText(mIdiom.getExample());
        mView.requestAd();
    }



    @Override
    public void dropView() {
        // Clearing the reference lets the view be released; mView stays null until the next
        // initView.
        mView = null;
    }
}

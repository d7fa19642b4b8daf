/*
 * Displays an idiom's text, meaning and example in bound text views. The presenter and the
 * possibly null idiom are injected; ButterKnife binds the views in onCreateView, and an Answers
 * custom event is logged each time the view is created. The presenter is attached on every resume
 * and dropped in onDestroy, so it may call the setters only between those points.
 */
package com.galveno.discover.idiom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class IdiomFragment extends BaseFragment implements IdiomContract.View {

    @Inject IdiomContract.Presenter mPresenter;
    @Inject @Nullable Idiom mIdiom;
    @BindView(R.id.idiom) TextView idiomTextView;
    @BindView(R.id.meaning) TextView meaningTextView;
    @BindView(R.id.example) TextView exampleTextView;
    @BindView(R.id.ad_container) LinearLayout adContainer;

    @Inject
    public IdiomFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_idiom, container, false);
        // Must run before any setter call, since the setters dereference these fields.
        ButterKnife.bind(IdiomFragment.this, root);

        Answers.getInstance().logCustom(new CustomEvent(IdiomFragment.class.getSimpleName()));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on resume, after onCreateView, means the views are already bound when the
        // presenter fills them.
        mPresenter.initView(IdiomFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public void setIdiomText(String text) {
        idiomTextView.setText(text);
    }

    @Override
    public void setMeaningText(String text) {
        meaningTextView.setText(text);
    }

    @Override
    public void setExampleText(String text) {
        exampleTextView.setText(text);
    }

    @Override
    public void requestAd() {

    }
}

/*
 * Shows recommended keywords as bubbles and reports the chosen one to the presenter. onCreateView
 * loads the keyword list once, wraps it in a BubblePickerAdapter that maps each Keyword to a
 * PickerItem, and registers a selection listener. onResume resumes the picker and attaches this
 * view to the presenter, and onDestroy detaches it. After the choice is saved, the presenter calls
 * back into finish, startMain and startLockScreen.
 */
package com.galveno.discover.keyword;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.igalata.bubblepicker.BubblePickerListener;
import com.igalata.bubblepicker.adapter.BubblePickerAdapter;
import com.igalata.bubblepicker.model.BubbleGradient;
import com.igalata.bubblepicker.model.PickerItem;
import com.igalata.bubblepicker.rendering.BubblePicker;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.main.MainInfo;
import com.galveno.discover.util.Utils;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Keyword picker implemented using BubblePicker.
 */
@ActivityScoped public class KeywordActivityFragment extends BaseFragment implements KeywordContract.View{
    /**
     * Assigned in onCreateView; onResume and onPause use it, so they rely on the view having been
     * created first.
     */
    BubblePicker picker;
    @Inject KeywordContract.Presenter mPresenter;

    @Inject public KeywordActivityFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_keyword, container, false);
        // Logs one custom analytics event, named after this class, each time the view is created.
        Answers.getInstance().logCustom(new CustomEvent(KeywordActivityFragment.class.getSimpleName()));
        picker = rootView.findViewById(R.id.picker);
        // The adapter captures this list, so the bubble count and items stay fixed for this view.
        // The presenter has already removed keywords whose icon resolves to no drawable.
        final List<Keyword> keywords = mPresenter.loadKeywords(getContext());
        final BubblePickerAdapter adapter = new BubblePickerAdapter() {
            @Override public int getTotalCount() {
                return keywords.size();
            }

            @NotNull
            @Override
            public PickerItem getItem(int position) {
                final Keyword keyword = keywords.get(position);
                PickerItem item = new PickerItem();
                // The capitalised display name is what the user sees. The dev name keeps the
                // keyword's internal name, which the selection listener later sends to the
                // presenter.
                item.setTitle(Utils.toCAP(keyword.getDisplayName()));
                item.setDevName(keyword.getName());
                final int color = Utils.getStringToColor(keyword.getColor());
                // Both ends of the gradient use the keyword's colour, so each bubble is one flat
                // colour.
                item.setGradient(new BubbleGradient(color, color, 1));
                item.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                item.setBackgroundImage(Utils.getStringToDrawable(getContext(),keyword.getIcon()));
                return item;
            }
        };
        picker.setAdapter(adapter);
        picker.setListener(new BubblePickerListener() {
            @Override public void onBubbleSelected(@NotNull final View view, @NotNull final PickerItem item) {
                // The presenter is called 500 ms after a bubble is selected, on the main looper,
                // so the selection reaches it half a second after the tap.
                new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.onKeywordSelected(view, item.getDevName());
                    }
                },500);
            }

            // Deselection is ignored; only selecting a bubble leads to an action.
            @Override public void onBubbleDeselected(@NotNull PickerItem item) {

            }
        });

        // The bubble size is given in pixels, converted from 4 dp.
        picker.setBubbleSize(Utils.dpToPx(4));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        picker.onResume();
        // The view is handed to the presenter on each resume rather than at creation, so presenter
        // callbacks reach this fragment only between onResume and onDestroy.
        mPresenter.initView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        picker.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override public void startLockScreen(View view) {
        // Skips the launch when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            LockScreenActivity.startActivity(getActivity(), true);
        }
    }

    @Override
    public void startMain() {
        MainActivity.startActivity(getActivity(), new MainInfo(false,"", R.id.navigation_discovery));
    }

}

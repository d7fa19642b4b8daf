/*
 * Shows the insurance screen and forwards taps to the injected presenter. The layout depends on
 * whether an Insurance was injected. Because the two layouts hold different views, all bindings
 * and click handlers are optional and every view is null-checked before use. The presenter is
 * attached in onResume and detached in onDestroy, and it calls back through the View methods to
 * fill views, show dialogs, open web pages or launch an account picker.
 */
package com.galveno.discover.insurance;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.AccountPicker;
import com.galveno.discover.BaseFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.di.ActivityScoped;
import com.galveno.discover.util.DateUtil;
import com.galveno.discover.web.WebActivity;
import com.galveno.discover.web.WebInfo;

import dagger.Lazy;

import javax.inject.Inject;

@ActivityScoped
public class InsuranceFragment extends BaseFragment implements InsuranceContract.View {

    @Inject
    InsuranceContract.Presenter mPresenter;
    /**
     * The handle builds the dialog on first use and then keeps returning that dialog, which lets
     * isAdded() tell whether it is already showing.
     */
    @Inject
    Lazy<InsuranceConfirmDialogFragment> confirmProvider;
    @Inject
    Lazy<TerminationDialogFragment> terminationProvider;
    /**
     * May be null; null selects the login-only layout and the sponsored text instead of the active
     * insurance details.
     */
    @Inject @Nullable
    Insurance insurance;
    @Nullable @BindView(R.id.insurance_uid)
    TextView insuranceUidTextView;
    @Nullable @BindView(R.id.insurance_date)
    TextView insuranceDateTextView;
    @Nullable @BindView(R.id.insurance_duration)
    TextView durationTextView;
    @Nullable @BindView(R.id.sponsored)
    TextView sponsoredTextView;

    @Inject
    public InsuranceFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // With an Insurance the active-insurance layout is inflated, otherwise the login-only
        // layout. Views absent from the chosen layout stay null because their bindings are
        // optional.
        View root = inflater.inflate(insurance != null ? R.layout.fragment_active_insurance : R.layout.fragment_inactive_insurance_only_login, container, false);
        ButterKnife.bind(this, root);
        Answers.getInstance().logCustom(new CustomEvent(InsuranceFragment.class.getSimpleName()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on each resume lets the presenter refill the view when the fragment returns.
        // Detaching happens only in onDestroy, so the presenter stays attached while the fragment
        // is paused.
        mPresenter.initView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.dropView();
    }

    @Override
    public void populateInsuranceView(Insurance insurance) {
        // The insurance passed here, not the injected field, decides which views are filled. Each
        // view is checked because the inflated layout may lack it.
        if(insurance != null) {
            if(insuranceDateTextView != null) {
                insuranceDateTextView.setText(insurance.getCreateAtDotStr());
            }
            if(durationTextView != null) {
                durationTextView.setText(getString(R.string.insurance_duration, DateUtil.calculateDay(insurance.getCreateAt())));
            }
            if(insuranceUidTextView != null) {
                insuranceUidTextView.setText(insurance.getUid());
            }
        } else if(sponsoredTextView != null){
            sponsoredTextView.setText(Html.fromHtml(getString(R.string.insurance_inactive_sponsored)));
        }
    }

    @Override
    public void showInsurancePopup(Insurance insurance) {
        if(getActivity() != null) {
            try {
                InsuranceConfirmDialogFragment confirmDialog = confirmProvider.get();
                // Skipping an already-added dialog keeps the same fragment from being added twice.
                // commitAllowingStateLoss lets the transaction run even after the activity has
                // saved its state.
                if (!confirmDialog.isAdded()) {
                    getActivity().getFragmentManager().beginTransaction().add(confirmDialog, InsuranceConfirmDialogFragment.TAG).commitAllowingStateLoss();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showTerminationPopup() {
        if(getActivity() != null) {
            // Both get() calls return the same cached dialog, so the isAdded check and the add act
            // on one instance.
            if (!terminationProvider.get().isAdded()) {
                getActivity().getFragmentManager().beginTransaction().add(terminationProvider.get(), TerminationDialogFragment.TAG).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void dismissTerminationPopup() {
        if(getActivity() != null) {
            terminationProvider.get().dismissAllowingStateLoss();
        }
    }

    @Override
    public void goWeb(String title, String url) {
        WebActivity.startActivity(getActivity(), new WebInfo("", url, title, true, false));
    }

    @Override
    public void chooseAccount() {
        // Request code 1 must match the check in onActivityResult, the only place the picked
        // account is read.
        startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, null, null, null, null), 1);
    }

    @OnClick(R.id.btn_confirm_insurance)
    @Optional
    void onConfirmClicked() {
        mPresenter.onLoginClicked();
    }

    @OnClick(R.id.insurance_bg)
    @Optional
    void onTerminationClicked() {
        mPresenter.onTerminationClicked();
    }

    @OnClick(R.id.insurance_guide_1_icon)
    @Optional
    void onGuide1Clicked() {
        // Each guide icon passes its own title string and page address to the presenter unchanged.
        mPresenter.onGuideClicked(getString(R.string.insurance_guide_1), "http://www.discover-app.example/discover/discover_guide_1.html");
    }

    @OnClick(R.id.insurance_guide_2_icon)
    @Optional
    void onGuide2Clicked() {
        mPresenter.onGuideClicked(getString(R.string.insurance_guide_2), "http://www.discover-app.example/discover/discover_guide_2.html");
    }

    @OnClick(R.id.insurance_guide_3_icon)
    @Optional
    void onGuide3Clicked() {
        mPresenter.onGuideClicked(getString(R.string.insurance_guide_3), "http://www.discover-app.example/discover/discover_guide_3.html");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 1 is handled. The selected account name is
            // read from the intent extra and passed to the presenter.
            mPresenter.onAccountSelected(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }
}

/*
 * Holds the chosen lock-off duration in type; each radio click overwrites it, and OK passes it to
 * onLockOffTypeSelected before dismissing. Cancel only dismisses. type is reset to 2 each time the
 * dialog is created, so a reopened dialog starts at 2 hours whatever was picked before.
 * ButterKnife.bind both fills the button fields and attaches the @OnClick radio methods.
 */
package com.galveno.discover.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveno.discover.R;
import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

/**
 * Asks how long the lock screen stays off: 2, 6 or 24 hours, or 0 for forever. OK hands the choice
 * to the activity's shared presenter.
 */
@ActivityScoped
public class LockOffTypeDialogFragment extends DialogFragment {

    public static final String TAG = "LockOffTypeDialogFragment";

    @BindView(R.id.ok_btn)
    TextView okTextView;
    @BindView(R.id.cancel_btn)
    TextView cancelTextView;

    @Inject
    MainPresenter presenter;

    /**
     * Hours the lock screen stays off; 0 is forever.
     */
    private int type;

    @Inject
    public LockOffTypeDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_lock_off_type, null);
        ButterKnife.bind(this, dialogView);

        // The radio the layout checks.
        type = 2;
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the last radio clicked: after tapping 24 hours and then
                // forever, it receives 0.
                presenter.onLockOffTypeSelected(type);
                dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        // The title bar is removed before the dialog is shown, so only the inflated layout is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.radio_2_hour)
    void onRadio2HourClicked() {
        type = 2;
    }

    @OnClick(R.id.radio_6_hour)
    void onRadio6HourClicked() {
        type = 6;
    }

    @OnClick(R.id.radio_24_hour)
    void onRadio24HourClicked() {
        type = 24;
    }

    @OnClick(R.id.radio_forever)
    void onRadioForeverHourClicked() {
        type = 0;
    }
}

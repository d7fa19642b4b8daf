/*
 * Builds a title-less AlertDialog from dialog_layout and fills its title, description and OK text
 * from string resources. Cancel only dismisses. OK dismisses the dialog and then calls
 * onJoinConfirmClicked on the injected InsurancePresenter. After the dialog is shown, onStart
 * widens its window to full width and clears the window background so the layout's own background
 * shows. The ButterKnife bind in onCreateDialog must come before any bound TextView is touched.
 */
package com.galveno.discover.insurance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveno.discover.R;
import com.galveno.discover.di.ActivityScoped;

import javax.inject.Inject;

/**
 * Tells the user the insurance has been joined. OK hands over to the activity's shared presenter.
 */
@ActivityScoped
public class InsuranceConfirmDialogFragment extends DialogFragment {

    public static final String TAG = "InsuranceConfirmDialogFragment";

    @BindView(R.id.dialog_title)
    TextView titleTextView;
    @BindView(R.id.dialog_description)
    TextView descriptionTextView;
    @BindView(R.id.ok_btn)
    TextView okTextView;
    @BindView(R.id.cancel_btn)
    TextView cancelTextView;

    @Inject
    InsurancePresenter presenter;

    @Inject
    public InsuranceConfirmDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);

        // Fills the four @BindView fields from dialogView; without this bind they stay null and
        // the next line throws.
        ButterKnife.bind(this, dialogView);

        titleTextView.setText(R.string.insurance_confirm_dialog_title);
        descriptionTextView.setText(R.string.insurance_confirm_dialog_description);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTextView.setText(R.string.insurance_confirm_dialog_ok);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                presenter.onJoinConfirmClicked();
            }
        });

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // This runs after create() but before the dialog is shown, which is when its content is
        // set, so the no-title feature can still apply.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null when the fragment is not shown as a dialog, so both the dialog
        // and its window are checked before use.
        if (dialog != null && dialog.getWindow() != null) {
            // super.onStart() has just shown the dialog, so this width and height override the
            // AlertDialog's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

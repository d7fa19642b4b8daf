/*
 * Shows the insurance termination confirmation as a custom alert dialog. onCreateDialog inflates a
 * shared dialog layout, binds its views and fills in the title, description and OK text. It wires
 * cancel to dismiss and OK to the injected presenter's termination call. onStart stretches the
 * window to full width with a transparent background. The context comes from onAttach, or from the
 * activity if onAttach has not run yet.
 */
package com.galveno.discover.insurance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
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

@ActivityScoped
public class TerminationDialogFragment extends DialogFragment {


    public static final String TAG = "TerminationDialogFragment";
    /**
     * Set in onAttach; onCreateDialog falls back to getActivity while this is still null.
     */
    private Context context;

    @BindView(R.id.dialog_title)
    TextView titleTextView;
    @BindView(R.id.dialog_description)
    TextView descriptionTextView;
    @BindView(R.id.cancel_btn)
    TextView cancelTextView;
    @BindView(R.id.ok_btn)
    TextView okTextView;

    @Inject
    InsurancePresenter presenter;

    @Inject
    public TerminationDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent, so the layout root's own size params are not applied;
        // onStart sets the width and height instead.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);

        // Binding has to come before the setText calls below, which read the bound fields.
        ButterKnife.bind(this, dialogView);

        titleTextView.setText(R.string.insurance_active_dialog_title);
        descriptionTextView.setText(R.string.insurance_active_dialog_description);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTextView.setText(R.string.insurance_termination_dialog_ok);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the dialog while termination runs, so back and outside taps cannot close
                // it; closing is left to the presenter's result handling, and cancel still calls
                // dismiss.
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                presenter.onTerminationConfirmClicked();
            }
        });

        builder.setView(dialogView);
        Dialog dialog = builder.create();

        // Requested before the dialog is shown, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps close the dialog until the OK handler turns this off.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart because the dialog's window exists by then. MATCH_PARENT width
            // replaces the narrower default, and the transparent drawable removes the default
            // frame color so only the inflated layout's background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new  ColorDrawable(Color.TRANSPARENT));
        }
    }

}

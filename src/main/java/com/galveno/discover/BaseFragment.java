/*
 * Screen helpers shared by the fragments. Each one checks that the fragment is still attached
 * before touching its activity or context, so a call that arrives after detach does nothing.
 */
package com.galveno.discover;

import android.app.Activity;
import android.widget.Toast;

import dagger.android.support.DaggerFragment;

/**
 * Base of the app's fragments, with the BaseView methods they share.
 */
public abstract class BaseFragment extends DaggerFragment {

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Checked before getString, which needs an attached context.
     */
    public void showError(int messageRes) {
        if (getContext() != null) {
            showError(getString(messageRes));
        }
    }

    public void showError(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isActive() {
        return isAdded();
    }
}

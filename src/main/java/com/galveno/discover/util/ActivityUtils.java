package com.galveno.discover.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.api.client.repackaged.com.google.common.base.Preconditions;

public class ActivityUtils {


    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        // Any failure is printed and swallowed, including a null argument rejected by the checks
        // below.
        try {
            Preconditions.checkNotNull(fragmentManager);
            Preconditions.checkNotNull(fragment);

            // NO_ID means there is no container, so nothing is added.
            if (frameId == View.NO_ID) return;

            // Skips a destroyed manager or an already attached fragment, where committing would
            // fail.
            if (!fragmentManager.isDestroyed() && !fragment.isAdded()) {
                Fragment oldFragment = fragmentManager.findFragmentById(frameId);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Whatever occupies the container is removed in the same transaction, before the
                // new fragment replaces it.
                if (oldFragment != null) transaction.remove(oldFragment);
                transaction.replace(frameId, fragment);
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

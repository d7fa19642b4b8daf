package com.galveno.buzz.interfaces;

import android.support.v7.widget.Toolbar;

/**
 * Implemented by the host activity of the buzz fragments.
 */
public interface FragmentActionCallback {
    void setToolbar(Toolbar toolbar);

    void startBottomNavigation(boolean isShow);
}

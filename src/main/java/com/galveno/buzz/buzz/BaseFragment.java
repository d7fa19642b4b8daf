package com.galveno.buzz.buzz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Common base of the buzz screens: a plain support fragment (buzz is never injected).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shows the host's toolbar settings kept in the arguments: TOOLBAR_TITLE, LOGO (-1 for none)
     * and IS_ENABLE_TOOLBAR, which hides the toolbar when true (BuzzService stores it negated).
     */
    protected void setUpToolbar(Toolbar toolbar) {
        Bundle args = getArguments();
        if (args.getString("TOOLBAR_TITLE") != null) toolbar.setTitle(args.getString("TOOLBAR_TITLE"));
        if (args.getInt("LOGO") != -1) toolbar.setLogo(ContextCompat.getDrawable(toolbar.getContext(), args.getInt("LOGO")));
        if (args.getBoolean("IS_ENABLE_TOOLBAR")) toolbar.setVisibility(View.GONE);
    }
}

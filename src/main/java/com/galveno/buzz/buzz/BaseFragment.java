package com.galveno.buzz.buzz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galveno.buzz.R;

/**
 * Common base of the buzz screens: a plain support fragment (buzz is never injected).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Keeps the host's screen settings in the fragment's arguments; -1 in a resource means not set.
     */
    protected static <T extends BaseFragment> T withSettings(T fragment, int statusBarColor, int toolbarTheme,
                                                            boolean hideToolbar, String title, int logoRes) {
        Bundle args = new Bundle();
        args.putInt("STATUSBAR_COLOR", statusBarColor);
        args.putInt("TOOLBAR_THEME_RES", toolbarTheme);
        args.putBoolean("IS_ENABLE_TOOLBAR", hideToolbar);
        args.putString("TOOLBAR_TITLE", title);
        args.putInt("LOGO", logoRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout in the TOOLBAR_THEME_RES theme, or in BuzzAppTheme when it is -1.
     */
    protected View inflateThemed(LayoutInflater inflater, int layout, ViewGroup container) {
        int theme = getArguments().getInt("TOOLBAR_THEME_RES");
        LayoutInflater themed = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), theme != -1 ? theme : R.style.BuzzAppTheme));
        return themed.inflate(layout, container, false);
    }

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

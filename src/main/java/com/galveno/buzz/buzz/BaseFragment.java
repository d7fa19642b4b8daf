package com.galveno.buzz.buzz;

import android.support.v4.app.Fragment;

/**
 * Common base of the buzz screens: a plain support fragment (buzz is never injected).
 */
public abstract class BaseFragment extends Fragment {
}

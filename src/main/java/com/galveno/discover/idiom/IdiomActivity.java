/*
 * Hosts the idiom screen. It is started by an intent carrying a serializable Idiom, gets its
 * fields injected, and places an IdiomFragment in the content frame unless one is already there.
 * The window is put into sticky immersive full-screen layout, and a listener reapplies those flags
 * whenever the system clears the full-screen layout bit.
 */
package com.galveno.discover.idiom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.util.ActivityUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class IdiomActivity extends BaseActivity {
    public static final String ARG_IDIOM = "ARG_IDIOM";

    @Inject Idiom idiom;
    @Inject Lazy<IdiomFragment> idiomProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // stacking a second one; the lazy provider is resolved only when none exists.
        IdiomFragment fragment = (IdiomFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = idiomProvider.get();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Only the layout-fullscreen bit is tested; when the reported flags lack it, all
                // three flags are set again together.
                if ((visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        });

    }

    public static void startActivity(Context context, Idiom idiom) {
        Intent intent = new Intent(context, IdiomActivity.class);
        // ARG_IDIOM is the key IdiomModule reads back to supply the injected Idiom.
        intent.putExtra(ARG_IDIOM, idiom);

        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animation resources turns off the transition when this activity is left.
        overridePendingTransition(0, 0);
    }
}

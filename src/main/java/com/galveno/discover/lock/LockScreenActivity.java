/*
 * Full-screen activity that hosts one fragment in the content frame and keeps the status and
 * navigation bars hidden. The hiding flags are set in onCreate. They are set again by a listener
 * whenever layout-fullscreen is cleared, and each time the window regains focus.
 * DiscoverApplication.isShown is set in onStart and cleared in onDestroy or onUserLeaveHint. The
 * static startActivity uses a force argument to decide whether the existing task is cleared.
 */
package com.galveno.discover.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveno.discover.BaseActivity;
import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.R;
import com.galveno.discover.util.ActivityUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class LockScreenActivity extends BaseActivity {
    public static final String ARG_FORCE = "ARG_FORCE";

    @Inject
    LockScreenPresenter mLockScreenPresenter;

    @BindView(R.id.contentFrame)
    ViewGroup rootView;

    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Lazy, so the fragment is only created when onCreate finds the frame empty.
     */
    @Inject
    Lazy<LockScreenActivityFragment> lockScreenProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        // After a configuration change or restore, the fragment manager already holds the
        // fragment, and adding another would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), lockScreenProvider.get(), R.id.contentFrame);
        }

        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        // Showing the bars, for example on a swipe, clears the flags. The listener sees
        // LAYOUT_FULLSCREEN gone and sets the full set again.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flags are set again on each focus gain, since they can be cleared while the window
        // is unfocused.
        if (hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DiscoverApplication.isShown = true;
    }

    @Override
    protected void onDestroy() {
        DiscoverApplication.isShown = false;
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // This runs when the user leaves by choice, such as pressing Home. The flag is cleared
        // here even though the activity may not yet be destroyed.
        DiscoverApplication.isShown = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    static public void startActivity(Context context, boolean force) {
        Intent intent = getIntent(context, force);
        intent.putExtra(ARG_FORCE, force);
        context.startActivity(intent);
    }

    @NonNull
    private static Intent getIntent(Context context, boolean force) {
        Intent intent = new Intent();
        intent.setClass(context, LockScreenActivity.class);
        // A non-forced launch clears the existing task and a forced one keeps it. CLEAR_TASK only
        // takes effect together with NEW_TASK, which is added just below.
        if(!force) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With CLEAR_TOP, an existing instance at the top receives the intent through onNewIntent
        // instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

}

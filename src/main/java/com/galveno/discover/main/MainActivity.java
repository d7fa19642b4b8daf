/*
 * Runs the main screen: a toolbar, a bottom tab bar and an end-side drawer. The tab and drawer
 * choices go to MainPresenter, which answers through the MainContract.View methods here, such as
 * goBuzz, goHome and setLockSwitch. The presenter is attached in onResume and detached in
 * onDestroy. mBottomId remembers the last Buzz or Home tab so that resume and back can return to
 * it, with Discovery as the fallback. The static starters build a single-top intent that may carry
 * a MainInfo or circular-reveal coordinates.
 */
package com.galveno.discover.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galveno.buzz.interfaces.FragmentActionCallback;
import com.galveno.discover.BaseActivity;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.home.HomeFragment;
import com.galveno.discover.insurance.InsuranceActivity;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.third_party.BuzzServiceWrapper;
import com.galveno.discover.util.ActivityUtils;
import com.galveno.discover.util.RevealAnimator;

import dagger.Lazy;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainContract.View, NavigationView.OnNavigationItemSelectedListener, FragmentActionCallback {
    /**
     * Intent extra key for the MainInfo. startActivity writes it and MainModule.provideMainInfo
     * reads it back.
     */
    public static final String ARG_MAIN = "ARG_MAIN";

    @Inject MainPresenter mainPresenter;

    /**
     * Both Lazy fields cache the result of their first get(), so every later get() returns the
     * same fragment. showLockOffTypePopup and goHome rely on this to check and reuse one instance.
     */
    @Inject Lazy<LockOffTypeDialogFragment> lockOffTypeProvider;
    @Inject Lazy<HomeFragment> homeProvider;
    @Inject BuzzServiceWrapper buzzServiceWrapper;
    /**
     * Null when the launch intent had no ARG_MAIN extra; onCreate and onResume both check for
     * that.
     */
    @Inject @Nullable MainInfo mainInfo;

    @Inject RevealAnimator revealAnimator;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.navigation) BottomNavigationView navigation;

    @BindView(R.id.drawer_layout) DrawerLayout drawer;

    @BindView(R.id.nav_view) NavigationView navigationView;
    /**
     * Item id of the last Buzz or Home tab picked, or 0 if none yet. Picking Discovery leaves it
     * unchanged. onResume and onBackPressed both read it.
     */
    private int mBottomId;

    protected ActionBarDrawerToggle toggle;

    /**
     * Each known tab forwards to the presenter and returns true so the bar marks it selected. Any
     * other id returns false and the selection stays as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_buzz: {

                    mBottomId = item.getItemId();
                    mainPresenter.onNavigationBuzzSelected();
                    return true;
                }
                // Not written to mBottomId, so mBottomId keeps the last Buzz or Home choice.
                case R.id.navigation_discovery: {
                    mainPresenter.onNavigationDiscoverySelected();
                    return true;
                }
                case R.id.navigation_home: {
                    mBottomId = item.getItemId();
                    mainPresenter.onNavigationHomeSelected();

                    return true;
                }
            }
            return false;
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Answers.getInstance().logCustom(new CustomEvent(MainActivity.class.getSimpleName()));

        setSupportActionBar(toolbar);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        navigationView.setNavigationItemSelectedListener(this);

        // With the drawer indicator turned off, the toggle shows ic_discover instead of the drawer
        // icon. syncState runs last so it applies these settings.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_discover));
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();

        // The intent may carry the EXTRA_CIRCULAR_REVEAL_X/Y values written by
        // startAnimationActivity.
        revealAnimator.start(savedInstanceState, getIntent(), findViewById(R.id.container));

        // An insurance in the launch MainInfo opens InsuranceActivity straight after this screen
        // is first created, not again when it is recreated.
        if (savedInstanceState == null && mainInfo != null && mainInfo.getInsurance() != null) {
            InsuranceActivity.startActivity(getApplicationContext(), mainInfo.getInsurance());
        }
    }



    @Override
    public void setToolbar(Toolbar toolbar) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle toolbar home button action
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home || id == R.id.action_menu) {
            // The drawer sits at the END edge, the same edge onBackPressed checks and closes.
            drawer.openDrawer(Gravity.END);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int messageRes) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void goLockScreen() {
        LockScreenActivity.startActivity(getApplicationContext(), true);
    }

    @Override
    public void goBuzz(String keyword) {
        // No Buzz fragment is started once the activity is finishing.
        if(!isFinishing()) {
            buzzServiceWrapper.startBuzz(keyword, getSupportFragmentManager(), false);
        }
    }

    @Override
    public void goHome() {
        if(!isFinishing()) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homeProvider.get(), R.id.contentFrame);
        }
    }

    @Override
    public void setTitle(int titleRes) {
        toolbar.setTitle(titleRes);
    }

    @Override
    public void showLockOffTypePopup() {
        // The isAdded check stops the one cached dialog from being added twice.
        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // framework manager is used because the dialog is registered as an android.app.Fragment.
        if (!lockOffTypeProvider.get().isAdded()) {
            getFragmentManager().beginTransaction().add(lockOffTypeProvider.get(), LockOffTypeDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * The nav_lock action view must be a SwitchCompat, or the cast throws; setInsuranceSwitch
     * makes the same assumption for nav_insurance.
     */
    @Override
    public void setLockSwitch(boolean isOn) {
        ((SwitchCompat) navigationView.getMenu().findItem(R.id.nav_lock).getActionView()).setChecked(isOn);
    }

    @Override
    public void setInsuranceSwitch(boolean isOn) {
        ((SwitchCompat) navigationView.getMenu().findItem(R.id.nav_insurance).getActionView()).setChecked(isOn);
    }

    /**
     * The presenter is attached on every resume. A present MainInfo overrides mBottomId, and 0 or
     * the Home id becomes Discovery. For example, a MainInfo tab of navigation_buzz selects Buzz,
     * which runs the tab listener and so onNavigationBuzzSelected, while a tab of 0 selects
     * Discovery.
     */
    @Override
    public void onResume() {
        super.onResume();

        mainPresenter.initView(this);

        if (mainInfo != null) {
            mBottomId = mainInfo.getTab();
        }
        if (mBottomId == 0 || mBottomId == R.id.navigation_home) {
            mBottomId = R.id.navigation_discovery;
        }
        navigation.setSelectedItemId(mBottomId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainPresenter.dropView();
    }

    /**
     * An open drawer is closed first. On Discovery, back goes to the default handling. Otherwise
     * back steps towards Discovery. Example: on Buzz with mBottomId also Buzz, back selects
     * Discovery, and a second back reaches the default handling.
     */
    @Override public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            if (navigation.getSelectedItemId() == R.id.navigation_discovery) {
                super.onBackPressed();
            } else if (mBottomId == 0) {
                navigation.setSelectedItemId(R.id.navigation_discovery);
            } else {
                if (mBottomId != navigation.getSelectedItemId()) {
                    navigation.setSelectedItemId(mBottomId);
                } else {
                    navigation.setSelectedItemId(R.id.navigation_discovery);
                }
            }
        }
    }

    /**
     * Reports false once finish has started.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Example of the reveal centre: x=100 and width=56 give 100+28=128. getWidth()/2 is integer
     * division, so a width of 57 also adds 28. The view is shared under the transition name "bg".
     */
    public static void startAnimationActivity(Activity activity, View fab) {
        Intent intent = getIntent(activity);

        // The reveal starts at the centre of the given view.
        int fabRectX = (int) (fab.getX() + fab.getWidth() / 2);
        int fabRectY = (int) (fab.getY() + fab.getHeight() / 2);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", fabRectX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", fabRectY);

        ActivityOptions options = ActivityOptions
                .makeSceneTransitionAnimation(activity, Pair.create(fab, "bg"));
        activity.startActivity(intent, options.toBundle());
    }

    public static void startActivity(Context context, MainInfo mainInfo) {
        Intent intent = getIntent(context);
        intent.putExtra(ARG_MAIN, mainInfo);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of creating one. This
     * class has no onNewIntent, and mainInfo is read only at injection, so a new MainInfo is not
     * picked up by that instance.
     */
    @NonNull private static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The lock item passes its switch's current checked state. Every id, including unknown ones,
     * returns true.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id==R.id.nav_lock) {
            mainPresenter.onLockItemSelected(((SwitchCompat) item.getActionView()).isChecked());
        } else if (id==R.id.nav_invite_friends) {
            mainPresenter.onInviteFriendsSelected();
        } else if (id==R.id.nav_insurance) {
            mainPresenter.onInsuranceSelected();
        }


        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Hiding moves the bar down by its own height, out of its place; showing restores translation
     * 0. Both animate at a linear rate.
     */
    @Override
    public void startBottomNavigation(boolean isShow) {
        if (isShow) {
            navigation.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
        } else {
            navigation.animate().translationY(navigation.getHeight()).setInterpolator(new LinearInterpolator()).start();
        }
    }

    /**
     * Shares the text as plain text through a chooser titled with drawer_invite_friends.
     */
    @Override
    public void inviteFriends(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.drawer_invite_friends)));
    }

    @Override public void goInsurance(Insurance insurance) {
        InsuranceActivity.startActivity(this, insurance);
    }
}

package com.galveno.discover.main;

import static com.galveno.discover.StartSupport.await;
import static com.galveno.discover.StartSupport.nextStartedActivity;
import static com.galveno.discover.StartSupport.prefs;
import static com.galveno.discover.StartSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.galveno.buzz.youtube.YoutubeFragment;
import com.galveno.discover.R;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.home.HomeFragment;
import com.galveno.discover.insurance.InsuranceActivity;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.service.LockScreenService;
import com.galveno.standin.StandInServer;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The main screen's bottom tabs and drawer, through DiscoverApplication's graph. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandInServer.start().reset();
    }

    private static MainActivity startMain() {
        // setup runs the full start-up sequence; settle then lets posted work finish before the
        // test inspects the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(300);
        return main;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static SwitchCompat lockSwitch(MainActivity main) {
        // The switch is the action view of the nav_lock menu item, not a view of its own in the
        // layout.
        return (SwitchCompat) main.navigationView.getMenu().findItem(R.id.nav_lock).getActionView();
    }

    private static void tapDrawerItem(MainActivity main, int id) {
        // Runs the item's action as if it were selected, without any touch.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        settle(100);
    }

    /** A finger's tap on the lock switch itself, delivered through the window to whatever takes it. */
    private static void tapLockSwitch(MainActivity main) {
        // Opened without animation so the switch already has its final window position when it is
        // measured below.
        main.drawer.openDrawer(Gravity.END, false);
        settle(100);
        SwitchCompat lock = lockSwitch(main);
        int[] at = new int[2];
        lock.getLocationInWindow(at);
        // The centre of the switch in window coordinates. The events go to the decor view, so
        // normal dispatch decides which view takes the tap.
        float x = at[0] + lock.getWidth() / 2f;
        float y = at[1] + lock.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    /** Picks a lock-off type in the dialog and confirms; returns the time of the confirmation. */
    private static long chooseLockOff(MainActivity main, int radioId) {
        // The dialog appears after posted work, so it is awaited until it is both attached and
        // showing.
        await("the lock-off dialog", () -> {
            LockOffTypeDialogFragment f = (LockOffTypeDialogFragment)
                    main.getFragmentManager().findFragmentByTag(LockOffTypeDialogFragment.TAG);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        Dialog dialog = ((LockOffTypeDialogFragment)
                main.getFragmentManager().findFragmentByTag(LockOffTypeDialogFragment.TAG)).getDialog();
        dialog.findViewById(radioId).performClick();
        settle(100);
        // Taken just before OK, so the stored deadline can be checked against this moment within a
        // 1000 ms tolerance.
        long now = Calendar.getInstance().getTimeInMillis();
        dialog.findViewById(R.id.ok_btn).performClick();
        settle(100);
        assertFalse(dialog.isShowing());
        return now;
    }

    @Test
    public void bottomTabsShowHomeBuzzAndTheLockScreen() {
        MainActivity main = startMain();
        assertTrue(content(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.app_name), main.toolbar.getTitle().toString());

        main.findViewById(R.id.navigation_buzz).performClick();
        await("the buzz tab", () -> content(main) instanceof YoutubeFragment);
        assertEquals(main.getString(R.string.title_buzz), main.toolbar.getTitle().toString());

        // The home tab does not swap the content. Instead it launches the lock screen with the
        // force flag set.
        main.findViewById(R.id.navigation_home).performClick();
        Intent lock = nextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra(LockScreenActivity.ARG_FORCE, false));

        // The discovery tab brings HomeFragment back into the content frame.
        main.findViewById(R.id.navigation_discovery).performClick();
        await("the home tab again", () -> content(main) instanceof HomeFragment);
    }

    @Test
    public void lockSwitchOffThroughTheDialogAndOnAgain() {
        MainActivity main = startMain();
        SwitchCompat lock = lockSwitch(main);
        // The lock switch starts on; each round below turns it off and then on again.
        await("the lock switch on", lock::isChecked);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // Each pair holds a radio id and the number of hours that choice turns the lock screen
        // off.
        int[][] choices = {{R.id.radio_2_hour, 2}, {R.id.radio_6_hour, 6}, {R.id.radio_24_hour, 24}};
        for (int[] choice : choices) {
            tapDrawerItem(main, R.id.nav_lock);
            long now = chooseLockOff(main, choice[0]);
            // For example, the 6 h choice gives deadline = now + 21,600,000 ms, and the stored
            // LOCK_OFF_TIME must lie within 1000 ms of it.
            long deadline = now + TimeUnit.HOURS.toMillis(choice[1]);
            assertFalse(lock.isChecked());
            await(choice[1] + " hours off", () -> !prefs().getBoolean("ScreenImage", true)
                    && Math.abs(prefs().getLong("LOCK_OFF_TIME", 0) - deadline) < 1000);

            // Turning the switch back on must set ScreenImage true, reset LOCK_OFF_TIME to 0 and
            // start LockScreenService.
            tapLockSwitch(main);
            assertTrue(lock.isChecked());
            await("the lock screen on again", () -> prefs().getBoolean("ScreenImage", false)
                    && prefs().getLong("LOCK_OFF_TIME", -1) == 0);
            assertEquals(LockScreenService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        }

        tapLockSwitch(main);
        assertTrue(lock.isChecked());
        // Unlike the timed choices, forever stores no deadline: LOCK_OFF_TIME stays 0, ScreenImage
        // goes false and the service is stopped.
        chooseLockOff(main, R.id.radio_forever);
        assertFalse(lock.isChecked());
        assertEquals(LockScreenService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        await("the lock screen off", () -> !prefs().getBoolean("ScreenImage", true));
        assertEquals(0, prefs().getLong("LOCK_OFF_TIME", -1));
    }

    @Test
    public void lockOffDeadlineTurnsTheLockScreenBackOnOnlyOncePassed() {
        long hour = TimeUnit.HOURS.toMillis(1);
        long now = Calendar.getInstance().getTimeInMillis();
        // commit writes synchronously, so the values are in place before the activity starts and
        // reads them.
        prefs().edit().putBoolean("ScreenImage", false).putLong("LOCK_OFF_TIME", now + hour).commit();
        MainActivity paused = startMain();
        // A full second of settling shows that nothing flips back while the deadline still lies an
        // hour ahead.
        settle(1000);
        assertFalse(lockSwitch(paused).isChecked());
        assertFalse(prefs().getBoolean("ScreenImage", true));
        assertEquals(now + hour, prefs().getLong("LOCK_OFF_TIME", 0));

        // With the deadline an hour in the past, a freshly started main screen must turn the lock
        // screen back on and clear the deadline.
        prefs().edit().putLong("LOCK_OFF_TIME", now - hour).commit();
        SwitchCompat lock = lockSwitch(startMain());
        await("the lock switch on", lock::isChecked);
        await("the lock screen on", () -> prefs().getBoolean("ScreenImage", false)
                && prefs().getLong("LOCK_OFF_TIME", -1) == 0);
    }

    @Test
    public void anInsuranceInTheLaunchOpensItsScreenOnceNotOnRecreation() {
        Insurance insurance = new Insurance(1, "INS-1234", true, new Date());
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ARG_MAIN, new MainInfo(true, "", R.id.navigation_discovery, insurance));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle(300);
        assertEquals(InsuranceActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The launch intent still carries the insurance after recreation. Even so, no second start
        // may appear within 1000 ms.
        main.recreate();
        settle(300);
        assertNull(nextStartedActivity(1000));
    }

    @Test
    public void inviteFriendsSendsTheStoredText() {
        // The share text comes from this stored preference.
        prefs().edit().putString("INVITE_MSG", "Discover words on your lock screen").commit();
        MainActivity main = startMain();

        tapDrawerItem(main, R.id.nav_invite_friends);

        Intent chooser = nextStartedActivity();
        // The drawer item wraps a plain-text send of the stored message in a chooser titled with
        // the drawer label.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.drawer_invite_friends),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Discover words on your lock screen", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

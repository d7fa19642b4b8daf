/*
 * Follows LockScreenService in one test, from activation to destruction. LockScreen.active must
 * start the service; once created and given a start command, the service must post its foreground
 * notification under NotiManagerWrapper.NOTI_ID. Each later check sends SCREEN_OFF, runs the main
 * looper and reads the next started activity. When locking is allowed, that activity is
 * LockScreenActivity with ARG_FORCE false and FLAG_ACTIVITY_CLEAR_TASK set. Nothing may start
 * during an off-hook call, while a lock-off deadline runs, or after destroy. The checks share
 * service and repository state, so their order matters.
 */
package com.galveno.discover.service;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.lock.LockTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.lock.LockScreenActivity;
import com.galveno.discover.third_party.NotiManagerWrapper;
import com.galveno.discover.util.LockScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper delivers the broadcast to whatever receiver is registered; the result
     * is null when no activity was started.
     */
    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void enabledServiceRunsInForegroundAndOpensLockScreenOnScreenOffUnlessInCall() {
        // Static, so a lock screen left up by an earlier test would make every answer 0.
        DiscoverApplication.isShown = false;
        // The off-hook case below depends on the phone state being readable, so the permission is
        // granted before the service starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        repository().setLockScreen(true);
        repository().saveLockOffTime(0L);
        new LockScreen(app).active();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), start.getComponent().getClassName());
        final ServiceController<LockScreenService> controller =
                Robolectric.buildService(LockScreenService.class, start).create().startCommand(0, 1);
        waitFor("foreground notification",
                () -> shadowOf(controller.get()).getLastForegroundNotificationId() == NotiManagerWrapper.NOTI_ID);

        Intent lock = screenOff();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        // Passing true as the default makes a missing extra fail the check, so ARG_FORCE must be
        // present and false.
        assertFalse(lock.getBooleanExtra(LockScreenActivity.ARG_FORCE, true));
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull("not during a call", screenOff());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);

        repository().saveLockOffTime(System.currentTimeMillis() + 3_600_000L);
        // The deadline is awaited before the broadcast, so the service sees the one-hour deadline
        // and must open nothing.
        waitFor("deadline saved", () -> repository().getLockOffTime() > 0);
        assertNull("not while a lock-off deadline runs", screenOff());

        controller.destroy();
        assertNull("not once stopped", screenOff());
    }
}

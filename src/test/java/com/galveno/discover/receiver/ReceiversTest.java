/*
 * Drives two broadcast receivers by calling onReceive directly with hand-made intents on the
 * Robolectric application. The boot test sets the repository's lock-screen flag, delivers
 * BOOT_COMPLETED, and then reads the flag back through isLockScreenEnabled. That read only comes
 * back once the receiver's queued work has run, so the started-service check that follows is
 * reliable. The power test puts a file into Glide's photo cache directory and replaces the sticky
 * battery status before each ACTION_POWER_CONNECTED. It expects the file to survive while
 * discharging and to disappear while charging.
 */
package com.galveno.discover.receiver;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.lock.LockTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.bumptech.glide.Glide;
import com.galveno.discover.data.source.LockScreenDataSource;
import com.galveno.discover.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Reads the flag back; the disk executor runs one task at a time, so earlier work is done. */
    private static boolean isLockScreenEnabled() {
        final Boolean[] read = new Boolean[1];
        repository().isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                read[0] = data;
            }
        });
        waitFor("flag read", () -> read[0] != null);
        return read[0];
    }

    @Test
    public void bootActivatesTheLockScreenServiceOnlyWhenEnabled() {
        repository().setLockScreen(false);
        new DiscoverBootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The returned value is ignored; the call only waits out the receiver's queued read, after
        // which a missing service start means none is coming.
        isLockScreenEnabled();
        assertNull(shadowOf(app).getNextStartedService());

        repository().setLockScreen(true);
        new DiscoverBootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        isLockScreenEnabled();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void powerConnectedClearsGlideCachesOnlyWhileCharging() throws Exception {
        // Glide is a static singleton: one made for an earlier test's app keeps that app's cache.
        Glide.tearDown();
        File cacheDir = Glide.getPhotoCacheDir(app);
        final File cached = new File(cacheDir, "cached.0");
        assertTrue(cached.createNewFile());

        // The battery status is sent as a sticky ACTION_BATTERY_CHANGED broadcast before each
        // onReceive, so the receiver sees discharging here and charging in the second case.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        new PowerConnectionReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue("kept while not charging", cached.exists());

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        new PowerConnectionReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // The cleared file is polled for rather than asserted at once, because the cache is not
        // yet empty when onReceive returns.
        waitFor("disk cache cleared", () -> !cached.exists());
    }
}

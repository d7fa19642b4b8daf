/*
 * Checks the content provider's answer to whether the lock screen is due. It queries
 * DiscoverContract.LCOK_SCREEN_PATH_URI through the app's ContentResolver and reads the int column
 * "result" of the first row, where 1 means due and 0 means not. The single test walks the cases in
 * order: no deadline, the static DiscoverApplication.isShown flag set, an off-time deadline still
 * running, then one already passed. Because isShown is static, notShown clears it before and after
 * each test.
 */
package com.galveno.discover.provider;

import static com.galveno.discover.ScreensTestSupport.repository;
import static com.galveno.discover.lock.LockTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.galveno.discover.DiscoverApplication;
import com.galveno.discover.data.source.LockScreenDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverProviderTest {

    @Before
    @After
    public void notShown() {
        DiscoverApplication.isShown = false;
    }

    /**
     * The cursor is closed in finally, so it is released even when the column lookup or the read
     * throws.
     */
    private static int query() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(DiscoverContract.LCOK_SCREEN_PATH_URI, null, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex("result"));
        } finally {
            cursor.close();
        }
    }

    /**
     * The repository does not have the new value at once, so this helper polls until
     * getLockOffTime returns the same time before the provider is queried.
     */
    private static void saveLockOffTime(final long time) {
        repository().saveLockOffTime(time);
        waitFor("off-time saved", () -> repository().getLockOffTime() == time);
    }

    @Test
    public void answersWhetherTheLockScreenIsDue() {
        assertEquals("no deadline", 1, query());

        DiscoverApplication.isShown = true;
        assertEquals("lock screen already shown", 0, query());
        DiscoverApplication.isShown = false;

        // As MainPresenter turns the lock screen off for some hours.
        repository().setLockScreen(false);
        // 3_600_000 ms puts the deadline one hour ahead, so the provider must answer 0 while it
        // runs.
        saveLockOffTime(System.currentTimeMillis() + 3_600_000L);
        assertEquals("deadline running", 0, query());

        // One second in the past makes the deadline already passed; the provider must then answer
        // 1, and the next lines check that it also cleared the time to 0 and re-enabled the lock
        // screen.
        saveLockOffTime(System.currentTimeMillis() - 1000L);
        assertEquals("deadline passed", 1, query());
        // The passed deadline is cleared and the lock screen enabled again.
        waitFor("deadline cleared", () -> repository().getLockOffTime() == 0L);
        final Boolean[] enabled = new Boolean[1];
        repository().isLockScreenEnabled(new LockScreenDataSource.Callback<Boolean>() {
            @Override
            public void onDataLoaded(Boolean data) {
                enabled[0] = data;
            }
        });
        waitFor("enabled read", () -> enabled[0] != null);
        assertEquals(Boolean.TRUE, enabled[0]);
        assertEquals(1, query());
    }
}

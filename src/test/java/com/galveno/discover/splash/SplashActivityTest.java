/*
 * Launches SplashActivity through the app's own dependency graph and checks where it routes next.
 * The boolean preference IS_KEYWORD_SETTINGS chooses KeywordActivity on a first start and
 * MainActivity on later starts. On a later start, LockScreenService is started unless the
 * ScreenImage preference is false. Each test resets StandInServer first, because the splash
 * fetches its remote settings from it.
 */
package com.galveno.discover.splash;

import static com.galveno.discover.StartSupport.nextStartedActivity;
import static com.galveno.discover.StartSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galveno.discover.StartSupport;
import com.galveno.discover.keyword.KeywordActivity;
import com.galveno.discover.main.MainActivity;
import com.galveno.discover.service.LockScreenService;
import com.galveno.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher, through DiscoverApplication's graph. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // The splash fetches the remote settings from it.
        StandInServer.start().reset();
    }

    @Test
    public void firstStartOpensKeywordPickerAndSavesTheSetting() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = nextStartedActivity();
        assertEquals(KeywordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The flag is polled rather than read once, because it may be stored after the routing has
        // already happened.
        StartSupport.await("the keyword setting", () -> prefs().getBoolean("IS_KEYWORD_SETTINGS", false));
    }

    @Test
    public void laterStartOpensMainAndActivatesTheLockScreenWhenEnabled() {
        // commit writes synchronously, so the flag is in place before the activity is built and
        // read.
        prefs().edit().putBoolean("IS_KEYWORD_SETTINGS", true).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void laterStartLeavesADisabledLockScreenOff() {
        // With ScreenImage false the lock screen counts as disabled, so no service start may be
        // recorded.
        prefs().edit().putBoolean("IS_KEYWORD_SETTINGS", true).putBoolean("ScreenImage", false).commit();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}

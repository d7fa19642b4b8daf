package com.galveno.discover.lock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galveno.discover.ScreensTestSupport;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.source.LockScreenDataSource;

import java.util.concurrent.Callable;

/**
 * Shared by the lock-screen tests: a bounded wait that keeps the main looper running, without moving
 * its clock, while background executors work.
 */
public final class LockTestSupport {

    private LockTestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The selected keyword as the repository reads it back. */
    public static Keyword selectedKeyword() {
        final Keyword[] result = new Keyword[1];
        ScreensTestSupport.repository().loadSelectedKeywordInfo(new LockScreenDataSource.Callback<Keyword>() {
            @Override
            public void onDataLoaded(Keyword keyword) {
                result[0] = keyword;
            }
        });
        waitFor("selected keyword", () -> result[0] != null);
        return result[0];
    }
}

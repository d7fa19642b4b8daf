package com.galveno.discover;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galveno.discover.data.source.LockScreenDataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Waits for the app's work under Robolectric: the main looper runs on a paused clock while the
 * repository works on its own executor threads, so each step advances the clock a little and gives
 * those threads a moment. Every wait is bounded.
 */
public final class StartSupport {
    private static final long STEP_MILLIS = 50;
    private static final long TIMEOUT_MILLIS = 10_000;

    private StartSupport() {
    }

    /** Runs the main looper for about the given time of app clock. */
    public static void settle(long appMillis) {
        for (long t = 0; t < appMillis; t += STEP_MILLIS) {
            step();
        }
    }

    /** Runs the app until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            step();
        }
    }

    /** Runs a repository call and returns what its callback delivers (null included). */
    public static <T> T load(Consumer<LockScreenDataSource.Callback<T>> call) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        call.accept(data -> {
            value.set(data);
            done.set(true);
        });
        await("a repository callback", done::get);
        return value.get();
    }

    /** The next activity the app starts, or null if it starts none within the given real time. */
    public static Intent nextStartedActivity(long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (true) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end) {
                return intent;
            }
            step();
        }
    }

    /** The next activity the app starts; fails if it starts none. */
    public static Intent nextStartedActivity() {
        Intent intent = nextStartedActivity(TIMEOUT_MILLIS);
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    /** The preferences the repository keeps its settings in. */
    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}

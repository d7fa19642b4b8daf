package com.galveno.discover;

import android.app.Activity;
import android.content.Intent;

import com.galveno.discover.data.source.LockScreenRepository;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For the keyword, images, idiom, web and insurance screen tests: the app's own repository (from
 * DiscoverApplication's Dagger graph) and activities that are destroyed after each test, so that replies still arriving from the app's background
 * executors find no live screen to lay out in the next test.
 */
public final class ScreensTestSupport {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private ScreensTestSupport() {
    }

    public static LockScreenRepository repository() {
        return ((DiscoverApplication) RuntimeEnvironment.getApplication()).lockScreenRepository;
    }

    /** Creates, starts, resumes and shows the activity; closeAll() destroys it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        return track(Robolectric.buildActivity(activity, intent)).setup();
    }

    /** Has closeAll() destroy the activity of this controller. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** For each test's @After. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app
            }
        }
        opened.clear();
        StartSupport.settle(200);
    }
}

package com.crashlytics.android.answers;

import timber.log.Timber;

/**
 * Stand-in for Crashlytics Answers (not served by the registry). Analytics is not rebuilt: a
 * custom event is only written to the log with its name.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Timber.i("Answers custom event: %s", event.getEventName());
    }
}

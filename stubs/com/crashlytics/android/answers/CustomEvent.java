package com.crashlytics.android.answers;

/**
 * Stand-in for Crashlytics Answers' CustomEvent (not served by the registry): just a named event,
 * logged by the Answers stand-in.
 */
public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}

package com.crashlytics.android.answers;

/**
 * Stand-in for Fabric Answers' CustomEvent (the service is not rebuilt): a named event.
 */
public class CustomEvent {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}

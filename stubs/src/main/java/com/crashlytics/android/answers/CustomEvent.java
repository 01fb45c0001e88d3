// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.CustomEvent (not served by any
// registry): an event the app names itself.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {
    public CustomEvent(String eventName) {
        super(eventName);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}

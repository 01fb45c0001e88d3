// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.AnswersEvent (not served by any
// registry): an event's name and attributes, as Answers logs them.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    private final String name;
    final Map<String, String> attributes = new LinkedHashMap<>();

    AnswersEvent(String name) {
        this.name = name;
    }

    @Override public String toString() {
        return name + attributes;
    }
}

// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.ShareEvent (not served by any
// registry): a share event.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentType(String contentType) {
        attributes.put("contentType", contentType);
        return this;
    }
}

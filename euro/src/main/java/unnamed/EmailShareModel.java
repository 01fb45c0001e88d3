/*
 * Mutable subject and text for an e-mail share, filled through chained setters and read by
 * ShareHelper.shareEmail. It keeps the ShareOptionsDialog that created it.
 */
package unnamed;

public class EmailShareModel {

    private String subject;
    private String text;

    final ShareOptionsDialog dialog;

    public EmailShareModel(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns this so that setSubject and setText can be chained.
     */
    public EmailShareModel setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getText() {
        return text;
    }

    public EmailShareModel setText(String text) {
        this.text = text;
        return this;
    }
}

/*
 * Mutable message text for an SMS share, set through a chained setter and read by
 * ShareHelper.shareSms.
 */
package unnamed;

public class SmsShareModel {

    private String text;

    final ShareOptionsDialog dialog;

    public SmsShareModel(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    public String getText() {
        return text;
    }

    public SmsShareModel setText(String text) {
        this.text = text;
        return this;
    }
}

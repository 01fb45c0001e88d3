package unnamed;

/**
 * The choice made in the share dialog: option 1 is SMS, option 2 e-mail, option 3 the link.
 */
public interface ShareOptionsListener {
    /**
     * ShareDialogCallback dismisses the dialog itself in each method.
     */
    void onSmsSelected();

    void onEmailSelected();

    void onLinkSelected();
}

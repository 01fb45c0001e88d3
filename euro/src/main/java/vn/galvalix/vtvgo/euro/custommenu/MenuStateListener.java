package vn.galvalix.vtvgo.euro.custommenu;

/**
 * Told when a FloatingActionsMenu opens (expands) and closes (collapses).
 */
public interface MenuStateListener {
    /**
     * Called only on a real change; repeated expand or collapse calls stay silent.
     */
    void onOpen();

    void onClose();
}

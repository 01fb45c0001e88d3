package vn.galvalix.vtvgo.euro.tab;

/**
 * Told when the tab of the page already shown is tapped again, to scroll that page to its top.
 */
public interface IScroll2Top {
    /**
     * position is the tapped tab's index, which equals the pager's current item.
     */
    void scroll2Top(int position);
}

/*
 * The three scroll phases a list can report: idle, dragged by touch, and flinging.
 */
package vn.galvalix.vtvgo.euro.utils;

public enum ScrollState {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_TOUCH_SCROLL,
    SCROLL_STATE_FLING
}

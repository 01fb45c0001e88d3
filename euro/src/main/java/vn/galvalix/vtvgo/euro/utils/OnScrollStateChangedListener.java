/*
 * Callback that receives the new ScrollState whenever a scroll state changes.
 */
package vn.galvalix.vtvgo.euro.utils;

public interface OnScrollStateChangedListener {

    public void onScrollStateChanged(ScrollState scrollState);
}

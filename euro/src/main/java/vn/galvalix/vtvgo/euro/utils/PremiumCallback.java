/*
 * Listener for the premium-content message dialog; confirming only writes an error-level log
 * entry, with no other effect.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.util.Log;

import unnamed.MessageConfirmListener;

class PremiumCallback implements MessageConfirmListener {

    final UrlStreamTask task;

    PremiumCallback(UrlStreamTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        Log.e("VTVGO", "content premium");
    }

}

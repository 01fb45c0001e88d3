/*
 * A tap stops the adapter's preview playback and hands the row's Result to the adapter's listener.
 * The adapter's busy flag is set around that call, and a tap while it is set is ignored.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class ChannelVodSelectClickListener implements View.OnClickListener {
    final ChannelVodAdapter adapter;
    final Result result;

    ChannelVodSelectClickListener(ChannelVodAdapter adapter, Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        if (adapter.busy) {
            return;
        }
        adapter.busy = true;
        adapter.stopPlayback();
        adapter.listener.onResult(result);
        adapter.busy = false;
    }
}

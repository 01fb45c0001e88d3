package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;

/**
 * Thumbnail tap handler: stops inline playback and hands the vod to the selection callback.
 */
class VodSelectClickListener2 implements View.OnClickListener {

    final VodAdapter2 adapter;

    final Vod vod;

    VodSelectClickListener2(VodAdapter2 vodAdapter2, Vod vod) {
        this.adapter = vodAdapter2;
        this.vod = vod;
    }

    @Override
    public void onClick(View view) {
        // The busy flag stops a callback that clicks again from re-entering this handler.
        if (!adapter.busy) {
            adapter.busy = true;
            adapter.stopPlayback();
            adapter.callback.onVodSelected(this.vod);
            adapter.busy = false;
        }
    }
}

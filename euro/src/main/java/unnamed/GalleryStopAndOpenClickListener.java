/*
 * Tap on a playing preview surface that stops playback, then opens the same video through the
 * selection callback.
 */
package unnamed;

import android.view.View;

class GalleryStopAndOpenClickListener implements View.OnClickListener {

    final GalleryStreamUrlCallback parent;

    GalleryStopAndOpenClickListener(GalleryStreamUrlCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.stopPlayback();
        parent.adapter.callback.onVodSelected(parent.vod);
    }
}

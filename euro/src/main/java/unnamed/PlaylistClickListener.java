/*
 * Opens the playlist detail screen for a row's playlist after stopping any preview playback.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import vn.galvalix.vtvgo.euro.model.gallery.services.Result;
import vn.galvalix.vtvgo.euro.view.DetailGalleryActivity;

class PlaylistClickListener implements View.OnClickListener {

    final GalleryAdapter adapter;
    final Result result;

    PlaylistClickListener(GalleryAdapter adapter, Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // Stops first so that the preview does not keep playing behind the new activity.
        this.adapter.stopPlayback();
        Bundle bundle = new Bundle();
        // The detail activity receives the playlist id as a long under the "playlist_id" extra.
        bundle.putLong("playlist_id", this.result.getPlaylistId());
        Intent intent = new Intent(this.adapter.activity, DetailGalleryActivity.class);
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}

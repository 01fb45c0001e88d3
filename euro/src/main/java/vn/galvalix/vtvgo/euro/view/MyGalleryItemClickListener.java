/*
 * Opens the player for a tapped gallery item. It copies id, title, likes and views into a VOD
 * result, puts it into the intent extras as JSON, and starts PlayerDetailActivity.
 */
package vn.galvalix.vtvgo.euro.view;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import unnamed.GalleryVodClickListener;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.PlayerDetailActivity;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;

class MyGalleryItemClickListener implements GalleryVodClickListener {
    final MyGalleryFragment fragment;

    MyGalleryItemClickListener(MyGalleryFragment myGalleryFragment) {
        this.fragment = myGalleryFragment;
    }

    @Override
    public void onVodClick(Result result) {
        // The flag is cleared right after startActivity returns, so it blocks only calls made
        // while this method is still running.
        if (!this.fragment.isOpening) {
            this.fragment.isOpening = true;
            vn.galvalix.vtvgo.euro.model.vod.services.Result vodResult = new vn.galvalix.vtvgo.euro.model.vod.services.Result();
            vodResult.setVodId(result.getVodId());
            vodResult.setVodTitle(result.getVodTitle());
            vodResult.setVodLike(result.getVodLike());
            vodResult.setVodView(result.getVodView());
            ((App) this.fragment.activity.getApplication()).isLive = false;
            String json = new Gson().toJson(vodResult);
            Bundle bundle = new Bundle();
            bundle.putString("chanel_name", json);
            bundle.putString("vod_type", "vod");
            // Object type 3 sets TYPE_VIDEO to "vod" and 2 sets it to "epgvod"; any other type
            // leaves TYPE_VIDEO unset.
            if (result.getObjectType() == 3) {
                bundle.putString("TYPE_VIDEO", "vod");
            } else if (result.getObjectType() == 2) {
                bundle.putString("TYPE_VIDEO", "epgvod");
            }
            Intent intent = new Intent(this.fragment.activity, PlayerDetailActivity.class);
            intent.putExtras(bundle);
            this.fragment.activity.startActivity(intent);
            this.fragment.isOpening = false;
        }
    }
}
